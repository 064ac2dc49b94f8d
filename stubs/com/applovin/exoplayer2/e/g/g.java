// Stand-in for the AppLovin SDK's bundled ExoPlayer type of this name (ad services are not rebuilt): an extractor list; the stand-in has no extractors.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class g {
    public static h_2[] 〇OO1Q() {
        return new h_2[0];
    }
}
