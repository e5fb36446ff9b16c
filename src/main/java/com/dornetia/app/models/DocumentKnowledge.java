/*
 * Wraps a single list of KnowledgeItem entries that Gson maps to the key knowledgeDocuments. The
 * list is null until set by the chaining method, the setter or the first addKnowledgeDocumentsItem
 * call, and equals, hashCode and toString depend on that list alone.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * DocumentKnowledge
 */
public class DocumentKnowledge   {
  @SerializedName("knowledgeDocuments")
  private List<KnowledgeItem> knowledgeDocuments = null;

  /**
   * Holds the caller's list by reference, so changes made to it later are seen here.
   */
  public DocumentKnowledge knowledgeDocuments(List<KnowledgeItem> knowledgeDocuments) {
    this.knowledgeDocuments = knowledgeDocuments;
    return this;
  }

  public DocumentKnowledge addKnowledgeDocumentsItem(KnowledgeItem knowledgeDocumentsItem) {
    // Creates the list lazily so the first add on a fresh object does not throw; note that a null
    // list and an empty list compare unequal.
    if (this.knowledgeDocuments == null) {
      this.knowledgeDocuments = new ArrayList<>();
    }
    this.knowledgeDocuments.add(knowledgeDocumentsItem);
    return this;
  }

   /**
   * Get knowledgeDocuments
   * @return knowledgeDocuments
  **/
  @Schema(description = "")
  public List<KnowledgeItem> getKnowledgeDocuments() {
    return knowledgeDocuments;
  }

  public void setKnowledgeDocuments(List<KnowledgeItem> knowledgeDocuments) {
    this.knowledgeDocuments = knowledgeDocuments;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentKnowledge documentKnowledge = (DocumentKnowledge) o;
    // List equality depends on order: the same items in another order make two objects unequal.
    return Objects.equals(this.knowledgeDocuments, documentKnowledge.knowledgeDocuments);
  }

  @Override
  public int hashCode() {
    return Objects.hash(knowledgeDocuments);
  }


  @Override
  public String toString() {

    return "class DocumentKnowledge {\n" +
        "    knowledgeDocuments: " + toIndentedString(knowledgeDocuments) + "\n" +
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
