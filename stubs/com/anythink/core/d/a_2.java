// Stand-in for the AnyThink (TopOn) ad SDK's type of this name (ad services are not rebuilt): an app's ad settings.
package com.anythink.core.d;

public final class a_2 {
}
