/*
 * Holds one comment on a document together with its replies, which are DocumentComment objects
 * themselves, so a single instance can carry a whole thread for Gson to read or write. Every field
 * starts null; the three counters and the deleted flag are boxed, so an unset value stays distinct
 * from zero or false. equals, hashCode and toString each descend into responses, so their cost
 * grows with the size of the thread.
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
 * DocumentComment
 */
public class DocumentComment   {
  @SerializedName("id")
  private Long id = null;

  @SerializedName("documentId")
  private UUID documentId = null;

  /**
   * author is a nested object, compared, hashed and printed through DocumentCommentAuthor's own
   * methods.
   */
  @SerializedName("author")
  private DocumentCommentAuthor author = null;

  @SerializedName("text")
  private String text = null;

  @SerializedName("timestamp")
  private OffsetDateTime timestamp = null;

  /**
   * userRate, negativeRate and positiveRate are held as given; no code here relates them to each
   * other or keeps them in any range.
   */
  @SerializedName("userRate")
  private Integer userRate = null;

  /**
   * Boxed Boolean: a condition such as if (c.isDeleted()) throws NullPointerException when the
   * flag was never set.
   */
  @SerializedName("deleted")
  private Boolean deleted = null;

  @SerializedName("negativeRate")
  private Integer negativeRate = null;

  @SerializedName("positiveRate")
  private Integer positiveRate = null;

  /**
   * responses holds child comments of the same type, so the objects form a tree; a comment must
   * not appear among its own responses, since equals, hashCode and toString would then recurse
   * until the stack overflows.
   */
  @SerializedName("responses")
  private List<DocumentComment> responses = null;

  public DocumentComment id(Long id) {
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

  public DocumentComment documentId(UUID documentId) {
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

  public DocumentComment author(DocumentCommentAuthor author) {
    this.author = author;
    return this;
  }

   /**
   * Get author
   * @return author
  **/
  @Schema(description = "")
  public DocumentCommentAuthor getAuthor() {
    return author;
  }

  public void setAuthor(DocumentCommentAuthor author) {
    this.author = author;
  }

  public DocumentComment text(String text) {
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

  public DocumentComment timestamp(OffsetDateTime timestamp) {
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

  public DocumentComment userRate(Integer userRate) {
    this.userRate = userRate;
    return this;
  }

   /**
   * Get userRate
   * @return userRate
  **/
  @Schema(description = "")
  public Integer getUserRate() {
    return userRate;
  }

  public void setUserRate(Integer userRate) {
    this.userRate = userRate;
  }

  public DocumentComment deleted(Boolean deleted) {
    this.deleted = deleted;
    return this;
  }

   /**
   * Get deleted
   * @return deleted
  **/
  @Schema(description = "")
  public Boolean isDeleted() {
    return deleted;
  }

  public void setDeleted(Boolean deleted) {
    this.deleted = deleted;
  }

  public DocumentComment negativeRate(Integer negativeRate) {
    this.negativeRate = negativeRate;
    return this;
  }

   /**
   * Get negativeRate
   * @return negativeRate
  **/
  @Schema(description = "")
  public Integer getNegativeRate() {
    return negativeRate;
  }

  public void setNegativeRate(Integer negativeRate) {
    this.negativeRate = negativeRate;
  }

  public DocumentComment positiveRate(Integer positiveRate) {
    this.positiveRate = positiveRate;
    return this;
  }

   /**
   * Get positiveRate
   * @return positiveRate
  **/
  @Schema(description = "")
  public Integer getPositiveRate() {
    return positiveRate;
  }

  public void setPositiveRate(Integer positiveRate) {
    this.positiveRate = positiveRate;
  }

  /**
   * Stores the given list itself; adding to that list later also changes this comment's responses.
   */
  public DocumentComment responses(List<DocumentComment> responses) {
    this.responses = responses;
    return this;
  }

  public DocumentComment addResponsesItem(DocumentComment responsesItem) {
    // The first call creates the list, so a comment built without responses can take replies one
    // by one; after two calls the list has size two, in call order.
    if (this.responses == null) {
      this.responses = new ArrayList<>();
    }
    this.responses.add(responsesItem);
    return this;
  }

   /**
   * Get responses
   * @return responses
  **/
  @Schema(description = "")
  public List<DocumentComment> getResponses() {
    return responses;
  }

  public void setResponses(List<DocumentComment> responses) {
    this.responses = responses;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentComment documentComment = (DocumentComment) o;
    // All ten fields must match; responses compares as lists, element by element in order, so the
    // same replies in another order make two comments unequal.
    return Objects.equals(this.id, documentComment.id) &&
        Objects.equals(this.documentId, documentComment.documentId) &&
        Objects.equals(this.author, documentComment.author) &&
        Objects.equals(this.text, documentComment.text) &&
        Objects.equals(this.timestamp, documentComment.timestamp) &&
        Objects.equals(this.userRate, documentComment.userRate) &&
        Objects.equals(this.deleted, documentComment.deleted) &&
        Objects.equals(this.negativeRate, documentComment.negativeRate) &&
        Objects.equals(this.positiveRate, documentComment.positiveRate) &&
        Objects.equals(this.responses, documentComment.responses);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, including the whole responses tree.
    return Objects.hash(id, documentId, author, text, timestamp, userRate, deleted, negativeRate, positiveRate, responses);
  }


  @Override
  public String toString() {

    // Each nested object and list goes through toIndentedString, so replies print one level
    // further right for each level of nesting.
    return "class DocumentComment {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    documentId: " + toIndentedString(documentId) + "\n" +
        "    author: " + toIndentedString(author) + "\n" +
        "    text: " + toIndentedString(text) + "\n" +
        "    timestamp: " + toIndentedString(timestamp) + "\n" +
        "    userRate: " + toIndentedString(userRate) + "\n" +
        "    deleted: " + toIndentedString(deleted) + "\n" +
        "    negativeRate: " + toIndentedString(negativeRate) + "\n" +
        "    positiveRate: " + toIndentedString(positiveRate) + "\n" +
        "    responses: " + toIndentedString(responses) + "\n" +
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
    // A reply's lines gain four spaces here on top of their own, so a reply's id line starts at
    // eight spaces and a reply to that reply at twelve.
    return o.toString().replace("\n", "\n    ");
  }
}
