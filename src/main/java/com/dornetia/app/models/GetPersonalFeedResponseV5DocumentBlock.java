/*
 * Models a single-document feed block that carries the document's identifiers, titles, text,
 * dates, links, source, location, category, tags and engagement figures on top of its
 * GetPersonalFeedResponseV5Block superclass. Each field is tied by @SerializedName to a JSON key
 * of the same name and starts as null, so a key absent from the JSON leaves the field null. Every
 * property has a fluent method returning this plus a plain getter and setter; tags and
 * reactionCount also have item-adding helpers that create their collection on first use. equals,
 * hashCode and toString cover all nineteen fields and then defer to the superclass.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * GetPersonalFeedResponseV5DocumentBlock
 */
public class GetPersonalFeedResponseV5DocumentBlock extends GetPersonalFeedResponseV5Block {
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("eventId")
  private UUID eventId = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Held apart from title; both are compared and printed, and neither is derived from the other
   * here.
   */
  @SerializedName("translatedTitle")
  private String translatedTitle = null;

  @SerializedName("content")
  private String content = null;

  /**
   * Two date fields are kept: localDate is a LocalDate with no time or offset, while date is an
   * OffsetDateTime with both; they are set and compared independently and nothing here keeps them
   * consistent.
   */
  @SerializedName("localDate")
  private LocalDate localDate = null;

  @SerializedName("date")
  private OffsetDateTime date = null;

  /**
   * imageUrl and url are plain strings; nothing here checks that they parse as URLs.
   */
  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("url")
  private String url = null;

  /**
   * Nested objects; their equality, hashing and printing come from their own classes.
   */
  @SerializedName("source")
  private DocumentSource source = null;

  @SerializedName("location")
  private DocumentLocation location = null;

  @SerializedName("category")
  private DocumentCategory category = null;

  /**
   * Tags keep the order they were set or added in, and that order counts in equals because List
   * equality is positional.
   */
  @SerializedName("tags")
  private List<DocumentTag> tags = null;

  /**
   * Boxed Boolean, so it can be null as well as true or false; isBookmark returns it as is, and
   * unboxing a null result into a boolean throws NullPointerException.
   */
  @SerializedName("bookmark")
  private Boolean bookmark = null;

  /**
   * Counts keyed by a string, one entry per key; which keys are allowed is not checked here.
   */
  @SerializedName("reactionCount")
  private Map<String, Integer> reactionCount = null;

  /**
   * Boxed Integer counts are null when absent from the JSON rather than zero, so callers have to
   * tell a missing value from 0.
   */
  @SerializedName("commentCount")
  private Integer commentCount = null;

  @SerializedName("viewCount")
  private Integer viewCount = null;

  /**
   * Compared with Float.equals, so two NaN weights are equal while 0.0f and -0.0f are not.
   */
  @SerializedName("eventWeight")
  private Float eventWeight = null;

  /**
   * Boxed like bookmark; null means the key was absent, not false.
   */
  @SerializedName("hasVideo")
  private Boolean hasVideo = null;

