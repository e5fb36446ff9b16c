/*
 * Models the response for a single today story, with the same fourteen JSON keys as the detailed
 * list entry, mapped by Gson onto fields that start null. A field whose key is missing in the
 * payload stays null. Each field has a chaining method returning this, a getter and a setter.
 * reactionCount and tags can also be built up one entry at a time. equals, hashCode and toString
 * cover every field in declaration order, which a maintainer must keep in step when adding one.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * GetTodayStoryResponseV1
 */
public class GetTodayStoryResponseV1   {
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("documentId")
  private UUID documentId = null;

  /**
   * Kept as a nullable Boolean, giving three states: true, false and absent. bookmark works the
   * same way.
   */
  @SerializedName("watched")
  private Boolean watched = null;

  @SerializedName("bookmark")
  private Boolean bookmark = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Nullable Float stored as received, with no unit or range enforced in this class.
   */
  @SerializedName("duration")
  private Float duration = null;

  @SerializedName("content")
  private String content = null;

  /**
   * A free-form String, so no set of allowed values is checked on read or write.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("mediaUrl")
  private String mediaUrl = null;

  /**
   * No adapter for OffsetDateTime is declared here, so parsing this field relies on the Gson
   * instance used for the response.
   */
  @SerializedName("createdAt")
  private OffsetDateTime createdAt = null;

  @SerializedName("source")
  private DocumentSource source = null;

  /**
   * Reaction key to count. Null until set or until putReactionCountItem first creates a HashMap,
   * whose iteration order is unspecified.
   */
  @SerializedName("reactionCount")
  private Map<String, Integer> reactionCount = null;

  /**
   * Nullable Integer, so a missing value is null, not 0; check before using it in arithmetic.
   */
  @SerializedName("userReaction")
  private Integer userReaction = null;

  @SerializedName("tags")
  private List<DocumentTag> tags = null;

