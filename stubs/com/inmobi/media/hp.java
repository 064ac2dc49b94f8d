// Stand-in for the InMobi SDK's type of this name (ad services are not rebuilt): an error wrapping an exception.
package com.inmobi.media;

public class hp {
    public final Exception cause;

    public hp(Exception cause) {
        this.cause = cause;
    }
}
