/*
 * Wraps a list of GetDocumentOpinionsAuthorsV1Author entries under the JSON key "authors". The
 * list can be supplied whole or built one entry at a time. It stays null until either happens, and
 * equality, hash and text form all depend on it.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetDocumentOpinionsAuthorsV1Response
 */
public class GetDocumentOpinionsAuthorsV1Response   {
  @SerializedName("authors")
  private List<GetDocumentOpinionsAuthorsV1Author> authors = null;

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list show up
   * here, and addAuthorsItem appends into it.
   */
  public GetDocumentOpinionsAuthorsV1Response authors(List<GetDocumentOpinionsAuthorsV1Author> authors) {
    this.authors = authors;
    return this;
  }

  public GetDocumentOpinionsAuthorsV1Response addAuthorsItem(GetDocumentOpinionsAuthorsV1Author authorsItem) {
    // Creating the list on the first add lets callers append without setting a list first; a null
    // list and an empty one still differ in equals and in toString, which prints "null" versus
    // "[]".
    if (this.authors == null) {
      this.authors = new ArrayList<>();
    }
    this.authors.add(authorsItem);
    return this;
  }

   /**
   * Get authors
   * @return authors
  **/
  @Schema(description = "")
  public List<GetDocumentOpinionsAuthorsV1Author> getAuthors() {
    return authors;
  }

  public void setAuthors(List<GetDocumentOpinionsAuthorsV1Author> authors) {
    this.authors = authors;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetDocumentOpinionsAuthorsV1Response getDocumentOpinionsAuthorsV1Response = (GetDocumentOpinionsAuthorsV1Response) o;
    return Objects.equals(this.authors, getDocumentOpinionsAuthorsV1Response.authors);
  }

  @Override
  public int hashCode() {
    return Objects.hash(authors);
  }


  @Override
  public String toString() {

    return "class GetDocumentOpinionsAuthorsV1Response {\n" +
        "    authors: " + toIndentedString(authors) + "\n" +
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
