/*
 * Holds one source entry of a related-documents response, mapped to and from JSON by Gson under
 * the keys id, name, logoUrl and type. The nested TypeEnum ties each type string to a constant.
 * Its Adapter makes Gson write and read that plain string rather than going through the default
 * enum handling. Fluent methods assign a field and return this so calls can chain, beside ordinary
 * getters and setters. equals, hashCode and toString all cover the same four fields, so a new
 * field has to be added to each of them.
 */
package com.dornetia.app.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

/**
 * GetRelatedForeignDocumentsResponseV1Source
 */
public class GetRelatedForeignDocumentsResponseV1Source   {
  /**
   * Gets or Sets the value
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * Each constant stores its exact wire string, and fromValue matches it case-sensitively, so
     * "news" resolves to no constant.
     */
    NEWS("NEWS"),
    YOUTUBE("YOUTUBE"),
    TELEGRAM("TELEGRAM"),
    KNOWLEDGE("KNOWLEDGE");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
    /**
     * Scans the four constants in declaration order and compares with equals. Unknown input and
     * null both fall through to return null instead of throwing, so a JSON type of "VIDEO" leaves
     * the field null.
     */
    public static TypeEnum fromValue(String input) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      return null;
    }
    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        // Writes the stored string from getValue, so NEWS goes out as "NEWS". The stored string,
        // not the constant name, decides the output.
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and resolves it through fromValue, so an unrecognised value
        // becomes null instead of failing the whole parse.
        Object value = jsonReader.nextString();
        return TypeEnum.fromValue((String)(value));
      }
    }
  }

  @SerializedName("id")
  private UUID id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("logoUrl")
  private String logoUrl = null;

  @SerializedName("type")
  private TypeEnum type = null;

  public GetRelatedForeignDocumentsResponseV1Source id(UUID id) {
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

  public GetRelatedForeignDocumentsResponseV1Source name(String name) {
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

  public GetRelatedForeignDocumentsResponseV1Source logoUrl(String logoUrl) {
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

  public GetRelatedForeignDocumentsResponseV1Source type(TypeEnum type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The getClass test means an instance of a subclass is never equal to an instance of this
    // class, which keeps equals symmetric.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetRelatedForeignDocumentsResponseV1Source getRelatedForeignDocumentsResponseV1Source = (GetRelatedForeignDocumentsResponseV1Source) o;
    return Objects.equals(this.id, getRelatedForeignDocumentsResponseV1Source.id) &&
        Objects.equals(this.name, getRelatedForeignDocumentsResponseV1Source.name) &&
        Objects.equals(this.logoUrl, getRelatedForeignDocumentsResponseV1Source.logoUrl) &&
        Objects.equals(this.type, getRelatedForeignDocumentsResponseV1Source.type);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, in the same order, so equal objects always
    // get equal hash codes.
    return Objects.hash(id, name, logoUrl, type);
  }


  @Override
  public String toString() {

    return "class GetRelatedForeignDocumentsResponseV1Source {\n" +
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
    // Replaces each newline with a newline plus four spaces so a nested value's lines sit under
    // its field. For example, "a\nb" prints as "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
