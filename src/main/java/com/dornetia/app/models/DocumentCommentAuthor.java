/*
 * Describes who wrote a DocumentComment with a Long id, a name and a photo string, each mapped by
 * Gson to the key in its @SerializedName. Fields start null and are set through chaining methods
 * or void setters; equals, hashCode and toString all use the same three fields.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * DocumentCommentAuthor
 */
public class DocumentCommentAuthor   {
  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * photo is stored as given; nothing here checks its form or whether it is empty.
   */
  @SerializedName("photo")
  private String photo = null;

  /**
   * Assigns and returns this, so several fields can be set in one chain.
   */
  public DocumentCommentAuthor id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public DocumentCommentAuthor name(String name) {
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

  public DocumentCommentAuthor photo(String photo) {
    this.photo = photo;
    return this;
  }

   /**
   * Get photo
   * @return photo
  **/
  @Schema(description = "")
  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentCommentAuthor documentCommentAuthor = (DocumentCommentAuthor) o;
    // All three fields must match, so the same id with a different name or photo is not equal; a
    // null matches only null.
    return Objects.equals(this.id, documentCommentAuthor.id) &&
        Objects.equals(this.name, documentCommentAuthor.name) &&
        Objects.equals(this.photo, documentCommentAuthor.photo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, photo);
  }


  @Override
  public String toString() {

    return "class DocumentCommentAuthor {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    photo: " + toIndentedString(photo) + "\n" +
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
