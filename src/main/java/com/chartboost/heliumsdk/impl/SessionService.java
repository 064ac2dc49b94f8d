package com.chartboost.heliumsdk.impl;

import android.os.RemoteException;

/** The bound Custom Tabs service of a browser app. */
public interface SessionService {
    boolean requestNewSession(SessionStub callback) throws RemoteException;
}
