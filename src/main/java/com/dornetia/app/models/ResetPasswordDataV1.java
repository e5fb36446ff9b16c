/*
 * Holds a single email string under the JSON key "email", written by chaining or by the setter.
 * equals, hashCode and toString use only that string, so two instances are equal exactly when the
 * email texts match or both are null.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * ResetPasswordDataV1
 */
public class ResetPasswordDataV1   {
  @SerializedName("email")
  private String email = null;

  /**
   * The address is stored as given; no trimming or format check happens here, so " a@b " and "a@b"
   * are different values to equals.
   */
  public ResetPasswordDataV1 email(String email) {
    this.email = email;
    return this;
  }

   /**
   * Get email
   * @return email
  **/
  @Schema(description = "")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResetPasswordDataV1 resetPasswordDataV1 = (ResetPasswordDataV1) o;
    return Objects.equals(this.email, resetPasswordDataV1.email);
  }

  @Override
  public int hashCode() {
    // The hash is 31 plus the email's String hash, or 31 when the email is unset.
    return Objects.hash(email);
  }


  @Override
  public String toString() {

    return "class ResetPasswordDataV1 {\n" +
        "    email: " + toIndentedString(email) + "\n" +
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
