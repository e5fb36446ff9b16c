/*
 * Wraps a single nullable Integer sent or received under the JSON key "rate". The chaining method
 * and the setter write it, and equals, hashCode and toString compare, hash and print only that
 * value.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * RateDocumentCommentBody
 */
public class RateDocumentCommentBody   {
  @SerializedName("rate")
  private Integer rate = null;

  /**
   * The field is a boxed Integer, so an unset rate stays null rather than 0; no range check is
   * made here, and any int is stored as given.
   */
  public RateDocumentCommentBody rate(Integer rate) {
    this.rate = rate;
    return this;
  }

   /**
   * Get rate
   * @return rate
  **/
  @Schema(description = "")
  public Integer getRate() {
    return rate;
  }

  public void setRate(Integer rate) {
    this.rate = rate;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RateDocumentCommentBody rateDocumentCommentBody = (RateDocumentCommentBody) o;
    return Objects.equals(this.rate, rateDocumentCommentBody.rate);
  }

  @Override
  public int hashCode() {
    // For a rate of 5 the hash is 31 * 1 + 5 = 36; for a null rate it is 31.
    return Objects.hash(rate);
  }


  @Override
  public String toString() {

    return "class RateDocumentCommentBody {\n" +
        "    rate: " + toIndentedString(rate) + "\n" +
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
