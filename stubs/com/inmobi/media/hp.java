// Stand-in for the InMobi SDK's type of this name (ad services are not rebuilt): a failure wrapping its cause.
package com.inmobi.media;

public class hp extends Exception {
    public hp(Throwable cause) {
        super(cause);
    }
}
