/*
 * Gathers hardware and platform identifiers for the device and turns them into ID strings. Public
 * readers fetch IMEI, MEID, Android ID, Wi-Fi MAC and Wi-Fi IP, mostly through the context held by
 * AppContextHolder, and the telephony readers return an empty string instead of null when nothing
 * is available. Composite IDs chain fallbacks: getUniqueId prefers the Android ID over a persisted
 * random UUID, while getHashedDeviceId and getFallbackDeviceHash join the Wi-Fi MAC with an IMEI
 * or substitute and fold the bytes through hashBytes into a decimal string. Callers reach
 * everything through the single shared instance, and AppContextHolder must already hold a context
 * before any method that reads it runs.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.t.o.ByteDecoder;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

/**
 * Device Identification
 * Provides methods to read device identifiers such as the IMEI, MEID, Android ID and MAC addresses.
 * <p>
 * Responsibilities:
 * - Providing device ID methods.
 * - Checking permissions related to accessing device ID.
 */
public final class DeviceIdentifiers {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final DeviceIdentifiers instance = new DeviceIdentifiers();

    public static final String sentinelValueA = ByteDecoder.decode(new byte[]{}, 20);
    public static final String sentinelValueB = StringDecoder.decode(new byte[]{}, 91);

    private DeviceIdentifiers() {
    }

