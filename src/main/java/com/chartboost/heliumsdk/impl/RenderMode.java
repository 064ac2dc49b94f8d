/*
 * Declares three render modes, with ordinals 0, 1 and 2 in declaration order.
 */
package com.chartboost.heliumsdk.impl;

public enum RenderMode {

    RENDER_OVERRIDE,

    RENDER_OPEN,

    RENDER_OPEN_OVERRIDE;

    RenderMode() {
    }
}
