// Stand-in for the AppLovin SDK's bundled ExoPlayer type of this name (ad services are not rebuilt): a media extractor.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
