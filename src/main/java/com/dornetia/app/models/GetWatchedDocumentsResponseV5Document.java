/*
 * Describes one watched document: a UUID id, a title, an OffsetDateTime timestamp and a nested
 * GetWatchedDocumentsResponseV5Source, each mapped by Gson under its @SerializedName key.
 * Instances sit inside GetWatchedDocumentsResponseV5's documents list, so this class's equals and
 * hashCode decide how that list compares. Fields start null and are filled by Gson, by the
 * chaining setters or by the plain setters.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * GetWatchedDocumentsResponseV5Document
 */
public class GetWatchedDocumentsResponseV5Document   {
  /**
   * Held as java.util.UUID, so equality compares the 128-bit value rather than a string spelling.
   */
  @SerializedName("documentId")
  private UUID documentId = null;

  @SerializedName("title")
  private String title = null;

  /**
   * OffsetDateTime.equals compares both the local time and the offset. The same instant written as
   * 12:00+00:00 and 15:00+03:00 therefore makes two documents unequal.
   */
  @SerializedName("timestamp")
  private OffsetDateTime timestamp = null;

  @SerializedName("source")
  private GetWatchedDocumentsResponseV5Source source = null;

  public GetWatchedDocumentsResponseV5Document documentId(UUID documentId) {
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

  public GetWatchedDocumentsResponseV5Document title(String title) {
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

  public GetWatchedDocumentsResponseV5Document timestamp(OffsetDateTime timestamp) {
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

  public GetWatchedDocumentsResponseV5Document source(GetWatchedDocumentsResponseV5Source source) {
    this.source = source;
    return this;
  }

   /**
   * Get source
   * @return source
  **/
  @Schema(description = "")
  public GetWatchedDocumentsResponseV5Source getSource() {
    return source;
  }

  public void setSource(GetWatchedDocumentsResponseV5Source source) {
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
    GetWatchedDocumentsResponseV5Document getWatchedDocumentsResponseV5Document = (GetWatchedDocumentsResponseV5Document) o;
    // The nested source is compared through its own equals, so two documents match only if their
    // sources match field by field too.
    return Objects.equals(this.documentId, getWatchedDocumentsResponseV5Document.documentId) &&
        Objects.equals(this.title, getWatchedDocumentsResponseV5Document.title) &&
        Objects.equals(this.timestamp, getWatchedDocumentsResponseV5Document.timestamp) &&
        Objects.equals(this.source, getWatchedDocumentsResponseV5Document.source);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documentId, title, timestamp, source);
  }


  @Override
  public String toString() {

    // The nested source prints as a block of several lines, and toIndentedString pushes its inner
    // lines four spaces further so they sit under "source:".
    return "class GetWatchedDocumentsResponseV5Document {\n" +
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
    return o.toString().replace("\n", "\n    ");
  }
}
