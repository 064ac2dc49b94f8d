package com.chartboost.heliumsdk.impl;

/** The install referrer details the store reported, kept as JSON once fetched. */
public final class ReferrerInfo {
    private String installReferrer;
    private long referrerClickTimestampSeconds;
    private long referrerClickTimestampServerSeconds;
    private long installBeginTimestampSeconds;
    private long installBeginTimestampServerSeconds;
    private String installVersion;
    private boolean googlePlayInstantParam;

    /** Each bit of mask that is set leaves its field (in argument order) at its default. */
    public ReferrerInfo(String installReferrer, long referrerClickTimestampSeconds, long referrerClickTimestampServerSeconds,
                        long installBeginTimestampSeconds, long installBeginTimestampServerSeconds, String installVersion,
                        boolean googlePlayInstantParam, int mask, Object unused) {
        this.installReferrer = (mask & 1) != 0 ? null : installReferrer;
        this.referrerClickTimestampSeconds = (mask & 2) != 0 ? 0L : referrerClickTimestampSeconds;
        this.referrerClickTimestampServerSeconds = (mask & 4) != 0 ? 0L : referrerClickTimestampServerSeconds;
        this.installBeginTimestampSeconds = (mask & 8) != 0 ? 0L : installBeginTimestampSeconds;
        this.installBeginTimestampServerSeconds = (mask & 16) != 0 ? 0L : installBeginTimestampServerSeconds;
        this.installVersion = (mask & 32) != 0 ? null : installVersion;
        this.googlePlayInstantParam = (mask & 64) == 0 && googlePlayInstantParam;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public void setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public void setReferrerClickTimestampSeconds(long value) {
        this.referrerClickTimestampSeconds = value;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return referrerClickTimestampServerSeconds;
    }

    public void setReferrerClickTimestampServerSeconds(long value) {
        this.referrerClickTimestampServerSeconds = value;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public void setInstallBeginTimestampSeconds(long value) {
        this.installBeginTimestampSeconds = value;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return installBeginTimestampServerSeconds;
    }

    public void setInstallBeginTimestampServerSeconds(long value) {
        this.installBeginTimestampServerSeconds = value;
    }

    public String getInstallVersion() {
        return installVersion;
    }

    public void setInstallVersion(String installVersion) {
        this.installVersion = installVersion;
    }

    public boolean getGooglePlayInstantParam() {
        return googlePlayInstantParam;
    }

    public void setGooglePlayInstantParam(boolean value) {
        this.googlePlayInstantParam = value;
    }

    @Override
    public String toString() {
        return "ReferrerInfo(installReferrer=" + installReferrer + ", installVersion=" + installVersion + ")";
    }
}
