/*
 * Holds a token string and an Integer timezoneOffset under JSON keys of the same names. The two
 * fields are set independently through chaining methods or setters, and both may be null. equals,
 * hashCode and toString cover both fields, in the order token, timezoneOffset.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * SetPushTokenRequestDataV5
 */
public class SetPushTokenRequestDataV5   {
  @SerializedName("token")
  private String token = null;

  /**
   * The offset is stored as a boxed Integer with no range or unit check, so null, 0 and negative
   * values all pass through unchanged.
   */
  @SerializedName("timezoneOffset")
  private Integer timezoneOffset = null;

  public SetPushTokenRequestDataV5 token(String token) {
    this.token = token;
    return this;
  }

   /**
   * Get token
   * @return token
  **/
  @Schema(description = "")
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  /**
   * Returns this, so both values can be set in one expression, as in new
   * SetPushTokenRequestDataV5().token(t).timezoneOffset(o).
   */
  public SetPushTokenRequestDataV5 timezoneOffset(Integer timezoneOffset) {
    this.timezoneOffset = timezoneOffset;
    return this;
  }

   /**
   * Get timezoneOffset
   * @return timezoneOffset
  **/
  @Schema(description = "")
  public Integer getTimezoneOffset() {
    return timezoneOffset;
  }

  public void setTimezoneOffset(Integer timezoneOffset) {
    this.timezoneOffset = timezoneOffset;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SetPushTokenRequestDataV5 setPushTokenRequestDataV5 = (SetPushTokenRequestDataV5) o;
    return Objects.equals(this.token, setPushTokenRequestDataV5.token) &&
        Objects.equals(this.timezoneOffset, setPushTokenRequestDataV5.timezoneOffset);
  }

  @Override
  public int hashCode() {
    // With token null and offset 0 the hash is (31 * 1 + 0) * 31 + 0 = 961, the same as with both
    // null, because Integer 0 hashes to 0.
    return Objects.hash(token, timezoneOffset);
  }


  @Override
  public String toString() {

    return "class SetPushTokenRequestDataV5 {\n" +
        "    token: " + toIndentedString(token) + "\n" +
        "    timezoneOffset: " + toIndentedString(timezoneOffset) + "\n" +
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
