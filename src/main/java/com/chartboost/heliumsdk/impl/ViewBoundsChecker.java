package com.chartboost.heliumsdk.impl;

import android.view.View;

public class ViewBoundsChecker {
    public BoundsFlags flags;
    public final ViewBoundsCallback callback;

    public interface ViewBoundsCallback {
        View getChildAt(int index);
        int getParentStart();
        int getParentEnd();
        int getChildStart(View view);
        int getChildEnd(View view);
    }

    /**
     * Utility class used to apply the flag filters.
     */
    public static class BoundsFlags {
        public int flags = 0;
        public int parentStart;
        public int parentEnd;
        public int childStart;
        public int childEnd;

        // Each 4-bit group of flags holds the accepted comparison results of one child/parent edge pair.
        public boolean matchesFlags() {
            if ((flags & 7) != 0 && (flags & compare(childStart, parentStart) << 0) == 0) {
                return false;
            }
            if ((flags & (7 << 4)) != 0 && (flags & compare(childStart, parentEnd) << 4) == 0) {
                return false;
            }
            if ((flags & (7 << 8)) != 0 && (flags & compare(childEnd, parentStart) << 8) == 0) {
                return false;
            }
            if ((flags & (7 << 12)) != 0 && (flags & compare(childEnd, parentEnd) << 12) == 0) {
                return false;
            }
            return true;
        }

        /**
         * Helper for {@link #matchesFlags()}. Given two values, returns:
         * 1 if a > b
         * 2 if a == b
         * 4 if a < b
         *
         * @param a left operand
         * @param b right operand
         * @return 1, 2 or 4
         */
        public int compare(int a, int b) {
            if (a > b) {
                return 1;
            } else if (a == b) {
                return 2;
            } else {
                return 4;
            }
        }
    }

    public ViewBoundsChecker(ViewBoundsCallback callback) {
        this.callback = callback;
        flags = new BoundsFlags();
    }

    /**
     * Finds the child which is closest to the parent in the given direction.
     *
     * @param fromIndex           The child index where the search should start
     * @param toIndex             The child index where the search should end
     * @param preferredBoundFlags The flags a child must match to be returned at once
     * @param acceptedBoundFlags  The filter applied to the accepted child views
     * @return The first child matching the preferred flags, else the last child matching
     * the accepted flags, or null
     */
    public View findViewWithFlags(int fromIndex, int toIndex, int preferredBoundFlags,
            int acceptedBoundFlags) {
        final int start = callback.getParentStart();
        final int end = callback.getParentEnd();
        final int next = toIndex > fromIndex ? 1 : -1;
        View acceptedMatch = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = callback.getChildAt(i);
            final int childStart = callback.getChildStart(child);
            final int childEnd = callback.getChildEnd(child);
            flags.parentStart = start;
            flags.parentEnd = end;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            if (preferredBoundFlags != 0) {
                flags.flags = 0;
                flags.flags |= preferredBoundFlags;
                if (flags.matchesFlags()) {
                    return child;
                }
            }
            if (acceptedBoundFlags != 0) {
                flags.flags = 0;
                flags.flags |= acceptedBoundFlags;
                if (flags.matchesFlags()) {
                    acceptedMatch = child;
                }
            }
        }
        return acceptedMatch;
    }

    /**
     * Checks the bounds of a child view against its parent's bounds.
     *
     * @param view          child view to check
     * @param roundedBoundFlags flag value.
     * @return True if the view satisfies the given flags, false otherwise.
     * @see #findViewWithFlags(int, int, int, int)
     */
    public boolean checkViewBounds(View view, int roundedBoundFlags) {
        final BoundsFlags pref = flags;
        pref.parentStart = callback.getParentStart();
        pref.parentEnd = callback.getParentEnd();
        pref.childStart = callback.getChildStart(view);
        pref.childEnd = callback.getChildEnd(view);
        if (roundedBoundFlags != 0) {
            pref.flags = 0;
            pref.flags |= roundedBoundFlags;
            if (pref.matchesFlags()) {
                return true;
            }
        }
        return false;
    }
}
