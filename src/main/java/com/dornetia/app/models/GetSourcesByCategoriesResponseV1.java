/*
 * Wraps a list of Category objects under the JSON key categories. The field starts null, so a
 * response without that key gives a null from getCategories rather than an empty list. categories
 * and setCategories store the list reference they are given. addCategoriesItem builds its own
 * ArrayList only when none is set yet.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetSourcesByCategoriesResponseV1
 */
public class GetSourcesByCategoriesResponseV1   {
  @SerializedName("categories")
  private List<Category> categories = null;

  public GetSourcesByCategoriesResponseV1 categories(List<Category> categories) {
    this.categories = categories;
    return this;
  }

  /**
   * Creates the list lazily so callers can append without setting one first. Duplicate and null
   * items are appended as given.
   */
  public GetSourcesByCategoriesResponseV1 addCategoriesItem(Category categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

   /**
   * Get categories
   * @return categories
  **/
  @Schema(description = "")
  public List<Category> getCategories() {
    return categories;
  }

  public void setCategories(List<Category> categories) {
    this.categories = categories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetSourcesByCategoriesResponseV1 getSourcesByCategoriesResponseV1 = (GetSourcesByCategoriesResponseV1) o;
    // List equality compares elements pairwise in order through Category.equals. Two null lists
    // are equal, but a null list and an empty one are not.
    return Objects.equals(this.categories, getSourcesByCategoriesResponseV1.categories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(categories);
  }


  @Override
  public String toString() {

    return "class GetSourcesByCategoriesResponseV1 {\n" +
        "    categories: " + toIndentedString(categories) + "\n" +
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
