package com.chartboost.heliumsdk.impl;

import androidx.core.provider.FontRequest;

/** A downloadable-font query to a font provider app: authority, package, query and its certificates. */
public class FontRequestSpec {
    public final FontRequest request;

    public FontRequestSpec(String providerAuthority, String providerPackage, String query, int certificatesArrayResId) {
        request = new FontRequest(providerAuthority, providerPackage, query, certificatesArrayResId);
    }
}
