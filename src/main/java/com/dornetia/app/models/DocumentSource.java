/*
 * Describes a document source by UUID id, name, logo URL and type, each read and written by Gson
 * under the key in its @SerializedName. All four start null and are set through chaining methods
 * that return this or through void setters. equals, hashCode and toString cover all four fields in
 * the same order.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * DocumentSource
 */
public class DocumentSource   {
  /**
   * Unlike the Long ids of DocumentCategory or DocumentComment, this id is a UUID.
   */
  @SerializedName("id")
  private UUID id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * logoUrl and type are kept as plain strings and are not checked here.
   */
  @SerializedName("logoUrl")
  private String logoUrl = null;

  @SerializedName("type")
  private String type = null;

  public DocumentSource id(UUID id) {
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

  public DocumentSource name(String name) {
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

  public DocumentSource logoUrl(String logoUrl) {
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

  public DocumentSource type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentSource documentSource = (DocumentSource) o;
    // All four fields must match; a source with the same id but a changed name or logo is not
    // equal.
    return Objects.equals(this.id, documentSource.id) &&
        Objects.equals(this.name, documentSource.name) &&
        Objects.equals(this.logoUrl, documentSource.logoUrl) &&
        Objects.equals(this.type, documentSource.type);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal sources hash alike; a source used as a HashMap
    // key must not have its fields changed while it is in the map.
    return Objects.hash(id, name, logoUrl, type);
  }


  @Override
  public String toString() {

    return "class DocumentSource {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    logoUrl: " + toIndentedString(logoUrl) + "\n" +
        "    type: " + toIndentedString(type) + "\n" +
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
