/*
 * Pairs a password string with a UUID requestId, both nullable and mapped to JSON keys of the same
 * names. Chaining methods and setters write each field independently, and nothing checks that both
 * are present. equals and hashCode cover both fields in the order password, requestId.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * ResetPasswordCompleteDataV1
 */
public class ResetPasswordCompleteDataV1   {
  @SerializedName("password")
  private String password = null;

  /**
   * Gson's built-in UUID adapter handles this field, so the JSON must carry the standard
   * hyphenated UUID text, or parsing this field fails.
   */
  @SerializedName("requestId")
  private UUID requestId = null;

  public ResetPasswordCompleteDataV1 password(String password) {
    this.password = password;
    return this;
  }

   /**
   * Get password
   * @return password
  **/
  @Schema(description = "")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public ResetPasswordCompleteDataV1 requestId(UUID requestId) {
    this.requestId = requestId;
    return this;
  }

   /**
   * Get requestId
   * @return requestId
  **/
  @Schema(description = "")
  public UUID getRequestId() {
    return requestId;
  }

  public void setRequestId(UUID requestId) {
    this.requestId = requestId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResetPasswordCompleteDataV1 resetPasswordCompleteDataV1 = (ResetPasswordCompleteDataV1) o;
    // UUID equality compares the 128-bit value, so two requestIds parsed from the same text are
    // equal even though they are different objects.
    return Objects.equals(this.password, resetPasswordCompleteDataV1.password) &&
        Objects.equals(this.requestId, resetPasswordCompleteDataV1.requestId);
  }

  @Override
  public int hashCode() {
    // With password null and requestId null the hash is 961, the same as any other all-null
    // instance of a two-field model here.
    return Objects.hash(password, requestId);
  }


  @Override
  public String toString() {

    return "class ResetPasswordCompleteDataV1 {\n" +
        "    password: " + toIndentedString(password) + "\n" +
        "    requestId: " + toIndentedString(requestId) + "\n" +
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
