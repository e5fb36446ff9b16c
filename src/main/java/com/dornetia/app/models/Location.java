/*
 * Pairs a location name with a list of Source entries, which Gson maps under "name" and "sources",
 * and is typed as a SourcesContainer. The list starts null and is either supplied whole through
 * sources or setSources, or built up item by item with addSourcesItem.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Location
 *
 * A location with its sources.
 */
public class Location implements SourcesContainer {
  @SerializedName("name")
  private String name = null;

  @SerializedName("sources")
  private List<Source> sources = null;

  public Location name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Location sources(List<Source> sources) {
    this.sources = sources;
    return this;
  }

  /**
   * Creates the list only when none is held, so adding works on a fresh instance. A list supplied
   * through sources or setSources is appended to in place, so the caller sees the new item in its
   * own list.
   */
  public Location addSourcesItem(Source sourcesItem) {
    if (this.sources == null) {
      this.sources = new ArrayList<>();
    }
    this.sources.add(sourcesItem);
    return this;
  }

   /**
   * Get sources
   * @return sources
  **/
  @Schema(description = "")
  public List<Source> getSources() {
    // Returns the held list itself, so changes made through it change this Location.
    return sources;
  }

  public void setSources(List<Source> sources) {
    this.sources = sources;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Location location = (Location) o;
    // Both the name and the ordered source list must match for two locations to be equal.
    return Objects.equals(this.name, location.name) &&
        Objects.equals(this.sources, location.sources);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, sources);
  }


  @Override
  public String toString() {

    return "class Location {\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    sources: " + toIndentedString(sources) + "\n" +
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
