/*
 * The CONTENT kind of chat-bot answer, which carries a piece of text in "content" on top of the
 * inherited "type". JSON's discriminator factory picks this class when "type" reads CONTENT in any
 * letter case.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * ChatBotContentResponseV1
 */
public class ChatBotContentResponseV1 extends ChatBotResponseV1  {
  @SerializedName("content")
  private String content = null;

  public ChatBotContentResponseV1 content(String content) {
    this.content = content;
    return this;
  }

   /**
   * Get content
   * @return content
  **/
  @Schema(description = "")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChatBotContentResponseV1 chatBotContentResponseV1 = (ChatBotContentResponseV1) o;
    // super.equals adds the inherited type, so equal content under different type strings is
    // unequal.
    return Objects.equals(this.content, chatBotContentResponseV1.content) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Mixes in the parent's hash, which matches equals.
    return Objects.hash(content, super.hashCode());
  }


  @Override
  public String toString() {

    // Embeds the parent's whole block, indented, before the content line.
    return "class ChatBotContentResponseV1 {\n" +
        "    " + toIndentedString(super.toString()) + "\n" +
        "    content: " + toIndentedString(content) + "\n" +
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
