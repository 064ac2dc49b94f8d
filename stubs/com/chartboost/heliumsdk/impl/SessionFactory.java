// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a Session.
package com.chartboost.heliumsdk.impl;

public final class SessionFactory implements Provider<Session> {
    @Override
    public Session get() {
        return new Session();
    }

    public static final class InstanceHolder {
        public static final SessionFactory INSTANCE = new SessionFactory();
    }
}
