package com.chartboost.heliumsdk.impl;

import java.util.List;

/** The app's signing certificates, each as the hex text of its encoding. */
public final class CertificateChainInfo {
    private final List<String> certificates;

    public CertificateChainInfo(List<String> certificates) {
        this.certificates = certificates;
    }

    public List<String> getCertificates() {
        return certificates;
    }
}
