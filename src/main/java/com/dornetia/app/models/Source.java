/*
 * Describes an item with a UUID id, a name, logo URL text, a type limited to four enum constants,
 * and a list of category strings, all mapped to JSON keys of the same names. The nested TypeEnum
 * carries its own Gson adapter, so type is written as the constant's text and read back through
 * fromValue. The categories list stays null until it is set or its first element is added. equals
 * and hashCode cover all five fields.
 */
package com.dornetia.app.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Source
 */
public class Source   {
  /**
   * Gets or Sets the value
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * Each constant's value is the same text as its name; the adapter writes this value, and
     * fromValue matches against it case-sensitively.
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
      // String.valueOf of the value makes printing a constant give the same text the adapter
      // writes, for example YOUTUBE.
      return String.valueOf(value);
    }
    /**
     * Linear scan over the four constants. An input that matches none, such as "news" or null,
     * returns null instead of throwing, so an unknown type in the JSON leaves the field null.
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
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString requires the current JSON token to be a string (Gson also accepts a number
        // here as text); the text is then looked up through fromValue.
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

  @SerializedName("categories")
  private List<String> categories = null;

  public Source id(UUID id) {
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

  public Source name(String name) {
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

  public Source logoUrl(String logoUrl) {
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

  public Source type(TypeEnum type) {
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

  public Source categories(List<String> categories) {
    this.categories = categories;
    return this;
  }

  /**
   * The list is created lazily, so a Source that never receives categories keeps the field null;
   * after categories() or setCategories(), the new item is appended to the caller's list.
   */
  public Source addCategoriesItem(String categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

   /**
   * Get categories
   * @return categories
  **/
  @Schema(description = "")
  public List<String> getCategories() {
    return categories;
  }

  public void setCategories(List<String> categories) {
    this.categories = categories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Source source = (Source) o;
    // Enum constants are singletons, so type compares by identity; categories compares element by
    // element, in order.
    return Objects.equals(this.id, source.id) &&
        Objects.equals(this.name, source.name) &&
        Objects.equals(this.logoUrl, source.logoUrl) &&
        Objects.equals(this.type, source.type) &&
        Objects.equals(this.categories, source.categories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, logoUrl, type, categories);
  }


  @Override
  public String toString() {

    // type prints through TypeEnum.toString, that is, its value text, and categories prints in the
    // list's bracketed form.
    return "class Source {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    logoUrl: " + toIndentedString(logoUrl) + "\n" +
        "    type: " + toIndentedString(type) + "\n" +
        "    categories: " + toIndentedString(categories) + "\n" +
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
