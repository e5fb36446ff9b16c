/*
 * Carries the full data of one document as Gson reads it: twenty-two fields, each filled from the
 * JSON key in its @SerializedName and left null when that key is absent, so callers must expect
 * null from every getter. Values arrive as objects (a UUID, java.time dates, and nested
 * DocumentSource, DocumentLocation and DocumentCategory), as lists (tags, video strings,
 * DocumentMedia, ChatBotCommand) and as a map of reaction counts. Every field has a fluent method
 * returning this and a plain setter, both storing the argument without copying it. Each collection
 * also has an add or put method that creates it on first use. equals, hashCode and toString all
 * cover the same twenty-two fields.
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
 * GetDocumentContentResponseV6
 */
public class GetDocumentContentResponseV6   {
  /**
   * Gson's UUID adapter parses this from its text form; a malformed id string fails the whole
   * parse.
   */
  @SerializedName("id")
  private UUID id = null;

  /**
   * Integer counts keep a missing key (null) apart from a real zero; a JSON number that does not
   * fit in an int makes parsing fail.
   */
  @SerializedName("commentCount")
  private Integer commentCount = null;

  @SerializedName("viewCount")
  private Integer viewCount = null;

  /**
   * equals compares this through Float.equals, which compares bit patterns: NaN equals NaN, but
   * 0.0f and -0.0f differ.
   */
  @SerializedName("eventSize")
  private Float eventSize = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Held next to title as a separate string; no method here falls back from one to the other.
   */
  @SerializedName("translatedTitle")
  private String translatedTitle = null;

  /**
   * Stored as the raw string from the JSON, with no decoding or trimming in this class.
   */
  @SerializedName("content")
  private String content = null;

  /**
   * sourceUrl, imageUrl and webContentUrl are three separate strings kept as given; nothing here
   * checks their form or links one to another.
   */
  @SerializedName("sourceUrl")
  private String sourceUrl = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("webContentUrl")
  private String webContentUrl = null;

  /**
   * Gson has no built-in java.time adapter, so localDate and the date field below rely on adapters
   * registered with the Gson instance that reads this class.
   */
  @SerializedName("localDate")
  private LocalDate localDate = null;

  @SerializedName("date")
  private OffsetDateTime date = null;

  /**
   * Read from the channel key but typed DocumentSource, the same type that FeedItem reads from its
   * source key.
   */
  @SerializedName("channel")
  private DocumentSource channel = null;

  @SerializedName("location")
  private DocumentLocation location = null;

  @SerializedName("category")
  private DocumentCategory category = null;

  @SerializedName("tags")
  private List<DocumentTag> tags = null;

  /**
   * Plain strings, unlike media below, whose entries are DocumentMedia objects.
   */
  @SerializedName("videos")
  private List<String> videos = null;

  /**
   * Maps a key string to a count. For a JSON object such as {"a":3,"b":1},
   * getReactionCount().get("a") returns 3, and a key that is not present returns null.
   */
  @SerializedName("reactionCount")
  private Map<String, Integer> reactionCount = null;

  /**
   * Integer, so null when the key is missing; nothing here ties its value to the keys of
   * reactionCount.
   */
  @SerializedName("userReaction")
  private Integer userReaction = null;

  /**
   * A Boolean wrapper: unboxing isBookmark() directly throws NullPointerException when the JSON
   * did not have the key.
   */
  @SerializedName("bookmark")
  private Boolean bookmark = null;

  /**
   * Declared with the base type DocumentMedia, so Gson's reflection alone builds DocumentMedia
   * elements; subclass fields such as the url of DocumentVideoMedia survive only if the reading
   * Gson has an adapter that picks the subclass.
   */
  @SerializedName("media")
  private List<DocumentMedia> media = null;

  /**
   * Each element is a ChatBotCommand, a different type from the GetDocumentAiCommandsV1Command
   * entries of the separate commands response.
   */
  @SerializedName("aiCommands")
  private List<ChatBotCommand> aiCommands = null;

