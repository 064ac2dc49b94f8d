package com.chartboost.heliumsdk.impl;

import android.os.Build;

import com.text.decoder.StringDecoderAlt;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiDexInstaller {
    public static final String ENCODED_TEXT = StringDecoderAlt.decode(new byte[]{}, 17);

    public static void installSecondaryDexes(ClassLoader loader, File dexFile) throws Throwable {
        if (dexFile != null && dexFile.exists()) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Newest injector first; on failure fall back to the one for the previous API range
            if (sdkInt == 25 && Build.VERSION.PREVIEW_SDK_INT != 0 || sdkInt > 25) {
                try {
                    ModernDexInjector.install(loader, dexFile);
                } catch (Throwable t) {
                    Logger5.log(ByteDecoder.decode(new byte[]{}, 187),
                            StringDecoderAlt.decode(new byte[]{}, 17), Build.VERSION.SDK_INT, t.getMessage());
                    MarshmallowDexInjector.install(loader, dexFile);
                }
            } else if (sdkInt >= 23) {
                try {
                    MarshmallowDexInjector.install(loader, dexFile);
                } catch (Throwable t) {
                    Logger5.log(ByteDecoder.decode(new byte[]{}, 201),
                            StringDecoderAlt.decode(new byte[]{}, 193), Build.VERSION.SDK_INT, t.getMessage());
                    LegacyDexInjector.install(loader, dexFile);
                }
            } else {
                LegacyDexInjector.install(loader, dexFile);
            }
            return;
        }
        Logger5.log(ByteDecoder.decode(new byte[]{}, 87),
                ByteDecoder.decode(new byte[]{}, 20), dexFile);
    }

    public static final class ModernDexInjector {
        private ModernDexInjector() {
        }

        public static void install(ClassLoader loader, File dexFile) throws Throwable {
            injectDexes(loader, dexFile);
        }

        // Moves the file to the front of the loader's file list and rebuilds the element array from it
        private static void injectDexes(ClassLoader loader, File dexFile) throws Throwable {
            Object obj = ReflectionUtils.findFieldOnInstance(loader, StringDecoderAlt.decode(new byte[]{}, 204)).get(loader);
            List list2 = (List) ReflectionUtils.findFieldOnInstance(obj, StringDecoderAlt.decode(new byte[]{}, 48)).get(obj);
            if (list2 == null) {
                list2 = new ArrayList(2);
            }
            Iterator it = list2.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (dexFile.equals((File) it.next())) {
                        it.remove();
                        break;
                    }
                } else {
                    break;
                }
            }
            list2.add(0, dexFile);
            List list3 = (List) ReflectionUtils.findFieldOnInstance(obj, ByteDecoder.decode(new byte[]{}, 139)).get(obj);
            if (list3 == null) {
                list3 = new ArrayList(2);
            }
            List arrayList = new ArrayList((list2.size() + list3.size()) + 1);
            arrayList.addAll(list2);
            arrayList.addAll(list3);
            Object[] objArr = (Object[]) ReflectionUtils.findMethodOnInstance(obj, StringDecoderAlt.decode(new byte[]{}, 215), List.class).invoke(obj, arrayList);
            ReflectionUtils.findFieldOnInstance(obj, StringDecoderAlt.decode(new byte[]{}, 15)).set(obj, objArr);
        }
    }

    public static final class MarshmallowDexInjector {
        private MarshmallowDexInjector() {
        }

        public static void install(ClassLoader loader, File dexFile) throws Throwable {
            injectDexes(loader, dexFile);
        }

        // Same as the modern path, but the element factory also takes an optimized directory and an error list
        private static void injectDexes(ClassLoader loader, File dexFile) throws Throwable {
            Object obj = ReflectionUtils.findFieldOnInstance(loader, StringDecoderAlt.decode(new byte[]{}, 152)).get(loader);
            List list2 = (List) ReflectionUtils.findFieldOnInstance(obj, ByteDecoder.decode(new byte[]{}, 57)).get(obj);
            if (list2 == null) {
                list2 = new ArrayList(2);
            }
            Iterator it = list2.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (dexFile.equals((File) it.next())) {
                        it.remove();
                        break;
                    }
                } else {
                    break;
                }
            }
            list2.add(0, dexFile);
            List list3 = (List) ReflectionUtils.findFieldOnInstance(obj, ByteDecoder.decode(new byte[]{}, 206)).get(obj);
            if (list3 == null) {
                list3 = new ArrayList(2);
            }
            List arrayList = new ArrayList((list2.size() + list3.size()) + 1);
            arrayList.addAll(list2);
            arrayList.addAll(list3);
            Object[] objArr = (Object[]) ReflectionUtils.findMethodOnInstance(obj, StringDecoderAlt.decode(new byte[]{}, 160), List.class, File.class, List.class).invoke(obj, arrayList, null, new ArrayList());
            ReflectionUtils.findFieldOnInstance(obj, StringDecoderAlt.decode(new byte[]{}, 42)).set(obj, objArr);
        }
    }

    public static final class LegacyDexInjector {
        private LegacyDexInjector() {
        }

        public static void install(ClassLoader loader, File dexFile) throws Throwable {
            injectDexes(loader, dexFile);
        }

        // Puts the file first in the loader's file array, dropping any earlier copy of it
        private static void injectDexes(ClassLoader loader, File dexFile) throws Throwable {
            Object obj = ReflectionUtils.findFieldOnInstance(loader, ByteDecoder.decode(new byte[]{}, 235)).get(loader);
            Field findFieldOnInstance2 = ReflectionUtils.findFieldOnInstance(obj, StringDecoderAlt.decode(new byte[]{}, 107));
            File[] fileArr = (File[]) findFieldOnInstance2.get(obj);
            ArrayList arrayList = new ArrayList(fileArr.length + 1);
            arrayList.add(dexFile);
            for (File file : fileArr) {
                if (!dexFile.equals(file)) {
                    arrayList.add(file);
                }
            }
            findFieldOnInstance2.set(obj, arrayList.toArray(new File[0]));
        }
    }
}
