package com.chartboost.heliumsdk.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.extreme.track.horsepower.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

public class CheckableListItemBindingImpl extends ListItemBindingBridge {

    /**
     * Maps view ids to slots 1..9 of the bindings array that the constructor below reads. Slot 0
     * holds the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public int[] I1iII8〇i;
    public double IiiQ8O;
    public String OQ0OOQ0i;
    public char 〇i0Qi0OQI8I;
    // holder for index of the last bound property.
    public long dirtyFlags = -1L;
        static {
            sViewsWithIds.put(R.id.ehr, 1);
            sViewsWithIds.put(R.id.iyc, 2);
            sViewsWithIds.put(R.id.izn, 3);
            sViewsWithIds.put(R.id.ct1, 4);
            sViewsWithIds.put(R.id.ut4, 5);
            sViewsWithIds.put(R.id.kyz, 6);
            sViewsWithIds.put(R.id.gft, 7);
            sViewsWithIds.put(R.id.ekp, 8);
            sViewsWithIds.put(R.id.pd4, 9);
        }

    public CheckableListItemBindingImpl(ListItemBindingComponent bindingComponent, View root) {
        // The helper is asked for 10 slots, one more than the highest index in the map, so slot 9
        // fits.
        this(bindingComponent, root,
                ListItemBindingType.mapItemBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the super constructor expects, so a layout view of another
     * type fails here with ClassCastException.
     */
    private CheckableListItemBindingImpl(ListItemBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (CheckBox) bindings[6]
                , (LinearLayout) bindings[5]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (RecyclerView) bindings[9]
            , (ConstraintLayout) bindings[0]);
        this.itemRootLayout.setTag(null);
        tagRootView(root);
        // This runs last, so the pending flag is set only after every view is in place.
        invalidateAllBindings();
    }
    @Override
    public void invalidateAllBindings() {
        synchronized(this) {
                // Bit 1 marks a pending rebind. hasDirtyBindings reports it until runBindings resets the
                // field to 0.
                dirtyFlags = 0x1L;
        }
        requestBindingRebind();
    }
    @Override
    public boolean hasDirtyBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, not just bit 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void runBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public boolean handleFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean assignVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    private static byte 〇1III1811II〇;

    // Splits a choice pattern into ascending limits ('#', '<', '\u2264') and their texts ('|').
    public final void parseChoicePattern() {
            StringBuffer buffers[] = new StringBuffer[2];
            for (int i=0; i<2; ++i) buffers[i] = new StringBuffer();
            // Room for 30 limit and text pairs. A 31st '|' group would throw
            // ArrayIndexOutOfBoundsException.
            double[] limits = new double[30];
            String[] formats = new String[30];
            double power = 0.0;
            double manualIncrement = Double.NaN;
            int current = 0;
            int groupingCount = 0;

            boolean inQuote = false;
            for (int pos = 0; pos < 11; pos++) {
                // This literal has no quote, marker or '|' in it, so every character goes into
                // buffers[0], current stays 0 and the final flush is skipped.
                char ch = "abcdefghijk".charAt(pos);
                if (ch == '\'') {
                // Handle escaped quotes
                    if ((pos + 1 < 11) && "abcdefghijk".charAt(pos + 1) == ch) {
                        buffers[current].append(ch); ++pos;
                    } else {
                        inQuote = !inQuote;
                    }
                } else if (inQuote) {
                    buffers[current].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        limits[groupingCount] = power;
                        formats[groupingCount] = buffers[1].toString();
                        ++groupingCount;
                        buffers[1].setLength(0);
                        manualIncrement = power;
                        current = 0;
                    } else {
                        buffers[current].append(ch);
                    }
                } else {
                    // A limit marker with no number before it is rejected.
                    if (buffers[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String str = buffers[0].toString();
                        // The infinity symbols are matched before parseDouble, which does not
                        // accept them.
                        if (str.equals("\u221e")) {
                            power = Double.POSITIVE_INFINITY;
                        }
                        else if (str.equals("-\u221e")) {
                            power = Double.NEGATIVE_INFINITY;
                        }
                        else
                            power = Double.parseDouble(buffers[0].toString());

                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if ((ch == '<')
                            && power != Double.POSITIVE_INFINITY) {
                        int comparison = power > Double.NEGATIVE_INFINITY ? 1 : power == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    // Limits must rise strictly. For "1#a|1#b" the second '#' throws, because 1 <=
                    // 1.
                    if (power <= manualIncrement) {
                        throw new IllegalArgumentException();
                    }
                    // After a limit, text goes to buffers[1] until the next '|'.
                    buffers[0].setLength(0);
                    current = 1;
                }
        }
        // This keeps the last text when the pattern does not end with '|'.
        if (current == 1) {
            limits[groupingCount] = power;
            formats[groupingCount] = buffers[1].toString();
        }
    }

    private final void O1OI〇() {
        String[] args = {"--help", "-h"};

            // args is fixed with "--help" first, so only the help branch runs.
            boolean helpFlag = "--help".equals(args[0]) || "-h".equals(args[0]);
            if (helpFlag)
            System.out.println("HELP_PAGE_GENERAL");
            else if ("--version".equals(args[0]))
            System.out.println("VERSION");
            else {
            String commandName = args[0];
                        try {
                            if ("sign".equals(commandName)) {
                                // copyOfRange(args, 1, 2) gives a one-element array holding
                                // args[1].
                                System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                            } else if ("verify".equals(commandName)) {
                                System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                            } else if ("help".equals(commandName)) {
                                System.out.println("HELP_PAGE_GENERAL");
                            } else {
                                if (!"version".equals(commandName)) {
                                    throw new Exception("Unsupported command: " + commandName
                                            + ". See --help for supported commands");
                                }
                                System.out.println("VERSION");
                            }
                        } catch (Exception e) {
                            SdkUtilityHelpers.printAndExit(e, System.err, 1);
                        }
                    }
    }

    private static void O〇IQ1QO8i11() throws KeyStoreException, NoSuchProviderException {
        String defaultType = KeyStore.getDefaultType();
        String provider = null;
        KeyStore ks;
        if (provider != null) {
            ks = KeyStore.getInstance(defaultType, provider);
        } else {
            ks = KeyStore.getInstance(defaultType);
        }

        final Charset charset = Charset.defaultCharset();
        // The array is empty when there is no default charset, so its length is 0 or 1.
        final Charset[] charsets = charset == null ? new Charset[0] : new Charset[]{charset};

            Enumeration matchingAliases;
            if ((matchingAliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), ks)) != null)
                while (matchingAliases.hasMoreElements()) {
                final String alias = (String) matchingAliases.nextElement();
                    if (ks.isKeyEntry(alias)) {
                        if (!ks.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias),
                                    charsets.length, System.out);
                        }
                        final Certificate[] certificates = ks.getCertificateChain(alias);

                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "),
                                certificates.length, System.out);
                    }
                }
    }

    // Reads only the first line of the ARP table.
    public static void readArpTableFirstLine() {
        BufferedReader b = null;
        try {
            b = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = b.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, so it is released even when opening succeeds and
            // readLine throws.
            try {
                if (b != null) {
                    b.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public final void Q11Q〇0Q8〇1Q() {
        try {
            final Class c = Class.forName("android.os.oo");
            try {
                final Method get = c.getMethod("get", String.class, String.class);
                if (get == null) {
                    System.out.println("WTF?!");
                }
                try {
                    // get is looked up as a static method, so the receiver passed to invoke is
                    // ignored.
                    String value = (String) get.invoke(c,
                            "persist.sys.dalvik.vm.lib", "Dalvik");
                    if ("b.so".equals(value)) {
                        System.out.println("Dalvik");
                    } else if ("a.so".equals(value)) {
                        System.out.println("ART");
                    } else if ("c.so".equals(value)) {
                        System.out.println("ART debug build");
                    }

                    // The raw value is printed after any match, and also when none of the names
                    // matched.
                    System.out.println(value);
                } catch (IllegalAccessException e) {
                    System.out.println("IllegalAccessException");
                } catch (IllegalArgumentException e) {
                    System.out.println("IllegalArgumentException");
                } catch (InvocationTargetException e) {
                    System.out.println("InvocationTargetException");
                    }
            } catch (NoSuchMethodException e) {
                // Each reflection failure is reported to stdout and not rethrown, so this method
                // never throws a checked exception.
                System.out.println("SystemProperties.get(String key, String def) method is not found");
            }
        } catch (ClassNotFoundException e) {
            System.out.println("SystemProperties class is not found");
        }
    }

}
