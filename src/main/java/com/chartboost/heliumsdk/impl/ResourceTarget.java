/*
 * A target that, once its resource arrives, posts itself to a Handler on the main looper, which
 * then passes it to the owning RequestManager's clear. Instances come only from create, which
 * hands width and height to SimpleTarget. The class also holds several helpers: a file read
 * through a Cipher, a lock-and-condition wait loop over a queue, a parser for a choice-style
 * pattern and a static checker for date-style pattern letters. These helpers use only local values
 * and constants, never the target's fields.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.time.temporal.TemporalField;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * A target that, once its resource is ready, passes itself back to its loader
 * on the main thread.
 *
 * @param <Z> The type of the resource wrapped by this target.
 */
public final class ResourceTarget<Z> extends SimpleTarget<Z> {

	/**
	 * The only message code mainHandler handles; a message with any other what value gets false
	 * back from the callback.
	 */
	private static final int MSG_NOTIFY_READY = 1;

	/**
	 * Bound to the main looper, so notifyReady and the loader's clear run on the main thread
	 * whichever thread delivered the resource.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

                    // Reads the file in 512-byte chunks through a Cipher built from the given
                    // transformation name. A missing file, an unavailable cipher or a read error
                    // prints the stack trace and returns.
                    public final void readTempApk() {
                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream("/temp/temp.apk");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                byte[] fileInputStreamByte = new byte[0];
                Cipher cipher = null;

                try {
                    cipher = Cipher.getInstance("aab");
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    e.printStackTrace();
                    return;
                }

                int ret = 0;
                byte[] bt = new byte[512];
                // ret takes the length of the latest non-null cipher output, so the loop ends
                // after the first chunk that yields bytes; null or empty output keeps it reading.
                while (ret == 0) {
                    int read;
                    try {
                        read = inputStream.read(bt);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Both branches break, so end of file ends the loop whatever the last output
                    // was.
                    if (read == -1) {
                        if (fileInputStreamByte != null && fileInputStreamByte.length == 0) {
                            break;
                        } else {
                            break;
                        }
                    }
                    fileInputStreamByte = cipher.update(bt, 0, read);
                    if (fileInputStreamByte != null)
                        ret = fileInputStreamByte.length;
                }
                } finally {
                    // This finally covers every exit after the stream opens, including the early
                    // returns on cipher or read failure, so the stream is closed on each of them.
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

		// message.obj is the target that onResourceReady posted; returning true marks the message
		// as consumed.
		@Override public boolean handleMessage(Message message) {
            if (message.what == MSG_NOTIFY_READY) {
                ResourceTarget target = (ResourceTarget) message.obj;
                target.notifyReady();
                return true;
            }
            return false;
        }
	});
	public static byte flagByte;
	private static String unusedText;
	private static boolean unusedFlag;
	private static short unusedCount;

	/**
	 * Receives this target through clear in notifyReady.
	 */
	private final RequestManager loader;

	/**
	 * Creates a new target.
	 *
	 * @param <Z>     The type of the resource wrapped by this target.
	 * @param loader The {@link RequestManager} notified once the resource is ready.
	 * @param width  The width passed to the superclass.
	 * @param height The height passed to the superclass.
	 * @return the new ResourceTarget
	 */
	public static <Z> ResourceTarget<Z> create(RequestManager loader, int width, int height) {
		return new ResourceTarget<Z>(loader, width, height);
	}

	private ResourceTarget(RequestManager loader, int width, int height) {
		super(width, height);
		this.loader = loader;
	}

	@Override
	public void onResourceReady(Z resource, Transition<? super Z> glideAnimation) {

            // The target itself rides as the message's obj so the callback can find it; the
            // resource is not passed on.
            mainHandler.obtainMessage(MSG_NOTIFY_READY, this).sendToTarget();
		
	}

    /**
     * Runs on the main thread when reached through mainHandler, and hands this target to the
     * loader's clear.
     */
    public void notifyReady() {
        loader.clear(this);
    }

    public double weight;


	@Override
	public void onLoadCleared(Drawable placeholder) {
		// Do nothing.
	}

