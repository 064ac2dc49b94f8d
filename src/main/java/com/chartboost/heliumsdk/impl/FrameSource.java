package com.chartboost.heliumsdk.impl;

/** The source of frames. */
public final class FrameSource {
    private FrameSource() {
    }

    /** The data a frame came with. */
    public interface Data extends DataSources.DataSource {
    }
}
