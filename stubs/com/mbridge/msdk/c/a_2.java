// Stand-in for the Mintegral (MBridge) SDK's type of this name (ad services are not rebuilt): an app's ad settings.
package com.mbridge.msdk.c;

public final class a_2 {
}
