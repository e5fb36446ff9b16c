/*
 * One entry of a tag blacklist, holding the tag's id and its name. It mirrors BlacklistSourceEntry
 * but keeps the id as a plain string.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * BlacklistTagEntry
 */
public class BlacklistTagEntry   {
  /**
   * Any string is accepted here, because the id is never parsed as a UUID.
   */
  @SerializedName("tagId")
  private String tagId = null;

  @SerializedName("name")
  private String name = null;

  public BlacklistTagEntry tagId(String tagId) {
    this.tagId = tagId;
    return this;
  }

   /**
   * Get tagId
   * @return tagId
  **/
  @Schema(description = "")
  public String getTagId() {
    return tagId;
  }

  public void setTagId(String tagId) {
    this.tagId = tagId;
  }

  public BlacklistTagEntry name(String name) {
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
    BlacklistTagEntry blacklistTagEntry = (BlacklistTagEntry) o;
    // Compares both the id and the name, so a renamed tag makes a different entry.
    return Objects.equals(this.tagId, blacklistTagEntry.tagId) &&
        Objects.equals(this.name, blacklistTagEntry.name);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hash(tagId, name);
  }


  @Override
  public String toString() {

    // Prints both fields, and prints "null" for any that are unset.
    return "class BlacklistTagEntry {\n" +
        "    tagId: " + toIndentedString(tagId) + "\n" +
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
