/*
 * Holds a single Integer reactionId under the JSON key "reactionId", set either by chaining or by
 * the setter. equals, hashCode and toString depend only on that value, so two instances with equal
 * ids, or with both ids null, are equal.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * SetTodayStoryReactionDataV1
 */
public class SetTodayStoryReactionDataV1   {
  @SerializedName("reactionId")
  private Integer reactionId = null;

  /**
   * The id is a boxed Integer with no range check, so null and any int value, including negative
   * ones, are stored as given.
   */
  public SetTodayStoryReactionDataV1 reactionId(Integer reactionId) {
    this.reactionId = reactionId;
    return this;
  }

   /**
   * Get reactionId
   * @return reactionId
  **/
  @Schema(description = "")
  public Integer getReactionId() {
    return reactionId;
  }

  public void setReactionId(Integer reactionId) {
    this.reactionId = reactionId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SetTodayStoryReactionDataV1 setTodayStoryReactionDataV1 = (SetTodayStoryReactionDataV1) o;
    return Objects.equals(this.reactionId, setTodayStoryReactionDataV1.reactionId);
  }

  @Override
  public int hashCode() {
    // For reactionId 3 the hash is 31 * 1 + 3 = 34; for null it is 31.
    return Objects.hash(reactionId);
  }


  @Override
  public String toString() {

    return "class SetTodayStoryReactionDataV1 {\n" +
        "    reactionId: " + toIndentedString(reactionId) + "\n" +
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
