/*
 * Pairs a String id with a name, read and written by Gson under the keys id and name. Both start
 * null and are set through chaining methods or void setters; equals, hashCode and toString use
 * both fields.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * DocumentTag
 */
public class DocumentTag   {
  /**
   * The id is a String here, not a number as in DocumentCategory or DocumentLocation.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  public DocumentTag id(String id) {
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

  public DocumentTag name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentTag documentTag = (DocumentTag) o;
    // Tags are equal only when both id and name match, with null matching only null.
    return Objects.equals(this.id, documentTag.id) &&
        Objects.equals(this.name, documentTag.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }


  @Override
  public String toString() {

    return "class DocumentTag {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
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
    // Null prints as the word null, so an unset field shows as "name: null".
    return o.toString().replace("\n", "\n    ");
  }
}
