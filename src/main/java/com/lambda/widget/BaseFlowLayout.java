/*
 * Turns a list of items into inflated child views of a flexbox and tracks single or multiple
 * selection over them. setData inflates the itemView layout once per item, tags each child with
 * that item's flow tag and lets the subclass fill it in onBindData; every later lookup finds the
 * child by that tag. Clicks and the setSelect family both go through innerSelect. It walks the
 * item list, updates the selection fields and marks each child's view tree as selected or not.
 * Listeners receive mSelectedItem in single mode and mSelectedValues in multiple mode.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseFlowLayout<T extends BaseFlowLayout.IFlowObject> extends FlexboxLayout
{
    /**
     * Tag returned by getItemTagByIndex for an out-of-range index.
     */
    public final static String NO_ID = "-1";
    public OnItemSelectListener           mOnItemSelectListener;
    public OnMultipleItemSelectedListener mOnMultipleItemSelectedListener;
    /**
     * Item chosen in single mode; multiple mode does not change it.
     */
    public T                              mSelectedItem;
    /**
     * Items selected in multiple mode, in the order they were selected; membership is tested with
     * the item's equals.
     */
    public List<T>                        mSelectedValues = new ArrayList<>();
    /**
     * Tags of selected items, added and removed together with mSelectedValues in multiple mode.
     */
    public Set<String>                    mSelectedTags   = new HashSet<>();
    /**
     * Copy of the data filled by setData; while it is null, every selection call returns without
     * effect.
     */
    public List<T>                        mList;
    public View.OnClickListener           mOnItemClickListener;
    public boolean                        isMultiple;
    public boolean                        isBoldSelect;
    public int                            mItemResId;

    public BaseFlowLayout(Context context)
    {
        this(context, null);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseFlowLayout);
        // -1 marks a missing itemView attribute, which setData rejects.
        mItemResId = a.getResourceId(R.styleable.BaseFlowLayout_itemView, -1);
        isMultiple =  a.getBoolean(R.styleable.BaseFlowLayout_isMultiple, false);
        isBoldSelect = a.getBoolean(R.styleable.BaseFlowLayout_boldSelect, false);
        a.recycle();
    }

    /**
     * Selection and the selection listeners are updated before the plain click listener runs.
     */
    private void onItemViewClick(View child)
    {
        // setData set the tag from getFlowTag(), so the cast to String holds.
        performItemClick((String) child.getTag());

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(child);
        }
    }

    /**
     * Marks a view and, for a ViewGroup, every descendant. Only leaf TextViews get fake bold, and
     * only when selecting with isBoldSelect on, so unselecting always removes it.
     */
    private void foreachChildView(View child, boolean select)
    {
        if (child instanceof ViewGroup) {

            ViewGroup childView = (ViewGroup) child;

            childView.setSelected(select);

            // 遍历所有的孩子
            for (int i = 0; i < childView.getChildCount(); i++) {
                View childAt = childView.getChildAt(i);
                // 递归
                foreachChildView(childAt, select);
            }
        } else {
            child.setSelected(select);
            if (child instanceof TextView) {
                final TextPaint paint = ((TextView) child).getPaint();
                if (select && isBoldSelect) {
                    paint.setFakeBoldText(true);
                } else {
                    paint.setFakeBoldText(false);
                }
            }

        }
    }

    /**
     * In single mode every item with a child view is visited, so the matching child is selected
     * and all the others are cleared. In multiple mode only the child whose tag equals tagName
     * changes. isFromUserSelect decides whether a match toggles, on a click, or is only added,
     * from code. A tag that matches no item clears every child's look in single mode and changes
     * nothing in multiple mode.
     */
    private void innerSelect(String tagName, boolean isFromUserSelect, boolean notify)
    {
        if (mList == null) return;
        for (int i = 0; i < mList.size(); i++) {

            T flowObject = mList.get(i);
            // Items whose child view cannot be found by tag are skipped entirely.
            View childAt = findViewWithTag(flowObject.getFlowTag());
            if (childAt == null) {
                continue;
            }
            //单选模式-直接更新孩子视图
            if (!isMultiple) {
                performSingleMode(tagName, flowObject, childAt);
            } else {
                //多选模式
                // 代码选中: 每次新增孩子
                if (!isFromUserSelect) {
                    if (TextUtils.equals(tagName, flowObject.getFlowTag())) {
                        if (!mSelectedValues.contains(flowObject)) mSelectedValues.add(flowObject);
                        mSelectedTags.add(tagName);
                        foreachChildView(childAt, true);
                    }
                } else {
                    //用户手动选中-每次单个孩子的反标记,然后在设置个选中或未选
                    performMultipleMode(tagName, flowObject, childAt);
                }
            }
        }
        // The click path passes false here because performItemClick fires the listeners itself
        // once this returns.
        if (notify) {
            if (!isMultiple && mOnItemSelectListener != null) {
                mOnItemSelectListener.onFlowItemClick(this, mSelectedItem);
            }

            if (isMultiple && mOnMultipleItemSelectedListener != null) {
                mOnMultipleItemSelectedListener.onMultipleItemSelected(this, mSelectedValues);
            }
        }
    }

    private void performItemClick(String tagName)
    {

        // Passing true makes a match toggle in multiple mode, so a second click on the same item
        // deselects it; in single mode a repeated click keeps it selected and fires the listener
        // again.
        innerSelect(tagName, true, false);

        if (!isMultiple && mOnItemSelectListener != null) {
            mOnItemSelectListener.onFlowItemClick(this, mSelectedItem);
        }

        if (isMultiple && mOnMultipleItemSelectedListener != null) {
            //多选模式选中回调
            mOnMultipleItemSelectedListener.onMultipleItemSelected(this, mSelectedValues);
        }
    }

    /**
     * 多选 选定模式，反标记，标记
     */
    private void performMultipleMode(String tagName, T flowObject, View childAt)
    {
        // Membership in mSelectedValues decides the direction. For example, with {A,B} selected, a
        // click on B leaves {A}, and a click on C gives {A,C}.
        if (TextUtils.equals(tagName, flowObject.getFlowTag())) {
            if (mSelectedValues.contains(flowObject)) {
                mSelectedValues.remove(flowObject);
                mSelectedTags.remove(tagName);
                foreachChildView(childAt, false);
            } else {
                mSelectedValues.add(flowObject);
                mSelectedTags.add(tagName);
                foreachChildView(childAt, true);
            }
        }
    }

    /**
     * 单选选定模式，
     */
    private void performSingleMode(String tagName, T flowObject, View childAt)
    {
        // Every non-matching child is cleared, so at most one child looks selected once the loop
        // finishes.
        if (TextUtils.equals(tagName, flowObject.getFlowTag())) {
            mSelectedItem = flowObject;
            foreachChildView(childAt, true);
            mSelectedTags.add(tagName);
        } else {
            //该孩子未选
            foreachChildView(childAt, false);
            mSelectedTags.remove(tagName);
        }
    }

    /**
     * 手动选中Item
     *
     * @param tagName tag
     */
    public void setSelect(String tagName)
    {
        setSelect(tagName, false);
    }

    /**
     * 手动选中Item，条件是notify
     *
     * @param tagName tag
     * @param notify  通知OnItemSelectListenr
     */
    public void setSelect(String tagName, boolean notify)
    {
        innerSelect(tagName, false, notify);
    }

    /**
     * 手动选中Item
     *
     * @param position
     */
    public void setSelect(int position)
    {
        setSelect(position, false);
    }

    /**
     * 手动选中Item，条件是notify
     *
     * @param position
     * @param notify   通知OnItemSelectListenr
     */
    public void setSelect(int position, boolean notify)
    {

        // Out-of-range positions, including any position when no data has been set, return without
        // touching the selection.
        int count = mList == null ? 0 : mList.size();

        if (position < 0 || position >= count) {
            return;
        }

        innerSelect(getItemTagByIndex(position), false, notify);
    }

    /**
     * 手动选中多个
     *
     * @param flowList
     */
    public void setSelects(List<T> flowList)
    {
        // Each item is selected through its tag without notify; in single mode the last item of
        // the list ends up selected.
        if (flowList == null || flowList.size() <= 0) {
            return;
        }

        for (T flowObject : flowList) {
            setSelect(flowObject.getFlowTag());
        }
    }

    /**
     * 手动选中多个
     *
     * @param tagSet set 集合
     */
    public void setSelects(Set<String> tagSet)
    {
        setSelects(tagSet, false);
    }

    /**
     * 设置选定的项目
     * @param tagSet 选定的 标签
     * @param notify 是否需要触发 select listener
     */
    public void setSelects(Set<String> tagSet, boolean notify)
    {
        if (tagSet == null || tagSet.size() <= 0) {
            return;
        }
        // Copied into a list for indexed access. With notify true, the listener fires once per
        // tag, and the set's iteration order decides which tag wins in single mode.
        final ArrayList<String> stringArrayList = new ArrayList<>(tagSet);
        for (int i = 0; i < stringArrayList.size(); i++) {
            final String flowTag = stringArrayList.get(i);
            innerSelect(flowTag, false, notify);
        }
    }

    /**
     * 返回选中的item，单选模式
     */
    public T getSelect()
    {
        return mSelectedItem;
    }

    /**
     * 返回所有的选中TAG，多选模式
     */
    public Set<String> getSelectTags()
    {
        // Returns the live set itself, so a caller's changes alter the layout's own selection
        // state.
        return mSelectedTags;
    }

    /**
     * 获取被选中的Item，多选模式
     */
    public List<T> getSelects()
    {
        // Also the live list, the same object that is passed to the multiple-selection listener.
        return mSelectedValues;
    }

    public T getItemByName(String name)
    {
        if (mList != null && mList.size() > 0) {
            for (T object : mList) {
                if (TextUtils.equals(name, object.getFlowTag())) {
                    return object;
                }
            }
        }
        return null;
    }

    /**
     * The tag must be non-null whenever the list has items, because equals is called on it;
     * getItemByName does the same search with TextUtils.equals, which accepts null.
     */
    public T getItemByTag(String tag)
    {
        if (mList != null && mList.size() > 0) {
            for (T flowObject : mList) {
                if (tag.equals(flowObject.getFlowTag())) {
                    return flowObject;
                }
            }
        }

        return null;
    }

    public String getItemTagByIndex(int index)
    {

        String tagName = NO_ID;

        int count = mList == null ? 0 : mList.size();
        if (index < 0 || index >= count) {
            return tagName;
        }

        if (mList == null) return tagName;

        tagName = mList.get(index).getFlowTag();
        return tagName;
    }

    /**
     * 取消掉item的选定状态，该item的tag，name等值的object
     *
     * @param object unselect target
     */
    public void unselect(T object)
    {
        // In single mode any object, even one that is not selected, clears the whole selection.
        if (!isMultiple) {
            clearSelection();
        } else { //多选模式来清除掉-指定的
            if (!mSelectedValues.contains(object)) return;
            mSelectedValues.remove(object);
            mSelectedTags.remove(object.getFlowTag());
            View child = findViewWithTag(object.getFlowTag());
            if (child != null) foreachChildView(child, false);
        }
    }

    /**
     * 根据Tag 来更新反选
     *
     * @param tag
     */
    public void unselect(String tag)
    {
        if (!isMultiple) {
            clearSelection();
        } else {
            //多选模式来清除掉-指定的
            final T flowObject = getItemByTag(tag);
            // Does nothing when no item has this tag or the item is not currently selected.
            if (flowObject == null || !mSelectedValues.contains(flowObject)) return;
            mSelectedValues.remove(flowObject);
            mSelectedTags.remove(tag);
            foreachChildView(findViewWithTag(tag), false);
        }
    }

    /**
     * Recursing from the layout itself unselects and un-bolds every descendant, including any
     * placeholder children left from the XML.
     */
    public void clearSelection()
    {
        if (mSelectedItem != null) {
            mSelectedItem = null;
        }
        mSelectedValues.clear();
        mSelectedTags.clear();
        foreachChildView(this, false);
    }

    /**
     * 设置数据并更新View
     *
     * @param list   数据集
     * @param remove 设置为true，xml 里的占位布局将被移除
     */
    public void setData(List<T> list, boolean remove)
    {
        // The list is reused, and the selection is cleared, since it refers to the old items. When
        // remove is false, new views are appended after the existing children.
        clearSelection();
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        // A null list yields no items; with remove true, the layout ends up empty.
        if (list != null) {
            mList.addAll(list);
        }
        if (mItemResId == -1) {
            throw new IllegalArgumentException("you should set itemView in the xml first");
        }
        if (remove) {
            removeAllViews();
        }
        if (mList != null) {
            final int size = mList.size();
            for (int i = 0; i < size; i++) {
                // 创建子
                final T flowObject = mList.get(i);

                // Inflated against this layout so the item root gets flexbox layout params, but it
                // is attached only by addView below.
                View childView = LayoutInflater.from(getContext()).inflate(mItemResId, this, false);

                //设置tag
                childView.setTag(flowObject.getFlowTag());
                childView.setOnClickListener((v) -> {
                    onItemViewClick(childView);
                });

                onBindData(childView, flowObject);
                addView(childView);
            }
        }
    }

    /**
     * Called once per item after its tag and click listener are set and before the child is added
     * to the layout.
     */
    public abstract void onBindData(View child, T t);

    public void setOnItemSelectListener(OnItemSelectListener listener)
    {
        this.mOnItemSelectListener = listener;
    }

    public void setOnMultipleItemSelectedListener(OnMultipleItemSelectedListener listener)
    {
        this.mOnMultipleItemSelectedListener = listener;
    }

    public void setOnItemClickListener(View.OnClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    /**
     * A null list skips setData, so the existing data and selection stay as they were.
     */
    public void setStringData(List<String> list, boolean remove)
    {
        if (list == null) {
            if (remove) {
                removeAllViews();
            }
            return;
        }
        List<T> flowList = new ArrayList<>();
        for (String text : list) {
            // Unchecked cast, so this fits only layouts whose T accepts SimpleFlowObject. The
            // string becomes the flow tag, so duplicates such as ["a","a"] give two children
            // tagged "a", and lookups by tag find only the first.
            flowList.add((T) new SimpleFlowObject(text));
        }
        setData(flowList, remove);
    }

    public interface OnItemSelectListener<T>
    {
        void onFlowItemClick(BaseFlowLayout view, T select);
    }

    public interface OnMultipleItemSelectedListener<T>
    {
        void onMultipleItemSelected(BaseFlowLayout view, List<T> selects);
    }

    public interface IFlowObject
    {
        String getFlowTag();
    }

    /**
     * Parcelable item holding one string that serves as both its name and its flow tag.
     */
    public static final class SimpleFlowObject implements IFlowObject, Parcelable
    {
        private String name;


        public SimpleFlowObject()
        {

        }

        @Override
        public String getFlowTag()
        {
            return name;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public SimpleFlowObject(String name)
        {
            this.name = name;
        }

        public SimpleFlowObject(Parcel in)
        {
            // Reads the single string in the order writeToParcel writes it.
            name = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(name);
        }

        public static final Creator<SimpleFlowObject> CREATOR = new Creator<SimpleFlowObject>()
        {
            @Override
            public SimpleFlowObject createFromParcel(Parcel in)
            {
                return new SimpleFlowObject(in);
            }

            @Override
            public SimpleFlowObject[] newArray(int size)
            {
                return new SimpleFlowObject[size];
            }
        };
    }
}
