// Stand-in for the Yandex Mobile Ads SDK's internal type of this name (ad services are not rebuilt): an object whose c() runs a deferred step.
package com.yandex.mobile.ads.impl;

public class d3 {
    public void c() {
    }
}