  /**
   * Fluent methods like this one return the same block so calls chain, e.g. new
   * GetPersonalFeedResponseV5DocumentBlock().title("t").commentCount(3); the set methods store the
   * value without returning anything.
   */
  public GetPersonalFeedResponseV5DocumentBlock id(UUID id) {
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

  public GetPersonalFeedResponseV5DocumentBlock eventId(UUID eventId) {
    this.eventId = eventId;
    return this;
  }

   /**
   * Get eventId
   * @return eventId
  **/
  @Schema(description = "")
  public UUID getEventId() {
    return eventId;
  }

  public void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  public GetPersonalFeedResponseV5DocumentBlock title(String title) {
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

  public GetPersonalFeedResponseV5DocumentBlock translatedTitle(String translatedTitle) {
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

  public GetPersonalFeedResponseV5DocumentBlock content(String content) {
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

  public GetPersonalFeedResponseV5DocumentBlock localDate(LocalDate localDate) {
    this.localDate = localDate;
    return this;
  }

   /**
   * Get localDate
   * @return localDate
  **/
  @Schema(description = "")
  public LocalDate getLocalDate() {
    return localDate;
  }

  public void setLocalDate(LocalDate localDate) {
    this.localDate = localDate;
  }

  public GetPersonalFeedResponseV5DocumentBlock date(OffsetDateTime date) {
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

  public GetPersonalFeedResponseV5DocumentBlock imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

   /**
   * Get imageUrl
   * @return imageUrl
  **/
  @Schema(description = "")
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public GetPersonalFeedResponseV5DocumentBlock url(String url) {
    this.url = url;
    return this;
  }

   /**
   * Get url
   * @return url
  **/
  @Schema(description = "")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public GetPersonalFeedResponseV5DocumentBlock source(DocumentSource source) {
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

  public GetPersonalFeedResponseV5DocumentBlock location(DocumentLocation location) {
    this.location = location;
    return this;
  }

   /**
   * Get location
   * @return location
  **/
  @Schema(description = "")
  public DocumentLocation getLocation() {
    return location;
  }

  public void setLocation(DocumentLocation location) {
    this.location = location;
  }

  public GetPersonalFeedResponseV5DocumentBlock category(DocumentCategory category) {
    this.category = category;
    return this;
  }

   /**
   * Get category
   * @return category
  **/
  @Schema(description = "")
  public DocumentCategory getCategory() {
    return category;
  }

  public void setCategory(DocumentCategory category) {
    this.category = category;
  }

  /**
   * Replaces the whole list and keeps the caller's reference, so later addTagsItem calls write
   * into that list.
   */
  public GetPersonalFeedResponseV5DocumentBlock tags(List<DocumentTag> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Creates an ArrayList on the first call; later calls append to the stored list, which may be
   * one the caller passed to tags or setTags.
   */
  public GetPersonalFeedResponseV5DocumentBlock addTagsItem(DocumentTag tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public List<DocumentTag> getTags() {
    return tags;
  }

  public void setTags(List<DocumentTag> tags) {
    this.tags = tags;
  }

  public GetPersonalFeedResponseV5DocumentBlock bookmark(Boolean bookmark) {
    this.bookmark = bookmark;
    return this;
  }

   /**
   * Get bookmark
   * @return bookmark
  **/
  @Schema(description = "")
  public Boolean isBookmark() {
    return bookmark;
  }

  public void setBookmark(Boolean bookmark) {
    this.bookmark = bookmark;
  }

  public GetPersonalFeedResponseV5DocumentBlock reactionCount(Map<String, Integer> reactionCount) {
    this.reactionCount = reactionCount;
    return this;
  }

  /**
   * Creates a HashMap on first use; putting an existing key replaces its count rather than adding
   * to it, so putReactionCountItem("k", 3) followed by ("k", 2) leaves 2.
   */
  public GetPersonalFeedResponseV5DocumentBlock putReactionCountItem(String key, Integer reactionCountItem) {
    if (this.reactionCount == null) {
      this.reactionCount = new HashMap<>();
    }
    this.reactionCount.put(key, reactionCountItem);
    return this;
  }

   /**
   * Get reactionCount
   * @return reactionCount
  **/
  @Schema(description = "")
  public Map<String, Integer> getReactionCount() {
    // Returns the stored map itself, so changes made through it show up in this block's equals,
    // hashCode and toString.
    return reactionCount;
  }

  public void setReactionCount(Map<String, Integer> reactionCount) {
    this.reactionCount = reactionCount;
  }

  public GetPersonalFeedResponseV5DocumentBlock commentCount(Integer commentCount) {
    this.commentCount = commentCount;
    return this;
  }

   /**
   * Get commentCount
   * @return commentCount
  **/
  @Schema(description = "")
  public Integer getCommentCount() {
    return commentCount;
  }

  public void setCommentCount(Integer commentCount) {
    this.commentCount = commentCount;
  }

  public GetPersonalFeedResponseV5DocumentBlock viewCount(Integer viewCount) {
    this.viewCount = viewCount;
    return this;
  }

   /**
   * Get viewCount
   * @return viewCount
  **/
  @Schema(description = "")
  public Integer getViewCount() {
    return viewCount;
  }

  public void setViewCount(Integer viewCount) {
    this.viewCount = viewCount;
  }

  public GetPersonalFeedResponseV5DocumentBlock eventWeight(Float eventWeight) {
    this.eventWeight = eventWeight;
    return this;
  }

   /**
   * Get eventWeight
   * @return eventWeight
  **/
  @Schema(description = "")
  public Float getEventWeight() {
    return eventWeight;
  }

  public void setEventWeight(Float eventWeight) {
    this.eventWeight = eventWeight;
  }

  public GetPersonalFeedResponseV5DocumentBlock hasVideo(Boolean hasVideo) {
    this.hasVideo = hasVideo;
    return this;
  }

   /**
   * Get hasVideo
   * @return hasVideo
  **/
  @Schema(description = "")
  public Boolean isHasVideo() {
    // Like isBookmark, returns the boxed value, which may be null.
    return hasVideo;
  }

  public void setHasVideo(Boolean hasVideo) {
    this.hasVideo = hasVideo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The same reference returns true at once, skipping the field-by-field comparison.
    if (this == o) {
      return true;
    }
    // The exact-class test keeps a document block from equalling any other subclass of
    // GetPersonalFeedResponseV5Block, and also from equalling a subclass of this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetPersonalFeedResponseV5DocumentBlock getPersonalFeedResponseV5DocumentBlock = (GetPersonalFeedResponseV5DocumentBlock) o;
    // Fields are compared in declaration order and the superclass check runs last; date uses
    // OffsetDateTime.equals, so the same instant written with different offsets, such as 10:00Z
    // and 12:00+02:00, counts as different.
    return Objects.equals(this.id, getPersonalFeedResponseV5DocumentBlock.id) &&
        Objects.equals(this.eventId, getPersonalFeedResponseV5DocumentBlock.eventId) &&
        Objects.equals(this.title, getPersonalFeedResponseV5DocumentBlock.title) &&
        Objects.equals(this.translatedTitle, getPersonalFeedResponseV5DocumentBlock.translatedTitle) &&
        Objects.equals(this.content, getPersonalFeedResponseV5DocumentBlock.content) &&
        Objects.equals(this.localDate, getPersonalFeedResponseV5DocumentBlock.localDate) &&
        Objects.equals(this.date, getPersonalFeedResponseV5DocumentBlock.date) &&
        Objects.equals(this.imageUrl, getPersonalFeedResponseV5DocumentBlock.imageUrl) &&
        Objects.equals(this.url, getPersonalFeedResponseV5DocumentBlock.url) &&
        Objects.equals(this.source, getPersonalFeedResponseV5DocumentBlock.source) &&
        Objects.equals(this.location, getPersonalFeedResponseV5DocumentBlock.location) &&
        Objects.equals(this.category, getPersonalFeedResponseV5DocumentBlock.category) &&
        Objects.equals(this.tags, getPersonalFeedResponseV5DocumentBlock.tags) &&
        Objects.equals(this.bookmark, getPersonalFeedResponseV5DocumentBlock.bookmark) &&
        Objects.equals(this.reactionCount, getPersonalFeedResponseV5DocumentBlock.reactionCount) &&
        Objects.equals(this.commentCount, getPersonalFeedResponseV5DocumentBlock.commentCount) &&
        Objects.equals(this.viewCount, getPersonalFeedResponseV5DocumentBlock.viewCount) &&
        Objects.equals(this.eventWeight, getPersonalFeedResponseV5DocumentBlock.eventWeight) &&
        Objects.equals(this.hasVideo, getPersonalFeedResponseV5DocumentBlock.hasVideo) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same nineteen fields plus the superclass hash that equals compares, so equal
    // blocks give equal hashes; changing any field after using the block as a HashSet element or
    // HashMap key makes it unfindable there.
    return Objects.hash(id, eventId, title, translatedTitle, content, localDate, date, imageUrl, url, source, location, category, tags, bookmark, reactionCount, commentCount, viewCount, eventWeight, hasVideo, super.hashCode());
  }


  @Override
  public String toString() {

    // The superclass text is printed first and indented, then each field on its own line; nested
    // objects such as source or tags have their inner lines indented again by toIndentedString.
    return "class GetPersonalFeedResponseV5DocumentBlock {\n" +
        "    " + toIndentedString(super.toString()) + "\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    eventId: " + toIndentedString(eventId) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    translatedTitle: " + toIndentedString(translatedTitle) + "\n" +
        "    content: " + toIndentedString(content) + "\n" +
        "    localDate: " + toIndentedString(localDate) + "\n" +
        "    date: " + toIndentedString(date) + "\n" +
        "    imageUrl: " + toIndentedString(imageUrl) + "\n" +
        "    url: " + toIndentedString(url) + "\n" +
        "    source: " + toIndentedString(source) + "\n" +
        "    location: " + toIndentedString(location) + "\n" +
        "    category: " + toIndentedString(category) + "\n" +
        "    tags: " + toIndentedString(tags) + "\n" +
        "    bookmark: " + toIndentedString(bookmark) + "\n" +
        "    reactionCount: " + toIndentedString(reactionCount) + "\n" +
        "    commentCount: " + toIndentedString(commentCount) + "\n" +
        "    viewCount: " + toIndentedString(viewCount) + "\n" +
        "    eventWeight: " + toIndentedString(eventWeight) + "\n" +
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
    // A null field prints as the word null; other values have each newline followed by four
    // spaces, so "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
