/*
 * Implements SettingsProvider as a singleton facade over several sources: consent state, the
 * primary and secondary config responses from the ApkSignerTool3 helper, install-referrer data and
 * RemoteConfig keys. Each getter reads its source at call time. The only held object is the lazily
 * built change mediator from ListenerSetup.
 */
package com.chartboost.heliumsdk.impl;

import com.text.codec.ByteDecoder;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

public final class SdkSettings implements SettingsProvider {
    public static final SdkSettings INSTANCE = new SdkSettings();
    /**
     * Holds the ListenerSetup factory. The mediator is read through getCacheValue.
     */
    private static final Lazy cacheLazy = LazyFactory.create(ListenerSetup.INSTANCE);
    private static final String keyFirst = StringDecoder.decode(new byte[]{}, 54);
    private static final String keySecond = StringDecoder.decode(new byte[]{}, 155);
    private static final String keyThird = StringDecoder.decode(new byte[]{}, 143);
    private static final String keyFourth = StringDecoder.decode(new byte[]{}, 195);
    private static final String keyFifth = ByteDecoder.decode(new byte[]{}, 172);
    private static final String keySixth = StringDecoder.decode(new byte[]{}, 34);
    private static final String keySeventh = StringDecoder.decode(new byte[]{}, 110);
    private static final String keyEighth = ByteDecoder.decode(new byte[]{}, 4);
    private static final String keyNinth = ByteDecoder.decode(new byte[]{}, 190);
    private static final String keyTenth = StringDecoder.decode(new byte[]{}, 165);

    private SdkSettings() {
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public int getConsentStatus() {
        ConsentManager holder = ConsentManager.INSTANCE;
        // Maps consent to three states: no consent value yields 0, a granted value yields 1 and a
        // denied value yields 2.
        return holder.getConsent().getValue() == null ? 0 : ((ConsentInfo) holder.getConsent().getValue()).isGranted() ? 1 : 2;
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public long getExpiryTime() {
        ConfigDetails dispatcher;
        String helpText;
        Long parsed;
        ConfigData config = ApkSignerTool3.HELPER.getInstance().getPrimaryValue();
        // If the config, its details or the help text is null, or NumberParser returns null, the
        // result is Long.MAX_VALUE. Otherwise it is the parsed number.
        return (config == null || (dispatcher = config.getDetails()) == null || (helpText = dispatcher.getHelpText()) == null || (parsed = NumberParser.parseLong(helpText)) == null) ? Long.MAX_VALUE : parsed.longValue();
    }

    private final MediatorValue<Integer> getCacheValue() {
        // This is an unchecked cast of the value produced by ListenerSetup.invoke.
        return (MediatorValue) cacheLazy.getValue();
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public List<String> getListA() {
        // Each list getter reads the string list stored under its own decoded RemoteConfig key.
        return RemoteConfig.INSTANCE.getStringList(ByteDecoder.decode(new byte[]{}, 10));
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public List<String> getListB() {
        return RemoteConfig.INSTANCE.getStringList(StringDecoder.decode(new byte[]{}, 105));
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public List<String> getListC() {
        return RemoteConfig.INSTANCE.getStringList(ByteDecoder.decode(new byte[]{}, 13));
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public List<String> getListD() {
        return RemoteConfig.INSTANCE.getStringList(ByteDecoder.decode(new byte[]{}, 140));
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public long getLongSetting() {
        // The value 120 is passed as the fallback to RemoteConfig.getLong.
        return RemoteConfig.INSTANCE.getLong(StringDecoder.decode(new byte[]{}, 167), 120L);
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public List<String> getSdkKeys() {
        return RemoteConfig.INSTANCE.getStringList(ByteDecoder.decode(new byte[]{}, 118));
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isConfigReady() {
        ApkSignerTool3.ToolHelper helper = ApkSignerTool3.HELPER;
        HttpResponse<ConfigData> response = helper.getInstance().getPrimaryResponse();
        boolean ready = true;
        // A 408 on the primary flow counts as ready; otherwise the secondary flow's type decides.
        if (!(response != null && response.getCode() == 408)) {
            HttpResponse<ResultPayload> referrerResponse = helper.getInstance().getSecondaryFlow().getValue();
            ResultPayload details = referrerResponse != null ? referrerResponse.getData() : null;
            // A missing response, payload or type passes null into the comparison. Otherwise
            // readiness depends on the payload type matching the decoded constant.
            if (!Preconditions2.areEqual(details != null ? details.getType() : null, ByteDecoder.decode(new byte[]{}, 29))) {
                ready = false;
            }
        }
        return ready;
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isFeatureA() {
        // The fallback passed here is false, while isFeatureB and isFeatureC pass true.
        return RemoteConfig.INSTANCE.getBoolean(ByteDecoder.decode(new byte[]{}, 92), false);
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isFeatureB() {
        return RemoteConfig.INSTANCE.getBoolean(StringDecoder.decode(new byte[]{}, 135), true);
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isFeatureC() {
        return RemoteConfig.INSTANCE.getBoolean(ByteDecoder.decode(new byte[]{}, 18), true);
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isSessionActive() {
        ReferrerInfo referrer = (ReferrerInfo) InstallReferrerManager.INSTANCE.getReferrerEvents().getValue();
        // The result is false when no referrer event has been recorded yet.
        return referrer != null && referrer.getGooglePlayInstantParam();
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isStatus412() {
        HttpResponse<ConfigData> response = ApkSignerTool3.HELPER.getInstance().getPrimaryResponse();
        // With no primary response, this reports false rather than checking any code.
        return response != null && response.getCode() == 412;
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isTestMode() {
        return RemoteConfig.INSTANCE.getBoolean(StringDecoder.decode(new byte[]{}, 80), false);
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public boolean isUserIdMissing() {
        // Only the presence of the primary value is checked. A 408 or 412 response with no value
        // still counts as missing.
        return ApkSignerTool3.HELPER.getInstance().getPrimaryValue() == null;
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public void logEvent(String eventName, HashMap<String, String> params) {
        // Both arguments are checked before the event is forwarded to the install reporter.
        Preconditions2.checkParameter(eventName, ByteDecoder.decode(new byte[]{}, 226));
        Preconditions2.checkParameter(params, ByteDecoder.decode(new byte[]{}, 165));
        InstallInfoReporter.INSTANCE.sendInstallEvent(eventName, params);
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public void applyKeyValue(int type, String key, String value) {
        Preconditions2.checkParameter(key, ByteDecoder.decode(new byte[]{}, 66));
        Preconditions2.checkParameter(value, ByteDecoder.decode(new byte[]{}, 250));
        // Type 0 writes through KeyValueWriter.write and type 1 through writeAlternate. Any other
        // type falls through both branches and writes nothing.
        if (type != 0) {
            if (type == 1) {
                KeyValueWriter.writeAlternate(key, value);
            }
        } else {
            KeyValueWriter.write(key, value);
        }
    }

    @Override // com.chartboost.heliumsdk.impl.SettingsProvider
    public MediatorValue<Integer> getCountLiveData() {
        // Returns the ListenerSetup mediator. Its integer is random, so it is useful only as a
        // change signal.
        return getCacheValue();
    }
}
