/*
 * Wraps the list of preview posts under the JSON key "posts". The list may be given whole,
 * replaced by the setter or grown by addPostsItem, and it stays null until one of these runs.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetDocumentOpinionsPreviewV1Response
 */
public class GetDocumentOpinionsPreviewV1Response   {
  @SerializedName("posts")
  private List<GetDocumentOpinionsPreviewV1Post> posts = null;

  public GetDocumentOpinionsPreviewV1Response posts(List<GetDocumentOpinionsPreviewV1Post> posts) {
    this.posts = posts;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so appends work without a prior posts call; if the stored
   * list came from a caller and cannot be modified, add throws UnsupportedOperationException.
   */
  public GetDocumentOpinionsPreviewV1Response addPostsItem(GetDocumentOpinionsPreviewV1Post postsItem) {
    if (this.posts == null) {
      this.posts = new ArrayList<>();
    }
    this.posts.add(postsItem);
    return this;
  }

   /**
   * Get posts
   * @return posts
  **/
  @Schema(description = "")
  public List<GetDocumentOpinionsPreviewV1Post> getPosts() {
    return posts;
  }

  public void setPosts(List<GetDocumentOpinionsPreviewV1Post> posts) {
    this.posts = posts;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentOpinionsPreviewV1Response getDocumentOpinionsPreviewV1Response = (GetDocumentOpinionsPreviewV1Response) o;
    return Objects.equals(this.posts, getDocumentOpinionsPreviewV1Response.posts);
  }

  @Override
  public int hashCode() {
    // A null list hashes to 31 and an empty list to 32, which matches equals, since equals also
    // tells the two apart.
    return Objects.hash(posts);
  }


  @Override
  public String toString() {

    return "class GetDocumentOpinionsPreviewV1Response {\n" +
        "    posts: " + toIndentedString(posts) + "\n" +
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
