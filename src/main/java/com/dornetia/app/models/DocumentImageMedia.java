/*
 * Adds a url string to the id, type and hidden fields it inherits from DocumentMedia, and folds
 * those inherited fields into its own equals, hashCode and toString.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * DocumentImageMedia
 */
public class DocumentImageMedia extends DocumentMedia  {
  @SerializedName("url")
  private String url = null;

  public DocumentImageMedia url(String url) {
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
    DocumentImageMedia documentImageMedia = (DocumentImageMedia) o;
    // The getClass test already ensures o is a DocumentImageMedia, so super.equals passes its own
    // class test and goes on to compare id, type and hidden.
    return Objects.equals(this.url, documentImageMedia.url) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(url, super.hashCode());
  }


  @Override
  public String toString() {

    // The inherited block, headed class DocumentMedia, is printed nested, with its lines shifted
    // four spaces.
    return "class DocumentImageMedia {\n" +
        "    " + toIndentedString(super.toString()) + "\n" +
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
