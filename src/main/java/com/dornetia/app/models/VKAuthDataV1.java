/*
 * A request body holding three strings, code, clientId and redirectUri, sent under keys equal to
 * the field names. It is built by chaining code(...).clientId(...).redirectUri(...) or through the
 * setters, and any field left unset stays null. Equality and hashing cover all three values in
 * declaration order.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * VKAuthDataV1
 */
public class VKAuthDataV1   {
  @SerializedName("code")
  private String code = null;

  @SerializedName("clientId")
  private String clientId = null;

  @SerializedName("redirectUri")
  private String redirectUri = null;

  /**
   * Returns the same object, so the three chaining methods can be called in any order. The last
   * call for a given field wins.
   */
  public VKAuthDataV1 code(String code) {
    this.code = code;
    return this;
  }

   /**
   * Get code
   * @return code
  **/
  @Schema(description = "")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public VKAuthDataV1 clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

   /**
   * Get clientId
   * @return clientId
  **/
  @Schema(description = "")
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public VKAuthDataV1 redirectUri(String redirectUri) {
    this.redirectUri = redirectUri;
    return this;
  }

   /**
   * Get redirectUri
   * @return redirectUri
  **/
  @Schema(description = "")
  public String getRedirectUri() {
    return redirectUri;
  }

  public void setRedirectUri(String redirectUri) {
    this.redirectUri = redirectUri;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VKAuthDataV1 vKAuthDataV1 = (VKAuthDataV1) o;
    // Strings compare by content, so a body rebuilt from the same three values equals the
    // original. One differing field, including null against a value, makes the bodies unequal.
    return Objects.equals(this.code, vKAuthDataV1.code) &&
        Objects.equals(this.clientId, vKAuthDataV1.clientId) &&
        Objects.equals(this.redirectUri, vKAuthDataV1.redirectUri);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, clientId, redirectUri);
  }


  @Override
  public String toString() {

    return "class VKAuthDataV1 {\n" +
        "    code: " + toIndentedString(code) + "\n" +
        "    clientId: " + toIndentedString(clientId) + "\n" +
        "    redirectUri: " + toIndentedString(redirectUri) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null instead of throwing, so toString also works on a half-filled
    // body.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
