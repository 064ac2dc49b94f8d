package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Overlay for platforms without View.getOverlay(): a transparent view group added on top of the
 * content view that draws the overlay's drawables and holds its views.
 */
public class ViewOverlayApi14 implements ViewOverlayImpl {
    public final OverlayViewGroup overlayViewGroup;

    public ViewOverlayApi14(Context context, ViewGroup hostView, View requestingView) {
        overlayViewGroup = new OverlayViewGroup(context, hostView, this);
    }

    /** The overlay over the content view holding this view, created on first use. */
    public static ViewOverlayApi14 createFrom(View view) {
        ViewGroup host = contentView(view);
        if (host == null) {
            return null;
        }
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child instanceof OverlayViewGroup) {
                return ((OverlayViewGroup) child).overlay;
            }
        }
        return new ViewGroupOverlayApi14(host.getContext(), host, view);
    }

    private static ViewGroup contentView(View view) {
        View current = view;
        while (current != null) {
            if (current.getId() == android.R.id.content && current instanceof ViewGroup) {
                return (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    @Override
    public void add(Drawable drawable) {
        overlayViewGroup.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlayViewGroup.remove(drawable);
    }

    /** The view group that draws the overlay on top of its host. */
    public static class OverlayViewGroup extends ViewGroup {
        private final ViewGroup hostView;
        private final ArrayList<Drawable> drawables = new ArrayList<>();
        final ViewOverlayApi14 overlay;

        OverlayViewGroup(Context context, ViewGroup hostView, ViewOverlayApi14 overlay) {
            super(context);
            this.hostView = hostView;
            this.overlay = overlay;
            setWillNotDraw(false);
        }

        public void add(Drawable drawable) {
            attachToHost();
            if (!drawables.contains(drawable)) {
                drawables.add(drawable);
                invalidate(drawable.getBounds());
                drawable.setCallback(this);
            }
        }

        public void remove(Drawable drawable) {
            if (drawables.remove(drawable)) {
                invalidate(drawable.getBounds());
                drawable.setCallback(null);
                detachIfEmpty();
            }
        }

        public void add(View view) {
            attachToHost();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }

        public void remove(View view) {
            removeView(view);
            detachIfEmpty();
        }

        private void attachToHost() {
            if (getParent() == null) {
                hostView.addView(this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        private void detachIfEmpty() {
            if (getChildCount() == 0 && drawables.isEmpty() && getParent() == hostView) {
                hostView.removeView(this);
            }
        }

        @Override
        protected boolean verifyDrawable(Drawable who) {
            return super.verifyDrawable(who) || drawables.contains(who);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            for (Drawable drawable : drawables) {
                drawable.draw(canvas);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        }
    }
}
