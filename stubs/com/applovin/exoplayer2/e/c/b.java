// Stand-in for the AppLovin SDK's bundled ExoPlayer type of this name (ad services are not rebuilt): an extractor list; the stand-in has no extractors.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.e.h_2;

public final class b {
    public static h_2[] O8OiIi811() {
        return new h_2[0];
    }
}
