package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A [BaseSmoothScroller] that scrolls the target view into the position computed by its [SnapController].
 */
public class PageSmoothScroller extends BaseSmoothScroller {

    public final SnapController holder;

    public PageSmoothScroller(SnapController holder, Context context) {
        super(context);
        this.holder = holder;
    }

    /**
     * Speed used for the scroll animation.
     * @param displayMetrics: [DisplayMetrics] Complete metrics of the physical display
     * @return 100F / [displayMetrics].densityDpi
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100F / displayMetrics.densityDpi;
    }

    /**
     * Scrolls by the distance the controller computes for the target view.
     * @param targetView: [View] Target view that will be placed in the calculated position
     * @param layoutManager: [RecyclerView.State] Current scroll state
     * @param animationAction: [RecyclerView.SmoothScroller.Action] Receives the animated scroll
     */
    @Override
    public void onTargetFound(View targetView, RecyclerView.State layoutManager,
                              RecyclerView.SmoothScroller.Action animationAction) {
        RecyclerView recyclerView = holder.recyclerView;
        if (recyclerView == null) {
            return;
        }

        // Distance the target view still has to move along x and y
        int[] dimens = holder.calculateSnapDistance(recyclerView.getLayoutManager(), targetView);
        final int tl = dimens[0];
        final int br = dimens[1];
        //  Largest of the two distances
        int dx = Math.max(Math.abs(tl), Math.abs(br));
        //  Calculate the time it takes the decelerate towards required position
        int time = (int) calculateTimeForDeceleration(dx);
        // If the calculated time > 0...
        if (time > 0) {
            animationAction.update(tl,  // dx
                    br,                 // dy
                    time,
                    mDecelerateInterpolator);
        }
    }
}
