/*
 * Holds one post with its identifier, text, time, an optional forward source, a media list and a
 * list of replies of this same type, so one instance can carry a whole tree of replies. Gson maps
 * each field to the JSON key in its annotation, and fields stay null until set. Lists can be given
 * whole or grown one item at a time. equals, hashCode and toString walk every field, including
 * each reply in turn, so their cost grows with the size of the reply tree.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * GetDocumentOpinionsV1Post
 */
public class GetDocumentOpinionsV1Post   {
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("content")
  private String content = null;

  @SerializedName("timestamp")
  private OffsetDateTime timestamp = null;

  @SerializedName("forwardFrom")
  private GetDocumentOpinionsV1ForwardFrom forwardFrom = null;

  @SerializedName("media")
  private List<DocumentMedia> media = null;

  /**
   * Replies nest to any depth, but they must form a tree: a post that can be reached from its own
   * replies makes equals, hashCode and toString recurse until the stack overflows.
   */
  @SerializedName("replies")
  private List<GetDocumentOpinionsV1Post> replies = null;

  public GetDocumentOpinionsV1Post id(UUID id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public UUID getId() {
    return id;
  }

  public void setId(UUID id) {
    this.id = id;
  }

  public GetDocumentOpinionsV1Post content(String content) {
    this.content = content;
    return this;
  }

   /**
   * Get content
   * @return content
  **/
  @Schema(description = "")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public GetDocumentOpinionsV1Post timestamp(OffsetDateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

   /**
   * Get timestamp
   * @return timestamp
  **/
  @Schema(description = "")
  public OffsetDateTime getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(OffsetDateTime timestamp) {
    this.timestamp = timestamp;
  }

  public GetDocumentOpinionsV1Post forwardFrom(GetDocumentOpinionsV1ForwardFrom forwardFrom) {
    this.forwardFrom = forwardFrom;
    return this;
  }

   /**
   * Get forwardFrom
   * @return forwardFrom
  **/
  @Schema(description = "")
  public GetDocumentOpinionsV1ForwardFrom getForwardFrom() {
    return forwardFrom;
  }

  public void setForwardFrom(GetDocumentOpinionsV1ForwardFrom forwardFrom) {
    this.forwardFrom = forwardFrom;
  }

  public GetDocumentOpinionsV1Post media(List<DocumentMedia> media) {
    this.media = media;
    return this;
  }

  /**
   * Creates the media list on the first add; a list given through media(...) or setMedia is stored
   * as is, so this method adds into the caller's list.
   */
  public GetDocumentOpinionsV1Post addMediaItem(DocumentMedia mediaItem) {
    if (this.media == null) {
      this.media = new ArrayList<>();
    }
    this.media.add(mediaItem);
    return this;
  }

   /**
   * Get media
   * @return media
  **/
  @Schema(description = "")
  public List<DocumentMedia> getMedia() {
    return media;
  }

  public void setMedia(List<DocumentMedia> media) {
    this.media = media;
  }

  public GetDocumentOpinionsV1Post replies(List<GetDocumentOpinionsV1Post> replies) {
    this.replies = replies;
    return this;
  }

  /**
   * Appends one reply after the existing ones, and reply order is kept and counts in equals,
   * because list equality compares position by position.
   */
  public GetDocumentOpinionsV1Post addRepliesItem(GetDocumentOpinionsV1Post repliesItem) {
    if (this.replies == null) {
      this.replies = new ArrayList<>();
    }
    this.replies.add(repliesItem);
    return this;
  }

   /**
   * Get replies
   * @return replies
  **/
  @Schema(description = "")
  public List<GetDocumentOpinionsV1Post> getReplies() {
    return replies;
  }

  public void setReplies(List<GetDocumentOpinionsV1Post> replies) {
    this.replies = replies;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentOpinionsV1Post getDocumentOpinionsV1Post = (GetDocumentOpinionsV1Post) o;
    // Each list is compared element by element in order, so the same replies in another order, or
    // a null list against an empty one, make two posts unequal.
    return Objects.equals(this.id, getDocumentOpinionsV1Post.id) &&
        Objects.equals(this.content, getDocumentOpinionsV1Post.content) &&
        Objects.equals(this.timestamp, getDocumentOpinionsV1Post.timestamp) &&
        Objects.equals(this.forwardFrom, getDocumentOpinionsV1Post.forwardFrom) &&
        Objects.equals(this.media, getDocumentOpinionsV1Post.media) &&
        Objects.equals(this.replies, getDocumentOpinionsV1Post.replies);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, content, timestamp, forwardFrom, media, replies);
  }


  @Override
  public String toString() {

    return "class GetDocumentOpinionsV1Post {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    content: " + toIndentedString(content) + "\n" +
        "    timestamp: " + toIndentedString(timestamp) + "\n" +
        "    forwardFrom: " + toIndentedString(forwardFrom) + "\n" +
        "    media: " + toIndentedString(media) + "\n" +
        "    replies: " + toIndentedString(replies) + "\n" +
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
    // Nested replies are indented once per level: a reply's fields gain four spaces here, and a
    // reply of that reply gains four more when its parent's text is indented again.
    return o.toString().replace("\n", "\n    ");
  }
}
