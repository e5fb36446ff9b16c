/*
 * Wraps the global feed as a list of GetGlobalFeedResponseV5Block items under the JSON key
 * "feedBlocks". The list is supplied whole, replaced through the setter or built with
 * addFeedBlocksItem, and stays null until one of these runs.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetGlobalFeedResponseV5
 */
public class GetGlobalFeedResponseV5   {
  @SerializedName("feedBlocks")
  private List<GetGlobalFeedResponseV5Block> feedBlocks = null;

  public GetGlobalFeedResponseV5 feedBlocks(List<GetGlobalFeedResponseV5Block> feedBlocks) {
    this.feedBlocks = feedBlocks;
    return this;
  }

  /**
   * The first call makes an empty ArrayList and adds to it; a list stored by feedBlocks(...) is
   * added to directly, so the caller sees the new block too.
   */
  public GetGlobalFeedResponseV5 addFeedBlocksItem(GetGlobalFeedResponseV5Block feedBlocksItem) {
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
  public List<GetGlobalFeedResponseV5Block> getFeedBlocks() {
    return feedBlocks;
  }

  public void setFeedBlocks(List<GetGlobalFeedResponseV5Block> feedBlocks) {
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
    GetGlobalFeedResponseV5 getGlobalFeedResponseV5 = (GetGlobalFeedResponseV5) o;
    // A response with null feedBlocks never equals one with an empty list, even though neither
    // carries any blocks.
    return Objects.equals(this.feedBlocks, getGlobalFeedResponseV5.feedBlocks);
  }

  @Override
  public int hashCode() {
    return Objects.hash(feedBlocks);
  }


  @Override
  public String toString() {

    // Prints "feedBlocks: null" when the list is unset, and otherwise the list's own bracketed
    // text, indented under the key.
    return "class GetGlobalFeedResponseV5 {\n" +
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
    return o.toString().replace("\n", "\n    ");
  }
}
