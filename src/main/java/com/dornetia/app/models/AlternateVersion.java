/*
 * One other version of a document: its id, title, a translated title, a timestamp and its source.
 * All fields start null and stay null when the JSON lacks them. The date is read through JSON's
 * OffsetDateTime adapter, and the source is a nested DocumentSource.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * AlternateVersion
 */
public class AlternateVersion   {
  /**
   * Read and written as the UUID's string form.
   */
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Holds whatever the server sends alongside title; nothing here derives one from the other.
   */
  @SerializedName("translatedTitle")
  private String translatedTitle = null;

  /**
   * Must be an ISO timestamp with an offset in the JSON, or reading the whole object fails.
   */
  @SerializedName("date")
  private OffsetDateTime date = null;

  /**
   * equals compares this through DocumentSource's own equals.
   */
  @SerializedName("source")
  private DocumentSource source = null;

  public AlternateVersion id(UUID id) {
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

  public AlternateVersion title(String title) {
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

  public AlternateVersion translatedTitle(String translatedTitle) {
    this.translatedTitle = translatedTitle;
    return this;
  }

   /**
   * Get translatedTitle
   * @return translatedTitle
  **/
  @Schema(description = "")
  public String getTranslatedTitle() {
    return translatedTitle;
  }

  public void setTranslatedTitle(String translatedTitle) {
    this.translatedTitle = translatedTitle;
  }

  public AlternateVersion date(OffsetDateTime date) {
    this.date = date;
    return this;
  }

   /**
   * Get date
   * @return date
  **/
  @Schema(description = "")
  public OffsetDateTime getDate() {
    return date;
  }

  public void setDate(OffsetDateTime date) {
    this.date = date;
  }

  public AlternateVersion source(DocumentSource source) {
    this.source = source;
    return this;
  }

   /**
   * Get source
   * @return source
  **/
  @Schema(description = "")
  public DocumentSource getSource() {
    return source;
  }

  public void setSource(DocumentSource source) {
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
    AlternateVersion alternateVersion = (AlternateVersion) o;
    // OffsetDateTime equality also compares the offset, so the same instant written at +01:00 and
    // at +02:00 makes two versions unequal.
    return Objects.equals(this.id, alternateVersion.id) &&
        Objects.equals(this.title, alternateVersion.title) &&
        Objects.equals(this.translatedTitle, alternateVersion.translatedTitle) &&
        Objects.equals(this.date, alternateVersion.date) &&
        Objects.equals(this.source, alternateVersion.source);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, which keeps the two consistent.
    return Objects.hash(id, title, translatedTitle, date, source);
  }


  @Override
  public String toString() {

    // toIndentedString indents the nested source's later lines by four spaces.
    return "class AlternateVersion {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    translatedTitle: " + toIndentedString(translatedTitle) + "\n" +
        "    date: " + toIndentedString(date) + "\n" +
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
