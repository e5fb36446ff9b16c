/*
 * Wraps the list of watched-document entries that Gson maps from a JSON object's "documents"
 * array, each entry a GetWatchedDocumentsResponseV5Document. The list stays null until it is set
 * or until addDocumentsItem first appends, so callers of getDocuments must allow for null.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetWatchedDocumentsResponseV5
 */
public class GetWatchedDocumentsResponseV5   {
  @SerializedName("documents")
  private List<GetWatchedDocumentsResponseV5Document> documents = null;

  public GetWatchedDocumentsResponseV5 documents(List<GetWatchedDocumentsResponseV5Document> documents) {
    this.documents = documents;
    return this;
  }

  /**
   * Creates an ArrayList when none exists. Otherwise it appends to the list already held, which
   * may be a list the caller passed in and still holds a reference to.
   */
  public GetWatchedDocumentsResponseV5 addDocumentsItem(GetWatchedDocumentsResponseV5Document documentsItem) {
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
  public List<GetWatchedDocumentsResponseV5Document> getDocuments() {
    return documents;
  }

  public void setDocuments(List<GetWatchedDocumentsResponseV5Document> documents) {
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
    GetWatchedDocumentsResponseV5 getWatchedDocumentsResponseV5 = (GetWatchedDocumentsResponseV5) o;
    // List.equals compares entries pairwise in order using each entry's own equals, so reordering
    // the same documents makes two responses unequal.
    return Objects.equals(this.documents, getWatchedDocumentsResponseV5.documents);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documents);
  }


  @Override
  public String toString() {

    // The list's toString calls each entry's multi-line toString, and toIndentedString then shifts
    // those inner lines one level deeper.
    return "class GetWatchedDocumentsResponseV5 {\n" +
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
