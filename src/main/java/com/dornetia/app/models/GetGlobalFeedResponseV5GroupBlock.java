/*
 * Models a feed block with a title and an ordered list of GetGlobalFeedResponseV5GroupBlockItem
 * entries, extending the base block's type string. Its shape matches the carousel block except for
 * the element type of documents. Fields are set by Gson from the annotated keys or by setters and
 * chained calls that return this. The inherited type call returns the base class, so it ends a
 * chain.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetGlobalFeedResponseV5GroupBlock
 */
public class GetGlobalFeedResponseV5GroupBlock extends GetGlobalFeedResponseV5Block  {
  @SerializedName("title")
  private String title = null;

  @SerializedName("documents")
  private List<GetGlobalFeedResponseV5GroupBlockItem> documents = null;

  public GetGlobalFeedResponseV5GroupBlock title(String title) {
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

  public GetGlobalFeedResponseV5GroupBlock documents(List<GetGlobalFeedResponseV5GroupBlockItem> documents) {
    this.documents = documents;
    return this;
  }

  public GetGlobalFeedResponseV5GroupBlock addDocumentsItem(GetGlobalFeedResponseV5GroupBlockItem documentsItem) {
    // Created on the first added item only, so a group never given items keeps a null list. A list
    // supplied earlier is written into directly.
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
  public List<GetGlobalFeedResponseV5GroupBlockItem> getDocuments() {
    return documents;
  }

  public void setDocuments(List<GetGlobalFeedResponseV5GroupBlockItem> documents) {
    this.documents = documents;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetGlobalFeedResponseV5GroupBlock getGlobalFeedResponseV5GroupBlock = (GetGlobalFeedResponseV5GroupBlock) o;
    // Because getClass was compared first, a group and a carousel with the same title and type and
    // two empty lists are still unequal.
    return Objects.equals(this.title, getGlobalFeedResponseV5GroupBlock.title) &&
        Objects.equals(this.documents, getGlobalFeedResponseV5GroupBlock.documents) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Combines title, documents and the base hash, so it follows the current list contents and
    // changes when the list is mutated.
    return Objects.hash(title, documents, super.hashCode());
  }


  @Override
  public String toString() {

    return "class GetGlobalFeedResponseV5GroupBlock {\n" +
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
