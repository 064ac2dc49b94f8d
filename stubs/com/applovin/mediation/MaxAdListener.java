// Stand-in for the AppLovin SDK's type of this name (ad services are not rebuilt): an ad listener.
package com.applovin.mediation;

public interface MaxAdListener {
}
