/*
 * Custom view that strokes a fraction of a rounded-rectangle outline. onSizeChanged rebuilds the
 * outline and loads it into a PathMeasure, setProgress stores a clamped fraction and requests a
 * redraw, and onDraw cuts that fraction of the measured length out and strokes it. Before the
 * first size change the measure holds no path, so nothing is drawn.
 */
package com.torteren.number.locator.phonenumbertracker.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torteren.number.locator.phonenumbertracker.R

/**
 * Draws a rounded rectangular border whose length follows the progress: 1 is the full border,
 * 0 draws nothing. The border starts at the top centre and runs clockwise.
 */
class RectProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Sizes are dp scaled to pixels, e.g. density 2 gives a 6 px stroke and 24 px corners.
     */
    private val strokeWidthPx = 3f * density
    private val cornerRadiusPx = 12f * density

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.theme)
    }

    private val borderPath = Path()
    private val progressPath = Path()
    private val pathMeasure = PathMeasure()
    private var progress = 1f

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildBorderPath(w, h)
    }

    private fun buildBorderPath(w: Int, h: Int) {
        borderPath.reset()
        // Half the stroke as inset keeps the centred stroke inside the view bounds.
        val inset = strokeWidthPx / 2f
        val rect = RectF(inset, inset, w - inset, h - inset)
        // Too small for the stroke: the measure gets the empty path, so onDraw sees length 0.
        if (rect.width() <= 0f || rect.height() <= 0f) {
            pathMeasure.setPath(borderPath, false)
            return
        }
        // Capped at half the shorter side, e.g. a 20 px tall rect gets at most 10 px, so the
        // corner arcs never overlap.
        val r = cornerRadiusPx.coerceAtMost(minOf(rect.width(), rect.height()) / 2f)
        val d = 2f * r
        borderPath.moveTo(rect.centerX(), rect.top)
        borderPath.lineTo(rect.right - r, rect.top)
        borderPath.arcTo(RectF(rect.right - d, rect.top, rect.right, rect.top + d), -90f, 90f)
        borderPath.lineTo(rect.right, rect.bottom - r)
        borderPath.arcTo(RectF(rect.right - d, rect.bottom - d, rect.right, rect.bottom), 0f, 90f)
        borderPath.lineTo(rect.left + r, rect.bottom)
        borderPath.arcTo(RectF(rect.left, rect.bottom - d, rect.left + d, rect.bottom), 90f, 90f)
        borderPath.lineTo(rect.left, rect.top + r)
        borderPath.arcTo(RectF(rect.left, rect.top, rect.left + d, rect.top + d), 180f, 90f)
        borderPath.close()
        pathMeasure.setPath(borderPath, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress <= 0f) return
        val length = pathMeasure.length
        if (length <= 0f) return
        progressPath.reset()
        // E.g. progress 0.25 on a 400 px outline draws the first 100 px clockwise from top centre.
        pathMeasure.getSegment(0f, length * progress, progressPath, true)
        canvas.drawPath(progressPath, progressPaint)
    }
}
