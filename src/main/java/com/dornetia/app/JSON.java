/*
 * Configures one Gson for every API model and hands it out through getGson, which ApiClient passes
 * to Retrofit's converter. The constructor registers two date adapters, wrapped by nullSafe so
 * that a JSON null maps to a Java null. It also registers one DiscriminatorTypeAdapterFactory per
 * polymorphic base class; each factory claims only its own base type and its subclasses, so both
 * feed hierarchies can reuse the same names without clashing. On read, a factory buffers the whole
 * object as a JsonElement tree, looks up the class by name and hands the tree to Gson's next
 * adapter for that class; on write it does the reverse and fills in the name.
 */
package com.dornetia.app;

import com.dornetia.app.models.ChatBotContentResponseV1;
import com.dornetia.app.models.ChatBotResponseV1;
import com.dornetia.app.models.ChatBotStatusResponseV1;
import com.dornetia.app.models.DocumentImageMedia;
import com.dornetia.app.models.DocumentMedia;
import com.dornetia.app.models.DocumentVideoMedia;
import com.dornetia.app.models.GetGlobalFeedResponseV5Block;
import com.dornetia.app.models.GetGlobalFeedResponseV5CarouselBlock;
import com.dornetia.app.models.GetGlobalFeedResponseV5DocumentBlock;
import com.dornetia.app.models.GetGlobalFeedResponseV5GroupBlock;
import com.dornetia.app.models.GetPersonalFeedResponseV5Block;
import com.dornetia.app.models.GetPersonalFeedResponseV5CarouselBlock;
import com.dornetia.app.models.GetPersonalFeedResponseV5DocumentBlock;
import com.dornetia.app.models.GetPersonalFeedResponseV5GroupBlock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The Gson of the API models: ISO-8601 strings for LocalDate and OffsetDateTime (UUID uses
 * Gson's own adapter), and the polymorphic models picked by their "type" field:
 * feed blocks (CAROUSEL, GROUP, DOCUMENT), media (IMAGE, VIDEO) and chat-bot answers
 * (STATUS, CONTENT).
 */
public class JSON {
  /**
   * Built once in the constructor and never replaced, so one JSON instance can be shared by every
   * caller of getGson.
   */
  private Gson gson;

  public JSON() {
    gson = new GsonBuilder()
        .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeTypeAdapter().nullSafe())
        .registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter().nullSafe())
        .registerTypeAdapterFactory(new DiscriminatorTypeAdapterFactory(GetGlobalFeedResponseV5Block.class, "type")
            .subtype("CAROUSEL", GetGlobalFeedResponseV5CarouselBlock.class)
            .subtype("GROUP", GetGlobalFeedResponseV5GroupBlock.class)
            .subtype("DOCUMENT", GetGlobalFeedResponseV5DocumentBlock.class))
        .registerTypeAdapterFactory(new DiscriminatorTypeAdapterFactory(GetPersonalFeedResponseV5Block.class, "type")
            .subtype("CAROUSEL", GetPersonalFeedResponseV5CarouselBlock.class)
            .subtype("GROUP", GetPersonalFeedResponseV5GroupBlock.class)
            .subtype("DOCUMENT", GetPersonalFeedResponseV5DocumentBlock.class))
        .registerTypeAdapterFactory(new DiscriminatorTypeAdapterFactory(DocumentMedia.class, "type")
            .subtype("IMAGE", DocumentImageMedia.class)
            .subtype("VIDEO", DocumentVideoMedia.class))
        .registerTypeAdapterFactory(new DiscriminatorTypeAdapterFactory(ChatBotResponseV1.class, "type")
            .subtype("STATUS", ChatBotStatusResponseV1.class)
            .subtype("CONTENT", ChatBotContentResponseV1.class))
        .create();
  }

  public Gson getGson() {
    return gson;
  }

  /**
   * Reads a base type as the subclass that its discriminator names (case-insensitive); an
   * unknown name gives the base class itself, a missing one throws IllegalArgumentException.
   * Writes the base type and its subclasses (also inside lists of them) as the runtime class,
   * adding the discriminator when the object lacks it, so what it writes reads back as the same
   * subclass.
   */
  private static class DiscriminatorTypeAdapterFactory implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String field;
    private final Map<String, Class<?>> classByName = new HashMap<>();
    private final Map<Class<?>, String> nameByClass = new HashMap<>();

    DiscriminatorTypeAdapterFactory(Class<?> baseType, String field) {
      this.baseType = baseType;
      this.field = field;
    }

    /**
     * Registers both directions of the mapping, and a repeated name or class replaces the earlier
     * entry. Reads upper-case the incoming name before the lookup, so a name registered with any
     * lower-case letter can never match.
     */
    DiscriminatorTypeAdapterFactory subtype(String name, Class<?> type) {
      classByName.put(name, type);
      nameByClass.put(type, name);
      return this;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
      // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
      // next factory.
      if (!baseType.isAssignableFrom(type.getRawType())) {
        return null;
      }
      // The JsonElement adapter buffers a whole value as a tree, so the discriminator can be read
      // wherever it sits among the object's fields.
      final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
      final TypeAdapterFactory self = this;
      return new TypeAdapter<T>() {
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, T value) throws IOException {
          if (value == null) {
            out.nullValue();
            return;
          }
          // getDelegateAdapter skips this factory, so the delegate is Gson's ordinary adapter for
          // the runtime class and never calls back into this one.
          TypeAdapter<Object> delegate = (TypeAdapter<Object>) gson.getDelegateAdapter(self, TypeToken.get(value.getClass()));
          JsonElement tree = delegate.toJsonTree(value);
          // The lookup uses the exact class, so a subclass of a registered subtype gets no name
          // filled in.
          String name = nameByClass.get(value.getClass());
          // The tree holds unset fields as JsonNull; the writer drops those unless Gson serializes nulls.
          if (name != null && tree.isJsonObject()
              && (!tree.getAsJsonObject().has(field) || tree.getAsJsonObject().get(field).isJsonNull())) {
            tree.getAsJsonObject().addProperty(field, name);
          }
          elementAdapter.write(out, tree);
        }

        @Override
        @SuppressWarnings("unchecked")
        public T read(JsonReader in) throws IOException {
          JsonElement tree = elementAdapter.read(in);
          // A JSON null reads as a null object before any discriminator check.
          if (tree == null || tree.isJsonNull()) {
            return null;
          }
          // A request for a subclass, such as GetGlobalFeedResponseV5CarouselBlock itself, is read
          // as that class without looking at "type".
          if (type.getRawType() != baseType) {
            return gson.getDelegateAdapter(self, type).fromJsonTree(tree);
          }
          // getAsJsonObject throws IllegalStateException if the base type arrives as an array or a
          // primitive.
          JsonObject object = tree.getAsJsonObject();
          JsonElement name = object.get(field);
          if (name == null || name.isJsonNull()) {
            throw new IllegalArgumentException("missing discriminator field: <" + field + ">");
          }
          // For example, "type":"carousel" becomes "CAROUSEL" and selects
          // GetGlobalFeedResponseV5CarouselBlock for a global-feed block, while an unregistered
          // value such as "POLL" falls through to the base class. Locale.ROOT keeps the
          // upper-casing independent of the device language.
          Class<?> target = classByName.get(name.getAsString().toUpperCase(Locale.ROOT));
          if (target == null) {
            target = baseType;
          }
          // The same tree, discriminator included, is deserialized, so the object's own "type"
          // field keeps the value exactly as received.
          return (T) gson.getDelegateAdapter(self, TypeToken.get(target)).fromJsonTree(object);
        }
      };
    }
  }

  /**
   * Needs no null check because the constructor wraps it with nullSafe; used on its own, a null
   * date throws.
   */
  public static class OffsetDateTimeTypeAdapter extends TypeAdapter<OffsetDateTime> {
    @Override
    public void write(JsonWriter out, OffsetDateTime date) throws IOException {
      out.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date));
    }

    @Override
    public OffsetDateTime read(JsonReader in) throws IOException {
      // Requires a timestamp with an offset; a string without the offset, or a token that is not a
      // string, throws.
      return OffsetDateTime.parse(in.nextString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
  }

  public static class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
    @Override
    public void write(JsonWriter out, LocalDate date) throws IOException {
      out.value(DateTimeFormatter.ISO_LOCAL_DATE.format(date));
    }

    @Override
    public LocalDate read(JsonReader in) throws IOException {
      // Accepts only year-month-day text; anything else throws DateTimeParseException.
      return LocalDate.parse(in.nextString(), DateTimeFormatter.ISO_LOCAL_DATE);
    }
  }
}
