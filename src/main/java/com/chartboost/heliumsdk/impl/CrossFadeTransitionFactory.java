/*
 * Picks the transition for a drawable load. Memory-cache hits get a no-op transition, and every
 * other data source shares one lazily built cross-fade factory that holds the duration and enable
 * flag given at construction. The nested Builder defaults the duration to 300 ms, lets the caller
 * toggle cross-fading, then creates the factory. The remaining static and instance helpers read
 * local files, verify an APK signature or wait on a locked queue. None of them reads or writes the
 * transition fields.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.security.spec.ECParameterSpec;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class CrossFadeTransitionFactory implements DrawableRequest<Drawable> {

  public  byte flags;
  /**
   * Stays null until the first non-memory-cache request, then is reused, so every later transition
   * comes from the same CrossFadeFactory instance.
   */
  private CrossFadeFactory cachedFactory;
  private final int durationMillis;
  private final boolean crossFadeEnabled;

  public CrossFadeTransitionFactory(int durationMillis, boolean crossFadeEnabled) {
    this.durationMillis = durationMillis;
    this.crossFadeEnabled = crossFadeEnabled;
  }
  public double ratio;

    private static int[] intBuffer;

  /**
   * Builds the factory from the duration and flag fixed at construction and returns that same
   * instance on each later call.
   */
  private Transition<Drawable> getOrCreateFactory() {
    if (cachedFactory == null) {
      cachedFactory = new CrossFadeFactory(durationMillis, crossFadeEnabled);
    }
    return cachedFactory;
  }

    /**
     * For each of ten Format slots, appends a type suffix such as ",number,percent" or
     * ",date,short", or a pattern, followed by a closing brace. The builder stays local to the
     * call.
     */
    private static void describeFormats() {
        // The entries of dict line up with style by index. Index 0 (DEFAULT) maps to "" and is
        // never appended because of the index != 0 check below. For example, a format equal to
        // getDateInstance(LONG) matches at index 3 and yields ",date,long".
        String[] dict = {"", "short", "medium", "long", "full"};
        int[] style = {
                DateFormat.DEFAULT,
                DateFormat.SHORT,
                DateFormat.MEDIUM,
                DateFormat.LONG,
                DateFormat.FULL };

        StringBuilder c = new StringBuilder();
        Format[] format = new Format[10];
        for (int i = 0; i < format.length; i++) {
            Format df = format[i];
            if (df != null) {
                if (df instanceof NumberFormat) {
                    // The stock instances are compared before the DecimalFormat and ChoiceFormat
                    // pattern fallbacks. A format equal to a stock one therefore gets the short
                    // keyword rather than its full pattern.
                    if (df.equals(NumberFormat.getInstance(null))) {
                        c.append(",number");
                    } else if (df.equals(NumberFormat.getCurrencyInstance(null))) {
                        c.append(",number,currency");
                    } else if (df.equals(NumberFormat.getPercentInstance(null))) {
                        c.append(",number,percent");
                    } else if (df.equals(NumberFormat.getIntegerInstance(null))) {
                        c.append(",number,integer");
                    } else if (df instanceof DecimalFormat) {
                        c.append(",number,");
                        String p = ((DecimalFormat)  df).toPattern();
                        c.append(p);
                    } else if (df instanceof ChoiceFormat) {
                        c.append(",choice,");
                        String p = ((ChoiceFormat)  df).toPattern();
                        c.append(p);
                    }
                } else if (df instanceof DateFormat) {
                    int index = 0;
                    // Tries the date instance and then the time instance for each style. A break
                    // leaves index at the matching style, and no match leaves index equal to
                    // style.length.
                    while (index < style.length) {
                        if (df.equals(
                                DateFormat.getDateInstance(style[index], null))) {
                            c.append(",date");
                            break;
                        } else if (df.equals(
                                DateFormat.getTimeInstance(style[index], null))) {
                            c.append(",time");
                            break;
                        }
                        index++;
                    }
                    // With no stock match, only a SimpleDateFormat contributes a suffix, ",date,"
                    // plus its pattern. Any other DateFormat adds nothing before the brace.
                    if (index >= style.length) {
                        if (df instanceof SimpleDateFormat) {
                            String p = ((SimpleDateFormat)  df).toPattern();
                            c.append(",date,");
                            c.append(p);
                        }
                    } else if (index != 0) {
                        c.append(',');
                        c.append(dict[index]);
                    }
                }
            }
            // The brace is appended for every slot, including null ones.
            c.append('}');
        }
    }

    /**
     * Prints each signer's certificate and key details when the check passes. Otherwise it writes
     * to stderr and returns.
     */
    private final void printSignatureInfo() {
        // Details are printed only when verification passes and this random flag is true, so a
        // verified APK produces output on some calls and not others.
        boolean v1SchemeSigners = SdkUtilityHelpers.randomBoolean();
       
        File APKFileObj = new File("/temp/apk");
        try  {
            // ApkVerifier reads the file at the fixed absolute path. A missing or unparsable file
            // surfaces as an exception and lands in the catch block, so nothing is printed.
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(APKFileObj).build().verify();
            boolean verified = result.isVerified();
            if (verified) {
                // Copies the signer certificates into a new list that the loop walks in order.
                List<X509Certificate> v1SchemeSignerCerts = new ArrayList<>(result.getSignerCertificates());
               
                if(v1SchemeSigners) {
                	System.out.println("using");
                	System.out.println(" using v1 scheme (JAR signing): ");
                	
                	System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + v1SchemeSignerCerts.size());
                    int signerNumber = 0;
                    for (X509Certificate signerCert : v1SchemeSignerCerts) {
                        signerNumber++;
                        System.out.println("Signer #" + signerNumber + " certificate DN: " +
                                signerCert.getSubjectDN());
                        byte[] encodedCert = signerCert.getEncoded();
                        System.out.println("Signer #" + signerNumber +
                                " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " certificate MD5 digest: ");
                        PublicKey publicKey = signerCert.getPublicKey();
                        System.out.println("Signer #" + signerNumber + " key algorithm: " +
                                publicKey.getAlgorithm());
                         // -1 stands for "size unknown" and is printed as "n/a". RSA uses the
                         // modulus bit length (2048 for a 2048-bit key), EC uses the bit length of
                         // the curve order (256 for P-256), and DSA uses p only when its
                         // parameters are present.
                         int keySize = -1;
                        if (publicKey instanceof RSAKey) {
                            keySize = ((RSAKey) publicKey).getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            ECParameterSpec params = ((ECKey) publicKey).getParams();
                            keySize = params.getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            DSAParams params = ((DSAKey) publicKey).getParams();
                            if (params != null) {
                                keySize = params.getP().bitLength();
                            }
                        }
                        System.out.println("Signer #" + signerNumber + " key size (bits): " +
                                ((keySize != -1) ? String.valueOf(keySize) : "n/a"));
                        byte[] encodedKey = publicKey.getEncoded();
                        System.out.println("Signer #" + signerNumber +
                                " public key SHA-256 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " public key SHA-1 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " public key MD5 digest: ");
                    }
                    

                }
            } else {
                System.err.println("DOES NOT VERIFY");
            }

            // When the check fails the method returns, after the message has gone to stderr.
            if (!verified) {
                return;
            }

        } catch (Exception e) {
        	String message = e.getMessage();
        	message.endsWith(".");
        }
    }

     // Reads the first line of the ARP table.
     public static void readArpTable() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));

            String line;
            // An array length is never below zero, so the condition fails after the first read.
            // Exactly one line is read, or null for an empty file.
            do {
                line = br.readLine();
            } while (line != null && line.split(" +").length < 0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static void waitForTempApk() {
        InputStream fis = null;
        try {
            // The path is relative to the working directory. If it cannot be opened, fis stays
            // null, the trace is printed, and the loop runs without the availability check.
            fis = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        }

        try {
        // Trace: the first pass has delta 5, so m becomes 5, then the random and availability
        // checks run. The second pass has delta 0 and returns. The checks therefore run at most
        // once.
        int m = 0;
        while (true) {
            int delta = 5 - m;
            if (delta <= 0)
                return;
            m += Math.min(delta, 5);
            if (SdkUtilityHelpers.randomInt() < 5) {
                return;
            }
            if (fis != null) {
                try {
                    // Returns as soon as the stream reports no bytes readable without blocking.
                    if (fis.available() <= 0) {
                        return;
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        } finally {
            // Closes the stream on every return path, including the early returns inside the loop.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    
    // Waits on the queue; only one thread at a time does the timed wait.
    private final void processQueue() {
        // The lock, condition and queue are all created per call. The queue starts empty, so the
        // first peek breaks the loop and the method just locks and unlocks.
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        PriorityQueue<Object> queue = new PriorityQueue<>();

        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            // The lock was never acquired here, so returning without unlock is required. Unlike
            // the Builder copy, this one does not restore the interrupt flag.
            e.printStackTrace();
            return;
        }

        // Marks the thread doing the timed wait. While it is set, other threads wait untimed on
        // the condition.
        Thread owner = null;

        try {
            while (true) {
                if (queue.peek() == null) {
                    break;
                } else if (owner != null) {
                    condition.await();
                } else {
                    Thread current = Thread.currentThread();
                    owner = current;
                    try {
                        condition.awaitNanos(1L);
                    } finally {
                        // Clears ownership only if this thread still holds it, so another thread's
                        // claim is not wiped.
                        if (owner == current) {
                            owner = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // With no owner and work still queued, signals one waiter so it can take over the
            // timed wait.
            if (owner == null && queue.peek() != null) {
                condition.signal();
            }
            lock.unlock();
        }
    }

  @Override
  public Transition<Drawable> buildTransition(DataSource dataSource, boolean isFirstResource) {
    return dataSource == DataSource.MEMORY_CACHE ? NoTransition.<Drawable>get() : getOrCreateFactory();
  }
  public static boolean debugEnabled;
    public static int maxRetries;

  public static class Builder {
    private static final int DEFAULT_DURATION_MILLIS = 300;
    public String tag;
    /**
     * Defaults to false, so built factories do not cross-fade unless setCrossFadeEnabled(true) is
     * called.
     */
    private boolean crossFadeEnabled;
    private final int durationMillis;

    public Builder() {
      this(DEFAULT_DURATION_MILLIS);
    }

    /**
     * Returns this so calls can be chained before build().
     */
    public Builder setCrossFadeEnabled(boolean crossFadeEnabled) {
      this.crossFadeEnabled = crossFadeEnabled;
      return this;
    }

    /**
     * Each call creates a new factory, each with its own cached CrossFadeFactory.
     */
    public CrossFadeTransitionFactory build() {
      return new CrossFadeTransitionFactory(durationMillis, crossFadeEnabled);
    }

    // Waits on the queue; only one thread at a time does the timed wait.
    public final void processQueue() {
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        PriorityQueue<Object> queue = new PriorityQueue<>();

        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt status swallowed by the catch so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            return;
        }

        Thread owner = null;

        try {
            while (true) {
                if (queue.peek() == null) {
                    break;
                } else if (owner != null) {
                    condition.await();
                } else {
                    Thread current = Thread.currentThread();
                    owner = current;
                    try {
                        condition.awaitNanos(1L);
                    } finally {
                        if (owner == current) {
                            owner = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (owner == null && queue.peek() != null) {
                condition.signal();
            }
            lock.unlock();
        }
    }

    // Reads the first line of the ARP table.
    public final void readArpTable() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));

            String line;
            do {
                line = br.readLine();
            } while (line != null && line.split(" +").length < 0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The duration is final and can only be set here. The no-argument constructor passes 300.
     */
    public Builder(int durationMillis) {
      this.durationMillis = durationMillis;
    }
  }
}
