package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawablesTest {

    @Test
    public void angleGradientFillsBoundsFromFirstToLastColour() {
        Bitmap bitmap = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        AngleGradientDrawable drawable = new AngleGradientDrawable(0f, new int[] {Color.RED, Color.BLUE});
        drawable.setBounds(0, 0, 100, 20);
        drawable.draw(new Canvas(bitmap));
        int left = bitmap.getPixel(1, 10);
        int right = bitmap.getPixel(98, 10);
        assertTrue(Color.red(left) > 240 && Color.blue(left) < 15);
        assertTrue(Color.blue(right) > 240 && Color.red(right) < 15);
    }

    @Test
    public void badgeDrawerDrawsIconThenBadgeWithCount() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.GREEN);
        icon.setSize(40, 40);
        Badge badge = new Badge(20, Color.RED);
        BadgeDrawer drawer = new BadgeDrawer();
        drawer.setHeight(100);
        drawer.drawBadge(new Canvas(bitmap), 50, icon, 3, badge);
        assertEquals("3", badge.label.text);
        assertEquals(Color.RED, bitmap.getPixel(57, 50));
        assertEquals(Color.GREEN, bitmap.getPixel(65, 50));
        assertEquals(0, bitmap.getPixel(50, 10));
    }
}
