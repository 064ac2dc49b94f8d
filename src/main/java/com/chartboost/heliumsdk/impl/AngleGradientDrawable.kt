/*
 * Fills its bounds with a linear gradient whose direction is an angle in degrees. Each bounds
 * change rebuilds the paint's shader through createGradient and copies the bounds into the RectF
 * that draw fills, so nothing shows until bounds are first set.
 */
package com.chartboost.heliumsdk.impl

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class AngleGradientDrawable(angle: Float, colors: IntArray) : Drawable() {
    @JvmField
    val paint = Paint()
    @JvmField
    var bounds = RectF()
    @JvmField
    val angle: Float
    @JvmField
    val colors: IntArray
    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {}
    override fun getOpacity(): Int {
        return paint.alpha
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The shader is sized from the new width and height, so it has to be rebuilt on every
        // bounds change rather than once at construction.
        paint.shader = createGradient(
            angle = angle,
            colors = colors,
            width = bounds.width(),
            height = bounds.height()
        )
        this.bounds.set(bounds)
    }

    companion object {
        fun createGradient(angle: Float, colors: IntArray, width: Int, height: Int): LinearGradient {
            val halfWidth = width / 2
            val halfHeight = height / 2
            // The endpoints sit symmetrically about the center, and y is added at the start
            // because screen y grows downward. For example, angle 0 on a 200x100 area gives (0,50)
            // to (200,50), and angle 90 gives about (100,100) to (100,0).
            val x0 = halfWidth * cos((angle * PI / 180.0f).toFloat())
            val y0 = halfHeight * sin((angle * PI / 180.0f).toFloat())
            return LinearGradient(
                halfWidth - x0, halfHeight + y0, halfWidth + x0, halfHeight - y0,
                colors, null, Shader.TileMode.CLAMP
            )
        }
    }

    init {
        this.angle = angle
        this.colors = colors
    }
}
