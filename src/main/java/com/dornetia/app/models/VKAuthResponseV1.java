/*
 * A response carrying one string, accessToken, read from the JSON key of the same name. Its
 * equality, hash and printed form all depend on that single value.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * VKAuthResponseV1
 */
public class VKAuthResponseV1   {
  /**
   * Starts null and stays null when the JSON lacks the key, so callers must check it before use.
   */
  @SerializedName("accessToken")
  private String accessToken = null;

  public VKAuthResponseV1 accessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

   /**
   * Get accessToken
   * @return accessToken
  **/
  @Schema(description = "")
  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VKAuthResponseV1 vKAuthResponseV1 = (VKAuthResponseV1) o;
    return Objects.equals(this.accessToken, vKAuthResponseV1.accessToken);
  }

  @Override
  public int hashCode() {
    // Hashes a one-element array, so every instance without a token gets 31.
    return Objects.hash(accessToken);
  }


  @Override
  public String toString() {

    return "class VKAuthResponseV1 {\n" +
        "    accessToken: " + toIndentedString(accessToken) + "\n" +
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
