// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ContentExtractor from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ContentExtractorFactory implements Provider<ContentExtractor> {
    private final Provider<AdPayload> adPayload;

    public ContentExtractorFactory(Provider<AdPayload> adPayload) {
        this.adPayload = adPayload;
    }

    @Override
    public ContentExtractor get() {
        return new ContentExtractor(adPayload.get());
    }
}
