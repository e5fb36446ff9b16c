/*
 * Parses an error object into an unchecked exception that carries its message text, and writes the
 * exception back out as a one-key object.
 */
package com.dornetia.app.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Error body of the API, {"message": "..."}. It is a Throwable, so CustomRxJava2CallAdapterFactory
 * can hand it to subscribers in place of the HttpException. The adapter reads only "message":
 * reflection cannot reach Throwable's own fields, so even a plain Gson goes through it.
 */
@JsonAdapter(ErrorMessage.Adapter.class)
public class ErrorMessage extends RuntimeException {

  public ErrorMessage(String message) {
    super(message);
  }

  public static class Adapter extends TypeAdapter<ErrorMessage> {
    @Override
    public void write(final JsonWriter jsonWriter, final ErrorMessage errorMessage) throws IOException {
      // A null message is written either as "message": null or dropped to an empty object,
      // depending on the writer's serializeNulls setting.
      jsonWriter.beginObject().name("message").value(errorMessage.getMessage()).endObject();
    }

    @Override
    public ErrorMessage read(final JsonReader jsonReader) throws IOException {
      String message = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // nextName() always runs first, so every key is consumed. A null value or a value under
        // any other key is skipped, which leaves message null, and when "message" appears twice
        // the last one wins.
        if ("message".equals(jsonReader.nextName()) && jsonReader.peek() != JsonToken.NULL) {
          message = jsonReader.nextString();
        } else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new ErrorMessage(message);
    }
  }
}