  public GetTodayStoryResponseV1 id(UUID id) {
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

  public GetTodayStoryResponseV1 documentId(UUID documentId) {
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

  public GetTodayStoryResponseV1 watched(Boolean watched) {
    this.watched = watched;
    return this;
  }

   /**
   * Get watched
   * @return watched
  **/
  @Schema(description = "")
  public Boolean isWatched() {
    // Hands back the field as is. Writing if (story.isWatched()) unboxes it and throws
    // NullPointerException when the value is null.
    return watched;
  }

  public void setWatched(Boolean watched) {
    this.watched = watched;
  }

  public GetTodayStoryResponseV1 bookmark(Boolean bookmark) {
    this.bookmark = bookmark;
    return this;
  }

   /**
   * Get bookmark
   * @return bookmark
  **/
  @Schema(description = "")
  public Boolean isBookmark() {
    // Same three-state rule as isWatched: null means bookmark was not present in the payload.
    return bookmark;
  }

  public void setBookmark(Boolean bookmark) {
    this.bookmark = bookmark;
  }

  public GetTodayStoryResponseV1 title(String title) {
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

  public GetTodayStoryResponseV1 duration(Float duration) {
    this.duration = duration;
    return this;
  }

   /**
   * Get duration
   * @return duration
  **/
  @Schema(description = "")
  public Float getDuration() {
    return duration;
  }

  public void setDuration(Float duration) {
    this.duration = duration;
  }

  public GetTodayStoryResponseV1 content(String content) {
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

  public GetTodayStoryResponseV1 type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public GetTodayStoryResponseV1 mediaUrl(String mediaUrl) {
    this.mediaUrl = mediaUrl;
    return this;
  }

   /**
   * Get mediaUrl
   * @return mediaUrl
  **/
  @Schema(description = "")
  public String getMediaUrl() {
    return mediaUrl;
  }

  public void setMediaUrl(String mediaUrl) {
    this.mediaUrl = mediaUrl;
  }

  public GetTodayStoryResponseV1 createdAt(OffsetDateTime createdAt) {
    this.createdAt = createdAt;
    return this;
  }

   /**
   * Get createdAt
   * @return createdAt
  **/
  @Schema(description = "")
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(OffsetDateTime createdAt) {
    this.createdAt = createdAt;
  }

  public GetTodayStoryResponseV1 source(DocumentSource source) {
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

  public GetTodayStoryResponseV1 reactionCount(Map<String, Integer> reactionCount) {
    this.reactionCount = reactionCount;
    return this;
  }

  /**
   * Lazily makes a HashMap and puts the pair into it. A second put for the same key replaces the
   * count, so ("fire", 2) then ("fire", 7) leaves 7.
   */
  public GetTodayStoryResponseV1 putReactionCountItem(String key, Integer reactionCountItem) {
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
    return reactionCount;
  }

  public void setReactionCount(Map<String, Integer> reactionCount) {
    this.reactionCount = reactionCount;
  }

  public GetTodayStoryResponseV1 userReaction(Integer userReaction) {
    this.userReaction = userReaction;
    return this;
  }

   /**
   * Get userReaction
   * @return userReaction
  **/
  @Schema(description = "")
  public Integer getUserReaction() {
    return userReaction;
  }

  public void setUserReaction(Integer userReaction) {
    this.userReaction = userReaction;
  }

  public GetTodayStoryResponseV1 tags(List<DocumentTag> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Lazily makes an ArrayList and appends. Duplicates are kept, so adding the same tag twice
   * stores it twice and affects equals.
   */
  public GetTodayStoryResponseV1 addTagsItem(DocumentTag tagsItem) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetTodayStoryResponseV1 getTodayStoryResponseV1 = (GetTodayStoryResponseV1) o;
    // Compares field by field with Objects.equals. A NaN duration equals another NaN, 0.0f differs
    // from -0.0f, and createdAt values with equal instants but different offsets are unequal.
    return Objects.equals(this.id, getTodayStoryResponseV1.id) &&
        Objects.equals(this.documentId, getTodayStoryResponseV1.documentId) &&
        Objects.equals(this.watched, getTodayStoryResponseV1.watched) &&
        Objects.equals(this.bookmark, getTodayStoryResponseV1.bookmark) &&
        Objects.equals(this.title, getTodayStoryResponseV1.title) &&
        Objects.equals(this.duration, getTodayStoryResponseV1.duration) &&
        Objects.equals(this.content, getTodayStoryResponseV1.content) &&
        Objects.equals(this.type, getTodayStoryResponseV1.type) &&
        Objects.equals(this.mediaUrl, getTodayStoryResponseV1.mediaUrl) &&
        Objects.equals(this.createdAt, getTodayStoryResponseV1.createdAt) &&
        Objects.equals(this.source, getTodayStoryResponseV1.source) &&
        Objects.equals(this.reactionCount, getTodayStoryResponseV1.reactionCount) &&
        Objects.equals(this.userReaction, getTodayStoryResponseV1.userReaction) &&
        Objects.equals(this.tags, getTodayStoryResponseV1.tags);
  }

  @Override
  public int hashCode() {
    // Covers the mutable reactionCount and tags, so mutating either changes the hash of an object
    // already stored in a hash-based collection.
    return Objects.hash(id, documentId, watched, bookmark, title, duration, content, type, mediaUrl, createdAt, source, reactionCount, userReaction, tags);
  }


  @Override
  public String toString() {

    // Emits every field, one per line, including the whole content string, and routes nested
    // values through toIndentedString.
    return "class GetTodayStoryResponseV1 {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    documentId: " + toIndentedString(documentId) + "\n" +
        "    watched: " + toIndentedString(watched) + "\n" +
        "    bookmark: " + toIndentedString(bookmark) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    duration: " + toIndentedString(duration) + "\n" +
        "    content: " + toIndentedString(content) + "\n" +
        "    type: " + toIndentedString(type) + "\n" +
        "    mediaUrl: " + toIndentedString(mediaUrl) + "\n" +
        "    createdAt: " + toIndentedString(createdAt) + "\n" +
        "    source: " + toIndentedString(source) + "\n" +
        "    reactionCount: " + toIndentedString(reactionCount) + "\n" +
        "    userReaction: " + toIndentedString(userReaction) + "\n" +
        "    tags: " + toIndentedString(tags) + "\n" +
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
    // Each newline becomes a newline plus four spaces, so a nested value printing "x\ny" appears
    // as "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
