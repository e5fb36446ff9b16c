/*
 * Has no fields, so every instance equals every other and all print alike.
 */
package com.dornetia.app.models;

import java.util.Objects;

/**
 * DocumentContent
 *
 * Only a type in the API: the app reads none of its fields.
 */
public class DocumentContent   {

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Objects.hash with no arguments gives 1, the same for every instance.
    return Objects.hash();
  }


  @Override
  public String toString() {

    return "class DocumentContent {\n" +
        "}";
  }
}
