/*
 * Carries an email and password pair that Gson maps to and from a JSON object under "email" and
 * "password". Both start null and are stored exactly as given, with no trimming, format check or
 * length limit.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * LoginDataV1
 */
public class LoginDataV1   {
  @SerializedName("email")
  private String email = null;

  @SerializedName("password")
  private String password = null;

  public LoginDataV1 email(String email) {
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

  public LoginDataV1 password(String password) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginDataV1 loginDataV1 = (LoginDataV1) o;
    // Both fields must match exactly. The email comparison is case-sensitive, so two instances
    // that differ only in letter case are unequal.
    return Objects.equals(this.email, loginDataV1.email) &&
        Objects.equals(this.password, loginDataV1.password);
  }

  @Override
  public int hashCode() {
    // Hashes email then password, the same fields equals compares, so equal instances always share
    // a hash.
    return Objects.hash(email, password);
  }


  @Override
  public String toString() {

    return "class LoginDataV1 {\n" +
        "    email: " + toIndentedString(email) + "\n" +
        "    password: " + toIndentedString(password) + "\n" +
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
