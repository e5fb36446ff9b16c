/*
 * Wraps the summary list of today's stories under the JSON key stories, each element a
 * GetTodayStoriesResponseV1Story carrying only id, cover and watched. A missing key leaves the
 * list null. Callers either assign a whole list or append stories one by one through the lazy
 * helper.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetTodayStoriesResponseV1
 */
public class GetTodayStoriesResponseV1   {
  @SerializedName("stories")
  private List<GetTodayStoriesResponseV1Story> stories = null;

  public GetTodayStoriesResponseV1 stories(List<GetTodayStoriesResponseV1Story> stories) {
    this.stories = stories;
    return this;
  }

  /**
   * Creates an ArrayList when no list is held, then appends. Calling it after stories() has stored
   * a caller's list appends into that caller's list.
   */
  public GetTodayStoriesResponseV1 addStoriesItem(GetTodayStoriesResponseV1Story storiesItem) {
    if (this.stories == null) {
      this.stories = new ArrayList<>();
    }
    this.stories.add(storiesItem);
    return this;
  }

   /**
   * Get stories
   * @return stories
  **/
  @Schema(description = "")
  public List<GetTodayStoriesResponseV1Story> getStories() {
    return stories;
  }

  public void setStories(List<GetTodayStoriesResponseV1Story> stories) {
    this.stories = stories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetTodayStoriesResponseV1 getTodayStoriesResponseV1 = (GetTodayStoriesResponseV1) o;
    // Null lists are equal only to null lists. Otherwise the stories are compared element by
    // element in order.
    return Objects.equals(this.stories, getTodayStoriesResponseV1.stories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(stories);
  }


  @Override
  public String toString() {

    return "class GetTodayStoriesResponseV1 {\n" +
        "    stories: " + toIndentedString(stories) + "\n" +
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
