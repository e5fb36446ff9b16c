/*
 * Holds the two strings, a document title and a source logo URL, that Gson reads and writes as the
 * topic object nested in a Comment. Both fields start null; each has a chaining method that
 * returns this and a void setter, and equals, hashCode and toString all cover both fields.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * CommentTopic
 */
public class CommentTopic   {
  @SerializedName("documentTitle")
  private String documentTitle = null;

  /**
   * Stored as a plain String; nothing here checks that it is a well-formed URL.
   */
  @SerializedName("documentSourceLogoUrl")
  private String documentSourceLogoUrl = null;

  public CommentTopic documentTitle(String documentTitle) {
    this.documentTitle = documentTitle;
    return this;
  }

   /**
   * Get documentTitle
   * @return documentTitle
  **/
  @Schema(description = "")
  public String getDocumentTitle() {
    return documentTitle;
  }

  public void setDocumentTitle(String documentTitle) {
    this.documentTitle = documentTitle;
  }

  public CommentTopic documentSourceLogoUrl(String documentSourceLogoUrl) {
    this.documentSourceLogoUrl = documentSourceLogoUrl;
    return this;
  }

   /**
   * Get documentSourceLogoUrl
   * @return documentSourceLogoUrl
  **/
  @Schema(description = "")
  public String getDocumentSourceLogoUrl() {
    return documentSourceLogoUrl;
  }

  public void setDocumentSourceLogoUrl(String documentSourceLogoUrl) {
    this.documentSourceLogoUrl = documentSourceLogoUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommentTopic commentTopic = (CommentTopic) o;
    // Two topics with both fields unset are equal, and the getClass test means no subclass
    // instance ever equals one of this class.
    return Objects.equals(this.documentTitle, commentTopic.documentTitle) &&
        Objects.equals(this.documentSourceLogoUrl, commentTopic.documentSourceLogoUrl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documentTitle, documentSourceLogoUrl);
  }


  @Override
  public String toString() {

    return "class CommentTopic {\n" +
        "    documentTitle: " + toIndentedString(documentTitle) + "\n" +
        "    documentSourceLogoUrl: " + toIndentedString(documentSourceLogoUrl) + "\n" +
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
    // A value with no line breaks comes back unchanged, and null prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }
}
