/*
 * The widget feed response: a list of WidgetFeedItem under the key items. The list stays null
 * until it is set, parsed or added to.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * WidgetResponse
 */
public class WidgetResponse   {
  @SerializedName("items")
  private List<WidgetFeedItem> items = null;

  public WidgetResponse items(List<WidgetFeedItem> items) {
    this.items = items;
    return this;
  }

  /**
   * Creates an ArrayList on the first add when no list is held. Otherwise it adds to whichever
   * list items(...) or setItems stored, so a list passed in by a caller grows as well.
   */
  public WidgetResponse addItemsItem(WidgetFeedItem itemsItem) {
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
  public List<WidgetFeedItem> getItems() {
    return items;
  }

  public void setItems(List<WidgetFeedItem> items) {
    this.items = items;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WidgetResponse widgetResponse = (WidgetResponse) o;
    // List equality compares element by element in order, and a null list never equals an empty
    // one.
    return Objects.equals(this.items, widgetResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }


  @Override
  public String toString() {

    return "class WidgetResponse {\n" +
        "    items: " + toIndentedString(items) + "\n" +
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
    // The list prints as [class WidgetFeedItem {...}], and each inner line break gains four
    // spaces, so the items nest under "items:".
    return o.toString().replace("\n", "\n    ");
  }
}
