/*
 * Carries two independent lists read from the JSON keys "items" and "tags"; each stays null until
 * a caller sets a list or adds a first element. The chaining methods and setters keep the list
 * reference they receive, while the add methods create an ArrayList on first use and then append
 * to whatever list is held. equals, hashCode and toString depend on both lists, so two responses
 * match only when both lists are equal element by element, in order.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PhenomenaResponse
 */
public class PhenomenaResponse   {
  @SerializedName("items")
  private List<PhenomenaItem> items = null;

  @SerializedName("tags")
  private List<DocumentTag> tags = null;

  public PhenomenaResponse items(List<PhenomenaItem> items) {
    this.items = items;
    return this;
  }

  /**
   * On a fresh object, two calls leave items as a two-element ArrayList; if items came from
   * items() or setItems(), the element is appended to the caller's own list instead, so that list
   * must accept additions.
   */
  public PhenomenaResponse addItemsItem(PhenomenaItem itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<PhenomenaItem> getItems() {
    // Returns the stored list itself, not a copy, so changes made through it also change this
    // object's equals and hashCode.
    return items;
  }

  public void setItems(List<PhenomenaItem> items) {
    this.items = items;
  }

  public PhenomenaResponse tags(List<DocumentTag> tags) {
    this.tags = tags;
    return this;
  }

  public PhenomenaResponse addTagsItem(DocumentTag tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public List<DocumentTag> getTags() {
    return tags;
  }

  public void setTags(List<DocumentTag> tags) {
    this.tags = tags;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PhenomenaResponse phenomenaResponse = (PhenomenaResponse) o;
    return Objects.equals(this.items, phenomenaResponse.items) &&
        Objects.equals(this.tags, phenomenaResponse.tags);
  }

  @Override
  public int hashCode() {
    // With both lists null the result is Objects.hash(null, null) = (31 * 1 + 0) * 31 + 0 = 961.
    return Objects.hash(items, tags);
  }


  @Override
  public String toString() {

    return "class PhenomenaResponse {\n" +
        "    items: " + toIndentedString(items) + "\n" +
        "    tags: " + toIndentedString(tags) + "\n" +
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
