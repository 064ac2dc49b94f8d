// Stand-in for the AppLovin MAX SDK's type of this name (ad services are not rebuilt): an ad's event listener.
package com.applovin.mediation;

public interface MaxAdListener {
}
