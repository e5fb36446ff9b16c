/*
 * Models one related document: its UUID, title, timestamp and a nested
 * GetRelatedForeignDocumentsResponseV1Source, each null until Gson or a setter or chained call
 * fills it. It extends nothing, so equality, hashing and printing cover only these four fields.
 * Instances sit in GetRelatedForeignDocumentsResponseV1's list, whose equals and hashCode call the
 * ones here entry by entry.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * GetRelatedForeignDocumentsResponseV1Document
 */
public class GetRelatedForeignDocumentsResponseV1Document   {
  /**
   * Called documentId here where the feed classes say id. The JSON key comes from the annotation,
   * so renaming the field leaves the wire name unchanged.
   */
  @SerializedName("documentId")
  private UUID documentId = null;

  @SerializedName("title")
  private String title = null;

  /**
   * OffsetDateTime.equals compares local time and offset, so 10:00+01:00 and 09:00Z, one instant,
   * make two documents unequal.
   */
  @SerializedName("timestamp")
  private OffsetDateTime timestamp = null;

  /**
   * Stored by reference; getSource returns the same object, so changes made to it show through
   * this document.
   */
  @SerializedName("source")
  private GetRelatedForeignDocumentsResponseV1Source source = null;

  public GetRelatedForeignDocumentsResponseV1Document documentId(UUID documentId) {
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

  public GetRelatedForeignDocumentsResponseV1Document title(String title) {
    this.title = title;
    return this;
  }

   /**
   * Get title
   * @return title
  **/
  @Schema(description = "")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public GetRelatedForeignDocumentsResponseV1Document timestamp(OffsetDateTime timestamp) {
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

  public GetRelatedForeignDocumentsResponseV1Document source(GetRelatedForeignDocumentsResponseV1Source source) {
    this.source = source;
    return this;
  }

   /**
   * Get source
   * @return source
  **/
  @Schema(description = "")
  public GetRelatedForeignDocumentsResponseV1Source getSource() {
    return source;
  }

  public void setSource(GetRelatedForeignDocumentsResponseV1Source source) {
    this.source = source;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetRelatedForeignDocumentsResponseV1Document getRelatedForeignDocumentsResponseV1Document = (GetRelatedForeignDocumentsResponseV1Document) o;
    return Objects.equals(this.documentId, getRelatedForeignDocumentsResponseV1Document.documentId) &&
        Objects.equals(this.title, getRelatedForeignDocumentsResponseV1Document.title) &&
        Objects.equals(this.timestamp, getRelatedForeignDocumentsResponseV1Document.timestamp) &&
        Objects.equals(this.source, getRelatedForeignDocumentsResponseV1Document.source);
  }

  @Override
  public int hashCode() {
    // Null fields each add 0 to Objects.hash, so a document with all four fields null hashes to
    // 31^4 = 923521.
    return Objects.hash(documentId, title, timestamp, source);
  }


  @Override
  public String toString() {

    return "class GetRelatedForeignDocumentsResponseV1Document {\n" +
        "    documentId: " + toIndentedString(documentId) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    timestamp: " + toIndentedString(timestamp) + "\n" +
        "    source: " + toIndentedString(source) + "\n" +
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
    // Each newline in the nested text gains four spaces, so the source's lines sit one level under
    // this class's fields. A null value prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }
}
