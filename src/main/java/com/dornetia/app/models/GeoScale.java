/*
 * Carries a single string id that Gson reads from the id key. Two GeoScale objects are equal
 * exactly when their ids are equal or both null.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * GeoScale
 */
public class GeoScale   {
  @SerializedName("id")
  private String id = null;

  public GeoScale id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GeoScale geoScale = (GeoScale) o;
    return Objects.equals(this.id, geoScale.id);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the one field in an array, so the result is 31 + id.hashCode() rather
    // than id.hashCode() itself; a null id hashes to 31. It stays consistent with equals.
    return Objects.hash(id);
  }


  @Override
  public String toString() {

    return "class GeoScale {\n" +
        "    id: " + toIndentedString(id) + "\n" +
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
