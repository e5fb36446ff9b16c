/*
 * Models a feed block with a title and an ordered list of SubFeedItem entries, on top of the
 * inherited type string. Fields are set by Gson from the annotated keys, by plain setters, or by
 * chained calls that each return this. The inherited type call returns the base class, so it must
 * come last in a chain, e.g. new GetGlobalFeedResponseV5CarouselBlock().title("t").type("X").
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetGlobalFeedResponseV5CarouselBlock
 */
public class GetGlobalFeedResponseV5CarouselBlock extends GetGlobalFeedResponseV5Block  {
  @SerializedName("title")
  private String title = null;

  @SerializedName("documents")
  private List<SubFeedItem> documents = null;

  public GetGlobalFeedResponseV5CarouselBlock title(String title) {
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

  public GetGlobalFeedResponseV5CarouselBlock documents(List<SubFeedItem> documents) {
    this.documents = documents;
    return this;
  }

  public GetGlobalFeedResponseV5CarouselBlock addDocumentsItem(SubFeedItem documentsItem) {
    // The list is created only on the first added item, so a block never given documents keeps
    // null. A list passed in earlier is stored by reference and written to directly.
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetGlobalFeedResponseV5CarouselBlock getGlobalFeedResponseV5CarouselBlock = (GetGlobalFeedResponseV5CarouselBlock) o;
    // super.equals repeats the class check, which has already passed here, and then compares type.
    // The list comparison is order-sensitive.
    return Objects.equals(this.title, getGlobalFeedResponseV5CarouselBlock.title) &&
        Objects.equals(this.documents, getGlobalFeedResponseV5CarouselBlock.documents) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(title, documents, super.hashCode());
  }


  @Override
  public String toString() {

    // Nests the base block's text, indented one level by toIndentedString.
    return "class GetGlobalFeedResponseV5CarouselBlock {\n" +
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
