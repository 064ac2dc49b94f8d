// Stand-in for the AppLovin MAX SDK's type of this name (ad services are not rebuilt): an ad format with its label.
package com.applovin.mediation;

public class MaxAdFormat {
    private final String label;

    public MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
