/*
 * Holds one UUID under the JSON key "activationId", set either by chaining or by the setter.
 * equals, hashCode and toString are built on that single value, so two instances are equal exactly
 * when their UUIDs are equal or both are null.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

/**
 * RegistrationCompleteDataV1
 */
public class RegistrationCompleteDataV1   {
  /**
   * Gson's built-in UUID adapter reads and writes this as the standard 36-character hyphenated
   * text, so JSON text that is not in that form fails to parse into this field.
   */
  @SerializedName("activationId")
  private UUID activationId = null;

  public RegistrationCompleteDataV1 activationId(UUID activationId) {
    this.activationId = activationId;
    return this;
  }

   /**
   * Get activationId
   * @return activationId
  **/
  @Schema(description = "")
  public UUID getActivationId() {
    return activationId;
  }

  public void setActivationId(UUID activationId) {
    this.activationId = activationId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegistrationCompleteDataV1 registrationCompleteDataV1 = (RegistrationCompleteDataV1) o;
    return Objects.equals(this.activationId, registrationCompleteDataV1.activationId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(activationId);
  }


  @Override
  public String toString() {

    // The UUID prints in that same hyphenated text form, or as the text null while it is unset,
    // because toIndentedString maps null to "null".
    return "class RegistrationCompleteDataV1 {\n" +
        "    activationId: " + toIndentedString(activationId) + "\n" +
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