    /**
     * Follows a leader and follower wait pattern: the first waiter becomes leader and waits one
     * nanosecond, and later waiters block on the condition. Because the lock, the condition and
     * the queue are created here and the queue is empty, peek returns null on the first pass and
     * the loop ends at once.
     */
    private void runQueueLoop() {
		ReentrantLock lock = new ReentrantLock();
		Condition c = lock.newCondition();

		Thread waitingThread = null;
		PriorityQueue queue = new PriorityQueue<>();

		try {
			// The lock is taken before the try so that a failed, interrupted acquire returns
			// without reaching the finally block's unlock, which would throw
			// IllegalMonitorStateException.
			lock.lockInterruptibly();
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		}
		try {
			// The loop ends when the queue is empty or when a wait is interrupted.
			for (;;) {
				if (queue.peek() == null) {
					break;
				} else if (waitingThread != null) {
					c.await();
				} else {
					// This thread waits briefly as the leader, then gives the role up.
					Thread tmp = Thread.currentThread();
					waitingThread = tmp;
					try {
						c.awaitNanos(1L);
					} finally {
						// The leader role is cleared only if this thread still holds it.
						if (waitingThread == tmp)
							waitingThread = null;
					}
				}
			}
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		} finally {
			// Wakes one follower when no leader remains and items are still queued, so waiting
			// threads do not stall.
			if (waitingThread == null && queue.peek() != null)
				c.signal();
			lock.unlock();
		}
	}

    /**
     * Parses a choice-style pattern. Text before '<', '#' or '≤' is a numeric limit (∞ and -∞ are
     * accepted), and the text after it up to '|' is that interval's format. Limit and format are
     * stored at the same index of range and formats.
     */
    private void parseChoicePattern() {
		int MAXDOUBLE = 2;
		//选择模式列表
		double[] range = new double[30];
		int count = 0;
		char ch = '0';
        double tmpf = 0.0;
        double oldStartValue = Double.NaN;
        String chPattern = "abcdefghijk";
        // The fixed pattern contains no quote or separator, so every letter goes into buf[0], part
        // stays 0 and nothing is stored.
        int len = chPattern.length();
        StringBuffer[] buf = new StringBuffer[MAXDOUBLE];

        for (int j = 0; j < MAXDOUBLE; j++) {
            buf[j] = new StringBuffer();
        }
		//模式缓冲区
		String[] formats = new String[30];
		int part = 0;
		boolean inQuote = false;
        for (int i = 0; i < len; i++) {
            char c = chPattern.charAt(i);

            // A doubled quote adds one literal quote and skips the second one; a single quote
            // toggles quoting, and separators inside quotes are kept as plain text.
            if (c == '\'') {
                // Check for "''" indicating a literal quote
                if ((i + 1)<len && chPattern.charAt(i + 1) == c) {
                    buf[part].append(c);
                    ++i;
                } else {
                    inQuote = !inQuote;
                }
                continue;
            }

            if (inQuote) {
                buf[part].append(c);
            } else if (c == '<' || c == '#' || c == '\u2264') {
				try {
					//得到边沿
					if(buf[0].length()==0) {
						throw new Exception();
					}
					String bound = buf[0].toString();
					if(bound.equals("\u221e")) {
						tmpf = Double.POSITIVE_INFINITY;
					}
					else if(bound.equals("-\u221e")) {
						tmpf = Double.NEGATIVE_INFINITY;
					}
					else{
						tmpf=Double.parseDouble(buf[0].toString());
					}
					//测试边沿
					ch = chPattern.charAt(i);
					if (ch == '<' && tmpf != Double.POSITIVE_INFINITY) {
						int direction = tmpf > Double.NEGATIVE_INFINITY ? 1 : tmpf == Double.NEGATIVE_INFINITY ? 0 : -1;
					}
					// oldStartValue starts as NaN, and any comparison with NaN is false, so the
					// first limit always passes. Later limits must be above the one before the
					// last '|': 1 then 1 fails, 1 then 2 passes.
					if (tmpf <= oldStartValue) {
						throw new Exception();
					}

					buf[0].setLength(0);
					part=1;
				}
				catch(Exception e) {
                    // An empty limit, a non-numeric limit or a limit that does not increase all
                    // end up here.
                    throw new IllegalArgumentException();
                }
            } else if (c == '|') {
                // Add the new interval and finish the current string set
                range[count] = tmpf;
                // The current limit and format are stored at index count. The limit then becomes
                // the floor the next limit must exceed.
                formats[count] = buf[1].toString();
                count++;
                part = 0;
                buf[1].setLength(0);
                oldStartValue = tmpf;
            } else {
                buf[part].append(c);
            }
        }
		// A trailing interval with no closing '|' is still stored, but count is not advanced for
		// it.
		if (part == 1) {
            range[count] = tmpf;
            formats[count] = buf[1].toString();
        }
	}

