/*
 * The constructor copies the layout attributes into layouts, and onFinishInflate applies the
 * initial state once the XML children exist. show tells state views from content by their
 * membership in stateViews. Content is therefore visible only in CONTENT, and otherwise at most
 * one state view is visible.
 */
package com.lambda.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows either its XML children (the content) or one state view: empty, error, loading or no
 * network. State views come from the emptyView / errorView / loadingView / networkView layout
 * attributes (default view_empty, view_error, view_loading, view_network), are inflated on first
 * use, and a click on their retry view (or on the whole error / network view) calls the retry
 * listener. viewState picks the state shown first (default content).
 */
public class StateLayout extends FrameLayout {
    /**
     * These constants index LAYOUTS, IDS and RETRY_IDS; slot 0, CONTENT, has no state view.
     */
    public static final int CONTENT = 0, ERROR = 1, EMPTY = 2, LOADING = 3, NETWORK = 4;
    private static final int[] LAYOUTS = {0, R.layout.view_error, R.layout.view_empty, R.layout.view_loading, R.layout.view_network};
    private static final int[] IDS = {0, R.id.error, R.id.empty, R.id.loading, R.id.network};
    private static final int[] RETRY_IDS = {0, R.id.error_retry_view, R.id.empty_retry_view, 0, R.id.no_network_retry_view};

    public interface OnRetryListener {
        void onRetry();
    }

    private final int[] layouts = LAYOUTS.clone();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int state;
    private OnRetryListener retryListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // com.lambda.state.R's attr ids cannot be pinned (aapt v1), so the app's styleable is read.
        int[] styleable = com.prilator.bgw.merchant.R.styleable.StateLayout;
        TypedArray a = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        layouts[EMPTY] = a.getResourceId(com.prilator.bgw.merchant.R.styleable.StateLayout_emptyView, layouts[EMPTY]);
        layouts[ERROR] = a.getResourceId(com.prilator.bgw.merchant.R.styleable.StateLayout_errorView, layouts[ERROR]);
        layouts[LOADING] = a.getResourceId(com.prilator.bgw.merchant.R.styleable.StateLayout_loadingView, layouts[LOADING]);
        layouts[NETWORK] = a.getResourceId(com.prilator.bgw.merchant.R.styleable.StateLayout_networkView, layouts[NETWORK]);
        // The value read here is used as a state constant and as an index into the arrays above;
        // for example, 3 shows loading.
        state = a.getInt(com.prilator.bgw.merchant.R.styleable.StateLayout_viewState, CONTENT);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are attached, so the first show can hide them when the
        // initial state is not CONTENT.
        show(state);
    }

    public void showContent() {
        show(CONTENT);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showError() {
        show(ERROR);
    }

    public void showLoading() {
        show(LOADING);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /** Puts view in place of the state view of the given state (ERROR .. NETWORK). */
    public void resetStateView(View view, int forState) {
        // A replacement gets no id or retry listener, unlike the views stateView inflates. It is
        // put into stateViews before show, so show treats it as a state view.
        View old = stateViews.get(forState);
        if (old != null) removeView(old);
        stateViews.put(forState, view);
        if (view.getParent() == null) addView(view);
        show(state);
    }

    private void show(int newState) {
        state = newState;
        View shown = newState == CONTENT ? null : stateView(newState);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, in ERROR the error view is VISIBLE, while the content children and the
            // other inflated state views are GONE.
            boolean isState = stateViews.indexOfValue(child) >= 0;
            child.setVisibility((isState ? child == shown : newState == CONTENT) ? VISIBLE : GONE);
        }
    }

    private View stateView(int forState) {
        View view = stateViews.get(forState);
        if (view == null) {
            // Inflated with this as parent only for its layout params and attached by addView
            // below. An id from IDS is set only when the layout root has none.
            view = LayoutInflater.from(getContext()).inflate(layouts[forState], this, false);
            if (view.getId() == NO_ID) view.setId(IDS[forState]);
            View retry = RETRY_IDS[forState] == 0 ? null : view.findViewById(RETRY_IDS[forState]);
            // Error and network views without their retry view make the whole view clickable. An
            // empty view without one, and the loading view, stay unclickable.
            if (retry == null && (forState == ERROR || forState == NETWORK)) retry = view;
            if (retry != null) retry.setOnClickListener(v -> {
                // The listener is read at click time, so setOnRetryListener still works after the
                // views have been created.
                if (retryListener != null) retryListener.onRetry();
            });
            stateViews.put(forState, view);
            addView(view);
        }
        return view;
    }
}
