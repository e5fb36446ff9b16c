/*
 * Holds one feed result as two lists, FeedItem entries and SubFeed entries, which Gson fills from
 * their JSON keys; a list is null when its key is absent. Each list has a fluent setter, a plain
 * setter, a getter and an add method that creates the list on first use. equals, hashCode and
 * toString cover both lists.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FeedResponse
 */
public class FeedResponse   {
  @SerializedName("items")
  private List<FeedItem> items = null;

  @SerializedName("subFeeds")
  private List<SubFeed> subFeeds = null;

  public FeedResponse items(List<FeedItem> items) {
    this.items = items;
    return this;
  }

  /**
   * When items is null, the first call creates an ArrayList holding just this item. Otherwise the
   * item goes on the end of the list already held, which may be a list a caller passed in.
   */
  public FeedResponse addItemsItem(FeedItem itemsItem) {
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
  public List<FeedItem> getItems() {
    return items;
  }

  public void setItems(List<FeedItem> items) {
    this.items = items;
  }

  public FeedResponse subFeeds(List<SubFeed> subFeeds) {
    this.subFeeds = subFeeds;
    return this;
  }

  public FeedResponse addSubFeedsItem(SubFeed subFeedsItem) {
    if (this.subFeeds == null) {
      this.subFeeds = new ArrayList<>();
    }
    this.subFeeds.add(subFeedsItem);
    return this;
  }

   /**
   * Get subFeeds
   * @return subFeeds
  **/
  @Schema(description = "")
  public List<SubFeed> getSubFeeds() {
    return subFeeds;
  }

  public void setSubFeeds(List<SubFeed> subFeeds) {
    this.subFeeds = subFeeds;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeedResponse feedResponse = (FeedResponse) o;
    // An absent list (null) and an empty list are not equal here, so a response parsed from {}
    // differs from one parsed from {"items":[]}.
    return Objects.equals(this.items, feedResponse.items) &&
        Objects.equals(this.subFeeds, feedResponse.subFeeds);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, subFeeds);
  }


  @Override
  public String toString() {

    return "class FeedResponse {\n" +
        "    items: " + toIndentedString(items) + "\n" +
        "    subFeeds: " + toIndentedString(subFeeds) + "\n" +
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
