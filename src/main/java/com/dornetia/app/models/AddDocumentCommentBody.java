/*
 * Request body for posting a comment: the text plus, optionally, the id of the comment it answers.
 * The fluent methods return this so calls can be chained, and the plain setters do the same job
 * without chaining.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * AddDocumentCommentBody
 */
public class AddDocumentCommentBody   {
  /**
   * Left null for a top-level comment; the Gson from JSON does not serialize nulls, so the field
   * is then absent from the body.
   */
  @SerializedName("replyTo")
  private Long replyTo = null;

  @SerializedName("text")
  private String text = null;

  public AddDocumentCommentBody replyTo(Long replyTo) {
    this.replyTo = replyTo;
    return this;
  }

   /**
   * Get replyTo
   * @return replyTo
  **/
  @Schema(description = "")
  public Long getReplyTo() {
    return replyTo;
  }

  public void setReplyTo(Long replyTo) {
    this.replyTo = replyTo;
  }

  public AddDocumentCommentBody text(String text) {
    this.text = text;
    return this;
  }

   /**
   * Get text
   * @return text
  **/
  @Schema(description = "")
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }


  /**
   * Requires exactly the same class, so an instance of a subclass never equals an instance of this
   * class.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddDocumentCommentBody addDocumentCommentBody = (AddDocumentCommentBody) o;
    return Objects.equals(this.replyTo, addDocumentCommentBody.replyTo) &&
        Objects.equals(this.text, addDocumentCommentBody.text);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal bodies always hash alike.
    return Objects.hash(replyTo, text);
  }


  @Override
  public String toString() {

    // toIndentedString indents nested values, so a multi-line value's later lines start four
    // spaces in.
    return "class AddDocumentCommentBody {\n" +
        "    replyTo: " + toIndentedString(replyTo) + "\n" +
        "    text: " + toIndentedString(text) + "\n" +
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
