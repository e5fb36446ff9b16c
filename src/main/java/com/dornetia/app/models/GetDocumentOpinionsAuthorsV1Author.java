/*
 * Holds one author entry, made of an identifier, a name and a logo address, which Gson maps to and
 * from the JSON keys named in the field annotations. Values are set through the chaining methods,
 * which return this, through the void setters, or during deserialization. Every field stays null
 * until one of these sets it. The same three fields drive equals, hashCode and toString.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * GetDocumentOpinionsAuthorsV1Author
 */
public class GetDocumentOpinionsAuthorsV1Author   {
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("logoUrl")
  private String logoUrl = null;

  /**
   * Returns this so calls can chain, as in new
   * GetDocumentOpinionsAuthorsV1Author().id(u).name("A"), which sets two fields in one expression.
   */
  public GetDocumentOpinionsAuthorsV1Author id(UUID id) {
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

  public GetDocumentOpinionsAuthorsV1Author name(String name) {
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

  public GetDocumentOpinionsAuthorsV1Author logoUrl(String logoUrl) {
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
    // The exact class check with getClass means a subclass instance is never equal to this one,
    // even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentOpinionsAuthorsV1Author getDocumentOpinionsAuthorsV1Author = (GetDocumentOpinionsAuthorsV1Author) o;
    // Objects.equals counts two nulls as equal, so two fresh instances with nothing set compare
    // equal.
    return Objects.equals(this.id, getDocumentOpinionsAuthorsV1Author.id) &&
        Objects.equals(this.name, getDocumentOpinionsAuthorsV1Author.name) &&
        Objects.equals(this.logoUrl, getDocumentOpinionsAuthorsV1Author.logoUrl);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal instances get equal codes; with all
    // three fields null the result is 29791.
    return Objects.hash(id, name, logoUrl);
  }


  @Override
  public String toString() {

    return "class GetDocumentOpinionsAuthorsV1Author {\n" +
        "    id: " + toIndentedString(id) + "\n" +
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
    // Adds four spaces after each line break, so "a\nb" becomes "a\n    b", while text without
    // breaks passes through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
