/*
 * Draws a drawable centered on a given x and vertically within height, then optionally draws a
 * count badge over it with the same centering. drawBadge puts the count text, its measured bounds
 * and half-size offsets into the badge label, then invalidates and draws the badge.
 */
package com.chartboost.heliumsdk.impl

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class BadgeDrawer {
    var width = 0
    var height = 0

    fun drawCentered(canvas: Canvas, drawable: Drawable?, centerX: Int) {
        if (drawable == null) {
            return
        }
        val wHalf = drawable.intrinsicWidth / 2
        val hHalf = drawable.intrinsicHeight / 2
        val top = height / 2 - hHalf
        val left = centerX - wHalf
        val right = centerX + wHalf
        // Odd sizes lose a pixel: a 15 by 15 drawable gives halves of 7, so its bounds are 14
        // wide, and with height 40 the top is 13.
        drawable.setBounds(left, top, right, top + 2 * hHalf)
        drawable.draw(canvas)
    }

    fun drawBadge(
        canvas: Canvas,
        centerX: Int,
        drawable: Drawable?,
        count: Int,
        badge: Badge?
    ) {
        drawCentered(canvas, drawable, centerX)
        if (badge != null) {
            val text = count.toString()
            val label = badge.label
            label.text = text
            label.paint
                .getTextBounds(text, 0, text.length, label.bounds)
            label.textX = label.paint.measureText(label.text) / 2f
            label.textY = label.bounds.height() / 2.toFloat()
            badge.invalidateSelf()
            drawCentered(canvas, badge, centerX)
        }
    }
}
