/*
 * Base for the app's screens. On create it sets up the action bar with a custom centred title,
 * back button and right text or image view. It then requests the runtime permissions, enables
 * left-edge swipe-back and prepares a loading dialog. Only after that does it call the subclass
 * hooks initContent and then initData. A touch outside the focused EditText hides the soft
 * keyboard, unless the touch lands in a view the subclass exempts. Configuration changes are reset
 * to defaults before being passed on, and on destroy the handler, loading dialog and subclass
 * resources are released in turn.
 */
package com.prilator.bgw.merchant.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.widget.goods.GoodsSpecView
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import androidx.core.content.ContextCompat
import app.util.DialogUtils
import app.util.RequiredPermissions
import com.orhanobut.dialogplus.DialogPlus
import com.trello.rxlifecycle4.LifecycleProvider
import com.yanzhenjie.permission.AndPermission
import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

abstract class BaseActivity : SwipeBackActivity(), View.OnClickListener{
    /**
     * Created from this activity's lifecycle when the object is constructed; subclasses can bind
     * Rx streams to its lifecycle events.
     */
    @JvmField
    var lifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Null unless a subclass assigns it; onDestroy removes all of its pending callbacks and
     * messages.
     */
    @JvmField
    var handler: Handler? = null
    /**
     * Called from onCreate after the action bar, permission request, swipe-back and loading dialog
     * are set up, and before initData.
     */
    abstract fun initContent(savedInstanceState: Bundle?)
    private var loadingDialog: DialogPlus? = null
    private var titleView: TextView? = null
    private var rightTextView: TextView? = null
    private var rightImageView: ImageView? = null
    private var loadingMessageView: TextView? = null
    private var contentView: ViewGroup? = null

    /**
     * Reused across calls and reset to defaults each time, so it never carries values from an
     * incoming configuration.
     */
    private val defaultConfig = Configuration()

    /**
     * newConfig is ignored. Resources are updated with a default Configuration, and that default
     * is what reaches the superclass, so values such as the font scale go back to their defaults
     * here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val res = super.getResources()
        defaultConfig.setToDefaults()
        res!!.updateConfiguration(defaultConfig, res.displayMetrics)

        super.onConfigurationChanged(defaultConfig)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is passed straight on without any keyboard handling.
        if (ev == null) return super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // With no focused view there is nothing to hide the keyboard from, so the event is
            // dispatched at once.
            val v = currentFocus ?: return super.dispatchTouchEvent(ev)

            if (autoHideKeyboard && shouldHideKeyboard(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        GoodsSpecView.SpecAdapter().data.let { intent.putParcelableArrayListExtra("", it as ArrayList<Parcelable>) }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 触摸点是否落在view范围内
     */
    private fun isTouchInsideView(v: View, event: MotionEvent): Boolean {
        // Compares the event's x and y with the view's position in the window, with exclusive
        // bounds. Example: a view at left 100 with width 50 contains x 120 but not x 100 or x 150.
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + v.height
        val right = left + v.width
        return (event.x > left && event.x < right
                && event.y > top && event.y < bottom)
    }

    /**
     * Defaults to true; when false, dispatchTouchEvent never hides the keyboard.
     */
    private var autoHideKeyboard = true

    /** Whether a touch outside the focused EditText may hide the keyboard (see shouldHideKeyboard). */
    fun setAutoHideKeyboard(autoHide: Boolean) {
        autoHideKeyboard = autoHide
    }

    /**
     * 点击时不隐藏键盘的view
     * 子类可以重写返回自己的view列表
     */
    open fun getIgnoredTouchViews(): List<View>? {
        return null
    }

