// Stands in for io.realm.annotations.Required (Realm Java), part of an in-memory replacement:
// Realm's library cannot run on a JVM. It marks a field that must not be null; nothing reads it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Required {
}
