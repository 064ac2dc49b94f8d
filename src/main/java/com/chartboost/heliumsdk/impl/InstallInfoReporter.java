/*
 * Builds install-related extras for an analytics event and hands them to EventReporter. report
 * starts from an empty map and goes through sendInstallEvent, which adds days since first install,
 * tracked usage in days, the raw first-install time and the installer package name. The install
 * time and installer name are cached in static fields, with -1 and null meaning not yet known; a
 * failed install-time lookup leaves -1, so the next call tries again. runCommand and readArpTable
 * stand apart from this path.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Build;

import com.text.decoding.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class InstallInfoReporter {
    public static final InstallInfoReporter INSTANCE = new InstallInfoReporter();

    public static int[] ipRanges;

    public String tag;

    public static String installerPackage;

    public static long installTime = -1L;

    private static void runCommand() {
        // The argument array is fixed with "--help" first, so the outer test fails and only the
        // general help page is printed.
        String[] strArr = {"--help", ""};
        if (!"--help".equals(strArr[0]) && !"".equals(strArr[0])) {
            if ("--version".equals(strArr[0])) {
                System.out.println("VERSION");
            } else {
                String str = strArr[0];
                try {
                    if ("sign".equals(str)) {
                        System.out.println(
                                Arrays.copyOfRange(strArr, 1, 2));
                    } else if ("verify".equals(str)) {
                        System.out.println(
                                Arrays.copyOfRange(strArr, 1, 2));
                    } else if ("help".equals(str)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else {
                        if (!"version".equals(str)) {
                            throw new Exception("Unsupported command: " + str
                                    + ". See --help for supported commands");
                        }
                        System.out.println("VERSION");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }
        } else {
            System.out.println("HELP_PAGE_GENERAL");
        }
    }

    // Opens the ARP table and reads its first line; the content is not used.
    public static void readArpTable() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = reader.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file whether or not reading failed; errors are
            // printed and never passed to the caller.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void report(String event) {
        Preconditions.checkParameterNotNull(event, ByteDecoder.decode(new byte[]{}, 57));
        sendInstallEvent(event, new HashMap<>());
    }

    public final long getFirstInstallTime(Context context) {
        Preconditions.checkParameterNotNull(context,
                StringDecoder.decode(new byte[]{}, 105));
        try {
            // The static cache is filled only on success; if getPackageInfo throws, installTime
            // stays -1 and that value is returned.
            if (installTime == -1L) {
                installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            }
        } catch (Exception e) {
            LogWrapper.wtf(
                    ByteDecoder.decode(new byte[]{}, 37),
                    ByteDecoder.decode(new byte[]{}, 150));
        }

        return installTime;
    }

    public final void sendInstallEvent(String event, HashMap<String, String> extras) {
        Preconditions.checkParameterNotNull(event,
                StringDecoder.decode(new byte[]{}, 244));
        Preconditions.checkParameterNotNull(extras, ByteDecoder.decode(new byte[]{}, 176));
        String daysKey = StringDecoder.decode(new byte[]{}, 83);
        String daysPrefix = ByteDecoder.decode(new byte[]{}, 115);
        AppContext appContext = AppContext.INSTANCE;
        long firstInstallTime = getFirstInstallTime(appContext.getApplication());
        long currentTimeMillis = System.currentTimeMillis();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The day count is a difference of whole days since the epoch, not truncated elapsed time:
        // installed at 23:59 on day 1 and called at 00:01 on day 2 gives 1. If the lookup failed,
        // toDays(-1) is 0, so the value becomes the days since the epoch.
        long installDay = unit.toDays(firstInstallTime);
        extras.put(daysKey, daysPrefix + (unit.toDays(currentTimeMillis) - installDay));
        extras.put(StringDecoder.decode(new byte[]{}, 75),
                StringDecoder.decode(new byte[]{}, 146)
                        + unit.toDays(AppUsageTracker.Companion.getInstance().getTrackedMillis()));
        extras.put(ByteDecoder.decode(new byte[]{},
                        241),
                String.valueOf(getFirstInstallTime(appContext.getApplication())));
        String name = ByteDecoder.decode(new byte[]{}, 22);

        if (installerPackage == null) {
            String installingPackageName;
            try {
                // Android R (API 30) and later read the installer from InstallSourceInfo, and
                // older versions use getInstallerPackageName; in both, a null installer is swapped
                // for a fixed decoded value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installingPackageName = appContext.getApplication().getPackageManager()
                            .getInstallSourceInfo(appContext.getApplication().getPackageName()).getInstallingPackageName();
                    if (installingPackageName == null) {
                        installingPackageName = StringDecoder.decode(new byte[]{}, 110);
                    }
                } else {
                    installingPackageName = appContext.getApplication().getPackageManager()
                            .getInstallerPackageName(appContext.getApplication().getPackageName());
                    if (installingPackageName == null) {
                        installingPackageName = ByteDecoder.decode(new byte[]{}, 101);
                    }
                }
            } catch (Throwable e) {
                DebugLogger.error(
                        ByteDecoder.decode(new byte[]{}, 84),
                        ByteDecoder.decode(new byte[]{}, 96) + e.getMessage());
                installingPackageName = ByteDecoder.decode(new byte[]{}, 131);
            }
            // Kept in a static field, so later events in the same process reuse it without asking
            // the PackageManager again.
            installerPackage = installingPackageName;
        }

        String installer = installerPackage;
        Preconditions.checkNotNull(installer);
        extras.put(name, installer);

        DebugLogger.debug(ByteDecoder.decode(new byte[]{}, 208), event);
        // The caller's map is filled in place, so it holds all the added keys after this call.
        EventReporter.Companion.getInstance().logEvent(event, ByteDecoder.decode(new byte[]{}, 128), extras);
    }
}
