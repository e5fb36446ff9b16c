// Stands in for AppMetrica's AppMetricaConfig (the real SDK rejects the placeholder API key the
// app passes): the key, built through newConfigBuilder(key).build().
package io.appmetrica.analytics;

public final class AppMetricaConfig {

    public final String apiKey;

    private AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {

        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
