/*
 * Wraps a list of Location objects under the JSON key locations. The list is null until a payload
 * supplies it or a caller sets or appends. Setting keeps the caller's list reference, so later
 * edits to that list show through getLocations.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetSourcesByLocationsResponseV1
 */
public class GetSourcesByLocationsResponseV1   {
  @SerializedName("locations")
  private List<Location> locations = null;

  public GetSourcesByLocationsResponseV1 locations(List<Location> locations) {
    this.locations = locations;
    return this;
  }

  /**
   * The first call creates an ArrayList, and later calls append to whichever list is currently
   * held, including one passed in earlier.
   */
  public GetSourcesByLocationsResponseV1 addLocationsItem(Location locationsItem) {
    if (this.locations == null) {
      this.locations = new ArrayList<>();
    }
    this.locations.add(locationsItem);
    return this;
  }

   /**
   * Get locations
   * @return locations
  **/
  @Schema(description = "")
  public List<Location> getLocations() {
    return locations;
  }

  public void setLocations(List<Location> locations) {
    this.locations = locations;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetSourcesByLocationsResponseV1 getSourcesByLocationsResponseV1 = (GetSourcesByLocationsResponseV1) o;
    // Equal only when both lists are null, or both hold equal Location elements in the same order.
    return Objects.equals(this.locations, getSourcesByLocationsResponseV1.locations);
  }

  @Override
  public int hashCode() {
    return Objects.hash(locations);
  }


  @Override
  public String toString() {

    return "class GetSourcesByLocationsResponseV1 {\n" +
        "    locations: " + toIndentedString(locations) + "\n" +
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
