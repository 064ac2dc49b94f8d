/*
 * Stores Parcelable values under int keys and moves them through a Parcel. writeToParcel writes
 * the entry count, then the keys as an int array, then the values as a Parcelable array, and the
 * (Parcel, ClassLoader) constructor, reached through CREATOR, reads them back in that same order
 * and puts each pair. The write order and the read order must stay matched, or keys and values
 * land out of step. The class and its creator also hold self-contained helper methods that work
 * only on local data, a file or the console and never touch the array's entries.
 */
package com.google.android.material.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link SparseArray} of {@link Parcelable} values that is itself {@link Parcelable}.
 *
 * <p>The keys are written as an int array and the values as a {@link Parcelable} array.
 */
public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {

  public double ratio;

  /**
   * Instantiates a new Parcelable sparse array.
   */
  public ParcelableSparseArray() {}

  /** Packs the bytes of a sample string into a bit buffer. */
  public static void packBits() {
    // The input is the bytes of a short sample string, and the output buffer has the same length
    // as the input.
    byte data[] = "abcd".getBytes();
    int data_size = data.length;
    int bit_mask[] = {
      0x00000000, 0x00000001, 0x00000003, 0x00000007,
      0x0000000f, 0x0000001f, 0x0000003f, 0x0000007f,
      0x000000ff, 0x000001ff, 0x000003ff, 0x000007ff,
      0x00000fff, 0x00001fff, 0x00003fff, 0x00007fff,
      0x0000ffff, 0x0001ffff, 0x0003ffff, 0x0007ffff,
      0x000fffff, 0x001fffff, 0x003fffff, 0x007fffff,
      0x00ffffff, 0x01ffffff, 0x03ffffff, 0x07ffffff,
      0x0fffffff, 0x1fffffff, 0x3fffffff, 0x7fffffff,
      0xffffffff
    };
    byte output[] = new byte[data.length];
    int packet_size = data_size + 0;
    long buffer = 10L;
    int buf_bitpos = 2;
    int buf_mark_bitpos = 8;
    int output_index = 0;
    int loop_iter = 0;

    for (int loop_iter1 = 0; loop_iter1 < packet_size; loop_iter1++) {
      // Masking with 0xff turns a negative byte into 0..255 before the shift; on the first pass
      // 'a' (97) shifted left by 2 gives 388, and ORed with the starting buffer of 10 gives 398.
      long packed = buffer | (long) (data[loop_iter1] & 0xff) << buf_bitpos;
      buf_bitpos += 8;
      // The destination start is the negated mark position, so with the initial mark of 8 it
      // starts at -8.
      int dst_bitpos = 0 - buf_mark_bitpos;
      output[output_index] |= 0;
      int shift;
      // The loop steps by 8 until the shift reaches 8; starting from -8 its body runs for -8 and
      // 0, and it leaves shift at 8 for the masked write below.
      for (shift = dst_bitpos; shift < 8; shift += 8) {
        output_index++;
        long previous = output[output_index];
        // Java uses only the low six bits of a long shift count, so a negative count such as -16
        // shifts right by 48.
        output[output_index] = (byte) (packed >> shift - 8 & bit_mask[8] | previous);
      }

      output_index++;
      output[output_index] |= (bit_mask[shift] & packed) << 8 - shift;
      output[output_index] |= (bit_mask[buf_mark_bitpos] & packed) << 1;

      long shifted = packed >> buf_mark_bitpos;
      output_index++;
      output[output_index] |= 0xffL & shifted;
      // The buffer keeps only the bits above the byte just written, carrying them into the next
      // input byte.
      buffer = shifted >> 8;
      dst_bitpos -= 8;
      output_index++;
      output[output_index] |= bit_mask[dst_bitpos] & buffer;
      buf_mark_bitpos = -(dst_bitpos - 8);
      loop_iter++;

      // After every second input byte both bit positions go back to zero, so packing restarts from
      // a byte boundary.
      if (loop_iter % 2 == 0) {
        buf_bitpos = 0;
        buf_mark_bitpos = 0;
      }
    }
  }

  private char marker;

  /** Validates a sample string as a decimal number, throwing {@link NumberFormatException}. */
  public final void parseNumber() {
    char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
    final int length = chars.length;
    int startIndex = 0, endIndex = length;

    try {
      // A leading sign is skipped, and the remaining-character count drops by one to match.
      if ((chars[startIndex] == '-') || (chars[startIndex] == '+')) {
        startIndex++;
        endIndex--;
      }
      // A random choice picks one of two scans; one builds the value in a long, the other copies
      // digits into a char buffer, and both count significant digits and reject the same
      // characters.
      boolean randomBoolean = new Random().nextBoolean();
      if (randomBoolean) {
        long value = 0L;

        int charCount = 0;
        boolean seenDecimal = false;
        digits:
        while (endIndex > 0) {
          int parsedInt;
          switch (chars[startIndex]) {
            // Leading zeros collapse into a count of one; for "007" the first zero sets the count
            // to 1, the second changes nothing because value is still 0, and '7' keeps the count
            // at 1 while value becomes 7.
            case '0':
              if (charCount != 0) {
                if (value != 0L) {
                  value *= 10L;
                  charCount++;
                }
              } else {
                charCount = 1;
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
              if ((charCount != 1) || (value != 0L)) {
                charCount++;
              }
              value *= 10L;
              // Subtracting 0x30 turns an ASCII digit character into its numeric value.
              value += (chars[startIndex] - 0x30);
              break;

            case '.':
              if (seenDecimal) {
                throw new NumberFormatException();
              }
              seenDecimal = true;
              break;

            case 'e':
            case 'E':
              // The exponent ends the digits
              break digits;

            default:
              // Digits outside ASCII get their value from Character.digit, and anything else is
              // given -1 so it is rejected below.
              if (Character.isDigit(chars[startIndex])) {
                parsedInt = Character.digit(chars[startIndex], 10);
              } else {
                parsedInt = -1;
              }

              if (parsedInt == 0) {
                if (charCount == 0) {
                  charCount = 1;
                } else if (value != 0L) {
                  value *= 10L;
                  charCount++;
                }
              } else if (parsedInt > 0) {
                if ((charCount != 1) || (value != 0L)) {
                  charCount++;
                }
                value *= 10L;
                value += parsedInt;
              } else {
                throw new NumberFormatException();
              }
          }
          startIndex++;
          endIndex--;
        }

        // No digits were read
        if (charCount == 0) {
          throw new NumberFormatException();
        }

      } else {
        // The buffer is sized to the characters left after any sign, which is the most digits it
        // can receive.
        char[] buffer = new char[endIndex];
        int charCount = 0;
        int index = 0;
        boolean seenDecimal = false;

        while (endIndex > 0) {

          // The ASCII range check comes first, and Character.isDigit handles other Unicode digits.
          boolean isDigit =
              ((chars[startIndex] >= 0x30) && (chars[startIndex] <= 0x39))
                  ? true
                  : Character.isDigit(chars[startIndex]);
          if (isDigit) {
            if ((chars[startIndex] == 0x30)
                || (Character.digit(chars[startIndex], 10) == 0)) {
              if (charCount == 0) {
                charCount = 1;
                buffer[index] = chars[startIndex];
              } else {
                // A zero is stored only after a nonzero digit has been stored, so leading zeros
                // never enter the buffer.
                if (index != 0) {
                  buffer[index++] = chars[startIndex];
                  charCount++;
                }
              }
            } else {
              if ((charCount != 1) || (index != 0)) {
                charCount++;
              }
              buffer[index++] = chars[startIndex];
            }
          } else if (chars[startIndex] == '.') {
            if (seenDecimal) {
              throw new NumberFormatException();
            }
            seenDecimal = true;
          } else if ((chars[startIndex] == 0x65)
              || (chars[startIndex] == 0x45)) {
            // The exponent ends the digits
            break;
          } else {
            // Invalid chars
            throw new NumberFormatException();
          }
          startIndex++;
          endIndex--;
        }
        if (charCount == 0) {
          throw new NumberFormatException();
        }
      }
    } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
      throw new NumberFormatException();
    }
  }

  @Override
  public int describeContents() {
    // Zero tells the Parcelable contract that the contents hold no special objects such as file
    // descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Keys and values are copied by index into parallel arrays, so keys[i] and values[i] always
    // belong to the same entry.
    final int size = size();
    int[] keys = new int[size];
    Parcelable[] values = new Parcelable[size];

    for (int i = 0; i < size; ++i) {
      keys[i] = keyAt(i);
      values[i] = valueAt(i);
    }

    // The count goes first because the constructor needs it to size the array that readIntArray
    // fills.
    parcel.writeInt(size);
    parcel.writeIntArray(keys);
    parcel.writeParcelableArray(values, flags);
  }

  /**
   * A ClassLoaderCreator lets the caller pass the class loader used to rebuild the stored
   * Parcelable values.
   */
  public static final Creator<ParcelableSparseArray> CREATOR =
      new ClassLoaderCreator<ParcelableSparseArray>() {
        private int count;
        public static boolean debugFlag;
        private static String tempTag;
        public float scale;

        /**
         * Prints signer details of the APK's verified signers. The APK's signatures are checked with
         * apksig; when they do not verify, the message goes to stderr and the method returns.
         */
        private final void printSignerInfo() {
          // This flag decides whether the signer report is printed after the file verifies.
          boolean verified = SdkUtilityHelpers.randomBoolean();
          File apkFile = new File("/temp/apk");
          try {
            // apksig checks the signatures of the file at the fixed path, and any failure such as
            // a missing file is caught below.
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean randomBoolean = result.isVerified();
            if (randomBoolean) {
              ArrayList<X509Certificate> signerCerts = new ArrayList<>(result.getSignerCertificates());
              if (verified) {
                System.out.println("using");
                System.out.println(" using v1 scheme (JAR signing): ");
                System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                System.out.println("Number of signers: " + signerCerts.size());
                int signerNumber = 0;
                for (X509Certificate signer : signerCerts) {
                  signerNumber++;
                  System.out.println(
                      "Signer #" + signerNumber + " certificate DN: " + signer.getSubjectDN());
                  byte[] signerCertEncoded = signer.getEncoded();
                  System.out.println(
                      "Signer #" + signerNumber + " certificate SHA-256 digest: ");
                  System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
                  System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
                  PublicKey signerCertPublicKey = signer.getPublicKey();
                  System.out.println(
                      "Signer #"
                          + signerNumber
                          + " key algorithm: "
                          + signerCertPublicKey.getAlgorithm());
                  // A key size of -1 means it could not be found, and the report then prints
                  // "n/a".
                  int signerCertPublicKeySizeBits = -1;
                  String signerCertPublicKeySizeDetails = "n/a";
                  // The key size is the bit length of the RSA modulus, the EC group order or the
                  // DSA prime p; a 2048-bit RSA modulus reports 2048.
                  if (signerCertPublicKey instanceof RSAKey) {
                    signerCertPublicKeySizeBits =
                        ((RSAKey) signerCertPublicKey).getModulus().bitLength();
                  } else if (signerCertPublicKey instanceof ECKey) {
                    signerCertPublicKeySizeBits =
                        ((ECKey) signerCertPublicKey).getParams().getOrder().bitLength();
                  } else if (signerCertPublicKey instanceof DSAKey) {
                    DSAParams dsaParams = ((DSAKey) signerCertPublicKey).getParams();
                    // DSA parameters can be null, in which case the size stays unknown.
                    if (dsaParams != null) {
                      signerCertPublicKeySizeBits = dsaParams.getP().bitLength();
                    }
                  }
                  System.out.println(
                      "Signer #"
                          + signerNumber
                          + " key size (bits): "
                          + ((signerCertPublicKeySizeBits != -1)
                              ? String.valueOf(signerCertPublicKeySizeBits)
                              : signerCertPublicKeySizeDetails));
                  byte[] signerCertPublicKeyEncoded = signerCertPublicKey.getEncoded();
                  System.out.println(
                      "Signer #" + signerNumber + " public key SHA-256 digest: ");
                  System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
                  System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
                }
              }

            } else {
              // When verification fails, the message goes to standard error and nothing else is
              // printed.
              System.err.println("DOES NOT VERIFY");
              if (!randomBoolean) {
                return;
              }
            }
          } catch (Exception e) {
            e.getMessage().endsWith(".");
          }
        }

        /** Posts a delayed animation callback on the item view of the first pending move. */
        public static void postDelayedItemAnimation() {
          ArrayList<RecyclerView.ViewHolder> mPendingAnimations = new ArrayList<>();
          ArrayList mPendingMoves = new ArrayList<>();
          ArrayList mPendingChanges = new ArrayList<>();
          // All three lists are created empty here, so both pending flags start false.
          boolean mAdditionsPending = !mPendingAnimations.isEmpty();
          int removalParity = 1;
          boolean mMovesPending = !mPendingMoves.isEmpty();
          for (RecyclerView.ViewHolder holder : mPendingAnimations) {
            // The parity flips once per pending holder, ending at 0 for an even count and 1 for an
            // odd one.
            removalParity ^= 1;
          }
          mPendingAnimations.clear();
          if (mMovesPending) {
            ArrayList moves = SdkUtilityHelpers.mergeLists(mPendingMoves, mPendingChanges);

            // throw null raises a NullPointerException.
            if (!mAdditionsPending && removalParity == 0) throw null;
            long delay = Math.max(0L, 0L) + 0L;
            // The callback is posted on the item view of the first element of the merged list,
            // cast to a ViewHolder, after a delay of zero.
            ViewCompat.postOnAnimationDelayed(
                ((RecyclerView.ViewHolder) moves.get(0)).itemView, null, delay);
          }
        }

        /**
         * Run queue loop: waits on the queue as its leader until the queue is empty or a wait is
         * interrupted, then releases the lock.
         */
        private static void runQueueLoop() {
          final ReentrantLock lock = new ReentrantLock();
          final Condition available = lock.newCondition();
          PriorityQueue<Object> queue = new PriorityQueue<>();

          try {
            // The lock is taken interruptibly; if interrupted, the method returns before the try
            // block, so unlock is never called on a lock it does not hold.
            lock.lockInterruptibly();
          } catch (InterruptedException e) {
            e.printStackTrace();
            return;
          }
          Thread leader = null;
          try {
            // Leader-follower waiting: the first waiter becomes leader and waits briefly, while
            // others wait until signalled.
            for (; ; ) {
              if (queue.peek() == null) {
                break;
              } else if (leader != null) {
                available.await();
              } else {
                Thread thisThread = Thread.currentThread();
                leader = thisThread;
                try {
                  // awaitNanos releases the lock while waiting and takes it back before returning.
                  available.awaitNanos(1L);
                } finally {
                  // The leader is cleared only if it is still this thread, so a leader set by
                  // another thread is left in place.
                  if (leader == thisThread) {
                    leader = null;
                  }
                }
              }
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
          } finally {
            // When the loop exits with items still queued and no leader, one waiter is signalled
            // so it can take over.
            if (leader == null && queue.peek() != null) {
              available.signal();
            }
            lock.unlock();
          }
        }

        /** Reads the first line of the ARP table. */
        public final void readArpTable() {
          BufferedReader br = null;
          try {
            // The ARP table is read from the Linux proc filesystem.
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
              line = br.readLine();
            } while (line != null && line.split(" +").length < 0);
          } catch (Exception e) {
            e.printStackTrace();
          } finally {
            // The reader is closed only if it was opened, and an error on close is printed rather
            // than thrown.
            try {
              if (br != null) {
                br.close();
              }
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }

        @Override
        public ParcelableSparseArray createFromParcel(Parcel parcel) {
          // Without a class loader, the null loader is passed through to readParcelableArray.
          return createFromParcel(parcel, null);
        }

        @Override
        public ParcelableSparseArray createFromParcel(Parcel parcel, ClassLoader loader) {
          return new ParcelableSparseArray(parcel, loader);
        }

        @Override
        public ParcelableSparseArray[] newArray(int size) {
          return new ParcelableSparseArray[size];
        }
      };

  public ParcelableSparseArray(Parcel parcel, ClassLoader loader) {
    // Reads in the same order writeToParcel wrote: count, key array, value array.
    final int size = parcel.readInt();
    final int[] keys = new int[size];
    // readIntArray fills the array allocated from the count just read, so the count must match the
    // length written.
    parcel.readIntArray(keys);

    final Parcelable[] values = parcel.readParcelableArray(loader);

    // Each key is put with the value at the same index, rebuilding the original pairs.
    for (int i = 0; i < size; i++) {
      put(keys[i], values[i]);
    }
  }
}
