// Stand-in for the AppLovin SDK's bundled ExoPlayer type of this name (ad services are not rebuilt): a multimap whose a() gives its values.
package com.applovin.exoplayer2.common.a;

import java.util.Collection;

public interface h {
    Collection a();
}
