/*
 * A bookmark record as the API sends it: a document id, its title and source name, and a
 * timestamp. Gson fills the fields through the @SerializedName keys, while code builds entries
 * through the chaining methods or the setters. equals and hashCode cover all four fields. Two
 * entries for the same document with different timestamps are therefore distinct, which matters
 * when entries are kept in a Set or used as map keys.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * UserBookmarkEntry
 */
public class UserBookmarkEntry   {
  /**
   * A UUID compares by value, so equal ids from separate parses still match.
   */
  @SerializedName("documentId")
  private UUID documentId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("sourceName")
  private String sourceName = null;

  /**
   * OffsetDateTime.equals compares both the local time and the offset. The same instant written
   * with +00:00 and with +03:00 therefore makes two entries unequal.
   */
  @SerializedName("timestamp")
  private OffsetDateTime timestamp = null;

  public UserBookmarkEntry documentId(UUID documentId) {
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

  public UserBookmarkEntry title(String title) {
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

  public UserBookmarkEntry sourceName(String sourceName) {
    this.sourceName = sourceName;
    return this;
  }

   /**
   * Get sourceName
   * @return sourceName
  **/
  @Schema(description = "")
  public String getSourceName() {
    return sourceName;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public UserBookmarkEntry timestamp(OffsetDateTime timestamp) {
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
    UserBookmarkEntry userBookmarkEntry = (UserBookmarkEntry) o;
    // A field that is null on both sides counts as equal. The && chain checks documentId first and
    // stops at the first field that differs.
    return Objects.equals(this.documentId, userBookmarkEntry.documentId) &&
        Objects.equals(this.title, userBookmarkEntry.title) &&
        Objects.equals(this.sourceName, userBookmarkEntry.sourceName) &&
        Objects.equals(this.timestamp, userBookmarkEntry.timestamp);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documentId, title, sourceName, timestamp);
  }


  @Override
  public String toString() {

    return "class UserBookmarkEntry {\n" +
        "    documentId: " + toIndentedString(documentId) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    sourceName: " + toIndentedString(sourceName) + "\n" +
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
    // A title containing a line break gets each following line indented, so "A\nB" prints as "A\n
    // B".
    return o.toString().replace("\n", "\n    ");
  }
}
