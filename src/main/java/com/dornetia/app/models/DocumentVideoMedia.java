/*
 * Holds a video media entry: a url and a previewUrl string on top of whatever DocumentMedia holds,
 * with Gson filling each field from the JSON key of the same name. Fluent methods set a field and
 * return this so calls chain. equals and hashCode also take in the superclass result, and toString
 * nests the superclass text as its first inner line.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * DocumentVideoMedia
 */
public class DocumentVideoMedia extends DocumentMedia  {
  @SerializedName("url")
  private String url = null;

  @SerializedName("previewUrl")
  private String previewUrl = null;

  public DocumentVideoMedia url(String url) {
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

  public DocumentVideoMedia previewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
    return this;
  }

   /**
   * Get previewUrl
   * @return previewUrl
  **/
  @Schema(description = "")
  public String getPreviewUrl() {
    return previewUrl;
  }

  public void setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentVideoMedia documentVideoMedia = (DocumentVideoMedia) o;
    // The object's own fields are compared first and super.equals runs last, so the superclass
    // check only runs once url and previewUrl already match; because of getClass() a
    // DocumentVideoMedia is never equal to a plain DocumentMedia.
    return Objects.equals(this.url, documentVideoMedia.url) &&
        Objects.equals(this.previewUrl, documentVideoMedia.previewUrl) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(url, previewUrl, super.hashCode());
  }


  @Override
  public String toString() {

    return "class DocumentVideoMedia {\n" +
        "    " + toIndentedString(super.toString()) + "\n" +
        "    url: " + toIndentedString(url) + "\n" +
        "    previewUrl: " + toIndentedString(previewUrl) + "\n" +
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
