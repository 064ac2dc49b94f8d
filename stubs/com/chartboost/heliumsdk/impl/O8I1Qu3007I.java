// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the SDK's mediation settings.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class O8I1Qu3007I {
    public String networkName;
    public String zoneName;
    public int priority;
    public boolean enabled;
    public List<i0u3007u3007i0u300780iQu3007> rules;
    public List<u3007iu3007u30078> bidItems;
    public boolean testMode;

    public void Q〇8〇1110i〇1(String networkName) {
        this.networkName = networkName;
    }

    public void 〇8i〇8OI〇ii8i(String zoneName) {
        this.zoneName = zoneName;
    }

    public void Ii101(int priority) {
        this.priority = priority;
    }

    public void i0OOQ〇0(boolean enabled) {
        this.enabled = enabled;
    }

    public void ii0OiII〇iI1i(List<i0u3007u3007i0u300780iQu3007> rules) {
        this.rules = rules;
    }

    public void I〇QOQ88I88(List<u3007iu3007u30078> bidItems) {
        this.bidItems = bidItems;
    }

    public void 〇〇I〇〇0O0〇1Ii(boolean testMode) {
        this.testMode = testMode;
    }
}
