/*
 * Holds four strings, id, title, intro and icon, which Gson fills from the matching JSON keys;
 * each is left null when its key is absent. Fluent methods store a value and return this, so an
 * object can be built in one chain, for example new
 * GetDocumentAiCommandsV1Command().id("a").title("b"). The plain setters and getters read and
 * write the same fields. equals, hashCode and toString all cover the four fields together.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * GetDocumentAiCommandsV1Command
 */
public class GetDocumentAiCommandsV1Command   {
  @SerializedName("id")
  private String id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("intro")
  private String intro = null;

  @SerializedName("icon")
  private String icon = null;

  public GetDocumentAiCommandsV1Command id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public GetDocumentAiCommandsV1Command title(String title) {
    this.title = title;
    return this;
  }

   /**
   * Get title
   * @return title
  **/
  @Schema(description = "")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public GetDocumentAiCommandsV1Command intro(String intro) {
    this.intro = intro;
    return this;
  }

   /**
   * Get intro
   * @return intro
  **/
  @Schema(description = "")
  public String getIntro() {
    return intro;
  }

  public void setIntro(String intro) {
    this.intro = intro;
  }

  public GetDocumentAiCommandsV1Command icon(String icon) {
    this.icon = icon;
    return this;
  }

   /**
   * Get icon
   * @return icon
  **/
  @Schema(description = "")
  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentAiCommandsV1Command getDocumentAiCommandsV1Command = (GetDocumentAiCommandsV1Command) o;
    // All four strings must match, and a null matches only a null; the check stops at the first
    // field that differs, in the order id, title, intro, icon.
    return Objects.equals(this.id, getDocumentAiCommandsV1Command.id) &&
        Objects.equals(this.title, getDocumentAiCommandsV1Command.title) &&
        Objects.equals(this.intro, getDocumentAiCommandsV1Command.intro) &&
        Objects.equals(this.icon, getDocumentAiCommandsV1Command.icon);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so two commands that compare equal always hash alike.
    return Objects.hash(id, title, intro, icon);
  }


  @Override
  public String toString() {

    // Strings are printed raw, without quotes, so a null field and the text "null" print the same
    // way.
    return "class GetDocumentAiCommandsV1Command {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    intro: " + toIndentedString(intro) + "\n" +
        "    icon: " + toIndentedString(icon) + "\n" +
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
