/*
 * Holds one preview post, made of an identifier, its text, an OffsetDateTime and a nested
 * GetDocumentOpinionsPreviewV2Author, each mapped by Gson to the JSON key in its annotation.
 * Fields start null and are filled by chaining methods, void setters or deserialization. equals,
 * hashCode and toString cover all four fields. For the author they call that class's own methods,
 * so its fields take part too.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * GetDocumentOpinionsPreviewV1Post
 */
public class GetDocumentOpinionsPreviewV1Post   {
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("content")
  private String content = null;

  @SerializedName("timestamp")
  private OffsetDateTime timestamp = null;

  /**
   * Typed as the V2 author class, whose three fields match those of
   * GetDocumentOpinionsAuthorsV1Author; instances of the two classes never compare equal, because
   * each equals checks the exact class.
   */
  @SerializedName("author")
  private GetDocumentOpinionsPreviewV2Author author = null;

  public GetDocumentOpinionsPreviewV1Post id(UUID id) {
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

  public GetDocumentOpinionsPreviewV1Post content(String content) {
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

  public GetDocumentOpinionsPreviewV1Post timestamp(OffsetDateTime timestamp) {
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

  public GetDocumentOpinionsPreviewV1Post author(GetDocumentOpinionsPreviewV2Author author) {
    this.author = author;
    return this;
  }

   /**
   * Get author
   * @return author
  **/
  @Schema(description = "")
  public GetDocumentOpinionsPreviewV2Author getAuthor() {
    return author;
  }

  public void setAuthor(GetDocumentOpinionsPreviewV2Author author) {
    this.author = author;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentOpinionsPreviewV1Post getDocumentOpinionsPreviewV1Post = (GetDocumentOpinionsPreviewV1Post) o;
    // OffsetDateTime equality compares local time and offset, so the same instant written as
    // 10:00Z and as 12:00+02:00 makes two otherwise identical posts unequal.
    return Objects.equals(this.id, getDocumentOpinionsPreviewV1Post.id) &&
        Objects.equals(this.content, getDocumentOpinionsPreviewV1Post.content) &&
        Objects.equals(this.timestamp, getDocumentOpinionsPreviewV1Post.timestamp) &&
        Objects.equals(this.author, getDocumentOpinionsPreviewV1Post.author);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, content, timestamp, author);
  }


  @Override
  public String toString() {

    return "class GetDocumentOpinionsPreviewV1Post {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    content: " + toIndentedString(content) + "\n" +
        "    timestamp: " + toIndentedString(timestamp) + "\n" +
        "    author: " + toIndentedString(author) + "\n" +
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
    // The author's text spans several lines, so each line break gains four spaces: "class X {\n
    // id: u\n}" becomes "class X {\n        id: u\n    }", which nests it one level under
    // "author:".
    return o.toString().replace("\n", "\n    ");
  }
}
