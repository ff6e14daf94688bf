/*
 * Turns a text view into a drop-down. Clicking it opens or closes a list popup attached to an
 * anchor view, which comes from the anchor attribute or from setAnchor. Picking a row asks the
 * adapter to mark that row. On success the popup closes, the chosen model's title becomes this
 * view's text, and the listener gets this view's id, the model and the position. The view's
 * selected state follows whether the popup is open. The nested types supply the model contract, a
 * single-selection adapter and a parcelable filter item.
 */
package com.lambda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

public class SpinnerEx extends AppCompatTextView implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Holds the adapter set by setAdapter or created by setData. setData reuses this instance, so
     * data reaches whichever adapter was installed last.
     */
    private AbsBaseAdapter mDefaultAdapter;
    private SpinnerPopWindow mSpinnerPopWindow;

    /**
     * Holds the resource id of the anchor view. The value -1 means no anchor attribute was given.
     */
    private int mAnchorId;
    private OnFilterClickListener mFilterClickListener;

    public SpinnerEx(Context context) {
        this(context, null);
    }

    public SpinnerEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinnerEx);
        // Only the id is read here. The view is looked up later, in onAttachedToWindow, once the
        // view hierarchy exists.
        mAnchorId = a.getResourceId(R.styleable.SpinnerEx_anchor, -1);
        a.recycle();
        mSpinnerPopWindow = new SpinnerPopWindow(context);
        // The popup reports row clicks and dismissals back to this view, which keeps the text and
        // the selected state in step with it.
        mSpinnerPopWindow.setOnItemClickListener(this);
        mSpinnerPopWindow.setOnDismissListener(this);
        setOnClickListener(this);
    }

    public OnFilterClickListener getFilterClickListener() {
        return mFilterClickListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mAnchorId != -1) {
            View anchor = getRootView().findViewById(mAnchorId);
            if (anchor != null) {
                mSpinnerPopWindow.setAnchorView(anchor);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = getId();
        mSpinnerPopWindow.show(id);
        // Reads the popup's own flag after the toggle, so the view is selected only while the
        // popup is open.
        setSelected(mSpinnerPopWindow.isShowing());
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AbsBaseAdapter adapter = (AbsBaseAdapter) parent.getAdapter();
        // select returns false for a position outside the data. In that case the popup stays open
        // and neither the text nor the listener changes.
        if (adapter.select(position)) {
            mSpinnerPopWindow.dismiss();
            // Every item must implement Model, or this cast throws ClassCastException.
            Model reference = (Model) adapter.getItem(position);
            setText(reference.getTitle());
            if (mFilterClickListener != null) {
                // Passes the id the popup recorded when it was shown, which is this view's id at
                // the time of the click.
                mFilterClickListener.onFilterClick(mSpinnerPopWindow.getId(), reference, position);
            }
        }
    }

    public void setAdapter(AbsBaseAdapter adapter) {
        mDefaultAdapter = adapter;
        mSpinnerPopWindow.setAdapter(adapter);
    }

    public void setAnchor(View view) {
        mSpinnerPopWindow.setAnchorView(view);
    }

    /**
     * Creates a DefaultAdapter only when none exists. An adapter passed to setAdapter earlier
     * receives this data instead.
     */
    public void setData(List<? extends Model> data) {
        if (mDefaultAdapter == null) {
            mDefaultAdapter = new DefaultAdapter();
        }
        mSpinnerPopWindow.setAdapter(mDefaultAdapter);
        mDefaultAdapter.setData(data);
    }

    /**
     * The listener is stored without its type argument. onItemClick passes a Model, so T should be
     * a type the items actually have.
     */
    public <T> void setFilterClickListener(OnFilterClickListener<T> filterClickListener) {
        mFilterClickListener = filterClickListener;
    }

    @SuppressLint("RestrictedApi")
    public void setForceIgnoreOutsideTouch(boolean ignore) {
        mSpinnerPopWindow.setForceIgnoreOutsideTouch(ignore);
    }

    public interface OnFilterClickListener<T> {
        void onFilterClick(int id, T model, int position);
    }

    /**
     * Keeps its own showing flag rather than using the base class state. show(int) reads this flag
     * to decide whether to open or close.
     */
    public static class SpinnerPopWindow extends ListPopupWindow {

        private int id;
        private boolean isShowing = false;

        public SpinnerPopWindow(@NonNull Context context) {
            super(context);
        }

        @Override
        public void dismiss() {
            // Clears the flag before the base dismiss runs. Both a direct call and the toggle in
            // show leave it false.
            isShowing = false;
            super.dismiss();
        }

        public int getId() {
            return id;
        }

        @Override
        public boolean isShowing() {
            return isShowing;
        }

        /**
         * Acts as a toggle. It throws IllegalArgumentException when no anchor is set, closes the
         * popup if the flag is set, and otherwise shows the popup and records the given id.
         */
        public void show(int id) {
            if (getAnchorView() == null) {
                throw new IllegalArgumentException("this anchor view should not be a null object");
            }

            if (isShowing) {
                isShowing = false;
                dismiss();
                return;
            }
            show();
            this.id = id;
            isShowing = true;
        }
    }

    public interface Model {

        String getTitle();

        String getValue();
    }

    /**
     * mData is public and is filled only through setData. It stays null until setData is called.
     */
    public static abstract class AbsBaseAdapter extends BaseAdapter {

        public List<Model> mData;

        public List<Model> getData() {
            return mData;
        }

        @SuppressWarnings("unchecked")
        public void setData(List<? extends Model> data) {
            // Stores the caller's list itself, not a copy, through an unchecked cast.
            mData = (List<Model>) data;
        }

        /**
         * Should return true when the position was accepted. SpinnerEx closes the popup and
         * updates its text only on true.
         */
        public abstract boolean select(int position);
    }

    public static class DefaultAdapter extends AbsBaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_filter,
                    parent, false);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            DefaultFilter df = (DefaultFilter) mData.get(position);
            tvName.setText(df.getTitle());
            // The selected row shows a check icon in the right-hand slot. A resource id of 0
            // removes the icon from rows that are not selected.
            int res = df.isSelected() ? R.drawable.ico_filter_selected : 0;
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
            return convertView;
        }

        @Override
        public boolean select(int position) {
            // Keeps exactly one item selected. With three items, select(1) leaves the flags as
            // false, true, false. An out-of-range position changes nothing and returns false.
            if (position >= 0 && position < mData.size()) {
                for (int i = 0, size = mData.size(); i < size; ++i) {
                    DefaultFilter df = (DefaultFilter) mData.get(i);
                    if (i == position) {
                        df.setSelected(true);
                    } else {
                        df.setSelected(false);
                    }
                }
                notifyDataSetChanged();
                return true;
            }
            return false;
        }

        public void setList(List<DefaultFilter> list) {
            // mData must already be set by setData. Because that list is shared with the caller,
            // clear and addAll change the caller's list too.
            mData.clear();
            if (list != null && list.size() > 0) {
                mData.addAll(list);
                ((DefaultFilter) mData.get(0)).setSelected(true);
                notifyDataSetChanged();
                return;
            }
            notifyDataSetChanged();
        }
    }

    @Keep
    public static class DefaultFilter implements Parcelable, Model {

        private String title;
        private String value;
        private boolean selected;

        public DefaultFilter() {
        }

        public DefaultFilter(String title, String value) {
            this.title = title;
            this.value = value;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: title, value, then one
         * byte for selected. Both methods must change together.
         */
        public DefaultFilter(Parcel in) {
            title = in.readString();
            value = in.readString();
            selected = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(value);
            // A byte is used because the flag is written as 1 or 0 and read back as not equal to
            // 0.
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<DefaultFilter> CREATOR = new Creator<DefaultFilter>() {
            @Override
            public DefaultFilter createFromParcel(Parcel in) {
                return new DefaultFilter(in);
            }

            @Override
            public DefaultFilter[] newArray(int size) {
                return new DefaultFilter[size];
            }
        };
    }
}
