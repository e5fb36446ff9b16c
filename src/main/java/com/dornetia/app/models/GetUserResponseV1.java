/*
 * Carries a short user record (numeric id, username, full name, photo and an auth type string)
 * that Gson maps to and from JSON under the keys given by @SerializedName. Each field has a
 * chaining setter that returns this, a getter and a plain setter. All fields start null, so a key
 * missing from the JSON reads back as null. equals, hashCode and toString each walk the same five
 * fields in the same order.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * GetUserResponseV1
 */
public class GetUserResponseV1   {
  /**
   * Boxed Long, so a missing id stays null instead of defaulting to 0. Callers that unbox it must
   * check for null first.
   */
  @SerializedName("userId")
  private Long userId = null;

  @SerializedName("username")
  private String username = null;

  @SerializedName("fullName")
  private String fullName = null;

  @SerializedName("photo")
  private String photo = null;

  /**
   * A free String, unlike the enum authSource in GetUserProfileResponseV1, so whatever text the
   * JSON holds is kept as is.
   */
  @SerializedName("authType")
  private String authType = null;

  public GetUserResponseV1 userId(Long userId) {
    this.userId = userId;
    return this;
  }

   /**
   * Get userId
   * @return userId
  **/
  @Schema(description = "")
  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  public GetUserResponseV1 username(String username) {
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

  public GetUserResponseV1 fullName(String fullName) {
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

  public GetUserResponseV1 photo(String photo) {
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

  public GetUserResponseV1 authType(String authType) {
    this.authType = authType;
    return this;
  }

   /**
   * Get authType
   * @return authType
  **/
  @Schema(description = "")
  public String getAuthType() {
    return authType;
  }

  public void setAuthType(String authType) {
    this.authType = authType;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetUserResponseV1 getUserResponseV1 = (GetUserResponseV1) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances are equal. Long ids
    // compare by value, not by reference.
    return Objects.equals(this.userId, getUserResponseV1.userId) &&
        Objects.equals(this.username, getUserResponseV1.username) &&
        Objects.equals(this.fullName, getUserResponseV1.fullName) &&
        Objects.equals(this.photo, getUserResponseV1.photo) &&
        Objects.equals(this.authType, getUserResponseV1.authType);
  }

  @Override
  public int hashCode() {
    // Objects.hash hashes an array of the fields in this order, with a null field contributing 0,
    // so field order affects the result.
    return Objects.hash(userId, username, fullName, photo, authType);
  }


  @Override
  public String toString() {

    return "class GetUserResponseV1 {\n" +
        "    userId: " + toIndentedString(userId) + "\n" +
        "    username: " + toIndentedString(username) + "\n" +
        "    fullName: " + toIndentedString(fullName) + "\n" +
        "    photo: " + toIndentedString(photo) + "\n" +
        "    authType: " + toIndentedString(authType) + "\n" +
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
