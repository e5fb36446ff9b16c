/*
 * Models one document entry of a feed, extending the base block with identifiers, plain and
 * translated titles, content, two date forms, links, nested source, location and category objects,
 * tags, per-key reaction counts, counters, a weight and flags. Every field starts null and stays
 * null until Gson meets its annotated key or a setter or chained call assigns it, so null means
 * "not supplied" rather than zero or false. The two collections can also grow one entry at a time,
 * creating their container on first use. equals, hashCode and toString cover all nineteen fields
 * plus the inherited type.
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
 * GetGlobalFeedResponseV5DocumentBlock
 */
public class GetGlobalFeedResponseV5DocumentBlock extends GetGlobalFeedResponseV5Block  {
  /**
   * Both id and eventId take part in equals, so two blocks with the same id but different eventId
   * values are unequal.
   */
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("eventId")
  private UUID eventId = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Kept apart from title; nothing here falls back from one to the other, and each is compared on
   * its own.
   */
  @SerializedName("translatedTitle")
  private String translatedTitle = null;

  @SerializedName("content")
  private String content = null;

  /**
   * A date without time or offset, held alongside date. Nothing here keeps the two consistent, so
   * each is set separately.
   */
  @SerializedName("localDate")
  private LocalDate localDate = null;

  /**
   * OffsetDateTime.equals compares local time and offset, so 10:00+01:00 and 09:00Z, the same
   * instant, make two blocks unequal.
   */
  @SerializedName("date")
  private OffsetDateTime date = null;

  /**
   * Separate from url; both are plain strings, and equals compares them character for character.
   */
  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("url")
  private String url = null;

  /**
   * Holds a reference to the nested object, not a copy; getSource returns that same object.
   */
  @SerializedName("source")
  private DocumentSource source = null;

  @SerializedName("location")
  private DocumentLocation location = null;

  @SerializedName("category")
  private DocumentCategory category = null;

  @SerializedName("tags")
  private List<DocumentTag> tags = null;

  /**
   * Has three states: true, false, or null when absent. isBookmark returns the wrapper unchanged,
   * so unboxing it into a boolean throws NullPointerException when it is null.
   */
  @SerializedName("bookmark")
  private Boolean bookmark = null;

  /**
   * A null map and an empty map differ in equals. Map equality ignores key order, while the
   * HashMap made by putReactionCountItem prints its keys in no defined order.
   */
  @SerializedName("reactionCount")
  private Map<String, Integer> reactionCount = null;

  /**
   * Integer, not int, so an absent count stays null and is unequal to 0; the same holds for
   * viewCount.
   */
  @SerializedName("commentCount")
  private Integer commentCount = null;

  @SerializedName("viewCount")
  private Integer viewCount = null;

  /**
   * Compared through Float.equals, so NaN equals NaN while 0.0f and -0.0f are unequal.
   */
  @SerializedName("eventWeight")
  private Float eventWeight = null;

  /**
   * Has the same three states as bookmark, read through isHasVideo.
   */
  @SerializedName("hasVideo")
  private Boolean hasVideo = null;

