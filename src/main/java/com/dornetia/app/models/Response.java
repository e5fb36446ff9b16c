/*
 * Carries a list of DocumentComment objects and a separate Integer totalComments, under the JSON
 * keys "comments" and "totalComments". The list stays null until it is set or a first element is
 * added; the add method then creates an ArrayList and appends. equals, hashCode and toString
 * depend on both fields, and list equality follows element order.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Response
 */
public class Response   {
  @SerializedName("comments")
  private List<DocumentComment> comments = null;

  /**
   * Nothing here ties totalComments to comments.size(): a list of 2 comments may carry a
   * totalComments of 40, or null.
   */
  @SerializedName("totalComments")
  private Integer totalComments = null;

  public Response comments(List<DocumentComment> comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Two calls on a fresh object produce an ArrayList holding both comments in call order; after
   * comments() or setComments(), the element goes into the caller's own list, which must allow
   * additions.
   */
  public Response addCommentsItem(DocumentComment commentsItem) {
    if (this.comments == null) {
      this.comments = new ArrayList<>();
    }
    this.comments.add(commentsItem);
    return this;
  }

   /**
   * Get comments
   * @return comments
  **/
  @Schema(description = "")
  public List<DocumentComment> getComments() {
    // Returns the held list itself, so edits through it change what equals, hashCode and toString
    // see.
    return comments;
  }

  public void setComments(List<DocumentComment> comments) {
    this.comments = comments;
  }

  public Response totalComments(Integer totalComments) {
    this.totalComments = totalComments;
    return this;
  }

   /**
   * Get totalComments
   * @return totalComments
  **/
  @Schema(description = "")
  public Integer getTotalComments() {
    return totalComments;
  }

  public void setTotalComments(Integer totalComments) {
    this.totalComments = totalComments;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Response response = (Response) o;
    return Objects.equals(this.comments, response.comments) &&
        Objects.equals(this.totalComments, response.totalComments);
  }

  @Override
  public int hashCode() {
    return Objects.hash(comments, totalComments);
  }


  @Override
  public String toString() {

    // Each DocumentComment's own toString appears inside the list's brackets, and toIndentedString
    // indents any line breaks it contains by four spaces.
    return "class Response {\n" +
        "    comments: " + toIndentedString(comments) + "\n" +
        "    totalComments: " + toIndentedString(totalComments) + "\n" +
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
