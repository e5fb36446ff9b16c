/*
 * Holds the name and logo address of the source a post was forwarded from, with no identifier,
 * mapped by Gson under the JSON keys "name" and "logoUrl". Fields stay null until chaining
 * methods, setters or deserialization set them.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * GetDocumentOpinionsV1ForwardFrom
 */
public class GetDocumentOpinionsV1ForwardFrom   {
  @SerializedName("name")
  private String name = null;

  @SerializedName("logoUrl")
  private String logoUrl = null;

  public GetDocumentOpinionsV1ForwardFrom name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public GetDocumentOpinionsV1ForwardFrom logoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
    return this;
  }

   /**
   * Get logoUrl
   * @return logoUrl
  **/
  @Schema(description = "")
  public String getLogoUrl() {
    return logoUrl;
  }

  public void setLogoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentOpinionsV1ForwardFrom getDocumentOpinionsV1ForwardFrom = (GetDocumentOpinionsV1ForwardFrom) o;
    // With no id field, two sources are equal whenever both name and logo address match, including
    // when both are null.
    return Objects.equals(this.name, getDocumentOpinionsV1ForwardFrom.name) &&
        Objects.equals(this.logoUrl, getDocumentOpinionsV1ForwardFrom.logoUrl);
  }

  @Override
  public int hashCode() {
    // Two nulls hash to 961 (31 * 31), so all empty instances share one hash code, which is
    // consistent with their being equal.
    return Objects.hash(name, logoUrl);
  }


  @Override
  public String toString() {

    return "class GetDocumentOpinionsV1ForwardFrom {\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    logoUrl: " + toIndentedString(logoUrl) + "\n" +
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
    // Fields that are unset print as "null" instead of throwing, and strings without line breaks
    // pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
