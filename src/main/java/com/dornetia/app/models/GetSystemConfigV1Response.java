/*
 * Holds a configuration response with two string values, qzFeed and qzDocument, which Gson reads
 * from and writes to JSON keys of the same names. Both start null and stay null if the JSON omits
 * them. equals and hashCode compare both strings, so two responses match only if both values
 * match, with null matching null.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * GetSystemConfigV1Response
 */
public class GetSystemConfigV1Response   {
  @SerializedName("qzFeed")
  private String qzFeed = null;

  @SerializedName("qzDocument")
  private String qzDocument = null;

  public GetSystemConfigV1Response qzFeed(String qzFeed) {
    this.qzFeed = qzFeed;
    return this;
  }

   /**
   * Get qzFeed
   * @return qzFeed
  **/
  @Schema(description = "")
  public String getQzFeed() {
    return qzFeed;
  }

  public void setQzFeed(String qzFeed) {
    this.qzFeed = qzFeed;
  }

  public GetSystemConfigV1Response qzDocument(String qzDocument) {
    this.qzDocument = qzDocument;
    return this;
  }

   /**
   * Get qzDocument
   * @return qzDocument
  **/
  @Schema(description = "")
  public String getQzDocument() {
    return qzDocument;
  }

  public void setQzDocument(String qzDocument) {
    this.qzDocument = qzDocument;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetSystemConfigV1Response getSystemConfigV1Response = (GetSystemConfigV1Response) o;
    // Objects.equals treats two nulls as equal and compares strings case-sensitively, so "A" and
    // "a" differ.
    return Objects.equals(this.qzFeed, getSystemConfigV1Response.qzFeed) &&
        Objects.equals(this.qzDocument, getSystemConfigV1Response.qzDocument);
  }

  @Override
  public int hashCode() {
    return Objects.hash(qzFeed, qzDocument);
  }


  @Override
  public String toString() {

    return "class GetSystemConfigV1Response {\n" +
    "    qzFeed: " + toIndentedString(qzFeed) + "\n" +
    "    qzDocument: " + toIndentedString(qzDocument) + "\n" +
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
    // Newlines inside either value are followed by four spaces so multi-line strings stay indented
    // under their label.
    return o.toString().replace("\n", "\n    ");
  }
}
