// Stand-in for the AppLovin SDK's bundled ExoPlayer type of this name (ad services are not rebuilt): the extractors factory.
package com.applovin.exoplayer2.e;

public interface l {
    h_2[] createExtractors();
}
