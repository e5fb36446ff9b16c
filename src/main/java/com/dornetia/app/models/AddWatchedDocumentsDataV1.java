/*
 * Request data that lists documents by UUID along with a shallow flag. The list is either set
 * whole through documents or setDocuments, or built item by item through addDocumentsItem.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * AddWatchedDocumentsDataV1
 */
public class AddWatchedDocumentsDataV1   {
  /**
   * Stays null until it is set or added to, and a null list is left out of the JSON.
   */
  @SerializedName("documents")
  private List<UUID> documents = null;

  @SerializedName("shallow")
  private Boolean shallow = null;

  public AddWatchedDocumentsDataV1 documents(List<UUID> documents) {
    // Keeps the caller's list itself, so later addDocumentsItem calls change that same list.
    this.documents = documents;
    return this;
  }

  public AddWatchedDocumentsDataV1 addDocumentsItem(UUID documentsItem) {
    // Creates the list on the first add, so a chain can start from a new object:
    // addDocumentsItem(a).addDocumentsItem(b) yields [a, b].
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
  public List<UUID> getDocuments() {
    return documents;
  }

  public void setDocuments(List<UUID> documents) {
    this.documents = documents;
  }

  public AddWatchedDocumentsDataV1 shallow(Boolean shallow) {
    this.shallow = shallow;
    return this;
  }

   /**
   * Get shallow
   * @return shallow
  **/
  @Schema(description = "")
  public Boolean isShallow() {
    return shallow;
  }

  public void setShallow(Boolean shallow) {
    this.shallow = shallow;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddWatchedDocumentsDataV1 addWatchedDocumentsDataV1 = (AddWatchedDocumentsDataV1) o;
    // List equality depends on order, so [a, b] and [b, a] make two objects unequal.
    return Objects.equals(this.documents, addWatchedDocumentsDataV1.documents) &&
        Objects.equals(this.shallow, addWatchedDocumentsDataV1.shallow);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documents, shallow);
  }


  @Override
  public String toString() {

    return "class AddWatchedDocumentsDataV1 {\n" +
        "    documents: " + toIndentedString(documents) + "\n" +
        "    shallow: " + toIndentedString(shallow) + "\n" +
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
