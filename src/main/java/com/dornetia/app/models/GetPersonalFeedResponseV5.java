/*
 * Holds the top-level personal feed response: a single list of blocks that Gson reads from and
 * writes to the JSON key feedBlocks. Callers build it either by passing a whole list through
 * feedBlocks or setFeedBlocks, or by appending through addFeedBlocksItem. getFeedBlocks hands back
 * the stored list itself, not a copy, so changes made through it alter this response.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetPersonalFeedResponseV5
 */
public class GetPersonalFeedResponseV5   {
  @SerializedName("feedBlocks")
  private List<GetPersonalFeedResponseV5Block> feedBlocks = null;

  public GetPersonalFeedResponseV5 feedBlocks(List<GetPersonalFeedResponseV5Block> feedBlocks) {
    this.feedBlocks = feedBlocks;
    return this;
  }

  /**
   * Creates an ArrayList on first use so appending works on a fresh object; otherwise it appends
   * to whatever list was set, which changes the caller's list too.
   */
  public GetPersonalFeedResponseV5 addFeedBlocksItem(GetPersonalFeedResponseV5Block feedBlocksItem) {
    if (this.feedBlocks == null) {
      this.feedBlocks = new ArrayList<>();
    }
    this.feedBlocks.add(feedBlocksItem);
    return this;
  }

   /**
   * Get feedBlocks
   * @return feedBlocks
  **/
  @Schema(description = "")
  public List<GetPersonalFeedResponseV5Block> getFeedBlocks() {
    return feedBlocks;
  }

  public void setFeedBlocks(List<GetPersonalFeedResponseV5Block> feedBlocks) {
    this.feedBlocks = feedBlocks;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetPersonalFeedResponseV5 getPersonalFeedResponseV5 = (GetPersonalFeedResponseV5) o;
    return Objects.equals(this.feedBlocks, getPersonalFeedResponseV5.feedBlocks);
  }

  @Override
  public int hashCode() {
    return Objects.hash(feedBlocks);
  }


  @Override
  public String toString() {

    return "class GetPersonalFeedResponseV5 {\n" +
    "    feedBlocks: " + toIndentedString(feedBlocks) + "\n" +
    "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested output so a block printing "a\nb" becomes "a\n    b", keeping its lines under
    // the feedBlocks label.
    return o.toString().replace("\n", "\n    ");
  }
}
