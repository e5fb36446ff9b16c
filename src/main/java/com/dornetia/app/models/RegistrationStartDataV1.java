/*
 * Collects email, password and username as three independent nullable strings, mapped to JSON keys
 * of the same names. Each field has a chaining method that returns this and a plain setter.
 * Nothing checks format or emptiness, so an empty string and null are both stored exactly as
 * given. equals and hashCode take all three fields in the order email, password, username, and
 * toString prints each one on its own indented line.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * RegistrationStartDataV1
 */
public class RegistrationStartDataV1   {
  @SerializedName("email")
  private String email = null;

  @SerializedName("password")
  private String password = null;

  @SerializedName("username")
  private String username = null;

  /**
   * Returning this lets a caller build the body in one expression, for example new
   * RegistrationStartDataV1().email(e).password(p).username(u); the order of the calls does not
   * matter, because each call writes only its own field.
   */
  public RegistrationStartDataV1 email(String email) {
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

  public RegistrationStartDataV1 password(String password) {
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

  public RegistrationStartDataV1 username(String username) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegistrationStartDataV1 registrationStartDataV1 = (RegistrationStartDataV1) o;
    // Strings compare by content through Objects.equals, and null equals only null, so two bodies
    // with a null username and matching email and password are equal.
    return Objects.equals(this.email, registrationStartDataV1.email) &&
        Objects.equals(this.password, registrationStartDataV1.password) &&
        Objects.equals(this.username, registrationStartDataV1.username);
  }

  @Override
  public int hashCode() {
    return Objects.hash(email, password, username);
  }


  @Override
  public String toString() {

    return "class RegistrationStartDataV1 {\n" +
        "    email: " + toIndentedString(email) + "\n" +
        "    password: " + toIndentedString(password) + "\n" +
        "    username: " + toIndentedString(username) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A value containing a newline, such as "a\nb", prints as "a\n    b", which keeps continuation
    // lines inside the indented block.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
