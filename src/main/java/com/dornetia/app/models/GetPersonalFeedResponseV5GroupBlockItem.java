/*
 * Models one entry of a group block with a UUID, a timestamp, a source, a title and a video flag,
 * each bound by @SerializedName to the JSON key of the same name. It does not extend the block
 * superclass, so equals, hashCode and toString use only these five fields. Values start null and
 * are set through the fluent methods, which return this, or through the plain setters.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * GetPersonalFeedResponseV5GroupBlockItem
 */
public class GetPersonalFeedResponseV5GroupBlockItem   {
  @SerializedName("id")
  private UUID id = null;

  /**
   * An OffsetDateTime, so equality also compares the offset: 09:00Z and 11:00+02:00 are the same
   * instant but make two items unequal.
   */
  @SerializedName("date")
  private OffsetDateTime date = null;

  @SerializedName("source")
  private DocumentSource source = null;

  @SerializedName("title")
  private String title = null;

  /**
   * A boxed Boolean that stays null when the JSON omits it; isHasVideo returns it unchanged.
   */
  @SerializedName("hasVideo")
  private Boolean hasVideo = null;

  public GetPersonalFeedResponseV5GroupBlockItem id(UUID id) {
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

  public GetPersonalFeedResponseV5GroupBlockItem date(OffsetDateTime date) {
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

  public GetPersonalFeedResponseV5GroupBlockItem source(DocumentSource source) {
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

  public GetPersonalFeedResponseV5GroupBlockItem title(String title) {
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

  public GetPersonalFeedResponseV5GroupBlockItem hasVideo(Boolean hasVideo) {
    this.hasVideo = hasVideo;
    return this;
  }

   /**
   * Get hasVideo
   * @return hasVideo
  **/
  @Schema(description = "")
  public Boolean isHasVideo() {
    return hasVideo;
  }

  public void setHasVideo(Boolean hasVideo) {
    this.hasVideo = hasVideo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof keeps equality symmetric: a subclass instance is never
    // equal to a plain item.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetPersonalFeedResponseV5GroupBlockItem getPersonalFeedResponseV5GroupBlockItem = (GetPersonalFeedResponseV5GroupBlockItem) o;
    // There is no super.equals call, unlike in the block classes, because the parent is Object and
    // Object.equals would demand the same instance.
    return Objects.equals(this.id, getPersonalFeedResponseV5GroupBlockItem.id) &&
        Objects.equals(this.date, getPersonalFeedResponseV5GroupBlockItem.date) &&
        Objects.equals(this.source, getPersonalFeedResponseV5GroupBlockItem.source) &&
        Objects.equals(this.title, getPersonalFeedResponseV5GroupBlockItem.title) &&
        Objects.equals(this.hasVideo, getPersonalFeedResponseV5GroupBlockItem.hasVideo);
  }

  @Override
  public int hashCode() {
    // Objects.hash runs over the same five fields as equals; with all of them null the result is a
    // fixed value, so empty items all share one hash.
    return Objects.hash(id, date, source, title, hasVideo);
  }


  @Override
  public String toString() {

    return "class GetPersonalFeedResponseV5GroupBlockItem {\n" +
    "    id: " + toIndentedString(id) + "\n" +
    "    date: " + toIndentedString(date) + "\n" +
    "    source: " + toIndentedString(source) + "\n" +
    "    title: " + toIndentedString(title) + "\n" +
    "    hasVideo: " + toIndentedString(hasVideo) + "\n" +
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
    // Null prints as null; otherwise newlines get four trailing spaces so the item nests when
    // printed inside a group block's documents list.
    return o.toString().replace("\n", "\n    ");
  }
}
