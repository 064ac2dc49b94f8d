/*
 * A data-binding class for layout R.layout.xbg that holds its toolbar and web view. Each static
 * factory ends in BindingType.inflateInternal or BindingType.bind keyed by that layout. The
 * non-deprecated overloads forward a null binding component.
 */
package com.chartboost.heliumsdk.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.extreme.track.horsepower.R;

public abstract class WebToolbarBinding extends BindingType {
  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * The root view and the local field count go to BindingType; the two child views are stored as
   * given.
   */
  public WebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Inflates with no parent, so attachToParent is false, and with a null component.
   */
  public static WebToolbarBinding inflate(LayoutInflater inflater) {
    BindingComponent component = BindingInflater.INSTANCE;
    return inflate(inflater, null);
  }

  /**
   * Passes the parent and the attach flag through unchanged, with a null component.
   */
  public static WebToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    BindingComponent component = BindingInflater.INSTANCE;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static WebToolbarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (WebToolbarBinding) BindingType.inflateInternal(inflater, R.layout.xbg, null, false, bindingComponent);
  }

  @Deprecated
  public static WebToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return (WebToolbarBinding) BindingType.inflateInternal(inflater, R.layout.xbg, parent, attachToParent, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using a null component.
   */
  public static WebToolbarBinding bind(View view) {
    BindingComponent component = BindingInflater.INSTANCE;
    return bind(view, null);
  }

  @Deprecated
  public static WebToolbarBinding bind(View view, Object bindingComponent) {
    return (WebToolbarBinding) BindingType.bind(bindingComponent, view, R.layout.xbg);
  }
}
