/*
 * Models a grouped feed block: a title plus a list of GetPersonalFeedResponseV5GroupBlockItem
 * entries, layered on the GetPersonalFeedResponseV5Block superclass. Gson maps them to the JSON
 * keys title and documents. Unlike the carousel block, whose documents are SubFeedItem objects,
 * the entries here are GroupBlockItem records. equals, hashCode and toString combine both fields
 * with the superclass result.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetPersonalFeedResponseV5GroupBlock
 */
public class GetPersonalFeedResponseV5GroupBlock extends GetPersonalFeedResponseV5Block  {
  @SerializedName("title")
  private String title = null;

  @SerializedName("documents")
  private List<GetPersonalFeedResponseV5GroupBlockItem> documents = null;

  public GetPersonalFeedResponseV5GroupBlock title(String title) {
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

  public GetPersonalFeedResponseV5GroupBlock documents(List<GetPersonalFeedResponseV5GroupBlockItem> documents) {
    this.documents = documents;
    return this;
  }

  /**
   * The first call creates an ArrayList; afterwards items go into the stored list in call order,
   * which is the order equals compares.
   */
  public GetPersonalFeedResponseV5GroupBlock addDocumentsItem(GetPersonalFeedResponseV5GroupBlockItem documentsItem) {
    if (this.documents == null) {
      this.documents = new ArrayList<>();
    }
    this.documents.add(documentsItem);
    return this;
  }

   /**
   * Get documents
   * @return documents
  **/
  @Schema(description = "")
  public List<GetPersonalFeedResponseV5GroupBlockItem> getDocuments() {
    return documents;
  }

  public void setDocuments(List<GetPersonalFeedResponseV5GroupBlockItem> documents) {
    this.documents = documents;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check means a group block with the same title and documents as a carousel
    // block is still not equal to it.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetPersonalFeedResponseV5GroupBlock getPersonalFeedResponseV5GroupBlock = (GetPersonalFeedResponseV5GroupBlock) o;
    return Objects.equals(this.title, getPersonalFeedResponseV5GroupBlock.title) &&
        Objects.equals(this.documents, getPersonalFeedResponseV5GroupBlock.documents) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // The hash mixes title, documents and the superclass hash, matching the fields equals uses.
    return Objects.hash(title, documents, super.hashCode());
  }


  @Override
  public String toString() {

    return "class GetPersonalFeedResponseV5GroupBlock {\n" +
        "    " + toIndentedString(super.toString()) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    documents: " + toIndentedString(documents) + "\n" +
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
    // Each printed item's internal newlines gain four spaces, so item blocks appear one level
    // deeper under documents.
    return o.toString().replace("\n", "\n    ");
  }
}
