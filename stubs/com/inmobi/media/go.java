// Stand-in for the InMobi SDK's type of this name (ad services are not rebuilt): told of an error.
package com.inmobi.media;

public interface go {
    void a(hp error);
}