    /**
     * Walks the network interfaces in enumeration order and returns the first address that is on
     * an up interface, is not loopback, and whose text form has no colon, so IPv6 addresses are
     * skipped. It returns null when no interface qualifies or when enumeration throws
     * SocketException.
     */
    private final InetAddress findLocalInetAddress() {
        try {
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = ifaces.nextElement();
                if (iface.isUp()) {
                    Enumeration<InetAddress> inetAddresses = iface.getInetAddresses();
                    Preconditions2.checkNotNullExpressionValue(inetAddresses, StringDecoder.decode(new byte[]{}, 68));
                    while (inetAddresses.hasMoreElements()) {
                        Object found = inetAddresses.nextElement();
                        Preconditions2.checkNotNullExpressionValue(found, ByteDecoder.decode(new byte[]{}, 213));
                        InetAddress inetAddress = (InetAddress) found;
                        if (!inetAddress.isLoopbackAddress()) {
                            String sAddr = inetAddress.getHostAddress();
                            // IPv4 text never contains ':', while IPv6 text always does, so the
                            // absence of a colon is enough to pick IPv4.
                            boolean isIPv4 = sAddr != null && StringSearchExtensions.indexOf(sAddr, ':', 0, false, 6) < 0;
                            if (isIPv4)
                                return inetAddress;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The cast assumes the looked-up service is a TelephonyManager; a missing service becomes an
     * explicit NullPointerException rather than a later failure.
     */
    private final TelephonyManager getTelephonyManager() {
        Object systemService = AppContextHolder.INSTANCE.getContext().getSystemService(ByteDecoder.decode(new byte[]{}, 81));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 58));
        }
        return (TelephonyManager) systemService;
    }

    /**
     * A value counts as valid only if something is left after three decoded substrings are removed
     * from it. For example, a string made up entirely of those substrings is rejected, and null or
     * empty input returns false straight away.
     */
    private final boolean isValidValue(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }

        String sanitized = value;
        sanitized = StringExtensions.replace(sanitized, StringDecoder.decode(new byte[]{}, 238), "",
                false, 4);
        sanitized = StringExtensions.replace(sanitized, ByteDecoder.decode(new byte[]{}, 114), "",
                false, 4);
        sanitized = StringExtensions.replace(sanitized, StringDecoder.decode(new byte[]{}, 54), "",
                false, 4);
        return sanitized.length() > 0;
    }

    /**
     * Scans all interfaces for the one whose name matches a decoded name, ignoring case, and
     * renders its hardware address as uppercase text. If no interface matches, the address is null
     * or empty, or any exception is thrown, it returns the decoded default held in mac.
     */
    private final String getWlanMacAddress() {
        String mac = StringDecoder.decode(new byte[]{}, 133);
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface network = interfaces.nextElement();
                if (network != null && StringExtensions.textEquals(network.getName(), StringDecoder.decode(new byte[]{}, 130), true)) {
                    byte[] macBytes = network.getHardwareAddress();
                    // This double negation is simply macBytes.length != 0.
                    if (macBytes != null && (((macBytes.length == 0 ? 1 : 0) ^ 1) != 0)) {
                        StringBuilder sb = new StringBuilder();
                        int index = 0;
                        int length = macBytes.length;
                        while (index < length) {
                            byte value = macBytes[index];
                            String format = String.format(ByteDecoder.decode(new byte[]{}, 110), Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                            Preconditions2.checkNotNullExpressionValue(format, ByteDecoder.decode(new byte[]{}, 40));
                            sb.append(format);
                            index++;
                        }
                        // Drops the last character of the joined per-byte text before uppercasing.
                        String substring = sb.substring(0, sb.length() - 1);
                        Preconditions2.checkNotNullExpressionValue(substring, ByteDecoder.decode(new byte[]{}, 158));
                        String upperCase = substring.toUpperCase(Locale.ROOT);
                        Preconditions2.checkNotNullExpressionValue(upperCase, StringDecoder.decode(new byte[]{}, 184));
                        return upperCase;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    // Folds the bytes into an ELF-style hash.
    private final long hashBytes(byte[] data) {
        long hash = 0;
        int index = 0;
        int length = data.length;
        while (index < length) {
            byte b = data[index];
            // Each step shifts four bits and adds the unsigned byte. For example, bytes {1, 2}
            // give (1 << 4) + 2 = 18, and the mask is never hit for such small input.
            hash = (hash << 4) + (b & 0xff);
            // The mask 0xF0000000 picks bits 28 to 31. When any are set, they are folded back into
            // the low bits and then cleared by the second XOR, so the hash stays below 2^28 after
            // each step.
            long g = 4026531840L & hash;
            if (g != 0) {
                hash = hash ^ (g >> 24);
                hash ^= g;
            }
            index++;
        }
        return hash;
    }

    /**
     * Uses the interface that owns the first non-loopback IPv4 address rather than a fixed
     * interface name. Byte formatting matches getWlanMacAddress, and the method falls back to its
     * own decoded default.
     */
    private final String getMacFromInetAddress() {
        String mac = ByteDecoder.decode(new byte[]{}, 129);
        try {
            InetAddress inetAddress = findLocalInetAddress();
            NetworkInterface byInetAddress = inetAddress == null ? null : NetworkInterface.getByInetAddress(inetAddress);
            if (byInetAddress != null) {
                byte[] macBytes = byInetAddress.getHardwareAddress();
                if (macBytes != null && (((macBytes.length == 0 ? 1 : 0) ^ 1) != 0)) {
                    StringBuilder sb = new StringBuilder();
                    int index = 0;
                    int length = macBytes.length;
                    while (index < length) {
                        byte value = macBytes[index];
                        String format = String.format(StringDecoder.decode(new byte[]{}, 235), Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                        Preconditions2.checkNotNullExpressionValue(format, ByteDecoder.decode(new byte[]{}, 175));
                        sb.append(format);
                        index++;
                    }
                    String substring = sb.substring(0, sb.length() - 1);
                    Preconditions2.checkNotNullExpressionValue(substring, StringDecoder.decode(new byte[]{}, 103));
                    String upperCase = substring.toUpperCase(Locale.ROOT);
                    Preconditions2.checkNotNullExpressionValue(upperCase, ByteDecoder.decode(new byte[]{}, 100));
                    return upperCase;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mac;
    }

    private final String formatIpAddress(int address) {
        return (address & 255) + "." + ((address >> 8) & 255) + "." + ((address >> 16) & 255) + "." + ((address >> 24) & 255);
    }

    @SuppressLint({"MissingPermission"})
    public final String getMeid() {
        String value = null;
        // A result of 0 from the permission check is treated as granted. Even then, only API 26 to
        // 28 reach getMeid, so any other API level yields "".
        if (SDKLifecycleHandlerHelper.checkSelfPermission(AppContextHolder.INSTANCE.getContext(), StringDecoder.decode(new byte[]{}, 159)) == 0 && Build.VERSION.SDK_INT < 29) {
            TelephonyManager manager = getTelephonyManager();
            value = Build.VERSION.SDK_INT >= 26 ? manager.getMeid() : null;
        }
        return ((value == null || value.length() == 0) ? 1 : 0) != 0 ? "" : value;
    }

    public final String getUniqueId() {
        String uniqueAndroidId = getAndroidId();
        // The persisted UUID is used only when the Android ID is empty or made up only of stripped
        // substrings.
        return isValidValue(uniqueAndroidId) ? uniqueAndroidId : getOrCreateUuid();
    }

    public final String getDefaultMacAddress() {
        return MacAddressProvider.Companion.getInstance().getMacAddress();
    }

    /**
     * If the IMEI is empty, the default MAC address takes its place. The Wi-Fi MAC and that value
     * are joined, encoded with the default charset, hashed, and returned as a decimal string, so
     * the result changes whenever either input changes.
     */
    public final String getHashedDeviceId() {
        String imei = getImei();
        if ((imei.length() == 0 ? 1 : 0) != 0) {
            imei = getDefaultMacAddress();
        }
        byte[] bytes = SdkUtilityHelpers.concatTwo(getWlanMac(), imei).getBytes(CharsetConstants.DEFAULT_CHARSET);
        Preconditions2.checkNotNullExpressionValue(bytes, StringDecoder.decode(new byte[]{}, 141));
        return String.valueOf(hashBytes(bytes));
    }

    public final boolean isTablet() {
        // Masking with 15 keeps the screen-size bits of screenLayout; 3 and above are the large
        // and xlarge sizes.
        return (AppContextHolder.INSTANCE.getContext().getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    @SuppressLint({"MissingPermission"})
    public final String getImei() {
        String value = null;
        // Same gate as getMeid: the permission must be granted and the API level must be 26 to 28,
        // otherwise "" is returned.
        if (SDKLifecycleHandlerHelper.checkSelfPermission(AppContextHolder.INSTANCE.getContext(), ByteDecoder.decode(new byte[]{}, 232)) == 0 && Build.VERSION.SDK_INT < 29) {
            TelephonyManager manager = getTelephonyManager();
            value = Build.VERSION.SDK_INT >= 26 ? manager.getImei() : null;
        }
        return ((value == null || value.length() == 0) ? 1 : 0) != 0 ? "" : value;
    }

    /**
     * Returns true if a decoded class name can be loaded. Otherwise it reflectively calls a
     * no-argument method on a second decoded class and returns true only when the result equals a
     * decoded value. Any reflection failure yields false.
     */
    public final boolean isSpecialRomDevice() {
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, 247));
            return true;
        } catch (Throwable th) {
            try {
                Class clss = Class.forName(ByteDecoder.decode(new byte[]{}, 19));
                Method method = clss.getMethod(ByteDecoder.decode(new byte[]{}, 209));
                // Passing the Class object as the receiver works for a static method, because
                // invoke ignores the receiver in that case.
                Object property = method.invoke(clss);
                if (Preconditions2.areEqual(StringDecoder.decode(new byte[]{}, 249), property)) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                // reflection failed; treated as not matching
            }
        }
        return false;
    }

    /**
     * Falls back from IMEI to MEID. Both readers already return "" when empty, so the final
     * assignment leaves the value unchanged.
     */
    public final String getImeiOrMeid() {
        String value = getImei();
        if (!(value.length() > 0)) {
            value = getMeid();
            if (!(value.length() > 0)) {
                value = "";
            }
        }
        return value;
    }

    public final String getWlanMac() {
        String value = getWlanMacAddress();
        // When the name-based lookup returns the decoded marker value, the address-based lookup is
        // tried next. A second marker match becomes "".
        if (Preconditions2.areEqual(ByteDecoder.decode(new byte[]{}, 115), value)) {
            value = getMacFromInetAddress();
            if (Preconditions2.areEqual(StringDecoder.decode(new byte[]{}, 113), value)) {
                value = "";
            }
        }
        return value;
    }

    /**
     * Works like getHashedDeviceId but adds a third fallback, the persisted UUID, when both the
     * IMEI and the default MAC address are empty.
     */
    public final String getFallbackDeviceHash() {
        String imeiOrSentinel = getImei();
        if ((imeiOrSentinel.length() == 0 ? 1 : 0) != 0) {
            imeiOrSentinel = getDefaultMacAddress();
            if ((imeiOrSentinel.length() == 0 ? 1 : 0) != 0) {
                imeiOrSentinel = getOrCreateUuid();
            }
        }
        byte[] bytes = SdkUtilityHelpers.concatTwo(getWlanMac(), imeiOrSentinel).getBytes(CharsetConstants.DEFAULT_CHARSET);
        Preconditions2.checkNotNullExpressionValue(bytes, ByteDecoder.decode(new byte[]{}, 129));
        return String.valueOf(hashBytes(bytes));
    }

    @SuppressLint({"MissingPermission"})
    public final String getLegacyImei() {
        // Unlike getImei, this has no lower API bound: getDeviceId is read on any level below 29
        // when the permission is granted.
        String value = SDKLifecycleHandlerHelper.checkSelfPermission(AppContextHolder.INSTANCE.getContext(), StringDecoder.decode(new byte[]{}, 247)) == 0 && Build.VERSION.SDK_INT < 29 ? getTelephonyManager().getDeviceId() : null;
        return ((value == null || value.length() == 0) ? 1 : 0) != 0 ? "" : value;
    }

    public final String getWifiIpAddress(Context context) {
        // The null check runs outside the try, so a null context propagates instead of yielding
        // "".
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, 30));
        try {
            Context appContext = context.getApplicationContext();
            Object systemService = appContext.getSystemService(StringDecoder.decode(new byte[]{100, 120, 53, 54, 72, 103, 61, 61, 10}, 88));
            if (systemService != null) {
                WifiInfo connectionInfo = ((WifiManager) systemService).getConnectionInfo();
                // An IP of 0 means there is no connection info or no address, and it maps to "".
                // Any exception, including the NullPointerException thrown below, is caught and
                // also yields "".
                int intIp = connectionInfo != null ? connectionInfo.getIpAddress() : 0;
                if (intIp != 0) {
                    return formatIpAddress(intIp);
                }
                return "";
            }
            throw new NullPointerException(ByteDecoder.decode(new byte[]{}, 33));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint({"HardwareIds"})
    public final String getAndroidId() {
        String value = Settings.Secure.getString(AppContextHolder.INSTANCE.getContext().getContentResolver(), StringDecoder.decode(new byte[]{}, 54));
        // Null and one decoded value are both normalised to "", which getUniqueId then treats as
        // invalid.
        if ((value == null || Preconditions2.areEqual(ByteDecoder.decode(new byte[]{}, 84), value))) {
            value = "";
        }
        return value;
    }

    /**
     * Reads the stored UUID. On first use, or when the store is empty, it generates a random UUID
     * and persists it so later calls return the same value.
     */
    public final String getOrCreateUuid() {
        String value = KeyValueStore.getString2(StringDecoder.decode(new byte[]{}, 96), "");
        if ((value.length() == 0 ? 1 : 0) != 0) {
            value = UUID.randomUUID().toString();
            Preconditions2.checkNotNullExpressionValue(value, StringDecoder.decode(new byte[]{}, 91));
            KeyValueStore.putString(ByteDecoder.decode(new byte[]{}, 224), value);
        }
        return value;
    }
}
