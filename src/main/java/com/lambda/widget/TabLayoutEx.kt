/*
 * Extends TabLayout so that, when the tabBoldSelect attribute is set to true, a tab's text turns
 * bold on selection and returns to normal on deselection. The init block registers a selection
 * listener that checks the flag at each event, then reads the flag from the XML attributes.
 */
package com.lambda.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * 扩展属性：
 * 1.[tabBoldSelect]：选中字体是否加粗
 */
class TabLayoutEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var mBoldSelect = false

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                if (mBoldSelect) updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: Tab) {
                if (mBoldSelect) updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: Tab) {}
        })
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutEx)
        if (ta.hasValue(R.styleable.TabLayoutEx_tabBoldSelect)) {
            // The default of true is never used, because this only runs when the attribute is
            // present; without it the flag stays false.
            mBoldSelect = ta.getBoolean(R.styleable.TabLayoutEx_tabBoldSelect, true)
        }
        ta.recycle()
    }

    private fun updateTabTextView(tab: Tab, isSelect: Boolean) {
        var textV: TextView? = null
        // Only direct children of the tab view are checked, and the last TextView found wins.
        for (pos in 0 until tab.view.childCount) {
            val view = tab.view.getChildAt(pos)
            if (view is TextView) {
                textV = view
            }
        }
        // A tab with no direct TextView child is left unchanged.
        if (textV == null) return
        textV.typeface =
            if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL
            )
    }
}
