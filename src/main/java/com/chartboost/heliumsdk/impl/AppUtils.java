/*
 * Groups unrelated helpers on a final class with one shared INSTANCE. validateNumber scans a
 * character array as a signed decimal number and reports bad input with NumberFormatException.
 * getVersionName asks the PackageManager for the app's version name, and initSslFactory loads a
 * socket factory class by name, falling back to the default SSL context. runPendingAnimations
 * works over view-holder lists, and readProviderConfig reads one class name from a text file and
 * checks it. The methods touch none of the fields and share no state, so they can be called in any
 * order.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class AppUtils {
    private static int counter;
    /**
     * Created once when the class loads; getVersionName is an instance method, so callers reach it
     * through this object.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    public double ratioValue;

    public float scaleFactor;

    public float opacity;
    private static byte marker;
    public char separator;

    /* Scans the characters of a decimal number, rejecting malformed input. */
    public static void validateNumber() {

        // With these letters, the first character 'a' is not a sign, digit, '.', 'e' or 'E', so
        // either scanning path throws NumberFormatException at once.
        char[] derivedToString = "abcdefthijklmnopqrstuvwxyz".toCharArray();

        int dsl = derivedToString.length;
        int count = 0;
        try {
            int index;
            // A leading sign is skipped by starting at index 1 and shortening the remaining length
            // dsl; a lone "-" leaves dsl at 0 and fails later because no digit was counted.
            if (derivedToString[0] == '-' || derivedToString[0] == '+') {
                dsl--;
                index = 1;
            } else {
                index = 0;
            }

            // One of two scanning paths is picked at random
            if (new Random().nextBoolean()) {
                // computedResult accumulates the digit value and dotSeen allows at most one '.';
                // count tracks significant digits, with leading zeros collapsed into a single
                // count of 1.
                long computedResult = 0L;
                int dotSeen = 0;
                for (; dsl > 0; dsl--) {
                    int cl = derivedToString[index];
                    // 48 through 57 are the char codes of '0' to '9' and 46 is '.'; for "70", '7'
                    // sets count 1 and value 7, then '0' makes value 70 and count 2.
                    if (cl != 48) {
                        if (cl >= 49 && cl <= 57) {
                            cl -= 48;
                            // The increment is skipped only when count is 1 from leading zeros
                            // with no value yet, so "007" ends with count 1 rather than 2.
                            if (count != 1 || computedResult != 0L) {
                                count++;
                            }
                            computedResult = computedResult * 10L + cl;
                        } else if (cl == 46) {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            // Other Unicode digits accepted by Character.isDigit are converted
                            // with Character.digit and follow the same zero and nonzero rules as
                            // ASCII digits.
                            if (!Character.isDigit((char) cl)) {
                                // An 'e' or 'E' (codes 101 and 69) ends the scan without reading
                                // an exponent; any other character is malformed.
                                if (cl != 101 && cl != 69) {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            cl = Character.digit((char) cl, 10);
                            if (cl == 0) {
                                if (count == 0) {
                                    count = 1;
                                } else if (computedResult != 0L) {
                                    computedResult *= 10L;
                                    count++;
                                }
                            } else {
                                if (count != 1 || computedResult != 0L) {
                                    count++;
                                }
                                computedResult = computedResult * 10L + cl;
                            }
                        }
                    } else if (count != 0) {
                        if (computedResult != 0L) {
                            computedResult *= 10L;
                            count++;
                        }
                    } else {
                        count = 1;
                    }
                    index++;
                }
                if (count == 0) {
                    throw new NumberFormatException();
                }
                return;
            }

            // The second path copies significant digits into outArray, sized to the unsigned
            // length, and reuses count as the flag that a '.' has been seen.
            char[] outArray = new char[dsl];
            int outDigits = 0;
            int outLen = 0;
            while (true) {
                if (dsl > 0) {
                    char randomChar = derivedToString[index];
                    if (randomChar >= '0' && randomChar <= '9' || Character.isDigit(randomChar)) {
                        int computeInt;
                        if (randomChar != '0' && Character.digit(randomChar, 10) != 0) {
                            if (outDigits != 1 || outLen != 0) {
                                outDigits++;
                            }
                            computeInt = outLen + 1;
                            outArray[outLen] = randomChar;
                            outLen = computeInt;
                        } else if (outDigits == 0) {
                            outArray[outLen] = randomChar;
                            outDigits = 1;
                        } else if (outLen != 0) {
                            computeInt = outLen + 1;
                            outArray[outLen] = randomChar;
                            outDigits++;
                            outLen = computeInt;
                        }
                        index++;
                        dsl--;
                        continue;
                    }
                    if (randomChar == '.') {
                        if (count != 0) {
                            throw new NumberFormatException();
                        }
                        count = 1;
                        index++;
                        dsl--;
                        continue;
                    }
                    // Reaching the end of input or an 'e'/'E' falls through to the final check,
                    // which rejects input with no digits.
                    if (randomChar != 'e' && randomChar != 'E') {
                        throw new NumberFormatException();
                    }
                }
                if (outDigits == 0) {
                    throw new NumberFormatException();
                }
                break;
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            throw new NumberFormatException();
        } catch (NegativeArraySizeException e2) {
            throw new NumberFormatException();
        }
    }

    public final String getVersionName(Context context) {
        // The context, package name, package manager, package info and version name are each
        // passed through Preconditions2 checks before use.
        Preconditions2.checkNotNull(context, StringDecoder.decode(new byte[0], 94));
        String packageName = context.getPackageName();
        Preconditions2.requireNonNull(packageName, StringDecoder.decode(new byte[0], 12));
        Preconditions2.checkNotNull(context, ByteDecoder.decode(new byte[0], 230));
        Preconditions2.checkNotNull(packageName, ByteDecoder.decode(new byte[0], 1));
        try {
            PackageManager packageManager = context.getPackageManager();
            Preconditions2.requireNonNull(packageManager, ByteDecoder.decode(new byte[0], 145));
            // Flags 0 requests the basic PackageInfo for the app's own package.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            Preconditions2.requireNonNull(packageInfo, ByteDecoder.decode(new byte[0], 232));
            Preconditions2.checkNotNull(context, StringDecoder.decode(new byte[0], 182));
            Preconditions2.checkNotNull(packageInfo, StringDecoder.decode(new byte[0], 90));
            String str = packageInfo.versionName;
            Preconditions2.requireNonNull(str, StringDecoder.decode(new byte[0], 254));
            return str;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields an empty string after the stack trace is
            // printed.
            e.printStackTrace();
            return "";
        }
    }

    private static void initSslFactory() {
        try {
            Class<?> msg = null;
            try {
                // The class is looked up through the caller's loader first, then the thread's
                // context loader, then the system loader when no context loader is set.
                msg = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException e) {
                ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                if (contextClassLoader == null) {
                    contextClassLoader = ClassLoader.getSystemClassLoader();
                }
                if (contextClassLoader != null) {
                    msg = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                }
            }

            // If no loader found the class, msg is still null and this throws; that exception and
            // a failed cast both land in the fallback below.
            SSLSocketFactory socketFactory = (SSLSocketFactory) msg.newInstance();
        }
        catch (Exception e) {
            // Fall back to the default SSL context's socket factory
            try {
                SSLContext sSLContext = SSLContext.getDefault();
                if (sSLContext != null) {
                    sSLContext.getSocketFactory();
                }
            }
            catch (NoSuchAlgorithmException e1) {
            }
        }
    }

    public static void runPendingAnimations() {
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
        ArrayList additions = new ArrayList<>();
        ArrayList removals = new ArrayList<>();
        final boolean runningAnimation = !holders.isEmpty();
        final boolean mRunAdditions = !additions.isEmpty();


        int changed = 1;
        for (RecyclerView.ViewHolder holder : holders) {
            // Each holder flips changed between 1 and 0, so it is 0 only after an odd number of
            // holders.
            changed ^= 1;
        }
        holders.clear();
        if (mRunAdditions) {
            // The list passed to postOnAnimationDelayed comes from SdkUtilityHelpers.nestListCopy
            // over the additions and removals.
            final ArrayList additionsList = SdkUtilityHelpers.nestListCopy(additions, removals);

            if (!runningAnimation && changed == 0) {
                // Throwing null raises a NullPointerException.
                throw null;
            }
            // Both terms are 0, so the post runs with zero delay.
            long totalDelay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) additionsList.get(0)).itemView, null, totalDelay);
        }
    }

    /* Reads the first line of a provider configuration file and checks it names a valid class. */
    public static void readProviderConfig() {
        BufferedReader bufferedReader;
        try {
            // The relative path resolves against the process's working directory; a missing file
            // ends the method.
            bufferedReader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bufferedReader = null;
            return;
        }

        ArrayList<String> names = new ArrayList<>();


        String ln;
        try {
            // Only the first line is read; a read error is treated like an empty file, and the
            // reader is closed before parsing.
            ln = bufferedReader.readLine();
        } catch (IOException e2) {
            e2.printStackTrace();
            ln = null;
        }
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ln == null) {
            return;
        }
        String str;
        // Code 35 is '#', which starts a comment; for "com.x.Foo # note" the name is "com.x.Foo".
        int cp = ln.indexOf(35);
        if (cp >= 0) {
            String substring = ln.substring(0, cp);

            str = substring;
        } else {
            str = ln;
        }
        String name = str.trim();

        int n = name.length();
        if(!(n == 0)) {
            String err = null;
            // Code 32 is a space; after trimming, inner spaces or tabs are a syntax error.
            if (name.indexOf(32) >= 0 || name.indexOf('\t') >= 0) {
                err = "Illegal configuration-file syntax";
            }
            int cp2 = name.codePointAt(0);
            if(!Character.isJavaIdentifierStart(cp2)) {
                err = "Illegal provider-class name: ";
            }
            int cp3;
            // Stepping by Character.charCount keeps surrogate pairs whole; 46 ('.') is allowed
            // between identifier parts.
            for (int i = Character.charCount(cp2); i < n; i += Character.charCount(cp3)) {
                cp3 = name.codePointAt(i);
                if (!Character.isJavaIdentifierPart(cp3) && cp3 != 46) {
                    // Later errors overwrite earlier ones, so "a b" first gets the syntax message,
                    // then the class-name message for the space.
                    err = "Illegal provider-class name: ";
                }
            }
            // The name is added whether or not it passed, and println prints "null" when no error
            // was found.
            names.add(name);
            System.out.println(err);
        }
    }
}
