/*
 * Wraps a list of GetRelatedForeignDocumentsResponseV1Document entries under the JSON key
 * "documents". The list is the only state, so equals, hashCode and toString reduce to the list's
 * own versions. A response never given entries keeps null, while one given an empty list holds it,
 * and the two are unequal.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetRelatedForeignDocumentsResponseV1
 */
public class GetRelatedForeignDocumentsResponseV1   {
  @SerializedName("documents")
  private List<GetRelatedForeignDocumentsResponseV1Document> documents = null;

  public GetRelatedForeignDocumentsResponseV1 documents(List<GetRelatedForeignDocumentsResponseV1Document> documents) {
    this.documents = documents;
    return this;
  }

  public GetRelatedForeignDocumentsResponseV1 addDocumentsItem(GetRelatedForeignDocumentsResponseV1Document documentsItem) {
    // Created only on the first added entry; a list supplied earlier is stored by reference and
    // written to directly.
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
  public List<GetRelatedForeignDocumentsResponseV1Document> getDocuments() {
    return documents;
  }

  public void setDocuments(List<GetRelatedForeignDocumentsResponseV1Document> documents) {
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
    GetRelatedForeignDocumentsResponseV1 getRelatedForeignDocumentsResponseV1 = (GetRelatedForeignDocumentsResponseV1) o;
    return Objects.equals(this.documents, getRelatedForeignDocumentsResponseV1.documents);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documents);
  }


  @Override
  public String toString() {

    // List.toString joins entries with ", ", so each entry's closing brace, indented four spaces,
    // is followed on the same line by the next entry's class header.
    return "class GetRelatedForeignDocumentsResponseV1 {\n" +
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
