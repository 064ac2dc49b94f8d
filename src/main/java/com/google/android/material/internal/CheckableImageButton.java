/*
 * An image button that implements Checkable: the checked flag lives in a field, is merged into the
 * drawable state as state_checked, is reported to accessibility services by a delegate set in the
 * constructor, and is carried across state saves in the nested SavedState parcel. setChecked is
 * the single path that changes the flag; toggle and onRestoreInstanceState both go through it, so
 * its checkable guard applies to them too. The class also holds helpers that read files, verify an
 * APK's signers and print the results, dispatch on a fixed argument array, describe formats, scan
 * characters as a number and check pattern letters. None of these helpers reads or writes the
 * button's fields.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

import androidx.core.view.ViewCompat;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;
import com.chartboost.heliumsdk.impl.TintedImageButton;
import com.chartboost.heliumsdk.impl.ViewSavedState;
import com.chartboost.heliumsdk.impl.AccessibilityNodeInfoWrapper;
import com.chartboost.heliumsdk.impl.NodeInfoAccessibilityDelegate;
import com.extreme.track.horsepower.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class CheckableImageButton extends TintedImageButton implements Checkable {
  
  /**
   * Single-entry state set merged into the drawable state while checked; its length is the number
   * of extra slots reserved in onCreateDrawableState.
   */
  private static final int[] DRAWABLE_STATE_CHECKED = {android.R.attr.state_checked};

  /**
   * Defaults to true; while false, setChecked (and so toggle and state restore) leaves checked as
   * it is.
   */
  private boolean checkable = true;
  /**
   * Read by onCreateDrawableState and the accessibility delegate, so every change must be followed
   * by a drawable refresh, which setChecked does.
   */
  private boolean checked;
  private boolean pendingFlag;
  public static float density;
  /**
   * Defaults to true; while false, setPressed drops every call.
   */
  private boolean pressable = true;
  public static double threshold;
  public static int retryCount;
  public int[] extraStates;
  private static String configPath;

  /**
   * Chains with null attributes, so only the default style attribute supplies values.
   */
  public CheckableImageButton(Context context) {
    this(context, null);
  }

  public CheckableImageButton(Context context, AttributeSet attrs) {
    // Passes R.attr.uxz as the default style attribute for the three-argument constructor.
    this(context, attrs, R.attr.uxz);
  }

  public CheckableImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The delegate is installed after super so it replaces any delegate the parent set, and it
    // queries isCheckable and isChecked each time, so node info and events reflect the current
    // values rather than values at construction.
    ViewCompat.setAccessibilityDelegate(
        this,
        new NodeInfoAccessibilityDelegate() {
          @Override
          public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // The wrapper exposes the platform node info through its info field; checkable is set
            // before checked so services see both flags together.
            info.info.setCheckable(isCheckable());
            info.info.setChecked(isChecked());
          }

          @Override
          public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
            // Events carry the checked flag so services can announce the new state after
            // setChecked sends a content-changed event.
            event.setChecked(isChecked());
          }

          private static double ratio;

          private static int pendingCount;

          public static byte marker;

            // Opens /proc/net/arp and splits the first line on runs of spaces; the loop breaks
            // after that line, so at most one line is read and its fields are not kept.
            private static void readArpTable() {
              BufferedReader br = null;
              try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                for (String line; (line = br.readLine()) != null; ) {
                  String[] content = line.split(" +");
                  if (content.length < 0) {
                    continue;
                  }

                  // Only the first line is read.
                  break;
                }
              } catch (Exception e) {
                // Open and read failures are printed, not thrown, so callers see no error.
                e.printStackTrace();
              } finally {
                try {
                  // br stays null when the FileReader constructor fails, hence the check before
                  // closing.
                  if (br != null) br.close();
                } catch (IOException e) {
                  e.printStackTrace();
                }
              }
            }

            // Reads the first line of a file named temp in the working directory, drops anything
            // after '#', trims it and checks that it is a dotted Java identifier, then prints the
            // error text. Example: "com.a.Main # note" becomes "com.a.Main", no check fails, error
            // stays null and the printed line is "null".
            public static void readProviderConfig() {

              BufferedReader br = null;

              try {
                br = new BufferedReader(new FileReader("temp"));
              } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A missing file ends the method with nothing printed beyond the stack trace.
                return;
              }

              ArrayList<String> list = new ArrayList<String>();

              String firstName = null;
              try {
                // On a read failure firstName stays null and the method returns below.
                firstName = br.readLine();
              } catch (IOException e) {
                e.printStackTrace();
              }
              try {
                // The reader is closed before parsing, since only the first line is ever used.
                br.close();
              } catch (IOException e) {
                e.printStackTrace();
              }

              // Null means an empty file or a failed read.
              if (firstName == null) return;

              String error = null;

              int ci = firstName.indexOf('#');
              // '#' starts a comment, so "#only comment" trims to empty and returns at the length
              // check.
              if (ci >= 0) firstName = firstName.substring(0, ci);
              firstName = firstName.trim();
              int n = firstName.length();

              // Empty string is OK but can be ignored
              if (n == 0) return;

              // After trimming, any inner space or tab means the line holds more than one token.
              if ((firstName.indexOf(' ') >= 0) || (firstName.indexOf('\t') >= 0)) {
                error = "Illegal configuration-file syntax";
              }

              // Works on code points, so a supplementary character counts as one identifier
              // character and the loop steps by its char count.
              int cp = firstName.codePointAt(0);
              if (!Character.isJavaIdentifierStart(cp)) {
                error = "Illegal provider-class name: ";
              }
              // Each failing check overwrites error, so only the last message found is printed;
              // for "1a b" the space sets the syntax message, then the leading '1' and the space
              // both replace it with the provider-class message.
              for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                cp = firstName.codePointAt(i);
                if (!Character.isJavaIdentifierPart(cp) && (cp != '.')) {
                  error = "Illegal provider-class name: ";
                }
              }

              list.add(firstName);
              // Prints the message alone, without the offending name.
              System.out.println(error);
            }

          // Verifies the APK at /temp/apk with the apksig ApkVerifier and, when it verifies and
          // SdkUtilityHelpers.randomBoolean() returns true, prints the signer count and, for each
          // signer, its subject DN, key algorithm and key size. An unverified APK prints DOES NOT
          // VERIFY to standard error whatever the boolean returns.
          public final void printSignerInfo() {
            boolean providerEnabled = SdkUtilityHelpers.randomBoolean();

            File apkFile = new File("/temp/apk");

            try {
              com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
              boolean verified = result.isVerified();
              if (verified) {
                // Copying into a list gives a stable count and order; signers are numbered from 1
                // in that order.
                ArrayList<X509Certificate> certs = new ArrayList<>(result.getSignerCertificates());

                if (providerEnabled) {
                  System.out.println("using" );
                  System.out.println(" using v1 scheme (JAR signing): " );
                  System.out.println(" using v2 scheme (APK Signature Scheme v2): " );

                  int certNumber = 0;
                  System.out.println("Number of signers: " + certs.size());
                  for (X509Certificate cert : certs) {
                    certNumber++;
                    String label = "Signer #" + certNumber;
                    System.out.println(label + " certificate DN: " + cert.getSubjectDN());
                    byte[] encodedCert = cert.getEncoded();
                    System.out.println(label + " certificate SHA-256 digest: " );
                    System.out.println(label + " certificate SHA-1 digest: " );
                    System.out.println(label + " certificate MD5 digest: " );
                    PublicKey publicKey = cert.getPublicKey();
                    System.out.println(label + " key algorithm: " + publicKey.getAlgorithm());
                    int keySize = -1;
                    // Key size comes from the RSA modulus, the EC group order or the DSA prime p,
                    // in that order of checks; a 2048-bit RSA key prints 2048 and a P-256 EC key
                    // prints 256.
                    if (publicKey instanceof RSAKey) {
                      keySize = ((RSAKey) publicKey).getModulus().bitLength();
                    } else if (publicKey instanceof ECKey) {
                      keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                    } else if (publicKey instanceof DSAKey) {
                      DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                      // A DSA key without parameters keeps -1 and prints "n/a".
                      if (dsaParams != null) {
                        keySize = dsaParams.getP().bitLength();
                      }
                    }

                      System.out.println(
                              label
                                      + " key size (bits): "
                                      + (((keySize != -1)) ? keySize : "n/a"));
                    byte[] encodedKey = publicKey.getEncoded();
                    System.out.println(label + " public key SHA-256 digest: " );
                    System.out.println(label + " public key SHA-1 digest: " );
                    System.out.println(label + " public key MD5 digest: " );
                  }
                }
              } else {
                System.err.println("DOES NOT VERIFY");
              }
              // Returns when not verified.
              if (!verified) {
                return;
              }
            } catch (Exception e) {
              String msg = e.getMessage();
              msg.endsWith(".");
            }
          }
        });
  }

  /**
   * Static copy of the delegate's signer report with the same steps: verify /temp/apk, then, only
   * when verified and SdkUtilityHelpers.randomBoolean() returns true, print per-signer details.
   */
  private static void dumpSignerInfo() {
    boolean providerEnabled = SdkUtilityHelpers.randomBoolean();

    File apkFile = new File("/temp/apk");

    try {
      com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
      boolean verified = result.isVerified();
      if (verified) {
        // The signer list fixes the numbering: the first certificate is "Signer #1".
        ArrayList<X509Certificate> certs = new ArrayList<>(result.getSignerCertificates());

        if (providerEnabled) {
          System.out.println("using" );
          System.out.println(" using v1 scheme (JAR signing): " );
          System.out.println(" using v2 scheme (APK Signature Scheme v2): " );

          int certNumber = 0;
          System.out.println("Number of signers: " + certs.size());
          for (X509Certificate cert : certs) {
            certNumber++;
            String label = "Signer #" + certNumber;
            System.out.println(label + " certificate DN: " + cert.getSubjectDN());
            byte[] encodedCert = cert.getEncoded();
            System.out.println(label + " certificate SHA-256 digest: " );
            System.out.println(label + " certificate SHA-1 digest: " );
            System.out.println(label + " certificate MD5 digest: " );
            PublicKey publicKey = cert.getPublicKey();
            System.out.println(label + " key algorithm: " + publicKey.getAlgorithm());
            // -1 marks a key type that is neither RSA, EC nor DSA, and is printed as "n/a".
            int keySize = -1;
            if (publicKey instanceof RSAKey) {
              keySize = ((RSAKey) publicKey).getModulus().bitLength();
            } else if (publicKey instanceof ECKey) {
              keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
            } else if (publicKey instanceof DSAKey) {
              DSAParams dsaParams = ((DSAKey) publicKey).getParams();
              if (dsaParams != null) {
                keySize = dsaParams.getP().bitLength();
              }
            }

            // Example line for a 3072-bit RSA signer listed first: "Signer #1 key size (bits):
            // 3072".
            System.out.println(
                label
                    + " key size (bits): "
                    + (((keySize != -1)) ? keySize : "n/a"));
            byte[] encodedKey = publicKey.getEncoded();
            System.out.println(label + " public key SHA-256 digest: " );
            System.out.println(label + " public key SHA-1 digest: " );
            System.out.println(label + " public key MD5 digest: " );
          }
        }
      } else {
        // Only verification failure reaches standard error; the per-signer lines go to standard
        // output.
        System.err.println("DOES NOT VERIFY");
      }
      // Returns when not verified.
      if (!verified) {
        return;
      }
    } catch (Exception e) {
      String msg = e.getMessage();
      msg.endsWith(".");
    }
  }

  /**
   * Only a real change is applied and announced with an accessibility event of type 0. Turning
   * checkable off leaves checked as it was, and setChecked cannot change it until checkable is
   * turned back on.
   */
  public void setCheckable(boolean checkable) {
    if (this.checkable != checkable) {
      this.checkable = checkable;
      sendAccessibilityEvent(0);
    }
  }

  /**
   * No redraw here; the flag only filters later setPressed calls.
   */
  public void setPressable(boolean pressable) {
    this.pressable = pressable;
  }

  @Override
  public void setPressed(boolean pressed) {
    // Prevents the pressed state from being set if this View isn't pressable.
    if (pressable) {
      // Because false is dropped too, a view already pressed when pressable turns false stays
      // pressed until pressable is restored.
      super.setPressed(pressed);
    }
  }

  /**
   * Queried by the accessibility delegate each time node info is built.
   */
  public boolean isCheckable() {
    return checkable;
  }

  /**
   * Dispatches on the first element of a fixed argument array. Flags --help, -h and --version
   * print a page marker; the words sign and verify print the remaining arguments; help and version
   * print the markers; anything else throws. With the array as set here, fileArgs[0] is "--help",
   * so the first branch runs.
   */
  public final void runCommand() {

    String[] fileArgs = {"--help", "-h"};
    
        if ("--help".equals(fileArgs[0]) || "-h".equals(fileArgs[0])) {
      System.out.println("HELP_PAGE_GENERAL");
    } else if ("--version".equals(fileArgs[0])) {
      System.out.println("VERSION");
      
    } else {
      String command = fileArgs[0];

      try {
        if ("sign".equals(command)) {
          // println of a String[] prints the array's type and hash form, not its elements.
          System.out.println(Arrays.copyOfRange(fileArgs, 1, fileArgs.length));
         }  else if ("verify".equals(command)) {
          System.out.println(Arrays.copyOfRange(fileArgs, 1, fileArgs.length));
        } else if ("help".equals(command)) {
         System.out.println("HELP_PAGE_GENERAL");
        } else if ("version".equals(command)) {
         System.out.println("VERSION");
        
      } else {
          // The thrown message names the command and points to --help; it is caught just below.
          throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
      }
    } catch (Exception e) {
      // The exception, the error stream and status 1 are handed to SdkUtilityHelpers.printAndExit.
      SdkUtilityHelpers.printAndExit(e, System.err, 1);
    }
  }
  }

  @Override
  public void setChecked(boolean checked) {
    // Calls on a non-checkable button and calls that repeat the current value do nothing, so no
    // redundant redraw or accessibility event is sent.
    if (checkable && this.checked != checked) {
      this.checked = checked;
      // checked is stored first because refreshDrawableState calls onCreateDrawableState, which
      // reads it to decide whether to add state_checked.
      refreshDrawableState();
      // The content-changed event makes services re-query node info, where the delegate reports
      // the new checked value.
      sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
  }

  /**
   * Builds the argument suffixes a message pattern would use for each of ten format slots, such as
   * ",number,percent" or ",date,short", each closed by '}'. A NumberFormat is matched against the
   * standard instances before falling back to its pattern; a DateFormat is matched against date
   * and time instances of each style. As allocated, every slot in f is null, so each pass only
   * appends '}' and the built text is not returned.
   */
  private static void describeFormats(){
      // Aligned by index with formats; index 0 is the default style, which adds no style word.
      String[] dateArgs = {"", "short", "medium", "long", "full"};
      int[] formats = {    DateFormat.DEFAULT, DateFormat.SHORT,
              DateFormat.MEDIUM, DateFormat.LONG, DateFormat.FULL };
      Format f[] = new Format[10];
      StringBuilder sb = new StringBuilder();
      for(int i=0; i < 10; i++){
          Format fmt = f[i];
          if (fmt != null) {
      
              if (fmt instanceof NumberFormat) {
                  if (fmt.equals(NumberFormat.getInstance(null))) {
                      sb.append(",number");
                  } else if (fmt.equals(NumberFormat.getCurrencyInstance(null))) {
                      sb.append(",number,currency");
                  } else if (fmt.equals(NumberFormat.getPercentInstance(null))) {
                      sb.append(",number,percent");
                  } else if (fmt.equals(NumberFormat.getIntegerInstance(null))) {
                      sb.append(",number,integer");
                  } else {
                      // A non-standard number format contributes its own pattern, e.g.
                      // ",number,#0.00"; other NumberFormat subclasses add nothing.
                      if (fmt instanceof DecimalFormat) {
                          sb.append(",number,");
                          sb.append(((DecimalFormat)fmt).toPattern());
                      } else if (fmt instanceof ChoiceFormat) {
                          sb.append(",choice,");
                          sb.append(((ChoiceFormat)fmt).toPattern());
                      }
                  }
              } else if (fmt instanceof DateFormat) {
                  int index;
                  // Each style is tested as a date instance and then as a time instance; the loop
                  // stops at the first match.
                  for (index = 0; index < 5; index++) {
                      if (fmt.equals(DateFormat.getDateInstance(formats[index], null))) {
                          sb.append(",date");
                          break;
                      } else if (fmt.equals(DateFormat.getTimeInstance(formats[index], null))) {
                          sb.append(",time");
                          break;
                      }
                  }
                
                  // index reaches 5 only when no style matched, so a SimpleDateFormat falls back
                  // to its raw pattern.
                  if (index >= 5) {
                      if (fmt instanceof SimpleDateFormat) {
                          sb.append(",date,").append(
                                  ((SimpleDateFormat)fmt).toPattern());
                      }
                  } else if (index != 0) {
                      // Example: a format equal to DateFormat.getTimeInstance(DateFormat.SHORT,
                      // null) stops at index 1 and appends ",time,short"; a match at index 0
                      // appends only ",time".
                      sb.append(',').append(dateArgs[index]);
                  }
              }
          }
          // Every slot, null or not, ends with '}'.
          sb.append('}');
      }
  }

  /**
   * Scans a char array as a decimal literal: optional sign, digits, at most one '.', stopping at e
   * or E; any other character throws NumberFormatException. A random boolean picks one of two
   * scans: one builds the value in a long and counts significant digits in n, the other copies
   * significant digits into a char array and counts them in state. With the fixed text here the
   * first character is 'a', so either scan throws at once.
   */
  public static void parseNumberLiteral() {
            String s = "abcdefthijklmnopqrstuvwxyz";
            char[] src = s.toCharArray();
            int len = src.length;
            int m = 0;
            int n = 0;
            int i = 0, state;

            try {
              // A sign moves i past it and shortens len, so len always counts the characters left
              // from i.
              if ((src[i] == '-') || (src[i] == '+')) {
                i += 1;
                len -= 1;
              }

            Random random = new Random();
            boolean format = random.nextBoolean();

              if(format) {
                  long digval = 0;

                  // Here state only records whether '.' was seen; a second '.' throws.
                  state = 0;
                  scan:
                  while (len > 0) {
                      char c = src[i];
                      switch (c) {
                          case '0':
                              // Leading zeros count as one digit and are not added: "007" leaves n
                              // at 1 after the zeros, and '7' keeps n at 1 with digval 7.
                              if (n != 0) {
                                  if (digval != 0) {
                                      digval *= 10;
                                      n += 1;
                                  }
                              } else {
                                  n = 1;
                              }                      
                              break;
                          case '1':
                          case '2':
                          case '3':
                          case '4':
                          case '5':
                          case '6':
                          case '7':
                          case '8':
                          case '9':
                              c -= '0';
                              // For "120", '1' sets n to 1 and digval to 1, '2' gives n 2 and
                              // digval 12, and '0' gives n 3 and digval 120. '.' never scales
                              // digval, so "1.5" yields 15 with n 2.
                              if ((n != 1) || (digval != 0)) {
                                  n += 1;
                              }
                              digval = digval * 10 + c;
                              break;
                          case '.':
                              if (state != 0) {
                                  throw new NumberFormatException();
                              }

                              state = 1;
                              break;
                          case 'e':
                          case 'E':
                              // The exponent ends the scan.
                              break scan;
                          default:
                              // Non-ASCII decimal digits are accepted through Character.isDigit
                              // and converted to their numeric value.
                              if (Character.isDigit(c)) {
                                  c = (char)Character.digit(c, 10);
                                  if (c == 0) {
                                      if (n == 0) {
                                          n = 1;                              
                                      } else if (digval != 0) {
                                          digval *= 10;
                                          n += 1;
                                      }
                                  } else {
                                      if ((n != 1) || (digval != 0)) {
                                          n += 1;
                                      }
                                      digval = digval * 10 + c;
                                  }
                              } else {
                                  throw new NumberFormatException();
                              }
                      }
                      i++;
                      len--;
                  }
                  // n of 0 means no digit was seen, as for "+" or "." alone.
                  if (n == 0) {
                      throw new NumberFormatException();
                  }
              }
              else {
                  // One slot per remaining character is enough, since each character adds at most
                  // one digit.
                  char[] digits = new char[len];
                  n = 0; state = 0;
                  digitScan:
                  while (len > 0) {
                      char c = src[i];
                      switch (c) {
                          case '0':
                              // A first zero is stored at index 0 without advancing n, so a later
                              // nonzero digit overwrites it: "05" ends with digits[0] = '5', n 1
                              // and state 1.
                              if (state == 0) {
                                  digits[n] = (char)c;
                                  state = 1;
                              } else {
                                  if (n != 0) {
                                      digits[n++] = c;
                                      state += 1;
                                  }
                              }
                              break;
                          case '1':
                          case '2':
                          case '3':
                          case '4':
                          case '5':
                          case '6':
                          case '7':
                          case '8':
                          case '9':
                              // state counts significant digits as n does in the other scan, while
                              // n is the write index into digits.
                              if ((state != 1) || (n != 0)) {
                                  state += 1;
                              }
                              digits[n++] = c;
                              break;
                          case '.':
                              // m records a '.' here, so a second one throws.
                              if (m != 0) {
                                  throw new NumberFormatException();
                              }

                              m = 1;
                              break;
                          case 'e':
                          case 'E':
                              // The exponent ends the scan.
                              break digitScan;
                          default:
                              // Unlike the other scan, the original character is stored, not its
                              // numeric value.
                              if (Character.isDigit(c)) {
                                  if (Character.digit(c, 10) == 0) {
                                      if (state == 0) {
                                          digits[n] = c;
                                          state = 1;
                                      } else if (n != 0) {
                                          digits[n++] = c;
                                          state += 1;
                                      }
                                  } else {
                                      if ((state != 1) || (n != 0)) {
                                          state += 1;
                                      }
                                      digits[n++] = c;
                                  }
                              } else {
                                  throw new NumberFormatException();
                              }
                      }
                      i++;
                      len--;
                  }
                  // state 0 means no digit appeared.
                  if (state == 0) {
                      throw new NumberFormatException();
                  }
              }
          }
          catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e){
              // An empty array fails at src[0] with ArrayIndexOutOfBoundsException, which is
              // reported as NumberFormatException here.
              throw new NumberFormatException();
      }
      
  }
    

  @Override
  public void toggle() {
    // Goes through setChecked, so toggling a non-checkable button does nothing.
    setChecked(!checked);
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  public boolean isPressable() {
    return pressable;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    if (checked) {
      // Extra space for state_checked is reserved before calling super so mergeDrawableStates can
      // fill the free slot without growing the array.
      return mergeDrawableStates(super.onCreateDrawableState(extraSpace +
          DRAWABLE_STATE_CHECKED.length), DRAWABLE_STATE_CHECKED);
    } else {
      // When unchecked no slot is reserved and state_checked is absent, which lets selectors fall
      // back to their unchecked items.
      return super.onCreateDrawableState(extraSpace);
    }
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // State saved by another class is handed to super whole.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState ss = (SavedState) state;
    // The parent's state is restored first, then checked is applied through setChecked, so it
    // takes effect only while the button is checkable and only when it differs from the current
    // value.
    super.onRestoreInstanceState(ss.getSuperState());
    setChecked(ss.checked);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // Only checked is saved; checkable and pressable are not, so they keep whatever values the
    // restored view already has.
    SavedState ss = new SavedState(superState);
    ss.checked = checked;
    return ss;
  }

  /**
   * Parcel form of the button's state: the parent's saved state followed by checked as an int.
   */
  public static class SavedState extends ViewSavedState {

        private String label;
        private static byte stateVersion;
    public boolean checked;

         /**
          * Walks the fixed pattern "abcdefg" as a date-time pattern. Non-letters are either quoted
          * literals, with '' as an escaped quote, or the reserved characters { } #, which throw.
          * Runs of the same letter are counted, 'p' must be followed by a run of another letter,
          * and x, W, w and Y are checked against count limits while any other letter throws. With
          * this pattern the first letter 'a' is unknown, so the walk throws
          * IllegalArgumentException there.
          */
         public static void validatePatternLetters() {
            String PATTERN_CHARS = "abcdefg";
            HashMap<Character, TemporalField> FIELD_MAP = new HashMap<>();
             for (int i = 0; i < PATTERN_CHARS.length(); i++) {
                 char ch = PATTERN_CHARS.charAt(i);
                 if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                     if (ch == '\'') {
                         i++;
                         int start = i;
                         // For "'it''s'" the scan starts after the first quote, skips the doubled
                         // quote by two and stops at the closing one, giving the literal text
                         // "it''s" with the escape still in it.
                         while (i < PATTERN_CHARS.length()) {
                             if (PATTERN_CHARS.charAt(i) == '\'') {
                                 if (i + 1 < PATTERN_CHARS.length() && PATTERN_CHARS.charAt(i + 1) == '\'') {
                                    // A doubled quote is an escaped quote.
                                    i += 2;
                                   
                                    continue;
                                   
                                 }
                                 break;
                             }
                             i++;
                         }
                         // Reaching the end without a closing quote means the literal was never
                         // closed.
                         if (i >= PATTERN_CHARS.length()) {
                             throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                     PATTERN_CHARS));
          
                         }
                         String str = PATTERN_CHARS.substring(start, i);
                        
                     }
                     else if (ch == '{' || ch == '}' || ch == '#') {
                         throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                                 ch, "'"));
          
                     }
                 } else {
                     int count = 1;
                     // The run loop leaves i on the first different character, which the step back
                     // at the end of this branch undoes so the outer loop's i++ lands on it.
                     for (i++; i < PATTERN_CHARS.length(); i++) {
                         if (PATTERN_CHARS.charAt(i) == ch) {
                             count++;
                         } else {
                            break;
                         }
                     }
           
                     if (ch == 'p') {
                         // The 'p' run length becomes the pad width and count is reset for the
                         // padded letter: "ppY" gives pad 2 and a run of one 'Y'.
                         int pad = 0;
                         if (i < PATTERN_CHARS.length()) {
                             ch = PATTERN_CHARS.charAt(i);
                             if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                                 pad = count;
                                 count = 1;
                     
                                 for (i++; i < PATTERN_CHARS.length(); i++) {
                                     if (PATTERN_CHARS.charAt(i) == ch) {
                                         count++;                  
                                     } else {
                                         break;
                                     }
                                 }
                           
                             }
                         }
                         // pad stays 0 when 'p' ends the pattern or is followed by a non-letter.
                         if (pad == 0) {
                             throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                     PATTERN_CHARS));
               
                         }
                     }
             
                     // FIELD_MAP starts empty and is never filled, so field is always null.
                     TemporalField field = FIELD_MAP.get(ch);
                     if (ch == 'x') {
                         // Up to five 'x' letters pass; six or more throw.
                         if (count > 5) {
                             throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                         }
                         if (count != 1) {
                             int parity = count % 2;
                         }
               
                     } else if (ch == 'W') {
                         // W allows a single letter, w up to two; Y passes with any count.
                         if (count > 1) {
                             throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                         }

                     } else if (ch == 'w') {
                         if (count > 2) {
                             throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
               
                         }

                     } else if (ch != 'Y') {
                         throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", ch));
                     }
                     // Example: "YYw" counts two Y's with i at 2, steps back to 1, and the outer
                     // i++ moves to 'w'.
                     i--;
                 }
             }
                 
         }


    public SavedState(Parcel source, ClassLoader loader) {
      // Super reads its part of the parcel first, which puts the parcel at the checked int written
      // after it in writeToParcel.
      super(source, loader);
      readFromParcel(source);
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    private void readFromParcel(Parcel in) {
      // Only the value 1 restores true; any other int restores false.
      checked = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
      super.writeToParcel(destination, flags);
      // Written after the parent's data; readFromParcel depends on this order.
      destination.writeInt(checked ? 1 : 0);
    }

    /**
     * A ClassLoaderCreator, so the platform can supply the class loader used for the parent's
     * saved state.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
      public static byte flags;
      public boolean enabled;
      private double offset;
      public double weight;
      private char separator;

         // Same walk as validatePatternLetters, over the same fixed "abcdefg": quoted literals and
         // reserved characters are handled first, letters are counted in runs with the 'p' pad
         // rule, then x, W, w and Y limits apply. It throws IllegalArgumentException at the first
         // letter 'a'.
         public final void validatePatternSyntax(){
             String PATTERN_CHARS = "abcdefg";
             HashMap<Character, TemporalField> FIELD_MAP = new HashMap<>();

                  for (int i = 0; i < PATTERN_CHARS.length(); i++) {
                      char ch = PATTERN_CHARS.charAt(i);
                      if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                          if (ch == '\'') {
                              i++;
                              int start = i;
                              while (i < PATTERN_CHARS.length()) {
                                  if (PATTERN_CHARS.charAt(i) == '\'') {
                                      if (i + 1 < PATTERN_CHARS.length() && PATTERN_CHARS.charAt(i + 1) == '\'') {
                                          // A doubled quote is an escaped quote.
                                          i += 2;
                                        
                                          continue;
                                        
                                      }
                                      break;
                                      
                                  }
                                  i++;
                              }
                              // An unterminated quoted literal fails here.
                              if (i >= PATTERN_CHARS.length()) {
                                  throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                          PATTERN_CHARS));
               
                              }
                              String str = PATTERN_CHARS.substring(start, i);
                     
                          }
                          else if (ch == '{' || ch == '}' || ch == '#') {
                              throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                                      ch, "'"));
               
                          }
                      } else {
                          int count = 1;
                          // Counts consecutive repeats of ch; "wwW" gives a run of 2 for 'w'.
                          for (i++; i < PATTERN_CHARS.length(); i++) {
                              if (PATTERN_CHARS.charAt(i) == ch) {
                                  count++;
                              } else {
                                  break;
                              }
                          }
                

                          if (ch == 'p') {
                              int pad = 0;
                              if (i < PATTERN_CHARS.length()) {
                                  ch = PATTERN_CHARS.charAt(i);
                                  if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                                      // Pad width is the run of 'p', and the following letter's
                                      // run becomes the count checked below.
                                      pad = count;
                                      count = 1;
                          
                                      for (i++; i < PATTERN_CHARS.length(); i++) {
                                          if (PATTERN_CHARS.charAt(i) == ch) {
                                              count++;
                               
                                          } else {
                                              break;
                               
                                          }
                                      }
                          
                                  }
                              }
                              if (pad == 0) {
                                  throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                          PATTERN_CHARS));
                    
                              }
                          }
                  
                          // The map is empty, so this lookup always yields null.
                          TemporalField field = FIELD_MAP.get(ch);
                          if (ch == 'x') {
                              // More than five 'x' letters throw.
                              if (count > 5) {
                                  throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                              }
                              if (count != 1) {
                                  int parity = count % 2;
                              }
                    
                          } else if (ch == 'W') {
                              if (count > 1) {
                                  throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                              }

                          } else if (ch == 'w') {
                              if (count > 2) {
                                  throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                    
                              }

                          } else if (ch != 'Y') {
                              throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", ch));
                          }
                          // Steps back one so the outer loop's i++ resumes at the character that
                          // ended the run.
                          i--;
                      }
                  }
                      
              }

      @Override
      public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        // Passes the loader on so the parent's saved state can be unmarshalled with it.
        return new SavedState(source, loader);
      }

      @Override
      public SavedState createFromParcel(Parcel in) {
        // Without a loader, null is passed through to the parcel constructor.
        return new SavedState(in, null);
      }

      @Override
      public SavedState[] newArray(int size) {
        // Elements start as null; the platform fills them through createFromParcel.
        return new SavedState[size];
      }
    };
  }
}
