/*
 * Base of the chat-bot answers, holding only the "type" string. When read through JSON, an object
 * becomes the subclass that its type names, or stays this class if the type is unknown.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * ChatBotResponseV1
 *
 * One event of the AI answer stream; "type" (STATUS or CONTENT) names the subclass, see JSON.
 */
public class ChatBotResponseV1   {
  /**
   * Keeps the value as received, for example "content" in lower case, because reading deserializes
   * the whole object. When a registered subclass is written with this left null, the name is
   * filled in only in the JSON, not here.
   */
  @SerializedName("type")
  private String type = null;

  public ChatBotResponseV1 type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass returns the runtime class, so subclasses that reach this check through super.equals
    // are compared by their own class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChatBotResponseV1 chatBotResponseV1 = (ChatBotResponseV1) o;
    return Objects.equals(this.type, chatBotResponseV1.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type);
  }


  @Override
  public String toString() {

    return "class ChatBotResponseV1 {\n" +
        "    type: " + toIndentedString(type) + "\n" +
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
