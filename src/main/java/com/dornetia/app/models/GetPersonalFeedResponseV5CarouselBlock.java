/*
 * Models a carousel feed block that adds a title and a list of SubFeedItem documents to the fields
 * of its GetPersonalFeedResponseV5Block superclass. Gson maps the two fields to the JSON keys
 * title and documents. Equality, hashing and printing each combine these two fields with the
 * superclass's own result, so changes to the superclass's versions affect all three here.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetPersonalFeedResponseV5CarouselBlock
 */
public class GetPersonalFeedResponseV5CarouselBlock extends GetPersonalFeedResponseV5Block  {
  @SerializedName("title")
  private String title = null;

  @SerializedName("documents")
  private List<SubFeedItem> documents = null;

  public GetPersonalFeedResponseV5CarouselBlock title(String title) {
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

  public GetPersonalFeedResponseV5CarouselBlock documents(List<SubFeedItem> documents) {
    this.documents = documents;
    return this;
  }

  /**
   * Lazily creates the list so the first append on a new block does not fail on null; later calls
   * append to the stored list, including one passed in earlier through documents or setDocuments.
   */
  public GetPersonalFeedResponseV5CarouselBlock addDocumentsItem(SubFeedItem documentsItem) {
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
  public List<SubFeedItem> getDocuments() {
    return documents;
  }

  public void setDocuments(List<SubFeedItem> documents) {
    this.documents = documents;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means a carousel block never equals an instance of another block
    // subclass, even when title and documents match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetPersonalFeedResponseV5CarouselBlock getPersonalFeedResponseV5CarouselBlock = (GetPersonalFeedResponseV5CarouselBlock) o;
    return Objects.equals(this.title, getPersonalFeedResponseV5CarouselBlock.title) &&
        Objects.equals(this.documents, getPersonalFeedResponseV5CarouselBlock.documents) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(title, documents, super.hashCode());
  }


  @Override
  public String toString() {

    // The superclass text comes first, indented one level, followed by this block's own fields.
    return "class GetPersonalFeedResponseV5CarouselBlock {\n" +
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
    return o.toString().replace("\n", "\n    ");
  }
}