  /**
   * Chained calls return this typed as this class and may follow one another freely. The inherited
   * type call returns the base class, so it goes last.
   */
  public GetGlobalFeedResponseV5DocumentBlock id(UUID id) {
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

  public GetGlobalFeedResponseV5DocumentBlock eventId(UUID eventId) {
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

  public GetGlobalFeedResponseV5DocumentBlock title(String title) {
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

  public GetGlobalFeedResponseV5DocumentBlock translatedTitle(String translatedTitle) {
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

  public GetGlobalFeedResponseV5DocumentBlock content(String content) {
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

  public GetGlobalFeedResponseV5DocumentBlock localDate(LocalDate localDate) {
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

  public GetGlobalFeedResponseV5DocumentBlock date(OffsetDateTime date) {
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

  public GetGlobalFeedResponseV5DocumentBlock imageUrl(String imageUrl) {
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

  public GetGlobalFeedResponseV5DocumentBlock url(String url) {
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

  public GetGlobalFeedResponseV5DocumentBlock source(DocumentSource source) {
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

  public GetGlobalFeedResponseV5DocumentBlock location(DocumentLocation location) {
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

  public GetGlobalFeedResponseV5DocumentBlock category(DocumentCategory category) {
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
   * Replaces the whole list, dropping any items added earlier through addTagsItem.
   */
  public GetGlobalFeedResponseV5DocumentBlock tags(List<DocumentTag> tags) {
    this.tags = tags;
    return this;
  }

  public GetGlobalFeedResponseV5DocumentBlock addTagsItem(DocumentTag tagsItem) {
    // The list is created only when the field is null. A list handed in by tags or setTags is
    // reused, so adding writes into the caller's list and throws UnsupportedOperationException if
    // that list is unmodifiable.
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
    // Returns the stored list itself, so changes made through it alter this block's equals and
    // hashCode. A block already held in a hash set or map may then not be found.
    return tags;
  }

  public void setTags(List<DocumentTag> tags) {
    this.tags = tags;
  }

  public GetGlobalFeedResponseV5DocumentBlock bookmark(Boolean bookmark) {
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

  public GetGlobalFeedResponseV5DocumentBlock reactionCount(Map<String, Integer> reactionCount) {
    // Replaces the whole map, including counts put earlier.
    this.reactionCount = reactionCount;
    return this;
  }

  public GetGlobalFeedResponseV5DocumentBlock putReactionCountItem(String key, Integer reactionCountItem) {
    if (this.reactionCount == null) {
      // Created only on first use; a map passed in earlier is written to directly.
      this.reactionCount = new HashMap<>();
    }
    // A repeated key replaces the earlier count rather than adding to it: putting ("a", 2) then
    // ("a", 3) leaves 3.
    this.reactionCount.put(key, reactionCountItem);
    return this;
  }

   /**
   * Get reactionCount
   * @return reactionCount
  **/
  @Schema(description = "")
  public Map<String, Integer> getReactionCount() {
    return reactionCount;
  }

  public void setReactionCount(Map<String, Integer> reactionCount) {
    this.reactionCount = reactionCount;
  }

  public GetGlobalFeedResponseV5DocumentBlock commentCount(Integer commentCount) {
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

  public GetGlobalFeedResponseV5DocumentBlock viewCount(Integer viewCount) {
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

  public GetGlobalFeedResponseV5DocumentBlock eventWeight(Float eventWeight) {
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

  public GetGlobalFeedResponseV5DocumentBlock hasVideo(Boolean hasVideo) {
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
   * All nineteen fields are compared first, then super.equals repeats the already-passed class
   * check and compares type. The tags list compares in order; the reaction map does not.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetGlobalFeedResponseV5DocumentBlock getGlobalFeedResponseV5DocumentBlock = (GetGlobalFeedResponseV5DocumentBlock) o;
    return Objects.equals(this.id, getGlobalFeedResponseV5DocumentBlock.id) &&
        Objects.equals(this.eventId, getGlobalFeedResponseV5DocumentBlock.eventId) &&
        Objects.equals(this.title, getGlobalFeedResponseV5DocumentBlock.title) &&
        Objects.equals(this.translatedTitle, getGlobalFeedResponseV5DocumentBlock.translatedTitle) &&
        Objects.equals(this.content, getGlobalFeedResponseV5DocumentBlock.content) &&
        Objects.equals(this.localDate, getGlobalFeedResponseV5DocumentBlock.localDate) &&
        Objects.equals(this.date, getGlobalFeedResponseV5DocumentBlock.date) &&
        Objects.equals(this.imageUrl, getGlobalFeedResponseV5DocumentBlock.imageUrl) &&
        Objects.equals(this.url, getGlobalFeedResponseV5DocumentBlock.url) &&
        Objects.equals(this.source, getGlobalFeedResponseV5DocumentBlock.source) &&
        Objects.equals(this.location, getGlobalFeedResponseV5DocumentBlock.location) &&
        Objects.equals(this.category, getGlobalFeedResponseV5DocumentBlock.category) &&
        Objects.equals(this.tags, getGlobalFeedResponseV5DocumentBlock.tags) &&
        Objects.equals(this.bookmark, getGlobalFeedResponseV5DocumentBlock.bookmark) &&
        Objects.equals(this.reactionCount, getGlobalFeedResponseV5DocumentBlock.reactionCount) &&
        Objects.equals(this.commentCount, getGlobalFeedResponseV5DocumentBlock.commentCount) &&
        Objects.equals(this.viewCount, getGlobalFeedResponseV5DocumentBlock.viewCount) &&
        Objects.equals(this.eventWeight, getGlobalFeedResponseV5DocumentBlock.eventWeight) &&
        Objects.equals(this.hasVideo, getGlobalFeedResponseV5DocumentBlock.hasVideo) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals plus super.hashCode, which covers type, so equal blocks
    // always hash alike. The value follows the current list and map contents.
    return Objects.hash(id, eventId, title, translatedTitle, content, localDate, date, imageUrl, url, source, location, category, tags, bookmark, reactionCount, commentCount, viewCount, eventWeight, hasVideo, super.hashCode());
  }


  @Override
  public String toString() {

    // The base block's text is embedded and indented. With type X it yields "class
    // GetGlobalFeedResponseV5Block {" behind four spaces, then "type: X" behind eight, then "}"
    // behind four, one level deeper than the fields that follow.
    return "class GetGlobalFeedResponseV5DocumentBlock {\n" +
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
    // Only "\n" is replaced, so in a "\r\n" pair the carriage return stays before the added
    // spaces. A null value prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }
}
