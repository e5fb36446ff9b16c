/*
 * Wraps the list of detailed story entries under the JSON key stories. Each element is a
 * GetTodayStoriesDetailedResponseV1Story. The list stays null when the key is absent. It is filled
 * either by assigning a whole list or by appending one story at a time.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetTodayStoriesDetailedResponseV1
 */
public class GetTodayStoriesDetailedResponseV1   {
  @SerializedName("stories")
  private List<GetTodayStoriesDetailedResponseV1Story> stories = null;

  public GetTodayStoriesDetailedResponseV1 stories(List<GetTodayStoriesDetailedResponseV1Story> stories) {
    this.stories = stories;
    return this;
  }

  /**
   * Appends to the held list, creating an ArrayList on first use. The order of calls is the order
   * of the stories in the list and in serialized output.
   */
  public GetTodayStoriesDetailedResponseV1 addStoriesItem(GetTodayStoriesDetailedResponseV1Story storiesItem) {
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
  public List<GetTodayStoriesDetailedResponseV1Story> getStories() {
    return stories;
  }

  public void setStories(List<GetTodayStoriesDetailedResponseV1Story> stories) {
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
    GetTodayStoriesDetailedResponseV1 getTodayStoriesDetailedResponseV1 = (GetTodayStoriesDetailedResponseV1) o;
    // Delegates to List.equals, which walks both lists in order and compares each story through
    // its own equals across all fourteen of its fields.
    return Objects.equals(this.stories, getTodayStoriesDetailedResponseV1.stories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(stories);
  }


  @Override
  public String toString() {

    return "class GetTodayStoriesDetailedResponseV1 {\n" +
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
