/*
 * Pairs a UUID documentId with a LocalDate date, mapped to JSON keys of the same names. The two
 * fields are set through chaining methods or setters and may each be null. equals, hashCode and
 * toString combine both fields, so two items are equal only when the id and the calendar date both
 * match.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.util.Objects;
import java.util.UUID;

/**
 * TimelineItem
 */
public class TimelineItem   {
  @SerializedName("documentId")
  private UUID documentId = null;

  /**
   * Gson has no built-in adapter for java.time.LocalDate, so reading or writing this field depends
   * on whatever adapter the Gson instance in use is configured with.
   */
  @SerializedName("date")
  private LocalDate date = null;

  public TimelineItem documentId(UUID documentId) {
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

  public TimelineItem date(LocalDate date) {
    this.date = date;
    return this;
  }

   /**
   * Get date
   * @return date
  **/
  @Schema(description = "")
  public LocalDate getDate() {
    return date;
  }

  public void setDate(LocalDate date) {
    this.date = date;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimelineItem timelineItem = (TimelineItem) o;
    // LocalDate equality compares year, month and day only, so two items for the same document on
    // the same day are equal.
    return Objects.equals(this.documentId, timelineItem.documentId) &&
        Objects.equals(this.date, timelineItem.date);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documentId, date);
  }


  @Override
  public String toString() {

    // The date prints through LocalDate.toString in ISO yyyy-MM-dd form, and the id prints as its
    // hyphenated UUID text.
    return "class TimelineItem {\n" +
        "    documentId: " + toIndentedString(documentId) + "\n" +
        "    date: " + toIndentedString(date) + "\n" +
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
