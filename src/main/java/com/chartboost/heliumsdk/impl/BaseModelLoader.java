/*
 * Turns a model into a URL-backed stream load. A subclass supplies the URL and, optionally, a
 * priority and alternate URLs. The resulting UrlModel can be memoized per model and size, and the
 * actual load is handed to a URL loader. Subclasses must implement only getUrl and handles.
 */
package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseModelLoader<Model> implements ModelLoader<Model, InputStream> {
  public double ratio;
  public double scale;
  public int[] sizes;
  private final ModelLoader<UrlModel, InputStream> dataLoader;
  /**
   * Optional; when it is null, every call recomputes the URL.
   */
  private final LruCache2<Model, UrlModel> modelCache;

  public BaseModelLoader(ModelLoader<UrlModel, InputStream> dataLoader) {
    this(dataLoader, null);
  }

  public BaseModelLoader(ModelLoader<UrlModel, InputStream> dataLoader, LruCache2<Model, UrlModel> modelCache) {
    this.dataLoader = dataLoader;
    this.modelCache = modelCache;
  }

  @Override
  public LoadData<InputStream> buildLoadData(Model model, int width, int height, Options options) {
    // The cache key includes width and height, so the same model at a different size misses and
    // gets its own entry.
    UrlModel urlModel = this.modelCache == null ? null : this.modelCache.get(model, width, height);
    if(urlModel == null) {
      String url = this.getUrl(model, width, height, options);
      // A null or empty URL means there is nothing to load, so null is returned and nothing is
      // cached.
      if(TextUtils.isEmpty(url)) {
        return null;
      }
      urlModel = new UrlModel(url, this.getPriority(model, width, height, options));
      if(this.modelCache != null) {
        this.modelCache.set(model, width, height, urlModel);
      }
    }

    List<String> alternateUrls = this.getAlternateUrls(model, width, height, options);
    LoadData<InputStream> loadData = this.dataLoader.buildLoadData(urlModel, width, height, options);
    // Alternate URLs are attached only when the delegate produced load data; the source key and
    // fetcher are carried over unchanged.
    return loadData != null && !alternateUrls.isEmpty() ? new LoadData<>(loadData.sourceKey, BaseModelLoader.wrapUrls(alternateUrls), loadData.fetcher) : loadData;
  }

  public List<String> getAlternateUrls(Model model, int width, int height, Options options) {
    return Collections.emptyList();
  }

  public abstract String getUrl(Model model, int width, int height, Options options);

  public Priority getPriority(Model model, int width, int height, Options options) {
    return Priority.NORMAL;
  }

  @Override
  public abstract boolean handles(Model model);

  private static List<CacheKey> wrapUrls(Collection<String> urls) {
    ArrayList<CacheKey> keys = new ArrayList<>(urls.size());
    for(String url: urls) {
      keys.add(new UrlModel(url));
    }

    return keys;
  }
}
