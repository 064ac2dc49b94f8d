package com.chartboost.heliumsdk.impl;

import java.util.HashMap;
import java.util.List;

/** What the SDK's settings answer: consent, remote-config flags and lists, referrer and config status. */
public interface SettingsProvider {
    int getConsentStatus();

    long getExpiryTime();

    List<String> getListA();

    List<String> getListB();

    List<String> getListC();

    List<String> getListD();

    long getLongSetting();

    List<String> getSdkKeys();

    boolean isConfigReady();

    boolean isFeatureA();

    boolean isFeatureB();

    boolean isFeatureC();

    boolean isSessionActive();

    boolean isStatus412();

    boolean isTestMode();

    boolean isUserIdMissing();

    void logEvent(String eventName, HashMap<String, String> params);

    void applyKeyValue(int type, String key, String value);

    MediatorValue<Integer> getCountLiveData();
}
