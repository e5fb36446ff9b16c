/*
 * Response to adding a comment, wrapping the created DocumentComment, which is null if the server
 * sends no "comment".
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * AddDocumentCommentResponse
 */
public class AddDocumentCommentResponse   {
  @SerializedName("comment")
  private DocumentComment comment = null;

  public AddDocumentCommentResponse comment(DocumentComment comment) {
    this.comment = comment;
    return this;
  }

   /**
   * Get comment
   * @return comment
  **/
  @Schema(description = "")
  public DocumentComment getComment() {
    return comment;
  }

  public void setComment(DocumentComment comment) {
    this.comment = comment;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddDocumentCommentResponse addDocumentCommentResponse = (AddDocumentCommentResponse) o;
    // Delegates to DocumentComment's own equals; two responses whose comments are both null are
    // equal.
    return Objects.equals(this.comment, addDocumentCommentResponse.comment);
  }

  @Override
  public int hashCode() {
    // Hashes only the comment, which is consistent with equals.
    return Objects.hash(comment);
  }


  @Override
  public String toString() {

    // The comment's own multi-line toString is nested here, with its lines after the first shifted
    // four spaces.
    return "class AddDocumentCommentResponse {\n" +
        "    comment: " + toIndentedString(comment) + "\n" +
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
