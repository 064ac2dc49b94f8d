/*
 * Wraps Window and decor-view settings for drawing behind the system bars: transparent or coloured
 * bars, stable fullscreen layout flags, and sticky immersive hiding. The layout methods also let
 * content extend into a short-edge display cutout. getStatusBarHeight reads the status bar height
 * from a system dimension resource. The class is stateless and reached through INSTANCE.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.t.o.ByteDecoder;

/**
 * 状态栏管理工具
 * 统一处理全面屏类型和沉浸式效果
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static final StatusBarHelper INSTANCE = new StatusBarHelper();

    /**
     * Content is laid out behind a now transparent status bar. setSystemUiVisibility replaces all
     * earlier visibility flags instead of adding to them.
     */
    private void setTransparentStatusBar(Window window) {
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void enableShortEdgeCutout(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed params must be set back on the window to take effect.
            window.setAttributes(params);
        }
    }

    /**
     * 应用沉浸式状态栏效果
     */
    public void applyImmersive(Window window) {
        setTransparentStatusBar(window);
        enableShortEdgeCutout(window);
    }

    /**
     * 应用全屏布局效果
     */
    public void applyFullscreenLayout(Window window) {
        // This replaces any earlier flags, so a transparent status bar set by applyImmersive is
        // kept but its flags are overwritten.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        enableShortEdgeCutout(window);
    }

    /**
     * 获取状态栏自适应的高度值
     */
    public int getStatusBarHeight(Context context) {
        int realHeight;
        try {
            Resources resources = Resources.getSystem();
            // Looks up a system dimension by a decoded name, type and package. A result of 0 means
            // no such resource.
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 110),
                    ByteDecoder.decode(new byte[]{}, 106),
                    StringDecoder.decode(new byte[]{}, 152));
            if (resourceId > 0) {
                // Both values are pixels: the first comes from the app's resources, the second
                // from the system's.
                int heightInDp = context.getResources().getDimensionPixelSize(resourceId);
                int heightInPx = Resources.getSystem().getDimensionPixelSize(resourceId);
                // If the app's value is larger, it is rescaled by the density ratio. For example,
                // an app value of 90 at density 2.5 with system density 2.0 gives 90*2.0/2.5 = 72.
                if (heightInPx < heightInDp) {
                    float density = context.getResources().getDisplayMetrics().density;
                    float systemDensity = Resources.getSystem().getDisplayMetrics().density;
                    return MathUtils.roundToInt(heightInDp * systemDensity / density);
                } else {
                    return heightInPx;
                }
            } else {
                realHeight = 0;
            }
        } catch (Resources.NotFoundException ignored) {
            realHeight = 0;
        }
        return realHeight;
    }

    /**
     * 设置状态栏和导航栏颜色
     */
    public void setStatusAndNavigationBarColor(Window window, int color) {
        setStatusBarColor(window, color);
        setNavigationBarColor(window, color);
    }

    public void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    public void setNavigationBarColor(Window window, int color) {
        window.setNavigationBarColor(color);
    }

    /**
     * 应用沉浸式全屏效果（粘性隐藏状态栏和导航栏）
     */
    public void applyImmersiveDarkIcons(Window window) {
        // IMMERSIVE_STICKY keeps both bars hidden, and a swipe shows them only for a moment. The
        // layout flags keep content sized as if the bars were absent.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
        enableShortEdgeCutout(window);
    }
}
