package com.chartboost.heliumsdk.impl;

import android.net.Uri;

/** An action of a server-described layout: the URI it opens, if any. */
public class ActionData {
    public final ResolvableValue<Uri> uri;

    public ActionData(ResolvableValue<Uri> uri) {
        this.uri = uri;
    }
}
