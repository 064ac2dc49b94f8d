// Stand-in for the InMobi SDK's type of this name (ad services are not rebuilt): a listener told of a failure.
package com.inmobi.media;

public interface go {
    void a(hp error);
}
