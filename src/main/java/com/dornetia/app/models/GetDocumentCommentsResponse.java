/*
 * Wraps a list of DocumentComment objects that Gson reads from the comments key; the list is null
 * when the key is absent. The fluent and plain setters store the caller's list itself, and
 * addCommentsItem() creates an ArrayList only when none is held. equals, hashCode and toString all
 * derive from that one list.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetDocumentCommentsResponse
 */
public class GetDocumentCommentsResponse   {
  @SerializedName("comments")
  private List<DocumentComment> comments = null;

  public GetDocumentCommentsResponse comments(List<DocumentComment> comments) {
    this.comments = comments;
    return this;
  }

  /**
   * setComments() and comments() keep the list by reference, so an item added here also shows up
   * in any list a caller handed in earlier, and that list must support add.
   */
  public GetDocumentCommentsResponse addCommentsItem(DocumentComment commentsItem) {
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
    return comments;
  }

  public void setComments(List<DocumentComment> comments) {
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
    GetDocumentCommentsResponse getDocumentCommentsResponse = (GetDocumentCommentsResponse) o;
    return Objects.equals(this.comments, getDocumentCommentsResponse.comments);
  }

  @Override
  public int hashCode() {
    return Objects.hash(comments);
  }


  @Override
  public String toString() {

    return "class GetDocumentCommentsResponse {\n" +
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
    return o.toString().replace("\n", "\n    ");
  }
}
