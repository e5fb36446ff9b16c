/*
 * A request body for changing a user's profile, which Gson maps to and from JSON through the
 * @SerializedName keys. Callers fill it either with the chaining methods, which return this, or
 * with the setters. Both kinds write the same private field, so the two styles can be mixed. Every
 * field starts null. equals, hashCode and toString all read the same five fields, so two bodies
 * holding the same values are equal and hash alike.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.util.Objects;

/**
 * UpdateUserProfileBodyV1
 */
public class UpdateUserProfileBodyV1   {
  /**
   * Gson reads the key from the annotation, so renaming the Java field leaves the JSON key
   * unchanged.
   */
  @SerializedName("username")
  private String username = null;

  @SerializedName("gender")
  private String gender = null;

  /**
   * A LocalDate carries only year, month and day, so no time zone can shift the birth date.
   */
  @SerializedName("birthDate")
  private LocalDate birthDate = null;

  @SerializedName("fullName")
  private String fullName = null;

  @SerializedName("photo")
  private String photo = null;

  /**
   * Returns this so that calls chain, as in new UpdateUserProfileBodyV1().username(u).fullName(n).
   * Fields that are never set stay null.
   */
  public UpdateUserProfileBodyV1 username(String username) {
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

  public UpdateUserProfileBodyV1 gender(String gender) {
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

  public UpdateUserProfileBodyV1 birthDate(LocalDate birthDate) {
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

  public UpdateUserProfileBodyV1 fullName(String fullName) {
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

  public UpdateUserProfileBodyV1 photo(String photo) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateUserProfileBodyV1 updateUserProfileBodyV1 = (UpdateUserProfileBodyV1) o;
    // Objects.equals treats two nulls as a match and a null against a value as a mismatch. A
    // subclass instance is never equal, because getClass must match exactly.
    return Objects.equals(this.username, updateUserProfileBodyV1.username) &&
        Objects.equals(this.gender, updateUserProfileBodyV1.gender) &&
        Objects.equals(this.birthDate, updateUserProfileBodyV1.birthDate) &&
        Objects.equals(this.fullName, updateUserProfileBodyV1.fullName) &&
        Objects.equals(this.photo, updateUserProfileBodyV1.photo);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal bodies always share a hash.
    return Objects.hash(username, gender, birthDate, fullName, photo);
  }


  @Override
  public String toString() {

    return "class UpdateUserProfileBodyV1 {\n" +
        "    username: " + toIndentedString(username) + "\n" +
        "    gender: " + toIndentedString(gender) + "\n" +
        "    birthDate: " + toIndentedString(birthDate) + "\n" +
        "    fullName: " + toIndentedString(fullName) + "\n" +
        "    photo: " + toIndentedString(photo) + "\n" +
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
    // For example, the text "a\nb" becomes "a\n    b", while single-line values such as a
    // LocalDate pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
