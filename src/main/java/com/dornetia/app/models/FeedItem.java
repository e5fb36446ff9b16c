/*
 * Models one feed entry as Gson reads it: each private field is filled from the JSON key in its
 * @SerializedName. A key missing from the JSON leaves the field at its null start value, so every
 * getter may return null. Each field has a fluent method that returns this for chaining and a
 * plain setter, both storing the argument as given, plus a getter; the tags list also gets an add
 * method that creates the list on first use. equals, hashCode and toString all cover the same
 * sixteen fields, so a new field must be added to all three.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * FeedItem
 */
public class FeedItem   {
  /**
   * Gson's built-in UUID adapter reads this from its hyphenated text form; a malformed id string
   * makes the parse fail rather than leaving null.
   */
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("translatedTitle")
  private String translatedTitle = null;

  /**
   * Gson has no built-in adapter for java.time types, so reading localDate and the date field
   * below relies on adapters registered with the Gson instance that parses this class.
   */
  @SerializedName("localDate")
  private LocalDate localDate = null;

  @SerializedName("date")
  private OffsetDateTime date = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("source")
  private DocumentSource source = null;

  @SerializedName("location")
  private DocumentLocation location = null;

  @SerializedName("category")
  private DocumentCategory category = null;

  /**
   * Kept by reference: a list given to tags() or setTags() is the same list that getTags() returns
   * and that addTagsItem() appends to, so that list must accept add.
   */
  @SerializedName("tags")
  private List<DocumentTag> tags = null;

  /**
   * Boolean rather than boolean, so a missing key stays null; code that unboxes isBookmark() or
   * getBookmark() directly throws NullPointerException in that case.
   */
  @SerializedName("bookmark")
  private Boolean bookmark = null;

  /**
   * Here this is a single ReactionCount object, unlike the map of string keys to counts in the
   * document content response.
   */
  @SerializedName("reactionCount")
  private ReactionCount reactionCount = null;

  /**
   * The counts are Integer so that an absent key stays distinct from a real zero; a JSON number
   * outside int range makes parsing fail.
   */
  @SerializedName("commentCount")
  private Integer commentCount = null;

  @SerializedName("viewCount")
  private Integer viewCount = null;

  /**
   * Like bookmark, this is null when the key is missing, and both isHasVideo() and getHasVideo()
   * return this same value.
   */
  @SerializedName("hasVideo")
  private Boolean hasVideo = null;

  public FeedItem id(UUID id) {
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

  public FeedItem title(String title) {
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

  public FeedItem translatedTitle(String translatedTitle) {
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

  public FeedItem localDate(LocalDate localDate) {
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

  public FeedItem date(OffsetDateTime date) {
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

  public FeedItem imageUrl(String imageUrl) {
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

  public FeedItem url(String url) {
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

  public FeedItem source(DocumentSource source) {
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

  public FeedItem location(DocumentLocation location) {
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

  public FeedItem category(DocumentCategory category) {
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

  public FeedItem tags(List<DocumentTag> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Creates the list only when tags is null, so a first call on a fresh item gives a one-element
   * ArrayList. With a list already held, the tag is appended, even if an equal tag is already
   * there.
   */
  public FeedItem addTagsItem(DocumentTag tagsItem) {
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

  public FeedItem bookmark(Boolean bookmark) {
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

  public FeedItem reactionCount(ReactionCount reactionCount) {
    this.reactionCount = reactionCount;
    return this;
  }

   /**
   * Get reactionCount
   * @return reactionCount
  **/
  @Schema(description = "")
  public ReactionCount getReactionCount() {
    return reactionCount;
  }

  public void setReactionCount(ReactionCount reactionCount) {
    this.reactionCount = reactionCount;
  }

  public FeedItem commentCount(Integer commentCount) {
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

  public FeedItem viewCount(Integer viewCount) {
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

  public FeedItem hasVideo(Boolean hasVideo) {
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

  /**
   * Same value as isBookmark(), for callers that read it as "bookmark".
   */
  public Boolean getBookmark() {
    return bookmark;
  }

  /**
   * Same value as isHasVideo(), for callers that read it as "hasVideo".
   */
  public Boolean getHasVideo() {
    return hasVideo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeedItem feedItem = (FeedItem) o;
    // getClass() instead of instanceof means a subclass instance never equals a FeedItem.
    // Objects.equals treats two nulls as equal. tags is compared element by element in order, so
    // the same tags in a different order count as different.
    return Objects.equals(this.id, feedItem.id) &&
        Objects.equals(this.title, feedItem.title) &&
        Objects.equals(this.translatedTitle, feedItem.translatedTitle) &&
        Objects.equals(this.localDate, feedItem.localDate) &&
        Objects.equals(this.date, feedItem.date) &&
        Objects.equals(this.imageUrl, feedItem.imageUrl) &&
        Objects.equals(this.url, feedItem.url) &&
        Objects.equals(this.source, feedItem.source) &&
        Objects.equals(this.location, feedItem.location) &&
        Objects.equals(this.category, feedItem.category) &&
        Objects.equals(this.tags, feedItem.tags) &&
        Objects.equals(this.bookmark, feedItem.bookmark) &&
        Objects.equals(this.reactionCount, feedItem.reactionCount) &&
        Objects.equals(this.commentCount, feedItem.commentCount) &&
        Objects.equals(this.viewCount, feedItem.viewCount) &&
        Objects.equals(this.hasVideo, feedItem.hasVideo);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps equal items at equal hashes. The
    // fields are mutable, so changing one after the item is put in a HashSet or used as a HashMap
    // key means it can no longer be found there.
    return Objects.hash(id, title, translatedTitle, localDate, date, imageUrl, url, source, location, category, tags, bookmark, reactionCount, commentCount, viewCount, hasVideo);
  }


  @Override
  public String toString() {

    // Every field gets its own line. Nested values such as source or the tags list pass through
    // toIndentedString, so their own inner lines sit one level deeper.
    return "class FeedItem {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    translatedTitle: " + toIndentedString(translatedTitle) + "\n" +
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
        "    hasVideo: " + toIndentedString(hasVideo) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing on toString().
    if (o == null) {
      return "null";
    }
    // Example: a nested value printing "class Inner {\n    a: 1\n}" becomes "class Inner {\n
    // a: 1\n    }". Each inner newline gains four spaces, so the block lines up under the outer
    // field.
    return o.toString().replace("\n", "\n    ");
  }
}
