/*
 * Shows a loaded bitmap in one view of an app-widget RemoteViews and pushes the change to the home
 * screen through AppWidgetManager. onResourceReady receives the bitmap and onLoadCleared handles
 * release, and both go through showBitmap. showBitmap sets the image and then calls pushUpdate,
 * which sends the views either to a ComponentName or to a list of widget ids, depending on which
 * constructor built the object. validatePattern and packBytes work only on fixed strings held
 * inside them and touch none of the widget state.
 */
package com.chartboost.heliumsdk.impl;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.t.o.ByteDecoder;

import java.time.temporal.TemporalField;
import java.util.HashMap;

public class WidgetImageTarget extends SimpleTarget<Bitmap> {
    public static byte sharedFlag;
    /**
     * Exactly one of appWidgetIds and componentName is non-null after construction, and pushUpdate
     * relies on that to pick its target.
     */
    private final int[] appWidgetIds;
    private final ComponentName componentName;
    private final Context context;
    public byte flag;
    private final RemoteViews views;
    private final int viewId;

    /**
     * Targets specific widget ids. An empty id list throws IllegalArgumentException before any
     * field is set, and a null array fails at the length check with NullPointerException.
     * componentName stays null, so pushUpdate uses the ids.
     */
    public WidgetImageTarget(Context context, int width, int height, int viewId, RemoteViews remoteViews, int... appWidgetIds) {
        super(width, height);
        if (appWidgetIds.length != 0) {
            this.context = Preconditions.checkNotNull(context, ByteDecoder.decode(new byte[]{}, 158));
            this.views = Preconditions.checkNotNull(remoteViews, StringDecoder.decode(new byte[]{}, 24));
            this.appWidgetIds = Preconditions.checkNotNull(appWidgetIds, StringDecoder.decode(new byte[]{}, 159));
            this.viewId = viewId;
            this.componentName = null;
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 212));
    }

    /**
     * Targets the widgets of one provider component. The id array stays null, so pushUpdate sends
     * the views to the component instead.
     */
    public WidgetImageTarget(Context context, int width, int height, int viewId, RemoteViews remoteViews, ComponentName componentName) {
        super(width, height);
        this.context = Preconditions.checkNotNull(context, ByteDecoder.decode(new byte[]{}, 170));
        this.views = Preconditions.checkNotNull(remoteViews, StringDecoder.decode(new byte[]{}, 248));
        this.componentName = Preconditions.checkNotNull(componentName, ByteDecoder.decode(new byte[]{}, 222));
        this.viewId = viewId;
        this.appWidgetIds = null;
    }

    /**
     * Forwards Integer.MIN_VALUE as both width and height to the component-name constructor.
     */
    public WidgetImageTarget(Context context, int viewId, RemoteViews remoteViews, ComponentName componentName) {
        this(context, Integer.MIN_VALUE, Integer.MIN_VALUE, viewId, remoteViews, componentName);
    }

    /**
     * Forwards Integer.MIN_VALUE as both width and height to the widget-id constructor.
     */
    public WidgetImageTarget(Context context, int viewId, RemoteViews remoteViews, int... appWidgetIds) {
        this(context, Integer.MIN_VALUE, Integer.MIN_VALUE, viewId, remoteViews, appWidgetIds);
    }

    /**
     * The bitmap must be set on the shared RemoteViews before pushUpdate sends them, or the
     * widgets would receive the views without the new image.
     */
    private void showBitmap(Bitmap bitmap) {
        this.views.setImageViewBitmap(this.viewId, bitmap);
        pushUpdate();
    }

    private void pushUpdate() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
        ComponentName componentName = this.componentName;
        // A non-null component means the object was built from a ComponentName, so the update goes
        // to that provider. Otherwise the explicit id array is used.
        if (componentName != null) {
            appWidgetManager.updateAppWidget(componentName, this.views);
        } else {
            appWidgetManager.updateAppWidget(this.appWidgetIds, this.views);
        }
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        showBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // Passing null clears the image view after the load is released. The drawable argument is
        // not used.
        showBitmap(null);
    }

    /**
     * Scans its fixed pattern left to right. Runs of one ASCII letter are counted and checked,
     * text between single quotes is skipped as a literal, braces and '#' are rejected, and any
     * other character is stepped over. With the input "abcdefg", the first run is 'a' with count
     * 1, which reaches the unknown-letter branch and throws IllegalArgumentException.
     */
    public final void validatePattern() {
        String str = "abcdefg";
        int length = str.length();
        HashMap hashMap = new HashMap();
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                int start = i;
                // Advances i to the first index that differs from the run's letter, so i - start
                // is the run length. For example, "www" starting at 0 ends with i = 3 and count 3.
                while (true) {
                    i++;
                    if (i >= length || str.charAt(i) != charAt) {
                        break;
                    }
                }
                int count = i - start;
                // A 'p' run pads the field that follows it, and the next letter run replaces both
                // the letter and the count, so "ppx" is checked as 'x' with count 1. A 'p' at the
                // end, or one followed by a non-letter, leaves padCount at 0 and throws.
                if (charAt == 'p') {
                    int padCount = 0;
                    if (i < length) {
                        charAt = str.charAt(i);
                        if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                            int padStart = i;
                            while (true) {
                                i++;
                                if (i >= length || str.charAt(i) != charAt) {
                                    break;
                                }
                            }
                            padCount = i - padStart;
                            count = padCount;
                        }
                    }
                    if (padCount != 0) {
                        count = padCount;
                    } else {
                        throw new IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: " + str);
                    }
                }
                TemporalField field = (TemporalField) hashMap.get(Character.valueOf(charAt));
                // Letter limits are 'x' up to 5, 'W' up to 1, 'w' up to 2 and 'Y' with no limit.
                // Every other letter is rejected.
                if (charAt == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException("Too many pattern letters: " + charAt);
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (charAt == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException("Too many pattern letters: " + charAt);
                    }
                } else if (charAt == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException("Too many pattern letters: " + charAt);
                    }
                } else if (charAt != 'Y') {
                    throw new IllegalArgumentException("Unknown pattern letter: " + charAt);
                }
                // i already points past the run of letters
                continue;
            } else if (charAt == '\'') {
                // A doubled quote inside a literal stands for one quote. On seeing '' the scan
                // jumps over the pair and continues, and only a lone quote ends the literal, so
                // for 'it''s' the scan stops on the final quote.
                int literalStart = i + 1;
                int literalEnd = literalStart;
                while (literalEnd < length) {
                    if (str.charAt(literalEnd) == '\'') {
                        int nextIndex = literalEnd + 1;
                        if (nextIndex >= length || str.charAt(nextIndex) != '\'') {
                            break;
                        }
                        literalEnd = nextIndex;
                    }
                    literalEnd++;
                }
                // Reaching the end without a closing quote means the literal never closed.
                // Otherwise i lands on the closing quote, and the i++ below steps past it.
                if (literalEnd < length) {
                    str.substring(literalStart, literalEnd);
                    i = literalEnd;
                } else {
                    throw new IllegalArgumentException("Pattern ends with an incomplete string literal: " + str);
                }
            } else if (charAt == '{' || charAt == '}' || charAt == '#') {
                throw new IllegalArgumentException("Pattern includes reserved character: '" + charAt + "'");
            }
            // Steps past a non-letter or a closing quote. Letter runs bypass this step through
            // continue.
            i++;
        }
    }

    /**
     * Feeds the bytes of a fixed string one at a time into a long bit buffer and ORs slices of it
     * into packed. The slices are cut with entries of masks indexed by the current bit positions.
     */
    public final void packBytes() {
        String str = "abcd";
        byte[] bytes = str.getBytes();
        int length = bytes.length;
        int[] masks = {};
        byte[] packed = new byte[bytes.length];
        int end = length + 0;
        long buffer = 10;
        int bitOffset = 2;
        int pos = 0;
        int shift = 8;
        int outIndex = 0;
        int count = 0;
        while (pos < end) {
            int nextPos = pos + 1;
            // Places the next byte above the bits already held in buffer. bitOffset then grows by
            // 8, so the following byte lands above this one.
            long merged = buffer | ((long) (bytes[pos] & 255)) << bitOffset;
            bitOffset += 8;
            int offset = 0 - shift;
            packed[outIndex] |= 0;
            int bit;
            for (bit = offset; bit < 8; bit += 8) {
                outIndex++;
                long previous = packed[outIndex];
                packed[outIndex] = (byte) (((merged >> (bit - 8)) & masks[8]) | previous);
            }
            outIndex++;
            packed[outIndex] = (byte) (packed[outIndex] | ((masks[bit] & merged) << (8 - bit)));
            packed[outIndex] = (byte) (packed[outIndex] | ((masks[shift] & merged) << 1));
            // Drops the bits just written. The part above the next 8 bits is carried into the
            // following iteration through buffer.
            long shifted = merged >> shift;
            int nextIndex = outIndex + 1;
            packed[nextIndex] = (byte) (packed[nextIndex] | (0xffL & shifted));
            buffer = shifted >> 8;
            offset -= 8;
            outIndex = nextIndex + 1;
            packed[outIndex] = (byte) (packed[outIndex] | (masks[offset] & buffer));
            shift = -(offset - 8);
            count++;
            int remainder = count % 2;
            pos = nextPos;
            // Every second byte restarts the layout, because count becomes even and bitOffset and
            // shift return to 0.
            if (remainder == 0) {
                bitOffset = 0;
                shift = 0;
            }
        }
    }
}
