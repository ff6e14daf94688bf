package com.lambda.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * 未读信息View
 */
class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var mTargetView: View? = null

    private fun init(context: Context, attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textAlignment = TEXT_ALIGNMENT_CENTER
        }
        // The 16dp minimum keeps a one-digit badge from shrinking below the round background, e.g.
        // 32px at density 2.
        minWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
        ).toInt()
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView)
        val backgroundRes = ta.getResourceId(
            R.styleable.BadgeView_bv_background,
            R.drawable.red_round_circle
        )
        val textSize = ta.getDimension(
            R.styleable.BadgeView_bv_textSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics
            )
        )
        val textColor = ta.getColor(R.styleable.BadgeView_bv_textColor, ContextCompat.getColor(context, R.color.white))
        setBackgroundResource(backgroundRes)
        // The default is already converted from 10sp to pixels, so it is applied as PX to avoid
        // scaling it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setTextColor(textColor)
        ta.recycle()
    }

    fun bindTarget(targetView: View?): BadgeView {
        // Throws IllegalStateException when targetView is null or has no ViewGroup parent.
        check(targetView != null) { "targetView can not be null" }
        if (parent != null) {
            (parent as ViewGroup).removeAllViews()
        }
        val parent = targetView.parent
        check(parent is ViewGroup) { "targetView must have a parent" }
        mTargetView = targetView
        // The target is already wrapped, so the existing container is reused instead of nesting
        // another one.
        if (parent is BadgeContainer) {
            if (count > 0) {
                parent.addView(this)
            } else {
                for (i in 0 until parent.childCount) {
                    val child: View? = parent.getChildAt(i)
                    if (child is BadgeView) {
                        parent.removeViewInLayout(child)
                    }
                }
            }
        } else {
            // Wraps the target in a BadgeContainer at the same index with the same layout params,
            // so its position among siblings is kept.
            val group = parent as ViewGroup
            val index = group.indexOfChild(targetView)
            val lps = targetView.layoutParams
            group.removeView(targetView)
            val container = BadgeContainer(context)
            // RelativeLayout rules point at the target's id, so the container takes over that id.
            if (parent is RelativeLayout) {
                container.id = targetView.id
            }
            group.addView(container, index, lps)
            container.addView(targetView)
            container.addView(this)
        }
        return this
    }

    /**
     * Empty text and non-numeric text, such as the over-99 string, both read as 0.
     */
    val count: Int
        get() = text?.toString()?.ifEmpty { "0" }?.toIntOrNull() ?: 0

    fun setBackgroundResourceX(resId: Int): BadgeView {
        super.setBackgroundResource(resId)
        return this
    }

    fun setCount(count: Int): BadgeView {
        // Zero or negative counts hide the badge; 100 and above show the more_than_99 string
        // instead of the number.
        visibility = if (count <= 0) GONE else VISIBLE
        if (count >= 100) setText(R.string.more_than_99) else text = count.toString()
        return this
    }

    fun setPaddingX(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): BadgeView {
        super.setPadding(left, top, right, bottom)
        return this
    }

    fun setWidthHeight(width: Int, height: Int): BadgeView {
        // Existing params are reused so a parent-specific subclass is kept; a new plain one is
        // made only when none is set.
        val lps: ViewGroup.LayoutParams = layoutParams ?: ViewGroup.LayoutParams(width, height)
        lps.width = width
        lps.height = height
        setLayoutParams(lps)
        return this
    }

    class BadgeContainer(context: Context?) : ViewGroup(context) {
        public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
            // Under a RelativeLayout the container carries the target's id, so its state restore
            // is skipped there.
            if (parent !is RelativeLayout) {
                super.dispatchRestoreInstanceState(container)
            }
        }

        public override fun onLayout(
            changed: Boolean,
            l: Int,
            t: Int,
            r: Int,
            b: Int
        ) {
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child is BadgeView) {
                    // Puts the badge above and right of center, e.g. a 100x40 container with a
                    // 20x16 badge gives (60, -4, 80, 12), partly above the top edge.
                    child.layout(
                        measuredWidth / 2 + child.measuredWidth / 2,
                        (measuredHeight / 2 - child.measuredHeight * 1.5f).toInt(),
                        measuredWidth / 2 + child.measuredWidth + child.measuredWidth / 2,
                        measuredHeight / 2 - child.measuredHeight / 2
                    )
                } else {
                    child.layout(0, 0, child.measuredWidth, child.measuredHeight)
                }
            }
        }

        public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val count = childCount
            var targetView: View? = null
            var badgeView: View? = null
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child !is BadgeView) {
                    targetView = child
                } else {
                    badgeView = child
                }
            }
            // The last non-badge child is the target; the container takes its size and the badge
            // gets at most that size.
            if (targetView == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } else {
                targetView.measure(widthMeasureSpec, heightMeasureSpec)
                badgeView?.measure(
                    MeasureSpec.makeMeasureSpec(targetView.measuredWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(targetView.measuredHeight, MeasureSpec.AT_MOST)
                )
                setMeasuredDimension(targetView.measuredWidth, targetView.measuredHeight)
            }
        }
    }

    init {
        init(context, attrs)
    }
}
