/*
 * Carries the summary form of one story: an id, a cover string and a watched flag, mapped by Gson
 * from the keys id, cover and watched. All three start null and stay null when their keys are
 * absent. Fluent methods assign and return this so a story can be built in one chained expression.
 * equals, hashCode and toString all use the same three fields.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * GetTodayStoriesResponseV1Story
 */
public class GetTodayStoriesResponseV1Story   {
  @SerializedName("id")
  private UUID id = null;

  /**
   * Stored as a plain String with no format check; the value is kept exactly as received.
   */
  @SerializedName("cover")
  private String cover = null;

  @SerializedName("watched")
  private Boolean watched = null;

  public GetTodayStoriesResponseV1Story id(UUID id) {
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

  public GetTodayStoriesResponseV1Story cover(String cover) {
    this.cover = cover;
    return this;
  }

   /**
   * Get cover
   * @return cover
  **/
  @Schema(description = "")
  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public GetTodayStoriesResponseV1Story watched(Boolean watched) {
    this.watched = watched;
    return this;
  }

   /**
   * Get watched
   * @return watched
  **/
  @Schema(description = "")
  public Boolean isWatched() {
    // Returns a boxed Boolean that is null when the payload omitted watched, so treat null
    // separately from false before unboxing.
    return watched;
  }

  public void setWatched(Boolean watched) {
    this.watched = watched;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetTodayStoriesResponseV1Story getTodayStoriesResponseV1Story = (GetTodayStoriesResponseV1Story) o;
    // Two stories are equal only when id, cover and watched all match, with null equal only to
    // null; an id match alone is not enough.
    return Objects.equals(this.id, getTodayStoriesResponseV1Story.id) &&
        Objects.equals(this.cover, getTodayStoriesResponseV1Story.cover) &&
        Objects.equals(this.watched, getTodayStoriesResponseV1Story.watched);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals, so stories that compare equal always share a
    // hash code.
    return Objects.hash(id, cover, watched);
  }


  @Override
  public String toString() {

    return "class GetTodayStoriesResponseV1Story {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    cover: " + toIndentedString(cover) + "\n" +
        "    watched: " + toIndentedString(watched) + "\n" +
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
