/*
 * The STATUS kind of chat-bot answer, adding a "status" string to the inherited "type". JSON picks
 * this class when "type" reads STATUS in any letter case.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * ChatBotStatusResponseV1
 */
public class ChatBotStatusResponseV1 extends ChatBotResponseV1  {
  /**
   * Held as the raw string, and nothing here checks its value.
   */
  @SerializedName("status")
  private String status = null;

  public ChatBotStatusResponseV1 status(String status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @Schema(description = "")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChatBotStatusResponseV1 chatBotStatusResponseV1 = (ChatBotStatusResponseV1) o;
    // Also calls super.equals, so the type must match as well.
    return Objects.equals(this.status, chatBotStatusResponseV1.status) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Combines the status with the parent's hash, which matches equals.
    return Objects.hash(status, super.hashCode());
  }


  @Override
  public String toString() {

    // Nests the parent's block, indented, before the status line.
    return "class ChatBotStatusResponseV1 {\n" +
        "    " + toIndentedString(super.toString()) + "\n" +
        "    status: " + toIndentedString(status) + "\n" +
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
