/*
 * Base class holding the id, type and hidden fields that every media entry has, for Gson to read
 * and write under the keys in @SerializedName; DocumentImageMedia extends it with a url. Fields
 * start null, and each has a chaining method that returns this and a void setter.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * DocumentMedia
 *
 * Base of the media of a document; "type" (IMAGE or VIDEO) names the subclass, see JSON.
 */
public class DocumentMedia   {
  @SerializedName("id")
  private String id = null;

  /**
   * type is a free String; nothing in this class checks its value or ties it to the runtime class.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("hidden")
  private Boolean hidden = null;

  public DocumentMedia id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public DocumentMedia type(String type) {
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

  public DocumentMedia hidden(Boolean hidden) {
    this.hidden = hidden;
    return this;
  }

   /**
   * Get hidden
   * @return hidden
  **/
  @Schema(description = "")
  public Boolean isHidden() {
    // Returns the boxed value, so it is null until set and must be null-checked before use in a
    // condition.
    return hidden;
  }

  public void setHidden(Boolean hidden) {
    this.hidden = hidden;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass test, rather than instanceof, keeps a DocumentMedia from ever equalling a
    // DocumentImageMedia, even with the same id, type and hidden.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentMedia documentMedia = (DocumentMedia) o;
    return Objects.equals(this.id, documentMedia.id) &&
        Objects.equals(this.type, documentMedia.type) &&
        Objects.equals(this.hidden, documentMedia.hidden);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, type, hidden);
  }


  @Override
  public String toString() {

    return "class DocumentMedia {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    type: " + toIndentedString(type) + "\n" +
        "    hidden: " + toIndentedString(hidden) + "\n" +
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
