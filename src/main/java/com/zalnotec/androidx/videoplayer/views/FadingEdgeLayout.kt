/*
 * FrameLayout that fades its children out at chosen edges by masking them with alpha gradients.
 * Edges and lengths come from XML attributes or from setFadeEdges and setFadeLengths. Those
 * setters, and padding and size changes, only set bits in pendingDirtyFlags; dispatchDraw then
 * rebuilds each marked edge's rect and gradient just before drawing. Children are drawn into an
 * offscreen layer, then each enabled edge's rect is painted with a DST_IN paint so the gradient's
 * alpha scales the children's pixels there. initFromAttributes must run before the first draw,
 * because the draw and update paths dereference the paints and rects it creates.
 */
package com.zalnotec.androidx.videoplayer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.jhony.hd.mainplayer.purple.R
import kotlin.math.min

class FadingEdgeLayout : FrameLayout {
    /**
     * Created once in initFromAttributes, each with the shared DST_IN xfermode; the update methods
     * only replace their shader.
     */
    private var topFadePaint: Paint? = null
    private var bottomFadePaint: Paint? = null
    private var leftFadePaint: Paint? = null
    private var rightFadePaint: Paint? = null
    /**
     * Pixel bounds of each fade strip inside the padding, refilled in place by the update methods.
     */
    private var topFadeRect: Rect? = null
    private var bottomFadeRect: Rect? = null
    private var leftFadeRect: Rect? = null
    private var rightFadeRect: Rect? = null
    /**
     * Fade lengths in pixels. A length of zero skips that edge in dispatchDraw, and a length
     * longer than the content is clamped to the content size when the strip is built.
     */
    private var topFadeLength = 0
    private var bottomFadeLength = 0
    private var leftFadeLength = 0
    private var rightFadeLength = 0
    /**
     * Bitmask of edges whose rect and gradient are stale, using the private *_FLAG bits. Setters
     * and padding or size changes set it, and dispatchDraw clears it one edge at a time.
     */
    private var pendingDirtyFlags = 0
    /**
     * Whether each edge is faded; all stay false unless the attributes or setFadeEdges turn them
     * on.
     */
    private var fadeLeft = false
    private var fadeTop = false
    private var fadeRight = false
    private var fadeBottom = false

