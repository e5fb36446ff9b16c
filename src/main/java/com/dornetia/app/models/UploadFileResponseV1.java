/*
 * A response carrying one string, path, read from the JSON key of the same name. Equality, hashing
 * and printing all depend on path alone.
 */
package com.dornetia.app.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * UploadFileResponseV1
 */
public class UploadFileResponseV1   {
  @SerializedName("path")
  private String path = null;

  public UploadFileResponseV1 path(String path) {
    this.path = path;
    return this;
  }

   /**
   * Get path
   * @return path
  **/
  @Schema(description = "")
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UploadFileResponseV1 uploadFileResponseV1 = (UploadFileResponseV1) o;
    // Two responses are equal when both paths are null or when both hold equal strings.
    return Objects.equals(this.path, uploadFileResponseV1.path);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps path in a one-element array, so a null path hashes to 31 rather than
    // failing.
    return Objects.hash(path);
  }


  @Override
  public String toString() {

    return "class UploadFileResponseV1 {\n" +
        "    path: " + toIndentedString(path) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null, so a response without a path shows "path: null".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
