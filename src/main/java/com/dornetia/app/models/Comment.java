/*
 * Carries one comment between Java and JSON: Gson maps each field to the key in its
 * @SerializedName, and the nested CommentTopic is read and written as a JSON object of its own.
 * Each field starts null and changes only through the chaining method of the same name, which
 * assigns and returns this, or the void setter, which only assigns. equals, hashCode and toString
 * all walk the same six fields, so a new field has to be added to all three to keep them
 * consistent.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * Comment
 */
public class Comment   {
  @SerializedName("id")
  private Long id = null;

  @SerializedName("documentId")
  private UUID documentId = null;

  @SerializedName("topic")
  private CommentTopic topic = null;

  @SerializedName("text")
  private String text = null;

  /**
   * replyTo is a String while id is a Long; nothing in this class checks that it names an existing
   * comment.
   */
  @SerializedName("replyTo")
  private String replyTo = null;

  @SerializedName("timestamp")
  private OffsetDateTime timestamp = null;

  /**
   * Returns this so calls can be chained, for example new Comment().id(5L).text("hi").
   */
  public Comment id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Comment documentId(UUID documentId) {
    this.documentId = documentId;
    return this;
  }

   /**
   * Get documentId
   * @return documentId
  **/
  @Schema(description = "")
  public UUID getDocumentId() {
    return documentId;
  }

  public void setDocumentId(UUID documentId) {
    this.documentId = documentId;
  }

  public Comment topic(CommentTopic topic) {
    this.topic = topic;
    return this;
  }

   /**
   * Get topic
   * @return topic
  **/
  @Schema(description = "")
  public CommentTopic getTopic() {
    return topic;
  }

  public void setTopic(CommentTopic topic) {
    this.topic = topic;
  }

  public Comment text(String text) {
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

  public Comment replyTo(String replyTo) {
    this.replyTo = replyTo;
    return this;
  }

   /**
   * Get replyTo
   * @return replyTo
  **/
  @Schema(description = "")
  public String getReplyTo() {
    return replyTo;
  }

  public void setReplyTo(String replyTo) {
    this.replyTo = replyTo;
  }

  public Comment timestamp(OffsetDateTime timestamp) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Comment comment = (Comment) o;
    // Objects.equals treats two nulls as equal, so two fresh comments compare equal; topic is
    // compared through CommentTopic.equals.
    return Objects.equals(this.id, comment.id) &&
        Objects.equals(this.documentId, comment.documentId) &&
        Objects.equals(this.topic, comment.topic) &&
        Objects.equals(this.text, comment.text) &&
        Objects.equals(this.replyTo, comment.replyTo) &&
        Objects.equals(this.timestamp, comment.timestamp);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields in the same order that equals compares them, which gives equal
    // comments equal hashes.
    return Objects.hash(id, documentId, topic, text, replyTo, timestamp);
  }


  @Override
  public String toString() {

    return "class Comment {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    documentId: " + toIndentedString(documentId) + "\n" +
        "    topic: " + toIndentedString(topic) + "\n" +
        "    text: " + toIndentedString(text) + "\n" +
        "    replyTo: " + toIndentedString(replyTo) + "\n" +
        "    timestamp: " + toIndentedString(timestamp) + "\n" +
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
    // A nested CommentTopic prints as several lines; each line break gains four more spaces, so
    // its documentTitle line starts at eight spaces and sits under "topic:".
    return o.toString().replace("\n", "\n    ");
  }
}
