// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): an ad unit, a key of its configs.
package com.ironsource.mediationsdk.adunit.b;

public class b {
}
