package com.chartboost.heliumsdk.impl

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** A round count badge of [size] pixels in [color], showing its [label] text centred in white. */
class Badge(private val size: Int, color: Int) : Drawable() {
    /** The badge text, its paint, its measured bounds and its offsets from the centre. */
    class Label {
        @JvmField var text: String = ""
        @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = android.graphics.Color.WHITE }
        @JvmField val bounds = Rect()
        @JvmField var textX = 0f
        @JvmField var textY = 0f
    }

    @JvmField
    val label = Label()
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(b.width(), b.height()) / 2f, fill)
        canvas.drawText(label.text, b.exactCenterX() - label.textX, b.exactCenterY() + label.textY, label.paint)
    }

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
