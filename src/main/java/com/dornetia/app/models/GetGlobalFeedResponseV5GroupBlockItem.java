/*
 * Models one entry of a group block's documents list: an id, a timestamp, a nested source, a title
 * and a video flag, each null until Gson or a setter fills it. It extends nothing, so equals,
 * hashCode and toString cover these five fields with no super calls.
 * GetGlobalFeedResponseV5GroupBlock compares its list through List.equals, which calls this
 * class's equals element by element, so this class decides when two groups' entries match.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

/**
 * GetGlobalFeedResponseV5GroupBlockItem
 */
public class GetGlobalFeedResponseV5GroupBlockItem   {
  @SerializedName("id")
  private UUID id = null;

  /**
   * OffsetDateTime.equals compares local time and offset, so the same instant written with two
   * offsets gives unequal items.
   */
  @SerializedName("date")
  private OffsetDateTime date = null;

  @SerializedName("source")
  private DocumentSource source = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Has three states: true, false, or null when absent. isHasVideo returns the wrapper, so
   * unboxing a null throws NullPointerException.
   */
  @SerializedName("hasVideo")
  private Boolean hasVideo = null;

  public GetGlobalFeedResponseV5GroupBlockItem id(UUID id) {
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

  /**
   * Returns this so calls chain, e.g. new
   * GetGlobalFeedResponseV5GroupBlockItem().date(d).title("t").
   */
  public GetGlobalFeedResponseV5GroupBlockItem date(OffsetDateTime date) {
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

  public GetGlobalFeedResponseV5GroupBlockItem source(DocumentSource source) {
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

  public GetGlobalFeedResponseV5GroupBlockItem title(String title) {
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

  public GetGlobalFeedResponseV5GroupBlockItem hasVideo(Boolean hasVideo) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetGlobalFeedResponseV5GroupBlockItem getGlobalFeedResponseV5GroupBlockItem = (GetGlobalFeedResponseV5GroupBlockItem) o;
    return Objects.equals(this.id, getGlobalFeedResponseV5GroupBlockItem.id) &&
        Objects.equals(this.date, getGlobalFeedResponseV5GroupBlockItem.date) &&
        Objects.equals(this.source, getGlobalFeedResponseV5GroupBlockItem.source) &&
        Objects.equals(this.title, getGlobalFeedResponseV5GroupBlockItem.title) &&
        Objects.equals(this.hasVideo, getGlobalFeedResponseV5GroupBlockItem.hasVideo);
  }

  @Override
  public int hashCode() {
    // Null fields each add 0 to Objects.hash, so an item with all five fields null hashes to 31^5
    // = 28629151.
    return Objects.hash(id, date, source, title, hasVideo);
  }


  @Override
  public String toString() {

    // The nested source prints through its own toString, with its inner lines pushed four spaces
    // right by toIndentedString.
    return "class GetGlobalFeedResponseV5GroupBlockItem {\n" +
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
    return o.toString().replace("\n", "\n    ");
  }
}
