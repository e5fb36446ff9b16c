/*
 * Wraps a list of GetDocumentAiCommandsV1Command that Gson reads from the commands key; the list
 * is null when the key is absent. commands() and setCommands() keep the given list as it is, while
 * addCommandsItem() creates an ArrayList on first use and appends to it. equals, hashCode and
 * toString all derive from that one list.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetDocumentAiCommandsV1Response
 */
public class GetDocumentAiCommandsV1Response   {
  @SerializedName("commands")
  private List<GetDocumentAiCommandsV1Command> commands = null;

  public GetDocumentAiCommandsV1Response commands(List<GetDocumentAiCommandsV1Command> commands) {
    this.commands = commands;
    return this;
  }

  /**
   * Example: on a fresh response, two calls leave a two-element list in call order. The same
   * command added twice appears twice, since there is no duplicate check.
   */
  public GetDocumentAiCommandsV1Response addCommandsItem(GetDocumentAiCommandsV1Command commandsItem) {
    if (this.commands == null) {
      this.commands = new ArrayList<>();
    }
    this.commands.add(commandsItem);
    return this;
  }

   /**
   * Get commands
   * @return commands
  **/
  @Schema(description = "")
  public List<GetDocumentAiCommandsV1Command> getCommands() {
    return commands;
  }

  public void setCommands(List<GetDocumentAiCommandsV1Command> commands) {
    this.commands = commands;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentAiCommandsV1Response getDocumentAiCommandsV1Response = (GetDocumentAiCommandsV1Response) o;
    // List equality depends on order and compares each command through its own equals.
    return Objects.equals(this.commands, getDocumentAiCommandsV1Response.commands);
  }

  @Override
  public int hashCode() {
    return Objects.hash(commands);
  }


  @Override
  public String toString() {

    return "class GetDocumentAiCommandsV1Response {\n" +
        "    commands: " + toIndentedString(commands) + "\n" +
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
