/*
 * Wraps a MediaSessionManager.RemoteUserInfo so keys compare equal and hash alike exactly when
 * their wrapped values do, whichever constructor built them.
 */
package com.chartboost.heliumsdk.impl;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUserKey implements RemoteUserInfoImpl {

    public final MediaSessionManager.RemoteUserInfo remoteUserInfo;

    public RemoteUserKey(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        this.remoteUserInfo = remoteUserInfo;
    }


    public RemoteUserKey(String packageName, int pid, int uid) {
        remoteUserInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey that = (RemoteUserKey) other;
        // A key built with a null info throws here when compared.
        return remoteUserInfo.equals(that.remoteUserInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one value gives 31 plus that value's hash, so a value hashing to 5
        // yields 36.
        return Objects.hash(remoteUserInfo);
    }
}
