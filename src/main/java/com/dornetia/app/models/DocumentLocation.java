/*
 * Pairs an id with a name for Gson to read and write under the keys id and name. Fields start null
 * and are set through chaining methods or void setters; equals and hashCode use both.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * DocumentLocation
 */
public class DocumentLocation   {
  /**
   * This id is an Integer, unlike the Long ids of DocumentCategory and DocumentComment, so values
   * beyond the int range do not fit.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  public DocumentLocation id(Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public DocumentLocation name(String name) {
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
    DocumentLocation documentLocation = (DocumentLocation) o;
    // Both fields must match for equality, and a null matches only null; two fresh objects are
    // equal.
    return Objects.equals(this.id, documentLocation.id) &&
        Objects.equals(this.name, documentLocation.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }


  @Override
  public String toString() {

    return "class DocumentLocation {\n" +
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
    return o.toString().replace("\n", "\n    ");
  }
}
