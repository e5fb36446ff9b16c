/*
 * Holds a list of Comment objects that Gson maps to and from a JSON object with a single
 * "comments" array. The list starts null, so a missing array and an empty one stay different.
 * addCommentsItem creates an ArrayList on first use, while comments and setComments store the
 * caller's list itself.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetUserCommentsResponseV1
 */
public class GetUserCommentsResponseV1   {
  @SerializedName("comments")
  private List<Comment> comments = null;

  public GetUserCommentsResponseV1 comments(List<Comment> comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Creates the list only when none is held, so the first add on a fresh instance works. If a list
   * was passed in through comments or setComments, the item goes into that same list, and an
   * unmodifiable list throws UnsupportedOperationException here.
   */
  public GetUserCommentsResponseV1 addCommentsItem(Comment commentsItem) {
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
  public List<Comment> getComments() {
    return comments;
  }

  public void setComments(List<Comment> comments) {
    this.comments = comments;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetUserCommentsResponseV1 getUserCommentsResponseV1 = (GetUserCommentsResponseV1) o;
    // Delegates to List.equals, so two responses match when their lists hold equal elements in the
    // same order; two null lists also match.
    return Objects.equals(this.comments, getUserCommentsResponseV1.comments);
  }

  @Override
  public int hashCode() {
    return Objects.hash(comments);
  }


  @Override
  public String toString() {

    return "class GetUserCommentsResponseV1 {\n" +
        "    comments: " + toIndentedString(comments) + "\n" +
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
    // For example "a\nb" becomes "a\n    b", so nested output lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
