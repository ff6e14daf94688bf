/*
 * Variant of BaseActivity with the AppTheme_White theme, a white-style title layout and dark
 * status bar icons. The theme is set before super.onCreate, so the action bar setup there uses it.
 * Subclasses that override initContent must call super.
 */
package com.prilator.bgw.merchant.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.blankj.utilcode.util.BarUtils
import com.prilator.bgw.merchant.R

abstract class BaseWhiteActivity : BaseActivity() {

    @CallSuper
    override fun initContent(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun createTitleView(): View? {
        return View.inflate(this, R.layout.layout_white_style_title, null)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_White)
        super.onCreate(savedInstanceState)
    }
}
