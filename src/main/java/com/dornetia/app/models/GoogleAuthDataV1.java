/*
 * Bundles four strings, clientId, codeVerifier, redirectUri and code, which Gson sends or receives
 * as one JSON object under those keys. Nothing here validates them, so any value, including null
 * or empty, is stored as given. Instances are built with the chaining methods, each returning this
 * so calls can be strung together, or with the plain setters. Neither style enforces an order or
 * requires all four fields.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * GoogleAuthDataV1
 */
public class GoogleAuthDataV1   {
  @SerializedName("clientId")
  private String clientId = null;

  @SerializedName("codeVerifier")
  private String codeVerifier = null;

  @SerializedName("redirectUri")
  private String redirectUri = null;

  @SerializedName("code")
  private String code = null;

  public GoogleAuthDataV1 clientId(String clientId) {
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

  public GoogleAuthDataV1 codeVerifier(String codeVerifier) {
    this.codeVerifier = codeVerifier;
    return this;
  }

   /**
   * Get codeVerifier
   * @return codeVerifier
  **/
  @Schema(description = "")
  public String getCodeVerifier() {
    return codeVerifier;
  }

  public void setCodeVerifier(String codeVerifier) {
    this.codeVerifier = codeVerifier;
  }

  public GoogleAuthDataV1 redirectUri(String redirectUri) {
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

  /**
   * Chaining setter. For example, new GoogleAuthDataV1().clientId(a).code(b) leaves codeVerifier
   * and redirectUri null.
   */
  public GoogleAuthDataV1 code(String code) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GoogleAuthDataV1 googleAuthDataV1 = (GoogleAuthDataV1) o;
    // All four fields take part, so two instances that differ only in code are unequal.
    return Objects.equals(this.clientId, googleAuthDataV1.clientId) &&
        Objects.equals(this.codeVerifier, googleAuthDataV1.codeVerifier) &&
        Objects.equals(this.redirectUri, googleAuthDataV1.redirectUri) &&
        Objects.equals(this.code, googleAuthDataV1.code);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields in the same order as equals, so equal instances always share a
    // hash.
    return Objects.hash(clientId, codeVerifier, redirectUri, code);
  }


  @Override
  public String toString() {

    // Prints every field on its own line, showing null fields as the text null.
    return "class GoogleAuthDataV1 {\n" +
        "    clientId: " + toIndentedString(clientId) + "\n" +
        "    codeVerifier: " + toIndentedString(codeVerifier) + "\n" +
        "    redirectUri: " + toIndentedString(redirectUri) + "\n" +
        "    code: " + toIndentedString(code) + "\n" +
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
