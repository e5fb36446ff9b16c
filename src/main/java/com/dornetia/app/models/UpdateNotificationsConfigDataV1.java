/*
 * Holds a nullable Boolean notificationsEnabled and a nullable list of Long excludedCategories,
 * under JSON keys of the same names. The flag has two getters that return the same field. The list
 * stays null until it is set or its first element is added, at which point an ArrayList is
 * created. equals, hashCode and toString use both fields, so the flag's three states (true, false
 * and null) each give a different value.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * UpdateNotificationsConfigDataV1
 */
public class UpdateNotificationsConfigDataV1   {
  @SerializedName("notificationsEnabled")
  private Boolean notificationsEnabled = null;

  @SerializedName("excludedCategories")
  private List<Long> excludedCategories = null;

  /**
   * The boxed Boolean keeps "not set" (null) apart from false, so a request can carry a list
   * without stating the flag.
   */
  public UpdateNotificationsConfigDataV1 notificationsEnabled(Boolean notificationsEnabled) {
    this.notificationsEnabled = notificationsEnabled;
    return this;
  }

   /**
   * Get notificationsEnabled
   * @return notificationsEnabled
  **/
  @Schema(description = "")
  public Boolean isNotificationsEnabled() {
    // Returns the boxed field unchanged; assigning it to a primitive boolean while it is null
    // throws NullPointerException.
    return notificationsEnabled;
  }

  public void setNotificationsEnabled(Boolean notificationsEnabled) {
    this.notificationsEnabled = notificationsEnabled;
  }

  public UpdateNotificationsConfigDataV1 excludedCategories(List<Long> excludedCategories) {
    this.excludedCategories = excludedCategories;
    return this;
  }

  /**
   * The element type is Long, so an int literal does not compile here:
   * addExcludedCategoriesItem(3L) works and addExcludedCategoriesItem(3) does not. When called
   * after excludedCategories() or setExcludedCategories(), the element is appended to the caller's
   * list.
   */
  public UpdateNotificationsConfigDataV1 addExcludedCategoriesItem(Long excludedCategoriesItem) {
    if (this.excludedCategories == null) {
      this.excludedCategories = new ArrayList<>();
    }
    this.excludedCategories.add(excludedCategoriesItem);
    return this;
  }

   /**
   * Get excludedCategories
   * @return excludedCategories
  **/
  @Schema(description = "")
  public List<Long> getExcludedCategories() {
    return excludedCategories;
  }

  public void setExcludedCategories(List<Long> excludedCategories) {
    this.excludedCategories = excludedCategories;
  }

  /**
   * Same value as isNotificationsEnabled(), for callers that set it as "notificationsEnabled".
   */
  public Boolean getNotificationsEnabled() {
    return notificationsEnabled;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateNotificationsConfigDataV1 updateNotificationsConfigDataV1 = (UpdateNotificationsConfigDataV1) o;
    return Objects.equals(this.notificationsEnabled, updateNotificationsConfigDataV1.notificationsEnabled) &&
        Objects.equals(this.excludedCategories, updateNotificationsConfigDataV1.excludedCategories);
  }

  @Override
  public int hashCode() {
    // With the flag true and the list null the hash is (31 * 1 + 1231) * 31 + 0 = 39122, because
    // Boolean.TRUE hashes to 1231.
    return Objects.hash(notificationsEnabled, excludedCategories);
  }


  @Override
  public String toString() {

    // The list prints in bracketed form, such as [3, 7], and an unset flag or list prints as the
    // text null.
    return "class UpdateNotificationsConfigDataV1 {\n" +
        "    notificationsEnabled: " + toIndentedString(notificationsEnabled) + "\n" +
        "    excludedCategories: " + toIndentedString(excludedCategories) + "\n" +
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
