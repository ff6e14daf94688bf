/*
 * A reusable settings-style row that shows an optional icon, a title, a tip value, an optional
 * unit, an arrow and a bottom divider, laid out by inflating a layout into this FrameLayout and
 * then styled from XML attributes in the constructor. The tip lives in two views at once, a
 * read-only TextView for show mode and an EditText for edit mode, and every setter writes both so
 * that switching mode keeps the same text. mInfoType decides which of the two is visible and which
 * one getTip reads. The static data binding adapters give two-way binding on the "tip" attribute:
 * setTip pushes values in, getTip reads them back, and setTextWatcher fires tipAttrChanged
 * whenever either tip view's text changes. In show mode a click on the whole row is forwarded to
 * IOnItemClickListener.
 */
package com.lambda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

public class InfoItem extends FrameLayout implements View.OnClickListener {
    /**
     * Values for mInfoType; the constructor and setInfoType pass mInfoType == TYPE_EDIT to
     * setEditMode to pick the visible tip view.
     */
    public static final int TYPE_SHOW = 0;
    public static final int TYPE_EDIT = 1;

    private TextView mTvTitle;
    private TextView mTvTip;
    private EditText mEtTip;
    private TextView mTvUnit;
    private ImageView mIvArrow;
    /**
     * Final because it is assigned once in the constructor and only its layout params and
     * visibility change afterwards.
     */
    private final View mDivider;
    private int mInfoType;
    private IOnItemClickListener mClickListener;
    /**
     * Left/start margin of the divider in pixels; it is applied only by setDividerMargin at the
     * end of the constructor.
     */
    private int mDividerMarginLeft;
    /**
     * Stays null unless android:hint is set; setHint copies it to both tip views, so a null value
     * leaves them without a hint.
     */
    private String mHint;

    /**
     * Inflates the row, then applies each styled attribute only when it is present, so layout
     * defaults stay in force for anything not given in XML.
     */
    @SuppressLint("ClickableViewAccessibility")
    public InfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the row itself take clicks and pressed state; the click listener is added later by
        // setEditMode in show mode.
        setClickable(true);

        // The two-argument inflate with this as root attaches the layout's views as children,
        // which is why findViewById on this finds them below.
        LayoutInflater.from(context).inflate(R.layout.layout_info_item, this);
        // The icon view is only needed during construction, so it is kept in a local rather than a
        // field.
        ImageView mIvIcon = findViewById(R.id.ivIcon);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvTip = findViewById(R.id.tvTip);
        mEtTip = findViewById(R.id.et_tip);
        LinearLayout llTip = findViewById(R.id.ll_tip);
        mTvUnit = findViewById(R.id.tv_unit);
        mIvArrow = findViewById(R.id.ivArrow);
        mDivider = findViewById(R.id.divider);

