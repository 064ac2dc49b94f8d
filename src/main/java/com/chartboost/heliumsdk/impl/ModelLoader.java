package com.chartboost.heliumsdk.impl;

/** Turns a model (a URL, URI, file, bytes ...) into the load data that fetches it. */
public interface ModelLoader<Model, Data> extends ModelDataLoader<Model, Data> {
}
