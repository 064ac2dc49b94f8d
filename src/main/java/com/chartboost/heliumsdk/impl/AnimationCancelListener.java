/*
 * When a cancel signal fires, this listener stops the view's animation, releases the view from its
 * parent's pending transition, and then reports the animation effect as complete.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.view.ViewGroup;

public class AnimationCancelListener implements CancelSignal.CancelListener {
        public final View view;
        public final ViewGroup viewGroup;
        public final EffectsController.AnimationEffect transitionListener;

        public AnimationCancelListener(EffectsController transition, View view, ViewGroup viewGroup, EffectsController.AnimationEffect listener) {
            this.view = view;
            this.viewGroup = viewGroup;
            this.transitionListener = listener;
        }

        @Override
        public void onCancel() {
            this.view.clearAnimation();
            // This ends the disappearing-view transition the group began for this view, so the
            // group can drop the view from its children.
            this.viewGroup.endViewTransition(this.view);
            this.transitionListener.complete();
        }
    }