        // Requests the soft keyboard on touch down; onEditTouch returns false, so the EditText
        // still handles the touch (focus, cursor) itself.
        mEtTip.setOnTouchListener(this::onEditTouch);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItem);

        Drawable icon = a.getDrawable(R.styleable.InfoItem_icon);
        String title = a.getString(R.styleable.InfoItem_title);
        String tip = a.getString(R.styleable.InfoItem_tip);
        // The arrow and the divider are both shown unless the XML turns them off.
        boolean showArrow = a.getBoolean(R.styleable.InfoItem_show_arrow, true);
        boolean showDivider = a.getBoolean(R.styleable.InfoItem_show_divider, true);
        mInfoType = a.getInt(R.styleable.InfoItem_infoType, TYPE_SHOW);

        // Without the attribute the divider is inset by 16dp, e.g. 32px at density 2.0.
        if (a.hasValue(R.styleable.InfoItem_divider_margin_left)) {
            mDividerMarginLeft = a.getDimensionPixelOffset(R.styleable.InfoItem_divider_margin_left, 0);
        } else {
            mDividerMarginLeft = SizeUtil.dp2px(getContext(), 16);
        }

        mTvTitle.setMinWidth(a.getDimensionPixelOffset(R.styleable.InfoItem_titleMinWidth, SizeUtil.dp2px(getContext(), 64)));

        // The title color is also given to the unit; if TipTextColor is set too, that block runs
        // later and the unit ends up with the tip color.
        if (a.hasValue(R.styleable.InfoItem_TitleTextColor)) {
            int titleColor = a.getColor(R.styleable.InfoItem_TitleTextColor,
                    ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            mTvTitle.setTextColor(titleColor);
            mTvUnit.setTextColor(titleColor);
        }
        if (a.hasValue(R.styleable.InfoItem_titleTextSize)) {
            float titleSize = a.getDimension(R.styleable.InfoItem_titleTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            // getDimension already returns pixels, so the size is set in PX units; passing it as
            // SP would scale it a second time.
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            mTvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (a.hasValue(R.styleable.InfoItem_TipTextColor)) {
            int tipColor = a.getColor(R.styleable.InfoItem_TipTextColor,
                    ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            mTvTip.setTextColor(tipColor);
            mEtTip.setTextColor(tipColor);
            mTvUnit.setTextColor(tipColor);
        }
        if (a.hasValue(R.styleable.InfoItem_tipTextSize)) {
            float tipSize = a.getDimension(R.styleable.InfoItem_tipTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipSize);
            mEtTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipSize);
        }
        // Any value other than 0 takes the end-aligned branch.
        if (a.hasValue(R.styleable.InfoItem_TipTextGravity)) {
            int gravity = a.getInt(R.styleable.InfoItem_TipTextGravity, 0);
            // 0：靠左  1：靠右
            if (gravity == 0) {
                mTvTip.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                mEtTip.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                // The tip container is aligned as well, so the tip and unit move together as a
                // group.
                llTip.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            } else {
                mTvTip.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                mEtTip.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                llTip.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            }
        }
        // When show_arrow is false, the padding step further down overwrites this end padding with
        // 16dp.
        if (a.hasValue(R.styleable.InfoItem_tipPaddingEnd)) {
            int tipPaddingEnd = a.getDimensionPixelOffset(R.styleable.InfoItem_tipPaddingEnd, SizeUtil.dp2px(context, 16));
            mTvTip.setPadding(mTvTip.getPaddingLeft(), mTvTip.getPaddingTop(), tipPaddingEnd, mTvTip.getPaddingBottom());
            mEtTip.setPadding(mEtTip.getPaddingLeft(), mEtTip.getPaddingTop(), tipPaddingEnd, mEtTip.getPaddingBottom());
        }
        // The hint is stored first and then applied; it is applied again further down when no tip
        // text is given.
        if (a.hasValue(R.styleable.InfoItem_android_hint)) {
            mHint = a.getString(R.styleable.InfoItem_android_hint);
            setHint();
        }
        if (a.hasValue(R.styleable.InfoItem_android_textColorHint)) {
            ColorStateList colorStateList = a.getColorStateList(R.styleable.InfoItem_android_textColorHint);
            mTvTip.setHintTextColor(colorStateList);
            mEtTip.setHintTextColor(colorStateList);
        }
        if (a.hasValue(R.styleable.InfoItem_unit)) {
            mTvUnit.setText(a.getString(R.styleable.InfoItem_unit));
        }
        if (a.hasValue(R.styleable.InfoItem_android_inputType)) {
            // Input type only changes when the attribute is present; otherwise the layout's input
            // type is kept.
            mEtTip.setInputType(a.getInt(R.styleable.InfoItem_android_inputType, InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE));
        }

        // Runs after the attributes are read so the correct tip view is visible from the start; in
        // show mode it also makes this the row's click listener.
        setEditMode(mInfoType == TYPE_EDIT);

        if (icon != null) {
            mIvIcon.setVisibility(View.VISIBLE);
            mIvIcon.setImageDrawable(icon);
        } else {
            mIvIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // The tip is written to both views so that a later mode switch shows the same value; with
        // no tip text, the hint is shown instead.
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setText(tip);
            mEtTip.setText(tip);
        } else {
            setHint();
        }

        // Gives the children fresh unique ids so several rows in one hierarchy don't share child
        // ids; after this, lookups by the layout ids no longer find these views, so the fields
        // must be used.
        setIds();
        mIvArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        // Without the arrow the tip text would end flush with the row edge, so 16dp end padding is
        // set, replacing any tipPaddingEnd value.
        if (!showArrow) {
            int padding = SizeUtil.dp2px(context, 16);
            mTvTip.setPadding(mTvTip.getPaddingLeft(), mTvTip.getPaddingTop(), padding, mTvTip.getPaddingBottom());
            mEtTip.setPadding(mEtTip.getPaddingLeft(), mEtTip.getPaddingTop(), padding, mEtTip.getPaddingBottom());
        }
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        // Every attribute read happens before this point; the array must not be used after
        // recycle.
        a.recycle();

        // Works from the mDividerMarginLeft field, so it is safe to run after the TypedArray is
        // recycled.
        setDividerMargin();
    }

    private boolean onEditTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showSoftInput(view);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Inverse binding getter: it reads the TextView in show mode and the EditText in any other
     * mode, so the bound value follows whichever view the user sees.
     */
    @InverseBindingAdapter(attribute = "tip", event = "tipAttrChanged")
    public static String getTip(InfoItem infoItem) {
        if (infoItem.mInfoType == TYPE_SHOW) {
            return infoItem.mTvTip.getText().toString();
        } else {
            return infoItem.mEtTip.getText().toString();
        }
    }

    /**
     * Returns false when both are null, true when exactly one is null, then compares length and
     * each char; for example "ab" against "ac" has equal length and returns true at index 1.
     */
    private static boolean haveContentsChanged(@Nullable final CharSequence str1, @Nullable final CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the divider's parent in the inflated layout must
     * produce that type, or the cast throws ClassCastException.
     */
    private void setDividerMargin() {
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mDivider.getLayoutParams();
        layoutParams.setMargins(mDividerMarginLeft, 0, 0, 0);
        // The left margin covers older platforms; from API 17 the start margin is also set so that
        // the inset follows the layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(mDividerMarginLeft);
        }
        // Reassigning the params is what makes the view pick up the new margins and request a
        // layout.
        mDivider.setLayoutParams(layoutParams);
    }

    private void setHint() {
        mTvTip.setHint(mHint);
        mEtTip.setHint(mHint);
    }

    private void setIds() {
        mTvTitle.setId(View.generateViewId());
        mTvTip.setId(View.generateViewId());
        mTvUnit.setId(View.generateViewId());
        mEtTip.setId(View.generateViewId());
    }

    /**
     * Data binding adapter in which any of the four attributes may be missing; it builds one
     * TextWatcher that forwards to whichever callbacks were given and fires tipAttrChanged from
     * onTextChanged, which tells two-way binding to read getTip.
     */
    @BindingAdapter(
            value = {"android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "tipAttrChanged"},
            requireAll = false
    )
    public static void setTextWatcher(final InfoItem infoItem, final BeforeTextChanged before,
                                      final OnTextChanged on, final AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        // With nothing bound the watcher is null, so any previous watcher is only removed and
        // nothing new is added.
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // trackListener stores the new watcher in a view tag under R.id.textWatcher and returns
        // the previous one, so rebinding replaces the watcher instead of stacking a second one.
        final TextWatcher oldValue = ListenerUtil.trackListener(infoItem, newValue, R.id.textWatcher);
        if (oldValue != null) {
            infoItem.mTvTip.removeTextChangedListener(oldValue);
            infoItem.mEtTip.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            // The same watcher goes on both tip views, so the callbacks run for edits in the
            // EditText and for text set on either view; a setTip call, which writes both views,
            // triggers them once per view.
            infoItem.mTvTip.addTextChangedListener(newValue);
            infoItem.mEtTip.addTextChangedListener(newValue);
        }
    }

    /**
     * Binding setter for "tip": it compares against the view the current mode shows, and it
     * ignores null or empty text, so binding an empty value leaves the current tip in place.
     */
    @BindingAdapter("tip")
    public static void setTip(InfoItem infoItem, CharSequence text) {
        final CharSequence beforeText;
        if (infoItem.mInfoType == TYPE_SHOW) {
            beforeText = infoItem.mTvTip.getText();
        } else {
            beforeText = infoItem.mEtTip.getText();
        }
        // Returning early when the text is unchanged keeps the binding from rewriting the views,
        // which would move the EditText cursor and fire the watcher again, looping back through
        // getTip.
        if (!TextUtils.equals(text, beforeText) && !TextUtils.isEmpty(text)) {
            // For Spanned text, equals is used so that a change only in styling spans still counts
            // as a change.
            if (text instanceof Spanned) {
                if (text.equals(beforeText)) {
                    return; // No change in the spans, so don't set anything.
                }
            } else if (!haveContentsChanged(text, beforeText)) {
                return; // No content changes, so don't set anything.
            }
            infoItem.mTvTip.setText(text);
            infoItem.mEtTip.setText(text);
        }
    }

    /**
     * Same change checks as the tip setter, applied to the unit; null or empty values are ignored
     * here too.
     */
    @BindingAdapter("unit")
    public static void setUnit(InfoItem infoItem, CharSequence text) {
        final CharSequence beforeText = infoItem.mTvUnit.getText();
        if (!TextUtils.equals(text, beforeText) && !TextUtils.isEmpty(text)) {
            if (text instanceof Spanned) {
                if (text.equals(beforeText)) {
                    return; // No change in the spans, so don't set anything.
                }
            } else if (!haveContentsChanged(text, beforeText)) {
                return; // No content changes, so don't set anything.
            }
            infoItem.mTvUnit.setText(text);
        }
    }

    /**
     * Returns the edit-mode EditText typed as a TextView, the same instance that is shown when
     * mInfoType is TYPE_EDIT.
     */
    public TextView getEditTextTip() {
        return mEtTip;
    }

    public int getInfoType() {
        return mInfoType;
    }

    public CharSequence getTitle() {
        return mTvTitle.getText();
    }

    /**
     * Reached only after setEditMode has made this the listener, that is after show mode was set
     * at least once; v is the row itself.
     */
    @Override
    public void onClick(View v) {
        if (mClickListener == null) {
            return;
        }
        mClickListener.onItemClick(v);
    }

    /**
     * Only swaps visibility and does not change mInfoType, so getTip keeps reading by mInfoType;
     * edit mode leaves any click listener already set in place.
     */
    public void setEditMode(boolean isEditMode) {
        if (isEditMode) {
            mTvTip.setVisibility(GONE);
            mEtTip.setVisibility(VISIBLE);
        } else {
            mTvTip.setVisibility(VISIBLE);
            mEtTip.setVisibility(GONE);
            setOnClickListener(this);
        }
    }

    /**
     * Keeps mInfoType and the visible view in step, which getTip and both setTip methods rely on.
     */
    public void setInfoType(int infoType) {
        mInfoType = infoType;
        setEditMode(infoType == TYPE_EDIT);
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Null or empty titles clear the text to "" rather than passing null to the TextView.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("");
        } else {
            mTvTitle.setText(title);
        }
    }

    public void showArrow(boolean showArrow) {
        mIvArrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly; if the service is
     * unavailable the call does nothing.
     */
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same mode rule as the static binding getter: the TextView in show mode, the EditText
     * otherwise.
     */
    public String getTip() {
        if (mInfoType == TYPE_SHOW) {
            return mTvTip.getText().toString();
        } else {
            return mEtTip.getText().toString();
        }
    }

    /**
     * Only the view of the current mode is compared; for example in edit mode with the EditText
     * already holding "5", setTip("5") returns without touching the TextView. Null or empty input
     * clears both views and reapplies the stored hint.
     */
    public void setTip(String tip) {
        if (mInfoType == TYPE_SHOW && TextUtils.equals(tip, mTvTip.getText().toString()))
            return;
        if (mInfoType == TYPE_EDIT && TextUtils.equals(tip, mEtTip.getText().toString()))
            return;
        if (TextUtils.isEmpty(tip)) {
            setHint();
            mTvTip.setText("");
            mEtTip.setText("");
        } else {
            mTvTip.setText(tip);
            mEtTip.setText(tip);
        }
    }

    /**
     * These three interfaces mirror the TextWatcher callbacks so that the data binding adapter can
     * accept each lambda separately.
     */
    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public interface IOnItemClickListener {
        void onItemClick(View v);
    }

    public interface OnValueChangedListener {
        void onValueChanged();
    }
}
