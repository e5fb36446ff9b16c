/*
 * A data model for one item, with three optional fields that Gson maps to and from JSON under the
 * keys in their annotations. Each field has a getter, a plain setter and a chaining setter that
 * returns the same instance. equals and hashCode both compare all three fields. toString prints
 * every field on its own indented line.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.util.Objects;
import java.util.UUID;

public class PhenomenaItem  {
  
  /**
   * Every field starts as null, so a key that is missing from the JSON stays null after parsing.
   */
  @SerializedName("documentId")
  private UUID documentId = null;

  @SerializedName("date")
  private LocalDate date = null;

  /**
   * The field is a boxed Boolean, so "not sent" (null) is kept apart from false.
   */
  @SerializedName("imageAvailable")
  private Boolean imageAvailable = null;

   /**
   * Get documentId
   * @return documentId
  **/
  @Schema(description = "")
  public UUID getDocumentId() {
    return documentId;
  }

  public void setDocumentId(UUID documentId) {
    this.documentId = documentId;
  }

  /**
   * Returning this lets calls chain, as in new
   * PhenomenaItem().documentId(id).date(d).imageAvailable(true).
   */
  public PhenomenaItem documentId(UUID documentId) {
    this.documentId = documentId;
    return this;
  }

   /**
   * Get date
   * @return date
  **/
  @Schema(description = "")
  public LocalDate getDate() {
    return date;
  }

  public void setDate(LocalDate date) {
    this.date = date;
  }

  public PhenomenaItem date(LocalDate date) {
    this.date = date;
    return this;
  }

   /**
   * Get imageAvailable
   * @return imageAvailable
  **/
  @Schema(description = "")
  public Boolean isImageAvailable() {
    return imageAvailable;
  }

  public void setImageAvailable(Boolean imageAvailable) {
    this.imageAvailable = imageAvailable;
  }

  public PhenomenaItem imageAvailable(Boolean imageAvailable) {
    this.imageAvailable = imageAvailable;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Comparing getClass() means a subclass instance never equals a plain PhenomenaItem, which
    // keeps equals symmetric.
    if (o == null || getClass() != o.getClass())
      return false;
    PhenomenaItem phenomenaItem = (PhenomenaItem) o;
    // Objects.equals counts two nulls as equal, so two fresh items with every field null are
    // equal.
    return Objects.equals(this.documentId, phenomenaItem.documentId) && Objects.equals(this.date, phenomenaItem.date)
        && Objects.equals(this.imageAvailable, phenomenaItem.imageAvailable);
  }

  @Override
  public int hashCode() {
    // This hashes the same three fields that equals compares, so equal items give equal hashes.
    return Objects.hash(documentId, date, imageAvailable);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PhenomenaItem {\n");
    sb.append("    documentId: ").append(toIndentedString(documentId)).append("\n");
    sb.append("    date: ").append(toIndentedString(date)).append("\n");
    sb.append("    imageAvailable: ").append(toIndentedString(imageAvailable)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For a value whose text is "a\nb" this gives "a\n    b", so continuation lines stay under the
    // field's indent.
    return o.toString().replace("\n", "\n    ");
  }

}
