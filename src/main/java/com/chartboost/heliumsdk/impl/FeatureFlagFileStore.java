package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.FileObserver;

import com.text.decode.ByteDecoder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;

public class FeatureFlagFileStore {
    public static FileObserver fileObserver;
    public static final int O8OiIi811 = 0;
    public static final int 〇OO1Q = 1;

    public static void startWatching(final String path) {
        StringBuilder builder = new StringBuilder();
        String message = SdkUtilityHelpers.appendDecodedAndString(new byte[]{}, 165, builder, path);
        LogcatLogger.info(ByteDecoder.decode(new byte[]{}, 236), message);
        if (fileObserver == null) {
            // Create file if needed
            File featureFlagFile = new File(path);
            if (!featureFlagFile.exists()) {
                try {
                    featureFlagFile.createNewFile();
                } catch (Throwable throwable) {
                    LogcatLogger.error(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 36),
                            ByteDecoder.decode(new byte[]{}, 159), throwable);
                    return;
                }
            }
            fileObserver = new FileObserver(path, FileObserver.MODIFY) {
                @Override
                public void onEvent(int event, String changedPath) {
                    StringBuilder eventBuilder = new StringBuilder();
                    SdkUtilityHelpers.appendDecoded(new byte[]{}, 100, eventBuilder, event);
                    String eventMessage = SdkUtilityHelpers.appendDecodedAndString(new byte[]{}, 107, eventBuilder, changedPath);
                    LogcatLogger.info(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 206), eventMessage);
                    FeatureFlagFileStore.readFlags(path);
                }
            };
            fileObserver.startWatching();
        }
    }

    public static void readFlagsInBackground(final String path) {
        TraceLog.debug(ByteDecoder.decode(new byte[]{}, 1));
        if (path == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                FeatureFlagFileStore.readFlags(path);
            }
        }).start();
    }

    public static void writeFlag(Context context, char value, int position) {
        String path = FeatureFlagFileLocation.getFlagFilePath(context);

        if (path != null) {
            File featureFlagFile = new File(path);
            boolean wasCreated = false;
            // Create file if needed
            if (!featureFlagFile.exists()) {
                try {
                    featureFlagFile.createNewFile();
                    wasCreated = true;
                } catch (IOException io) {
                    LogcatLogger.warn(ByteDecoder.decode(new byte[]{}, 11),
                            u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 160), io);
                    return;
                }
            }

            char[] ca = null;
            if (!wasCreated) {
                // Read current values and then write. If the file was just created then skip reading.
                FileReader fr = null;
                try {
                    fr = new FileReader(featureFlagFile);
                    ca = ReaderUtils.readAll(fr);
                } catch (Exception e) {
                    LogcatLogger.warn(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 119),
                            ByteDecoder.decode(new byte[]{}, 106), e);
                    return;
                } finally {
                    try {
                        if (fr != null) {
                            fr.close();
                        }
                    } catch (IOException e) {
                        //eat it;
                    }
                }
            }

            // If ca was null or wrong length, then initialize array.
            if (ca == null || ca.length != 2) {
                ca = new char[]{'0', '1'};
            }
            // update the featureFlag value.
            ca[position] = value;
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(featureFlagFile);
                fileWriter.write(ca);
                fileWriter.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        // eat it
                    }
                }
            }
        }
    }

    // Reads the two flag characters from the file; index 1 and index 0 each turn a flag on with '1'.
    public static void readFlags(String path) {
        if (path != null) {
            Reader fileReader = null;
            try {
                fileReader = new FileReader(path);
                char[] ca = ReaderUtils.readAll(fileReader);
                if (ca != null && ca.length == 2) {
                    FeatureFlags.secondFlag = ca[1] == '1';
                    FeatureFlags.firstFlag = ca[0] == '1';
                    LogcatLogger.info(ByteDecoder.decode(new byte[]{}, 160),
                            u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 59) + FeatureFlags.secondFlag +
                            u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 17) + FeatureFlags.firstFlag);
                }
            } catch (Exception e) {
                LogcatLogger.error(ByteDecoder.decode(new byte[]{}, 23),
                        ByteDecoder.decode(new byte[]{}, 227), e);
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        // eat it
                    }
                }
            }
        }
    }
}
