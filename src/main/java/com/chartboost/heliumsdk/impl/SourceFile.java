package com.chartboost.heliumsdk.impl;

/** The source file a declaration comes from. */
public interface SourceFile {
    /** For declarations that come from no file. */
    SourceFile NO_SOURCE_FILE = new SourceFile() {
        @Override
        public String toString() {
            return "NO_SOURCE_FILE";
        }
    };
}
