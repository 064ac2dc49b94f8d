package com.chartboost.heliumsdk.impl;

import android.content.Context;

import java.io.File;

/** Where the app keeps its feature-flag file. */
public final class FeatureFlagFileLocation {
    public static final String FLAG_FILE_NAME = "feature_flags";

    private FeatureFlagFileLocation() {
    }

    /** The flag file's path in the app's files folder. */
    public static String getFlagFilePath(Context context) {
        return new File(context.getFilesDir(), FLAG_FILE_NAME).getAbsolutePath();
    }
}
