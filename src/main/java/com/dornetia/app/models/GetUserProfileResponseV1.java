/*
 * Carries a user's profile fields, which Gson reads from and writes to JSON under the keys named
 * in each @SerializedName. Every field starts null and is filled by Gson, by the chaining setters
 * that return this, or by the plain setters. The nested AuthSourceEnum is converted through its
 * own TypeAdapter, which turns the JSON string into a constant by exact value match. equals,
 * hashCode and toString all cover the same seven fields, so a field added later must be added to
 * all three to keep them consistent.
 */
package com.dornetia.app.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Objects;

/**
 * GetUserProfileResponseV1
 */
public class GetUserProfileResponseV1   {
  /**
   * Gets or Sets the value
   */
  @JsonAdapter(AuthSourceEnum.Adapter.class)
  public enum AuthSourceEnum {
    /**
     * fromValue compares input against this string, not the constant name, so renaming a constant
     * alone does not change which JSON text it accepts.
     */
    GOOGLE("GOOGLE"),
    APPLE("APPLE"),
    VK("VK"),
    OK("OK"),
    EMAIL("EMAIL"),
    DEVICE("DEVICE");

    private String value;

    AuthSourceEnum(String value) {
      this.value = value;
    }
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Prints the wire value rather than the constant name, and toIndentedString in the outer
      // class relies on this when printing authSource.
      return String.valueOf(value);
    }
    /**
     * Scans the constants in order with a case-sensitive equals. An unknown string such as
     * "google" returns null instead of throwing, and null input also returns null because no value
     * equals null.
     */
    public static AuthSourceEnum fromValue(String input) {
      for (AuthSourceEnum b : AuthSourceEnum.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      return null;
    }
    public static class Adapter extends TypeAdapter<AuthSourceEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final AuthSourceEnum enumeration) throws IOException {
        // Emits the constant's value as a JSON string, the same text that fromValue accepts when
        // reading, so a written value reads back to the same constant.
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public AuthSourceEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a numeric token as text, which then matches no constant. Any
        // unmatched value becomes a null authSource rather than an error.
        Object value = jsonReader.nextString();
        return AuthSourceEnum.fromValue((String)(value));
      }
    }
  }

  @SerializedName("photo")
  private String photo = null;

  @SerializedName("username")
  private String username = null;

  @SerializedName("fullName")
  private String fullName = null;

  @SerializedName("gender")
  private String gender = null;

  /**
   * Held as a LocalDate, so equals compares calendar dates only and toString prints the ISO
   * year-month-day form.
   */
  @SerializedName("birthDate")
  private LocalDate birthDate = null;

  @SerializedName("login")
  private String login = null;

  /**
   * Stored as the enum, so only the six listed sources can be held here; unrecognised JSON values
   * arrive as null.
   */
  @SerializedName("authSource")
  private AuthSourceEnum authSource = null;

  public GetUserProfileResponseV1 photo(String photo) {
    this.photo = photo;
    return this;
  }

   /**
   * Get photo
   * @return photo
  **/
  @Schema(description = "")
  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public GetUserProfileResponseV1 username(String username) {
    this.username = username;
    return this;
  }

   /**
   * Get username
   * @return username
  **/
  @Schema(description = "")
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public GetUserProfileResponseV1 fullName(String fullName) {
    this.fullName = fullName;
    return this;
  }

   /**
   * Get fullName
   * @return fullName
  **/
  @Schema(description = "")
  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public GetUserProfileResponseV1 gender(String gender) {
    this.gender = gender;
    return this;
  }

   /**
   * Get gender
   * @return gender
  **/
  @Schema(description = "")
  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public GetUserProfileResponseV1 birthDate(LocalDate birthDate) {
    this.birthDate = birthDate;
    return this;
  }

   /**
   * Get birthDate
   * @return birthDate
  **/
  @Schema(description = "")
  public LocalDate getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(LocalDate birthDate) {
    this.birthDate = birthDate;
  }

  public GetUserProfileResponseV1 login(String login) {
    this.login = login;
    return this;
  }

   /**
   * Get login
   * @return login
  **/
  @Schema(description = "")
  public String getLogin() {
    return login;
  }

  public void setLogin(String login) {
    this.login = login;
  }

  public GetUserProfileResponseV1 authSource(AuthSourceEnum authSource) {
    this.authSource = authSource;
    return this;
  }

   /**
   * Get authSource
   * @return authSource
  **/
  @Schema(description = "")
  public AuthSourceEnum getAuthSource() {
    return authSource;
  }

  public void setAuthSource(AuthSourceEnum authSource) {
    this.authSource = authSource;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetUserProfileResponseV1 getUserProfileResponseV1 = (GetUserProfileResponseV1) o;
    // Compares field by field with null matching only null. The getClass check above means an
    // instance of a subclass never equals an instance of this class.
    return Objects.equals(this.photo, getUserProfileResponseV1.photo) &&
        Objects.equals(this.username, getUserProfileResponseV1.username) &&
        Objects.equals(this.fullName, getUserProfileResponseV1.fullName) &&
        Objects.equals(this.gender, getUserProfileResponseV1.gender) &&
        Objects.equals(this.birthDate, getUserProfileResponseV1.birthDate) &&
        Objects.equals(this.login, getUserProfileResponseV1.login) &&
        Objects.equals(this.authSource, getUserProfileResponseV1.authSource);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal profiles always produce equal hashes.
    return Objects.hash(photo, username, fullName, gender, birthDate, login, authSource);
  }


  @Override
  public String toString() {

    return "class GetUserProfileResponseV1 {\n" +
        "    photo: " + toIndentedString(photo) + "\n" +
        "    username: " + toIndentedString(username) + "\n" +
        "    fullName: " + toIndentedString(fullName) + "\n" +
        "    gender: " + toIndentedString(gender) + "\n" +
        "    birthDate: " + toIndentedString(birthDate) + "\n" +
        "    login: " + toIndentedString(login) + "\n" +
        "    authSource: " + toIndentedString(authSource) + "\n" +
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
