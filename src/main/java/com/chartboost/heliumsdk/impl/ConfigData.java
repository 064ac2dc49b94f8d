package com.chartboost.heliumsdk.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * The app config the server sends: named values.
 */
public class ConfigData {
    private Map<String, String> values;
    private ConfigDetails details;
    private Object header;
    private Object body;
    private Object extras;
    private Object metadata;

    public Map<String, String> getValues() {
        return values;
    }

    public ConfigDetails getDetails() {
        return details;
    }

    public Object getHeader() {
        return header;
    }

    public Object getBody() {
        return body;
    }

    public Object getExtras() {
        return extras;
    }

    public Object getMetadata() {
        return metadata;
    }

    /** A builder that starts from the values of base. */
    public static Builder toBuilder(ConfigData base) {
        return new Builder().merge(base);
    }

    public static final class Builder {
        private final Map<String, String> values = new HashMap<>();

        /** Adds the other config's values, replacing those of the same name. */
        public Builder merge(ConfigData other) {
            if (other != null && other.values != null) {
                values.putAll(other.values);
            }
            return this;
        }

        public ConfigData build() {
            ConfigData data = new ConfigData();
            data.values = new HashMap<>(values);
            return data;
        }
    }
}