  public GetDocumentContentResponseV6 id(UUID id) {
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

  public GetDocumentContentResponseV6 commentCount(Integer commentCount) {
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

  public GetDocumentContentResponseV6 viewCount(Integer viewCount) {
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

  public GetDocumentContentResponseV6 eventSize(Float eventSize) {
    this.eventSize = eventSize;
    return this;
  }

   /**
   * Get eventSize
   * @return eventSize
  **/
  @Schema(description = "")
  public Float getEventSize() {
    return eventSize;
  }

  public void setEventSize(Float eventSize) {
    this.eventSize = eventSize;
  }

  public GetDocumentContentResponseV6 title(String title) {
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

  public GetDocumentContentResponseV6 translatedTitle(String translatedTitle) {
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

  public GetDocumentContentResponseV6 content(String content) {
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

  public GetDocumentContentResponseV6 sourceUrl(String sourceUrl) {
    this.sourceUrl = sourceUrl;
    return this;
  }

   /**
   * Get sourceUrl
   * @return sourceUrl
  **/
  @Schema(description = "")
  public String getSourceUrl() {
    return sourceUrl;
  }

  public void setSourceUrl(String sourceUrl) {
    this.sourceUrl = sourceUrl;
  }

  public GetDocumentContentResponseV6 imageUrl(String imageUrl) {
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

  public GetDocumentContentResponseV6 webContentUrl(String webContentUrl) {
    this.webContentUrl = webContentUrl;
    return this;
  }

   /**
   * Get webContentUrl
   * @return webContentUrl
  **/
  @Schema(description = "")
  public String getWebContentUrl() {
    return webContentUrl;
  }

  public void setWebContentUrl(String webContentUrl) {
    this.webContentUrl = webContentUrl;
  }

  public GetDocumentContentResponseV6 localDate(LocalDate localDate) {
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

  public GetDocumentContentResponseV6 date(OffsetDateTime date) {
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

  public GetDocumentContentResponseV6 channel(DocumentSource channel) {
    this.channel = channel;
    return this;
  }

   /**
   * Get channel
   * @return channel
  **/
  @Schema(description = "")
  public DocumentSource getChannel() {
    return channel;
  }

  public void setChannel(DocumentSource channel) {
    this.channel = channel;
  }

  public GetDocumentContentResponseV6 location(DocumentLocation location) {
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

  public GetDocumentContentResponseV6 category(DocumentCategory category) {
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

  public GetDocumentContentResponseV6 tags(List<DocumentTag> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * When tags is null this creates a new ArrayList holding the one tag; otherwise the tag goes at
   * the end, with no check for an equal tag already there.
   */
  public GetDocumentContentResponseV6 addTagsItem(DocumentTag tagsItem) {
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

  public GetDocumentContentResponseV6 videos(List<String> videos) {
    this.videos = videos;
    return this;
  }

  /**
   * Creates the list on first use, so on a fresh response addVideosItem("a").addVideosItem("b")
   * leaves ["a", "b"]. A list passed earlier to videos() or setVideos() is appended to in place
   * and must allow add.
   */
  public GetDocumentContentResponseV6 addVideosItem(String videosItem) {
    if (this.videos == null) {
      this.videos = new ArrayList<>();
    }
    this.videos.add(videosItem);
    return this;
  }

   /**
   * Get videos
   * @return videos
  **/
  @Schema(description = "")
  public List<String> getVideos() {
    return videos;
  }

  public void setVideos(List<String> videos) {
    this.videos = videos;
  }

  public GetDocumentContentResponseV6 reactionCount(Map<String, Integer> reactionCount) {
    this.reactionCount = reactionCount;
    return this;
  }

  /**
   * Creates a HashMap on first use. put replaces the count for a key already present, so
   * putReactionCountItem("a", 1) followed by putReactionCountItem("a", 4) leaves {a=4}.
   */
  public GetDocumentContentResponseV6 putReactionCountItem(String key, Integer reactionCountItem) {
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

  public GetDocumentContentResponseV6 userReaction(Integer userReaction) {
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

  public GetDocumentContentResponseV6 bookmark(Boolean bookmark) {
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

  public GetDocumentContentResponseV6 media(List<DocumentMedia> media) {
    this.media = media;
    return this;
  }

  /**
   * Creates the list lazily like the other add methods. The element is stored under the base type,
   * so a DocumentVideoMedia added here stays that subclass object.
   */
  public GetDocumentContentResponseV6 addMediaItem(DocumentMedia mediaItem) {
    if (this.media == null) {
      this.media = new ArrayList<>();
    }
    this.media.add(mediaItem);
    return this;
  }

   /**
   * Get media
   * @return media
  **/
  @Schema(description = "")
  public List<DocumentMedia> getMedia() {
    return media;
  }

  public void setMedia(List<DocumentMedia> media) {
    this.media = media;
  }

  public GetDocumentContentResponseV6 aiCommands(List<ChatBotCommand> aiCommands) {
    this.aiCommands = aiCommands;
    return this;
  }

  /**
   * Appends a ChatBotCommand, first creating an ArrayList when aiCommands is null.
   */
  public GetDocumentContentResponseV6 addAiCommandsItem(ChatBotCommand aiCommandsItem) {
    if (this.aiCommands == null) {
      this.aiCommands = new ArrayList<>();
    }
    this.aiCommands.add(aiCommandsItem);
    return this;
  }

   /**
   * Get aiCommands
   * @return aiCommands
  **/
  @Schema(description = "")
  public List<ChatBotCommand> getAiCommands() {
    return aiCommands;
  }

  public void setAiCommands(List<ChatBotCommand> aiCommands) {
    this.aiCommands = aiCommands;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentContentResponseV6 getDocumentContentResponseV6 = (GetDocumentContentResponseV6) o;
    // Compares all twenty-two fields in declaration order and stops at the first mismatch. Lists
    // compare element by element in order, the reactionCount map compares key-value pairs
    // regardless of order, and an absent collection (null) never equals an empty one.
    return Objects.equals(this.id, getDocumentContentResponseV6.id) &&
        Objects.equals(this.commentCount, getDocumentContentResponseV6.commentCount) &&
        Objects.equals(this.viewCount, getDocumentContentResponseV6.viewCount) &&
        Objects.equals(this.eventSize, getDocumentContentResponseV6.eventSize) &&
        Objects.equals(this.title, getDocumentContentResponseV6.title) &&
        Objects.equals(this.translatedTitle, getDocumentContentResponseV6.translatedTitle) &&
        Objects.equals(this.content, getDocumentContentResponseV6.content) &&
        Objects.equals(this.sourceUrl, getDocumentContentResponseV6.sourceUrl) &&
        Objects.equals(this.imageUrl, getDocumentContentResponseV6.imageUrl) &&
        Objects.equals(this.webContentUrl, getDocumentContentResponseV6.webContentUrl) &&
        Objects.equals(this.localDate, getDocumentContentResponseV6.localDate) &&
        Objects.equals(this.date, getDocumentContentResponseV6.date) &&
        Objects.equals(this.channel, getDocumentContentResponseV6.channel) &&
        Objects.equals(this.location, getDocumentContentResponseV6.location) &&
        Objects.equals(this.category, getDocumentContentResponseV6.category) &&
        Objects.equals(this.tags, getDocumentContentResponseV6.tags) &&
        Objects.equals(this.videos, getDocumentContentResponseV6.videos) &&
        Objects.equals(this.reactionCount, getDocumentContentResponseV6.reactionCount) &&
        Objects.equals(this.userReaction, getDocumentContentResponseV6.userReaction) &&
        Objects.equals(this.bookmark, getDocumentContentResponseV6.bookmark) &&
        Objects.equals(this.media, getDocumentContentResponseV6.media) &&
        Objects.equals(this.aiCommands, getDocumentContentResponseV6.aiCommands);
  }

  @Override
  public int hashCode() {
    // Covers the same twenty-two fields as equals, which keeps equal responses at equal hashes; a
    // response changed after being put in a hash-based collection can no longer be found there.
    return Objects.hash(id, commentCount, viewCount, eventSize, title, translatedTitle, content, sourceUrl, imageUrl, webContentUrl, localDate, date, channel, location, category, tags, videos, reactionCount, userReaction, bookmark, media, aiCommands);
  }


  @Override
  public String toString() {

    // Long fields such as content print in full on their one entry line, except that any newline
    // inside them gains four spaces of indent through toIndentedString.
    return "class GetDocumentContentResponseV6 {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    commentCount: " + toIndentedString(commentCount) + "\n" +
        "    viewCount: " + toIndentedString(viewCount) + "\n" +
        "    eventSize: " + toIndentedString(eventSize) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    translatedTitle: " + toIndentedString(translatedTitle) + "\n" +
        "    content: " + toIndentedString(content) + "\n" +
        "    sourceUrl: " + toIndentedString(sourceUrl) + "\n" +
        "    imageUrl: " + toIndentedString(imageUrl) + "\n" +
        "    webContentUrl: " + toIndentedString(webContentUrl) + "\n" +
        "    localDate: " + toIndentedString(localDate) + "\n" +
        "    date: " + toIndentedString(date) + "\n" +
        "    channel: " + toIndentedString(channel) + "\n" +
        "    location: " + toIndentedString(location) + "\n" +
        "    category: " + toIndentedString(category) + "\n" +
        "    tags: " + toIndentedString(tags) + "\n" +
        "    videos: " + toIndentedString(videos) + "\n" +
        "    reactionCount: " + toIndentedString(reactionCount) + "\n" +
        "    userReaction: " + toIndentedString(userReaction) + "\n" +
        "    bookmark: " + toIndentedString(bookmark) + "\n" +
        "    media: " + toIndentedString(media) + "\n" +
        "    aiCommands: " + toIndentedString(aiCommands) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null here instead of failing on toString().
    if (o == null) {
      return "null";
    }
    // Example: a videos list prints as [a, b] unchanged because it holds no newline, while a
    // nested channel object's multi-line text has each line after the first moved four spaces
    // right.
    return o.toString().replace("\n", "\n    ");
  }
}
