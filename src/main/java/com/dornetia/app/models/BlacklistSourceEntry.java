/*
 * One entry of a source blacklist, pairing the source's UUID with its display name. Entries are
 * built through the fluent methods or the setters, and equality and hashing cover both fields.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * BlacklistSourceEntry
 */
public class BlacklistSourceEntry   {
  /**
   * Held as a UUID in string form in the JSON, so a value that is not a valid UUID makes the read
   * fail.
   */
  @SerializedName("sourceId")
  private UUID sourceId = null;

  /**
   * The name is part of equals too, so two entries for the same source with different names are
   * unequal.
   */
  @SerializedName("name")
  private String name = null;

  public BlacklistSourceEntry sourceId(UUID sourceId) {
    this.sourceId = sourceId;
    return this;
  }

   /**
   * Get sourceId
   * @return sourceId
  **/
  @Schema(description = "")
  public UUID getSourceId() {
    return sourceId;
  }

  public void setSourceId(UUID sourceId) {
    this.sourceId = sourceId;
  }

  public BlacklistSourceEntry name(String name) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BlacklistSourceEntry blacklistSourceEntry = (BlacklistSourceEntry) o;
    // Both fields go through Objects.equals, so a null field matches another null field.
    return Objects.equals(this.sourceId, blacklistSourceEntry.sourceId) &&
        Objects.equals(this.name, blacklistSourceEntry.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sourceId, name);
  }


  @Override
  public String toString() {

    // Prints both fields, and prints "null" for any that are unset.
    return "class BlacklistSourceEntry {\n" +
        "    sourceId: " + toIndentedString(sourceId) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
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
