/*
 * Holds a document's identifier, a list of timeline items and a content object, which Gson maps to
 * the keys "id", "timeline" and "content". Fields start null. The timeline can be given whole or
 * grown by addTimelineItem, and content is a single nested object. equals, hashCode and toString
 * combine all three fields and rely on the nested types' own methods for timeline entries and
 * content.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * GetDocumentResponseV6
 */
public class GetDocumentResponseV6   {
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("timeline")
  private List<TimelineItem> timeline = null;

  @SerializedName("content")
  private GetDocumentContentResponseV6 content = null;

  public GetDocumentResponseV6 id(UUID id) {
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

  public GetDocumentResponseV6 timeline(List<TimelineItem> timeline) {
    this.timeline = timeline;
    return this;
  }

  /**
   * Creates the timeline list on first use; items keep the order in which they are added, and that
   * order counts in equals.
   */
  public GetDocumentResponseV6 addTimelineItem(TimelineItem timelineItem) {
    if (this.timeline == null) {
      this.timeline = new ArrayList<>();
    }
    this.timeline.add(timelineItem);
    return this;
  }

   /**
   * Get timeline
   * @return timeline
  **/
  @Schema(description = "")
  public List<TimelineItem> getTimeline() {
    return timeline;
  }

  public void setTimeline(List<TimelineItem> timeline) {
    this.timeline = timeline;
  }

  /**
   * Stores the given reference itself, and no copy is made here.
   */
  public GetDocumentResponseV6 content(GetDocumentContentResponseV6 content) {
    this.content = content;
    return this;
  }

   /**
   * Get content
   * @return content
  **/
  @Schema(description = "")
  public GetDocumentContentResponseV6 getContent() {
    return content;
  }

  public void setContent(GetDocumentContentResponseV6 content) {
    this.content = content;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentResponseV6 getDocumentResponseV6 = (GetDocumentResponseV6) o;
    // Equal ids alone do not make two documents equal, because timeline and content must match as
    // well, with null matching only null.
    return Objects.equals(this.id, getDocumentResponseV6.id) &&
        Objects.equals(this.timeline, getDocumentResponseV6.timeline) &&
        Objects.equals(this.content, getDocumentResponseV6.content);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, timeline, content);
  }


  @Override
  public String toString() {

    return "class GetDocumentResponseV6 {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    timeline: " + toIndentedString(timeline) + "\n" +
        "    content: " + toIndentedString(content) + "\n" +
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
    // Nested text is indented one level, so "{\na\n}" becomes "{\n    a\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
