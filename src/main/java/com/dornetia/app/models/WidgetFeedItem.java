/*
 * A widget feed item: an id, a DocumentSource, a title and a url, filled from JSON through the
 * @SerializedName keys or built with the chaining methods. Equality, hashing and printing use all
 * four fields. For source they call DocumentSource's own equals, hashCode and toString.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * WidgetFeedItem
 */
public class WidgetFeedItem   {
  @SerializedName("id")
  private UUID id = null;

  /**
   * Holds a DocumentSource rather than text, so Gson maps the JSON value under source into that
   * type.
   */
  @SerializedName("source")
  private DocumentSource source = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Kept as a plain String; nothing here checks that it is a well-formed URL.
   */
  @SerializedName("url")
  private String url = null;

  public WidgetFeedItem id(UUID id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public UUID getId() {
    return id;
  }

  public void setId(UUID id) {
    this.id = id;
  }

  public WidgetFeedItem source(DocumentSource source) {
    this.source = source;
    return this;
  }

   /**
   * Get source
   * @return source
  **/
  @Schema(description = "")
  public DocumentSource getSource() {
    return source;
  }

  public void setSource(DocumentSource source) {
    this.source = source;
  }

  public WidgetFeedItem title(String title) {
    this.title = title;
    return this;
  }

   /**
   * Get title
   * @return title
  **/
  @Schema(description = "")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public WidgetFeedItem url(String url) {
    this.url = url;
    return this;
  }

   /**
   * Get url
   * @return url
  **/
  @Schema(description = "")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WidgetFeedItem widgetFeedItem = (WidgetFeedItem) o;
    // Whether two items with separately parsed sources match depends on DocumentSource.equals.
    return Objects.equals(this.id, widgetFeedItem.id) &&
        Objects.equals(this.source, widgetFeedItem.source) &&
        Objects.equals(this.title, widgetFeedItem.title) &&
        Objects.equals(this.url, widgetFeedItem.url);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, source, title, url);
  }


  @Override
  public String toString() {

    // If source prints over several lines, toIndentedString shifts its inner lines four spaces so
    // they sit under the source label.
    return "class WidgetFeedItem {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    source: " + toIndentedString(source) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    url: " + toIndentedString(url) + "\n" +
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
