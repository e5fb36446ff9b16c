/*
 * Carries an on/off flag for notifications together with a list of excluded DocumentCategory
 * values, filled by Gson from the annotated keys or by setters and chained calls that return this.
 * The two fields are independent: nothing here ties the list to the flag, so exclusions may be
 * present while the flag is false or null. equals, hashCode and toString cover both fields.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetNotificationsConfigResponseV1
 */
public class GetNotificationsConfigResponseV1   {
  /**
   * Has three states: true, false, or null when absent. isNotificationsEnabled returns the
   * wrapper, so unboxing a null throws NullPointerException.
   */
  @SerializedName("notificationsEnabled")
  private Boolean notificationsEnabled = null;

  @SerializedName("excludedCategories")
  private List<DocumentCategory> excludedCategories = null;

  public GetNotificationsConfigResponseV1 notificationsEnabled(Boolean notificationsEnabled) {
    this.notificationsEnabled = notificationsEnabled;
    return this;
  }

   /**
   * Get notificationsEnabled
   * @return notificationsEnabled
  **/
  @Schema(description = "")
  public Boolean isNotificationsEnabled() {
    return notificationsEnabled;
  }

  public void setNotificationsEnabled(Boolean notificationsEnabled) {
    this.notificationsEnabled = notificationsEnabled;
  }

  public GetNotificationsConfigResponseV1 excludedCategories(List<DocumentCategory> excludedCategories) {
    this.excludedCategories = excludedCategories;
    return this;
  }

  public GetNotificationsConfigResponseV1 addExcludedCategoriesItem(DocumentCategory excludedCategoriesItem) {
    // The list is made on the first added item; a list set earlier is written to directly.
    if (this.excludedCategories == null) {
      this.excludedCategories = new ArrayList<>();
    }
    // Duplicates are not filtered: adding the same category twice stores it twice, and that list
    // is then unequal to one holding it once.
    this.excludedCategories.add(excludedCategoriesItem);
    return this;
  }

   /**
   * Get excludedCategories
   * @return excludedCategories
  **/
  @Schema(description = "")
  public List<DocumentCategory> getExcludedCategories() {
    return excludedCategories;
  }

  public void setExcludedCategories(List<DocumentCategory> excludedCategories) {
    this.excludedCategories = excludedCategories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetNotificationsConfigResponseV1 getNotificationsConfigResponseV1 = (GetNotificationsConfigResponseV1) o;
    // List equality is order-sensitive, so exclusions [A, B] and [B, A] make two configs unequal.
    return Objects.equals(this.notificationsEnabled, getNotificationsConfigResponseV1.notificationsEnabled) &&
        Objects.equals(this.excludedCategories, getNotificationsConfigResponseV1.excludedCategories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(notificationsEnabled, excludedCategories);
  }


  @Override
  public String toString() {

    return "class GetNotificationsConfigResponseV1 {\n" +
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