	/**
	 * Checks a date-style pattern. Each run of one letter is counted, and only x (1 to 5), Y (any
	 * count), W (1) and w (up to 2) are accepted. 'p' must be followed by a letter run, which is
	 * then checked in its place; quoted text must be closed, and '{', '}' and '#' are rejected.
	 */
	public static void validatePattern() {
        HashMap patternMap = new HashMap<>();

        // With the fixed pattern "abcdefg", the first letter 'a' is not an accepted letter, so the
        // method throws "Unknown pattern letter: a".
        int len = "abcdefg".length();
        for (int i = 0; i < len; i++) {
            char ch = "abcdefg".charAt(i);
            if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
                int count = 1;
                // For "xxx", count reaches 3 and i moves to the last x, so the for loop's
                // increment steps past the whole run.
                while ((i + count) < len && "abcdefg".charAt(i + count) == ch) {
                    ++count;
                }
                i += (count - 1);

                // patternMap is created empty above, so f is always null here.
                TemporalField f = (TemporalField) patternMap.get(ch);
                if (ch == 'p') {
                    if ((i + 1) < len) {
                        ch = "abcdefg".charAt(i + 1);
                        if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
                            int len2 = 1;
                            // For "pxx", ch becomes 'x', count becomes 2 and i moves to index 2,
                            // so the x rule then checks a run of two.
                            while ((i + 1 + len2) < len && "abcdefg".charAt(i + 1 + len2) == ch) {
                                ++len2;
                            }
                            count = len2;
                            i += len2;
                        } else {
                            ch = 'p'; // the end of pad pattern
                        }
                    } else {
                        ch = 'p'; // the end of pad pattern
                    }
                    if (ch == 'p') {
                        throw new IllegalArgumentException(
                                "Pad letter 'p' must be followed by "+
                                        "valid pad pattern: "+"abcdefg");
                    }
                }
                if (ch == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException("Too many pattern letters: " + ch);
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (ch == 'Y') {
                    // Any number of 'Y' is accepted.
                } else if (ch == 'W') {
                    if (count > 1 ) {
                        throw new IllegalArgumentException("Too many pattern letters: " + ch);
                    }
                } else if (ch == 'w') {
                    // Maximum number of 'w' is 2.
                    if (count > 2 ) {
                        throw new IllegalArgumentException("Too many pattern letters: " + ch);
                    }
                } else {
                    throw new IllegalArgumentException("Unknown pattern letter: " + ch);
                }
            } else if (ch == '\'') {
                // Consecutive pairs of single quotes represent a single literal quote.
                // Single quotes mark the boundaries of unquoted text.
                i++;
                // start is the first character after the opening quote. The loop stops at the
                // closing quote and steps over doubled quotes inside the text.
                int start = i;
                for (; i < len; i++) {
                    if ("abcdefg".charAt(i)=='\'') {
                        if (((i+1) >= len) ||
                                ("abcdefg".charAt(i+1) != '\'')) {
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                // i reaching len means no closing quote was found.
                if (i >= len) {
                    throw new IllegalArgumentException("Pattern ends with an incomplete string literal: " + "abcdefg");
                }
                "abcdefg".substring(start, i);
            } else if (ch == '{' || ch == '}' || ch == '#') {
                // Any other non-letter character, such as a space or '-', passes without a check.
                throw new IllegalArgumentException("Pattern includes reserved character: '"
                        + ch + "'");
            }
        }
	}
}
