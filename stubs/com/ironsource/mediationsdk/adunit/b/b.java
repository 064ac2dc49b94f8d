// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): an ad unit, the key of its settings.
package com.ironsource.mediationsdk.adunit.b;

public final class b {
}
