// Stands in for io.realm.RealmConfiguration (Realm Java), part of an in-memory replacement: Realm's
// library cannot run on a JVM. The name picks the store; as nothing is kept in a file, there is no
// schema to migrate and the schema version and migration option change nothing.
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = "default.realm";

        /**
         * Realm's builder throws unless Realm.init has run; this one needs no init.
         */
        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