    /**
     * 页面点击事件是否应该隐藏键盘
     */
    open fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // A touch inside any ignored view keeps the keyboard. Otherwise it hides only when the
        // focused view is an EditText and the touch lands outside it. Example: with focus in an
        // EditText, a tap on a button elsewhere returns true.
        val ignoredViews = getIgnoredTouchViews()
        if (ignoredViews != null) {
            for (ignoreView in ignoredViews) {
                if (isTouchInsideView(ignoreView, event)) {
                    return false
                }
            }
            return v is EditText && !isTouchInsideView(v, event)
        }
        return v is EditText && !isTouchInsideView(v, event)
    }

    fun focusAndShowKeyboard(view: View) {
        // The 600 ms delay is posted to the view's own queue, so focusing and showing the keyboard
        // run on the UI thread later, not within this call.
        view.postDelayed(FocusRequester(view), 600)

    }

    /**
     * Holds the view until the delayed run; focus is requested before the keyboard is shown.
     */
    private class FocusRequester(val view: View) : Runnable {
        override fun run() {
            view.requestFocus()
            KeyboardUtils.showSoftInput()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before initContent, so the title, back and right views are looked up by id before
        // the subclass builds its content.
        initActionBar()
        // Starts the request for every permission in RequiredPermissions.ALL each time a screen is
        // created; no result callback is attached.
        AndPermission.with(this).runtime().permission(*RequiredPermissions.ALL).start()
        setSwipeBackEnable(true)
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        // The dialog exists before the subclass hooks run, so initContent and initData may already
        // show loading.
        loadingDialog = DialogUtils.createLoadingDialog(this)
        // The cast throws if the dialog has no tv_msg TextView.
        loadingMessageView = loadingDialog?.findViewById(R.id.tv_msg) as TextView
        val window = window
        contentView = window.decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        initContent(savedInstanceState)
        initData()
        // On Android 9 and later, lets the window extend into the display cutout on the short
        // edges; this runs after the subclass hooks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window: Window = window
            val layoutParams: WindowManager.LayoutParams = window.getAttributes()
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(layoutParams)
        }
    }

    override fun onDestroy() {
        // Pending handler work is cleared and the dialog dismissed before subclasses release their
        // resources and the superclass finishes destruction.
        handler?.removeCallbacksAndMessages(null)
        dismissLoading()
        onReleaseResources()
        super.onDestroy()
    }

    /** Dark (true) or light (false) status bar icons. */
    fun setLightStatusBar(light: Boolean) {
        BarUtils.setStatusBarLightMode(this, light)
    }

    /**
     * Called once from onCreate, right after initContent.
     */
    open fun initData() {}

    /**
     * Called from onDestroy after the handler is cleared and loading is dismissed.
     */
    open fun onReleaseResources() {}

    /***
     * 是否隐藏ActionBar，默认显示
     * @return true 为隐藏 false 为显示
     */
    open fun shouldHideActionBar(): Boolean {
        return false
    }

    /**
     * When there is no support action bar, this step is skipped, but the back, title and right
     * views are still wired by id.
     */
    private fun initActionBar() {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            if (shouldHideActionBar()) {
                supportActionBar.hide()
                // Hiding returns early, so the back, title and right views are never looked up and
                // stay null; the title and right-view setters then do nothing.
                return
            } else {
                supportActionBar.setDisplayShowCustomEnabled(true)
                supportActionBar.setDisplayShowHomeEnabled(false)
                supportActionBar.setDisplayShowTitleEnabled(false)
                // The custom view is set twice: first with centred params, then again with its own
                // params after their horizontal gravity is forced to the centre.
                createTitleView()?.let {
                    supportActionBar.setCustomView(it, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
                    //设置标题居中
                    val lp = it.layoutParams as ActionBar.LayoutParams
                    // Clears only the horizontal gravity bits and sets CENTER_HORIZONTAL, leaving
                    // the vertical bits as they were. Example: CENTER, which is vertical plus
                    // horizontal centre, stays CENTER.
                    lp.gravity = lp.gravity and Gravity.HORIZONTAL_GRAVITY_MASK.inv() or Gravity.CENTER_HORIZONTAL
                    //重新设置标题居中
                    supportActionBar.setCustomView(it, lp)
                }

                val primaryColor = getPrimaryColor()
                // A non-zero colour resource wins; 0 falls back to the theme's colorPrimary. As
                // written, getTitleBarColorRes returns 0, so the bar takes the primary colour.
                val barColor = if (getTitleBarColorRes() != 0) ContextCompat.getColor(this, getTitleBarColorRes()) else primaryColor
                supportActionBar.setBackgroundDrawable(ColorDrawable(barColor))
            }
        }
        // A tap on the back view reaches onClick, which calls onBackPressed.
        findViewById<View>(R.id.iv_back)?.apply {
            // 返回键是否显示
            visibility = if (isBackVisible()) View.VISIBLE else View.GONE
            setOnClickListener(this@BaseActivity)
        }
        titleView = findViewById(R.id.tv_title)
        rightTextView = findViewById(R.id.tv_right)
        rightImageView = findViewById(R.id.iv_right)

        rightTextView?.setOnClickListener(this)
        rightImageView?.setOnClickListener(this)
    }

    open fun createTitleView(): View? {
        return View.inflate(this, R.layout.layout_base_title, null)
    }

    @ColorRes
    fun getTitleBarColorRes(): Int {
        return 0
    }

    /**
     * Read only once, in initActionBar.
     */
    fun isBackVisible() = true

    fun setTitleRes(@StringRes title: Int) {
        titleView?.setText(title)
    }
    /**
     * 设置标题
     */
    fun setTitleText(title: String?) {
        // A null or empty title leaves the current title in place.
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        }
    }

    /**
     * 设置右边的图片
     */
    fun setRightImage(@DrawableRes resId: Int) {
        // The image and the right text are shown one at a time. The text view is dereferenced with
        // !!, so the layout must contain both right views whenever it has the image view.
        rightImageView?.let {
            it.setImageResource(resId)
            it.visibility = View.VISIBLE
            rightTextView!!.visibility = View.GONE
        }
    }


    /**
     * 设置ActionBar右边的文字
     */
    fun setRightTextRes(@StringRes res: Int) {
        // Shows the text and hides the right image; needs the image view to exist whenever the
        // text view does.
        rightTextView?.let {
            it.setText(res)
            it.visibility = View.VISIBLE
            rightImageView!!.visibility = View.GONE
        }
    }

    /**
     * Shows the right text as active or dimmed. It stays clickable: the screens check their input
     * when it is tapped.
     */
    fun setRightEnabled(enabled: Boolean) {
        rightTextView?.alpha = if (enabled) 1f else 0.5f
    }

    fun setRightText(text: String?) {
        // Like setRightTextRes, but takes a string; a null text leaves the label empty while still
        // showing it.
        rightTextView?.let {
            it.text = text
            it.visibility = View.VISIBLE
            rightImageView!!.visibility = View.GONE
        }
    }

    @UiThread
    fun showLoadingRes(@StringRes msg: Int) {
        // Does nothing if the dialog was never created, for example when called before onCreate.
        if (loadingDialog == null) {
            return
        }
        loadingMessageView?.setText(msg)
        loadingDialog?.show()
    }

    @MainThread
    fun showLoadingText(msg: String?) {
        if (loadingDialog == null) {
            return
        }
        // Same as showLoadingRes, but a null message clears the label.
        loadingMessageView?.text = msg
        loadingDialog?.show()
    }

    @UiThread
    fun dismissLoading() {
        // Only a showing dialog is dismissed, so onDestroy can call this without checking first.
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onClick(v: View) {
        // The right views also route clicks here but get no handling, so subclasses that override
        // this should call super to keep the back button working.
        if (v.id == R.id.iv_back) {
            onBackPressed()
        }
    }
    fun getActionBarBackground(context: Context): Drawable? {
        // Resolves the theme's actionBarStyle and reads its background; returns null when that
        // style sets none. The typed array is recycled even if reading fails.
        val attrs = intArrayOf(android.R.attr.background)
        val attr = TypedValue()
        context.theme.resolveAttribute(android.R.attr.actionBarStyle, attr, true)
        val typedArray = context.theme.obtainStyledAttributes(attr.resourceId, attrs)
        try {
            return typedArray.getDrawable(0)
        } finally {
            typedArray.recycle()
        }
    }

    fun getPrimaryColor(): Int {
        // Resolves colorPrimary from the activity theme, following references; data holds the
        // colour int when the attribute resolves to a colour.
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        return typedValue.data
    }
}
