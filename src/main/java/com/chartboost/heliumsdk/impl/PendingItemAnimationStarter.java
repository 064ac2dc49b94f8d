/*
 * Starts a fade-in for each queued view holder of a RecyclerItemAnimator and records each one in
 * its addAnimations. An AnimatorEndListener receives the animator, holder, view and animation for
 * when the animation finishes. Afterwards the batch is emptied and removed from the animator's
 * additionsList.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * A Runnable implementation that fades in a list of pending {@link RecyclerView.ViewHolder} items
 * and then removes the list from the animator.
 */
public class PendingItemAnimationStarter implements Runnable {

    public final RecyclerItemAnimator animator;
    public final ArrayList viewHolders;

    public PendingItemAnimationStarter(RecyclerItemAnimator animator, ArrayList viewHolders) {
        this.animator = animator;
        this.viewHolders = viewHolders;
    }

    @Override
    public void run() {
        final Iterator it = viewHolders.iterator();
        while (it.hasNext()) {
            RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) it.next();
            final RecyclerItemAnimator animator = this.animator;
            Objects.requireNonNull(animator);
            final View view = item.itemView;
            final ViewPropertyAnimator curAnimation = view.animate();
            // The holder is added to addAnimations before its animation starts, so it is already
            // listed there when the end listener can fire; the alpha then rises to 1 over
            // addDuration.
            animator.addAnimations.add(item);
            curAnimation.alpha(1F)
                    .setDuration(animator.addDuration).setListener(new AnimatorEndListener(animator, item, view, curAnimation))
                    .start();
        }
        // Clearing the batch and removing it from additionsList means a later pass over that list
        // will not animate these holders again.
        viewHolders.clear();
        this.animator.additionsList.remove(viewHolders);
    }
}
