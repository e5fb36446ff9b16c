/*
 * Holds two free-text strings, category and details, under JSON keys of the same names. Each has a
 * chaining method and a setter. equals and hashCode combine both values, so two reports are equal
 * only when both strings match or are both null.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * ReportDocumentCommentDataV1
 */
public class ReportDocumentCommentDataV1   {
  @SerializedName("category")
  private String category = null;

  @SerializedName("details")
  private String details = null;

  /**
   * category is a plain String, not an enum, so any text, including an empty string or null, is
   * stored and serialized unchanged.
   */
  public ReportDocumentCommentDataV1 category(String category) {
    this.category = category;
    return this;
  }

   /**
   * Get category
   * @return category
  **/
  @Schema(description = "")
  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public ReportDocumentCommentDataV1 details(String details) {
    this.details = details;
    return this;
  }

   /**
   * Get details
   * @return details
  **/
  @Schema(description = "")
  public String getDetails() {
    return details;
  }

  public void setDetails(String details) {
    this.details = details;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportDocumentCommentDataV1 reportDocumentCommentDataV1 = (ReportDocumentCommentDataV1) o;
    // The && chain stops at the first mismatch, so details is compared only when the categories
    // already match.
    return Objects.equals(this.category, reportDocumentCommentDataV1.category) &&
        Objects.equals(this.details, reportDocumentCommentDataV1.details);
  }

  @Override
  public int hashCode() {
    // With both fields null the hash is 961: (31 * 1 + 0) * 31 + 0.
    return Objects.hash(category, details);
  }


  @Override
  public String toString() {

    return "class ReportDocumentCommentDataV1 {\n" +
        "    category: " + toIndentedString(category) + "\n" +
        "    details: " + toIndentedString(details) + "\n" +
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
