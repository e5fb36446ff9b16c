/*
 * Holds the one "type" string that the feed block classes in this package inherit and extend with
 * their own fields. Gson reads and writes it under the JSON key named in the annotation. Its
 * equals, hashCode and toString cover only this field, and the subclasses reach them through super
 * calls, so changes here alter every subclass's equality and printing.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * GetGlobalFeedResponseV5Block
 *
 * Base of the feed blocks; "type" (CAROUSEL, GROUP or DOCUMENT) names the subclass, see JSON.
 */
public class GetGlobalFeedResponseV5Block   {
  @SerializedName("type")
  private String type = null;

  public GetGlobalFeedResponseV5Block type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof makes a base block and a subclass block unequal even
    // when their type strings match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetGlobalFeedResponseV5Block getGlobalFeedResponseV5Block = (GetGlobalFeedResponseV5Block) o;
    return Objects.equals(this.type, getGlobalFeedResponseV5Block.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type);
  }


  @Override
  public String toString() {

    return "class GetGlobalFeedResponseV5Block {\n" +
        "    type: " + toIndentedString(type) + "\n" +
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