    /**
     * Every constructor ends in initFromAttributes, so the paints and rects exist before any draw.
     */
    constructor(context: Context?) : super(context!!) {
        initFromAttributes(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
        initFromAttributes(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        initFromAttributes(attrs, defStyleAttr)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val width = width
        val height = height
        // Only the four booleans are checked here. An enabled edge with length 0 still takes the
        // layer path but draws no strip.
        val shouldAddFading: Boolean = if (!fadeTop && !fadeBottom && !fadeLeft && !fadeRight) {
            false
        } else {
            true
        }
        // This early return leaves pendingDirtyFlags untouched, so gradients that went stale while
        // the view was gone or zero-sized are rebuilt on the first draw with a real size.
        if (visibility == View.GONE || width == 0 || height == 0 || !shouldAddFading) {
            super.dispatchDraw(canvas)
            return
        }
        // Each stale edge is rebuilt from the current size and padding whether or not it is
        // enabled, and its bit is cleared first.
        if (pendingDirtyFlags and TOP_FLAG == TOP_FLAG) {
            pendingDirtyFlags = pendingDirtyFlags and TOP_FLAG.inv()
            updateTopFadeGradient()
        }
        if (pendingDirtyFlags and LEFT_FLAG == LEFT_FLAG) {
            pendingDirtyFlags = pendingDirtyFlags and LEFT_FLAG.inv()
            updateLeftFadeGradient()
        }
        if (pendingDirtyFlags and BOTTOM_FLAG_MASK == BOTTOM_FLAG_MASK) {
            pendingDirtyFlags = pendingDirtyFlags and
                    BOTTOM_FLAG_MASK.inv()
            updateBottomFadeGradient()
        }
        if (pendingDirtyFlags and RIGHT_FLAG == RIGHT_FLAG) {
            pendingDirtyFlags = pendingDirtyFlags and RIGHT_FLAG.inv()
            updateRightFadeGradient()
        }
        // The offscreen layer covers the whole view, so DST_IN masks only the children drawn into
        // it, not what the parent already drew underneath; restoreToCount composites the masked
        // result.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        // Each strip multiplies the layer's pixels by the gradient's alpha. For example, the top
        // strip leaves the top row at alpha 0 and full opacity at its lower end.
        if (fadeTop && topFadeLength > 0) {
            canvas.drawRect(topFadeRect!!, topFadePaint!!)
        }
        if (fadeBottom && bottomFadeLength > 0) {
            canvas.drawRect(bottomFadeRect!!, bottomFadePaint!!)
        }
        if (fadeLeft && leftFadeLength > 0) {
            canvas.drawRect(leftFadeRect!!, leftFadePaint!!)
        }
        if (fadeRight && rightFadeLength > 0) {
            canvas.drawRect(rightFadeRect!!, rightFadePaint!!)
        }
        canvas.restoreToCount(count)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every fade rect depends on both the width and the height, so either dimension change
        // dirties all four edges.
        if (w != oldw) {
            pendingDirtyFlags = pendingDirtyFlags or (LEFT_FLAG or RIGHT_FLAG or TOP_FLAG or BOTTOM_FLAG_MASK)
        }
        if (h != oldh) {
            pendingDirtyFlags = pendingDirtyFlags or
                    (TOP_FLAG or BOTTOM_FLAG_MASK or LEFT_FLAG or RIGHT_FLAG)
        }
    }

    /**
     * Padding is compared before super.setPadding applies it; after that call the getters would
     * already return the new values and no change would be found. Any padding change dirties every
     * edge, because each strip spans the padded content box.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeft != left) {
            pendingDirtyFlags = pendingDirtyFlags or (LEFT_FLAG or RIGHT_FLAG or TOP_FLAG or BOTTOM_FLAG_MASK)
        }
        if (paddingTop != top) {
            pendingDirtyFlags = pendingDirtyFlags or (TOP_FLAG or BOTTOM_FLAG_MASK or LEFT_FLAG or RIGHT_FLAG)
        }
        if (paddingRight != right) {
            pendingDirtyFlags = pendingDirtyFlags or (RIGHT_FLAG or LEFT_FLAG or TOP_FLAG or BOTTOM_FLAG_MASK)
        }
        if (paddingBottom != bottom) {
            pendingDirtyFlags = pendingDirtyFlags or
                    (BOTTOM_FLAG_MASK or TOP_FLAG or LEFT_FLAG or RIGHT_FLAG)
        }
        super.setPadding(left, top, right, bottom)
    }

    /**
     * The right strip ends at width - paddingRight. Example: width 500, padding 20 left and 30
     * right, length 80 gives content width 450 and a strip from x 390 to 470, opaque at 390 and
     * transparent at 470.
     */
    private fun updateRightFadeGradient() {
        val cropLeft =
            width - paddingLeft - paddingRight
        val adjustedLength = min(rightFadeLength, cropLeft)
        val fadeLeft = cropLeft + paddingLeft - adjustedLength
        val fadeTop = paddingTop
        val fadeRight = fadeLeft + adjustedLength
        val fadeBottom = height - paddingBottom
        // Indexed assignment is Kotlin's operator form of Rect.set(left, top, right, bottom).
        rightFadeRect!![fadeLeft, fadeTop, fadeRight] = fadeBottom
        val rightGradient =
            LinearGradient(
                fadeLeft.toFloat(), fadeTop.toFloat(), fadeRight.toFloat(), fadeTop.toFloat(),
                BLACK_TO_TRANSPARENT_COLORS, null, Shader.TileMode.CLAMP
            )
        rightFadePaint!!.shader = rightGradient
    }

    /**
     * Example: height 300, padding 10 top and bottom, length 80 gives a strip from y 10 to 90,
     * transparent at 10 and opaque at 90. A length of 400 would be clamped to the 280px content
     * height.
     */
    private fun updateTopFadeGradient() {
        val cropBottom =
            height - paddingTop - paddingBottom
        val adjustedLength = min(topFadeLength, cropBottom)
        val fadeLeft = paddingLeft
        val fadeTop = paddingTop
        val fadeRight = width - paddingRight
        val fadeBottom = fadeTop + adjustedLength
        topFadeRect!![fadeLeft, fadeTop, fadeRight] = fadeBottom
        val topGradient =
            LinearGradient(
                fadeLeft.toFloat(), fadeTop.toFloat(), fadeLeft.toFloat(), fadeBottom.toFloat(),
                TRANSPARENT_TO_BLACK_COLORS, null, Shader.TileMode.CLAMP
            )
        topFadePaint!!.shader = topGradient
    }

    /**
     * The bottom strip ends at height - paddingBottom. Example: height 300, padding 10 each,
     * length 80 gives content height 280 and a strip from y 210 to 290, opaque at 210 and
     * transparent at 290.
     */
    private fun updateBottomFadeGradient() {
        val cropBottom =
            height - paddingTop - paddingBottom
        val adjustedLength =
            min(bottomFadeLength, cropBottom)
        val fadeRight = width - paddingRight
        val fadeLeft = paddingLeft
        val fadeTop = paddingTop + cropBottom - adjustedLength
        val fadeBottom = fadeTop + adjustedLength
        bottomFadeRect!![fadeLeft, fadeTop, fadeRight] = fadeBottom
        val bottomGradient = LinearGradient(
            fadeLeft.toFloat(), fadeTop.toFloat(), fadeLeft.toFloat(), fadeBottom.toFloat(),
            BLACK_TO_TRANSPARENT_COLORS, null, Shader.TileMode.CLAMP
        )
        bottomFadePaint!!.shader = bottomGradient
    }

    /**
     * The default length is 80dp converted to pixels with the display density and truncated, e.g.
     * 160px at density 2.0.
     */
    private fun initFromAttributes(attrs: AttributeSet?, defStyle: Int) {
        val defaultFadeLength =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FADE_LENGTH.toFloat(),
                resources.displayMetrics
            ).toInt()
        if (attrs != null) {
            // Styled attributes are read by fixed index: 0 holds the edge bitmask, and 4, 1, 2 and
            // 3 hold the top, bottom, left and right lengths, each falling back to the default.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeLayout, defStyle, 0)
            // Bitmask of *_EDGE_FLAG values; the default 0 leaves every edge off.
            val fadingEdges = typedArray.getInt(0, 0)
            fadeTop = fadingEdges and TOP_EDGE_FLAG == TOP_EDGE_FLAG
            fadeBottom = fadingEdges and BOTTOM_EDGE_FLAG == BOTTOM_EDGE_FLAG
            fadeLeft = fadingEdges and LEFT_EDGE_FLAG == LEFT_EDGE_FLAG
            fadeRight = fadingEdges and RIGHT_EDGE_FLAG == RIGHT_EDGE_FLAG
            topFadeLength = typedArray.getDimensionPixelSize(
                4,
                defaultFadeLength
            )
            bottomFadeLength = typedArray.getDimensionPixelSize(
                1,
                defaultFadeLength
            )
            leftFadeLength = typedArray.getDimensionPixelSize(
                2,
                defaultFadeLength
            )
            rightFadeLength = typedArray.getDimensionPixelSize(
                3,
                defaultFadeLength
            )
            // Only enabled edges with a positive length start dirty. The others get their strip
            // built later, when a setter or a size or padding change marks them.
            if (fadeTop && topFadeLength > 0) {
                pendingDirtyFlags =
                    pendingDirtyFlags or TOP_FLAG
            }
            if (fadeLeft && leftFadeLength > 0) {
                pendingDirtyFlags =
                    pendingDirtyFlags or LEFT_FLAG
            }
            if (fadeBottom && bottomFadeLength > 0) {
                pendingDirtyFlags =
                    pendingDirtyFlags or BOTTOM_FLAG_MASK
            }
            if (fadeRight && rightFadeLength > 0) {
                pendingDirtyFlags =
                    pendingDirtyFlags or RIGHT_FLAG
            }
            typedArray.recycle()
        } else {
            // Without attributes no edge is enabled and no flag is set. All four lengths take the
            // default, so enabling an edge with setFadeEdges alone uses the default length.
            topFadeLength = defaultFadeLength
            leftFadeLength = topFadeLength
            bottomFadeLength = leftFadeLength
            rightFadeLength = bottomFadeLength
        }
        // One DST_IN xfermode is shared by all four paints, so each strip keeps what lies under
        // it, scaled by the gradient, instead of painting color.
        val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        topFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        topFadePaint!!.setXfermode(porterDuffXfermode)
        bottomFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bottomFadePaint!!.setXfermode(porterDuffXfermode)
        leftFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        leftFadePaint!!.setXfermode(porterDuffXfermode)
        rightFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        rightFadePaint!!.setXfermode(porterDuffXfermode)
        topFadeRect = Rect()
        leftFadeRect = Rect()
        bottomFadeRect = Rect()
        rightFadeRect = Rect()
    }

    /**
     * Example: paddingLeft 20 and length 80 give a strip from x 20 to 100, transparent at 20 and
     * opaque at 100. It is clamped to the content width like the other edges.
     */
    private fun updateLeftFadeGradient() {
        val cropLeft =
            width - paddingLeft - paddingRight
        val adjustedLength = min(leftFadeLength, cropLeft)
        val fadeLeft = paddingLeft
        val fadeTop = paddingTop
        val fadeRight = fadeLeft + adjustedLength
        val fadeBottom = height - paddingBottom
        leftFadeRect!![fadeLeft, fadeTop, fadeRight] = fadeBottom
        val rightGradient =
            LinearGradient(
                fadeLeft.toFloat(), fadeTop.toFloat(), fadeRight.toFloat(), fadeTop.toFloat(),
                TRANSPARENT_TO_BLACK_COLORS, null, Shader.TileMode.CLAMP
            )
        leftFadePaint!!.shader = rightGradient
    }

    /**
     * Parameter order is top, left, bottom, right, unlike the left, top, right, bottom order of
     * setPadding. Only edges whose value changes are marked dirty.
     */
    fun setFadeEdges(
        fadeTop: Boolean,
        fadeLeft: Boolean,
        fadeBottom: Boolean,
        fadeRight: Boolean
    ) {
        if (this.fadeTop != fadeTop) {
            this.fadeTop = fadeTop
            pendingDirtyFlags = pendingDirtyFlags or TOP_FLAG
        }
        if (this.fadeLeft != fadeLeft) {
            this.fadeLeft = fadeLeft
            pendingDirtyFlags = pendingDirtyFlags or LEFT_FLAG
        }
        if (this.fadeBottom != fadeBottom) {
            this.fadeBottom = fadeBottom
            pendingDirtyFlags = pendingDirtyFlags or
                    BOTTOM_FLAG_MASK
        }
        if (this.fadeRight != fadeRight) {
            this.fadeRight = fadeRight
            pendingDirtyFlags = pendingDirtyFlags or RIGHT_FLAG
        }
        // invalidate runs whenever any flag is pending, including flags left from earlier changes,
        // not only those set by this call.
        if (pendingDirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * Lengths are in pixels and are used directly as strip sizes; 0 hides that edge even while it
     * is enabled.
     */
    fun setFadeLengths(fadeTop: Int, fadeLeft: Int, fadeBottom: Int, fadeRight: Int) {
        if (topFadeLength != fadeTop) {
            topFadeLength = fadeTop
            pendingDirtyFlags = pendingDirtyFlags or TOP_FLAG
        }
        if (leftFadeLength != fadeLeft) {
            leftFadeLength = fadeLeft
            pendingDirtyFlags = pendingDirtyFlags or LEFT_FLAG
        }
        if (bottomFadeLength != fadeBottom) {
            bottomFadeLength = fadeBottom
            pendingDirtyFlags = pendingDirtyFlags or
                    BOTTOM_FLAG_MASK
        }
        if (rightFadeLength != fadeRight) {
            rightFadeLength = fadeRight
            pendingDirtyFlags = pendingDirtyFlags or RIGHT_FLAG
        }
        if (pendingDirtyFlags != 0) {
            invalidate()
        }
    }

    companion object {
        /**
         * Under DST_IN, only alpha matters.
         */
        val TRANSPARENT_TO_BLACK_COLORS =
            intArrayOf(Color.TRANSPARENT, Color.BLACK)
        /**
         * Used by the bottom and right strips, which are opaque on the content side and
         * transparent at the outer edge; the top and left strips use the reverse.
         */
        val BLACK_TO_TRANSPARENT_COLORS =
            intArrayOf(Color.BLACK, Color.TRANSPARENT)
        /**
         * Private dirty bits for pendingDirtyFlags. They share values with the public edge flags
         * below but mean that an edge needs a rebuild, not that it is enabled.
         */
        private const val TOP_FLAG = 0x1
        private const val BOTTOM_FLAG_MASK = 0x2
        private const val LEFT_FLAG = 0x4
        private const val RIGHT_FLAG = 0x8
        /**
         * These decode the edge bitmask attribute, and the bits combine: 0x1 or 0x8 = 0x9 fades
         * top and right.
         */
        const val TOP_EDGE_FLAG = 0x1
        const val BOTTOM_EDGE_FLAG = 0x2
        const val LEFT_EDGE_FLAG = 0x4
        const val RIGHT_EDGE_FLAG = 0x8
        /**
         * Converted to pixels in initFromAttributes.
         */
        private const val DEFAULT_FADE_LENGTH = 80 // In dp
    }
}
