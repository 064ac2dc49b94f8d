package com.chartboost.heliumsdk.impl;

/** A frame handed to the frame filters, as the layer they report on. */
public interface FrameInput extends Layer {
}
