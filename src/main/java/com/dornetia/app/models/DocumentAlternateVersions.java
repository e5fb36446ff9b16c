/*
 * Wraps one list of AlternateVersion items that Gson maps to the JSON key versions. The list stays
 * null until versions(), setVersions or addVersionsItem gives it a value, and equals, hashCode and
 * toString all go through that one list.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * DocumentAlternateVersions
 */
public class DocumentAlternateVersions   {
  @SerializedName("versions")
  private List<AlternateVersion> versions = null;

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show up here and
   * through getVersions.
   */
  public DocumentAlternateVersions versions(List<AlternateVersion> versions) {
    this.versions = versions;
    return this;
  }

  public DocumentAlternateVersions addVersionsItem(AlternateVersion versionsItem) {
    // Creates the list on first add, so adding to an unset object never throws; the first call
    // leaves a list of size one.
    if (this.versions == null) {
      this.versions = new ArrayList<>();
    }
    this.versions.add(versionsItem);
    return this;
  }

   /**
   * Get versions
   * @return versions
  **/
  @Schema(description = "")
  public List<AlternateVersion> getVersions() {
    return versions;
  }

  public void setVersions(List<AlternateVersion> versions) {
    this.versions = versions;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentAlternateVersions documentAlternateVersions = (DocumentAlternateVersions) o;
    return Objects.equals(this.versions, documentAlternateVersions.versions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(versions);
  }


  @Override
  public String toString() {

    return "class DocumentAlternateVersions {\n" +
        "    versions: " + toIndentedString(versions) + "\n" +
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
