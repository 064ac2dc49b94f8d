package com.chartboost.heliumsdk.impl;

/** Where a declaration comes from. */
public interface SourceElement {
    /** For declarations that come from no source. */
    SourceElement NO_SOURCE = () -> SourceFile.NO_SOURCE_FILE;

    SourceFile getSource();
}
