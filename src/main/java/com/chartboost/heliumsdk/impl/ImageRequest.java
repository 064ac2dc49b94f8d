package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

/** A size and config of bitmap to put in the pool ahead of time, with its share of the room. */
public final class ImageRequest {
    private final int width;
    private final int height;
    private final Bitmap.Config config;
    private final int weight;

    ImageRequest(int width, int height, Bitmap.Config config, int weight) {
        if (config == null) {
            throw new NullPointerException("Config must not be null");
        }
        this.width = width;
        this.height = height;
        this.config = config;
        this.weight = weight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageRequest)) {
            return false;
        }
        ImageRequest other = (ImageRequest) o;
        return width == other.width && height == other.height && weight == other.weight && config == other.config;
    }

    @Override
    public int hashCode() {
        return ((31 * width + height) * 31 + config.hashCode()) * 31 + weight;
    }

    /** Builds a request; the config is left to the pre-filler when not set. */
    public static final class Builder {
        private final int width;
        private final int height;
        private Bitmap.Config config;
        private int weight = 1;

        public Builder(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Width and height must be > 0");
            }
            this.width = width;
            this.height = height;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Bitmap.Config getConfig() {
            return config;
        }

        public Builder setWeight(int weight) {
            if (weight <= 0) {
                throw new IllegalArgumentException("Weight must be > 0");
            }
            this.weight = weight;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(width, height, config, weight);
        }
    }
}
