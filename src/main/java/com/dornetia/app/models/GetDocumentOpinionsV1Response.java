/*
 * Wraps the full list of posts under the JSON key "posts", and each post may carry its own
 * replies. The list is set whole, replaced through the setter or built by addPostsItem, and stays
 * null until then.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetDocumentOpinionsV1Response
 */
public class GetDocumentOpinionsV1Response   {
  @SerializedName("posts")
  private List<GetDocumentOpinionsV1Post> posts = null;

  public GetDocumentOpinionsV1Response posts(List<GetDocumentOpinionsV1Post> posts) {
    this.posts = posts;
    return this;
  }

  /**
   * Makes an ArrayList on the first call, so a new response can be filled by repeated addPostsItem
   * calls, with later calls appending in order.
   */
  public GetDocumentOpinionsV1Response addPostsItem(GetDocumentOpinionsV1Post postsItem) {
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
  public List<GetDocumentOpinionsV1Post> getPosts() {
    return posts;
  }

  public void setPosts(List<GetDocumentOpinionsV1Post> posts) {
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
    GetDocumentOpinionsV1Response getDocumentOpinionsV1Response = (GetDocumentOpinionsV1Response) o;
    // Compares posts in order, each through GetDocumentOpinionsV1Post.equals, so equality checks
    // every reply tree inside them.
    return Objects.equals(this.posts, getDocumentOpinionsV1Response.posts);
  }

  @Override
  public int hashCode() {
    return Objects.hash(posts);
  }


  @Override
  public String toString() {

    return "class GetDocumentOpinionsV1Response {\n" +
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
    // Each post's multi-line text inside the list gains four spaces after every line break.
    return o.toString().replace("\n", "\n    ");
  }
}
