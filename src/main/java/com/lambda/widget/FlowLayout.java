/*
 * Builds wrapping rows of item views from a list of IFlowObject beans and tracks which ones are
 * selected, in single or multiple mode. setData inflates the itemView layout once per bean, sets
 * the bean's id as the view id and its name as the tag, and lets subclasses fill the view in
 * onBindData. Clicks and the setSelect, setSelects and unselect calls go through innerSelect or
 * update state directly. innerSelect finds each bean's view by id and updates mSelectedName,
 * mSelectedValues and mSelectedIds while setting the selected state of the whole item view tree.
 * Listeners then receive the name in single mode or the name list in multiple mode.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class FlowLayout<T extends FlowLayout.IFlowObject> extends FlexboxLayout implements View.OnClickListener {

    /**
     * Marks both a missing item layout and a lookup that found no item.
     */
    public static final int NO_ID = -1;

    /**
     * Set from the itemView attribute. setData throws while this is still NO_ID.
     */
    public int mItemResId;
    /**
     * Set from the isMultiple attribute, false by default. It switches innerSelect between the
     * single and multiple branches.
     */
    public boolean isMultiple;
    public OnItemSelectListener mOnItemSelectListener;
    public OnMultipleItemSelectedListener mOnMultipleItemSelectedListener;
    public OnClickListener mOnItemClickListener;
    /**
     * setData clears the previous list object when a different one is passed, so the caller's
     * earlier list is emptied.
     */
    public List<T> mList;

    // 单选模式
    public String mSelectedName;
    // 多选模式
    public List<String> mSelectedValues = new ArrayList<>();
    // 被选中元素的所有ID
    public Set<Integer> mSelectedIds = new HashSet<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        mItemResId = a.getResourceId(R.styleable.FlowLayout_itemView, NO_ID);
        isMultiple = a.getBoolean(R.styleable.FlowLayout_isMultiple, false);
        a.recycle();
    }

    public abstract void onBindData(View view, T bean);

    /**
     * 设置数据，如果之前有设置数据，要把之前的数据清空
     * <p>
     * attrs 中必须要定义好 itemView
     *
     * @param list              实体 List
     * @param isRemoveAllViews 是否全部移除视图
     */
    public void setData(List<T> list, boolean isRemoveAllViews) {
        // Passing the same list again keeps its contents; only a different list causes the old one
        // to be cleared.
        if (mList != null && mList != list) {
            mList.clear();
        }
        mList = list;

        // This check runs after mList is replaced, so a call that throws here has already swapped
        // in the new list.
        if (this.mItemResId == NO_ID) {
            throw new IllegalArgumentException("you should set itemView in the xml first");
        }

        // Keeping the old views appends the new items after them, while mList holds only the new
        // beans.
        if (isRemoveAllViews) {
            removeAllViews();
        }

        if (list == null) {
            return;
        }

        // 有多少个模型就循环多少次
        for (int i = 0, count = list.size(); i < count; i++) {
            T bean = list.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(mItemResId, this, false);
            itemView.setOnClickListener(this);
            // The bean id becomes the view id, which innerSelect and unselect use with
            // findViewById.
            itemView.setId(bean.getId());
            itemView.setTag(bean.getName());
            // Binding happens before addView, so the view is not yet attached when onBindData sees
            // it.
            onBindData(itemView, bean);
            addView(itemView);
        }
    }

    /**
     * Resets all three selection stores, setting the name to an empty string rather than null. It
     * also unselects every descendant, including this layout itself.
     */
    public void clearSelection() {
        mSelectedName = "";
        mSelectedValues.clear();
        mSelectedIds.clear();
        foreachChildView(this, false);
    }

    /**
     * Linear search that returns the first bean with the id, or null for an empty or unset list.
     */
    public T getItemById(int id) {
        if (mList == null || mList.isEmpty()) {
            return null;
        }

        for (T bean : mList) {
            if (id == bean.getId()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null name matches a bean whose name is
     * null.
     */
    public T getItemByName(String name) {
        if (mList == null || mList.isEmpty()) {
            return null;
        }

        for (T bean : mList) {
            if (TextUtils.equals(name, bean.getName())) {
                return bean;
            }
        }
        return null;
    }

    public String getSelect() {
        return mSelectedName;
    }

    public Set<Integer> getSelectIds() {
        return mSelectedIds;
    }

    public List<String> getSelects() {
        return mSelectedValues;
    }

    /**
     * Each group has its state set on itself and then on each child, so every nested view's
     * selected-state drawables follow the item.
     */
    private void foreachChildView(View view, boolean isSelected) {
        // 递归设置每一个子 View 的选中状态
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setSelected(isSelected);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                foreachChildView(viewGroup.getChildAt(i), isSelected);
            }
        } else {
            view.setSelected(isSelected);
        }
    }

    /**
     * Walks every bean, not only the target, because single mode must clear the others. In
     * multiple mode, requireCheck true toggles the item on click, while false only adds it for
     * programmatic selection.
     */
    private void innerSelect(int id, boolean requireCheck) {
        if (mList == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            T bean = mList.get(i);
            // Beans whose view cannot be found among the descendants are skipped.
            final View item = findViewById(bean.getId());
            if (null == item) {
                continue;
            }
            if (!isMultiple) { // 单选模式
                performSingleMode(id, bean, item);
            } else { // 多选模式
                if (requireCheck) {
                    performMultipleMode(id, bean, item);
                } else {
                    // 不需要检查的情况，仅仅添加每一个选中的 ID，做一个集合
                    if (id == bean.getId()) {
                        // Names stay unique in mSelectedValues, so repeated setSelect calls do not
                        // add duplicates.
                        if (!mSelectedValues.contains(bean.getName())) {
                            mSelectedValues.add(bean.getName());
                        }
                        mSelectedIds.add(id);
                        foreachChildView(item, true);
                    }
                }
            }
        }
    }

    /**
     * 在多选模式下如果被选中则取消选中，反之亦然
     *
     * @param id 被点击的元素的id
     */
    private void performMultipleMode(int id, T bean, View item) {
        // For example, with selected names [a], a click on a removes it, and a click on b instead
        // gives [a, b].
        if (id != bean.getId()) {
            return;
        }
        if (mSelectedValues.contains(bean.getName())) {
            // 如果选中当中存在此元素，则设置为取消选中
            mSelectedValues.remove(bean.getName());
            mSelectedIds.remove(id);
            foreachChildView(item, false);
        } else {
            mSelectedValues.add(bean.getName());
            mSelectedIds.add(id);
            foreachChildView(item, true);
        }
    }

    /**
     * 在单选模式下如果被选中则选择元素被点击的元素，否则将其去掉选中效果
     *
     * @param id 被点击的元素的id
     */
    private void performSingleMode(int id, T bean, View item) {
        // The clicked id is added and every other bean's id is removed, so the set holds at most
        // one id from mList. An id not in mList clears the views and ids but leaves mSelectedName
        // as it was.
        if (id == bean.getId()) {
            mSelectedName = bean.getName();
            foreachChildView(item, true);
            mSelectedIds.add(id);
        } else {
            foreachChildView(item, false);
            mSelectedIds.remove(id);
        }
    }

    /**
     * 获取ItemView的ID
     *
     * @param index 索引
     * @return ID
     */
    public int getItemIdByIndex(int index) {
        int childCount = getChildCount();
        // The index is bounded by the child count and the list size, and read from mList.
        if (index < 0 || index >= childCount || mList == null || index >= mList.size()) {
            return NO_ID;
        }
        return mList.get(index).getId();
    }

    public int getItemIdByName(String name) {
        // Returns the first matching bean's id, so duplicate names resolve to the earliest bean.
        if (mList == null || TextUtils.isEmpty(name)) {
            return NO_ID;
        }
        for (int i = 0; i < mList.size(); i++) {
            T bean = mList.get(i);
            if (TextUtils.equals(name, bean.getName())) {
                return bean.getId();
            }
        }
        return NO_ID;
    }

    /**
     * In single mode the name is ignored and the whole selection is cleared.
     */
    public void unselect(String name) {
        if (!isMultiple) {
            clearSelection();
        } else {
            if (mSelectedValues.contains(name)) {
                mSelectedValues.remove(name);
                int id = getItemIdByName(name);
                mSelectedIds.remove(id);
                View view = findViewById(id);
                if (view != null) {
                    foreachChildView(view, false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Selection is updated before the external click listener runs, so that listener can read
        // the new state.
        performItemClick(v.getId());
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(v);
        }
    }

    private void performItemClick(int id) {
        innerSelect(id, true);
        // Single mode reports the current name even when the click did not change it.
        if (!isMultiple && mOnItemSelectListener != null) {
            mOnItemSelectListener.onFlowItemClick(this, mSelectedName);
            return;
        }
        if (isMultiple && mOnMultipleItemSelectedListener != null) {
            mOnMultipleItemSelectedListener.onMultipleItemSelected(this, mSelectedValues);
        }
    }

    public interface OnItemSelectListener {
        void onFlowItemClick(FlowLayout parent, String data);
    }

    public interface OnMultipleItemSelectedListener {
        void onMultipleItemSelected(FlowLayout parent, List<String> data);
    }

    public void setOnItemSelectListener(OnItemSelectListener mOnItemSelectListener) {
        this.mOnItemSelectListener = mOnItemSelectListener;
    }

    public void setOnMultipleItemSelectedListener(OnMultipleItemSelectedListener listener) {
        this.mOnMultipleItemSelectedListener = listener;
    }

    public void setOnItemClickListener(OnClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 通过索引选择
     *
     * @param index 索引
     */
    public void setSelect(int index) {
        int childCount = getChildCount();
        if (index < 0 || index >= childCount) {
            return;
        }
        // getItemIdByIndex returns NO_ID when mList is shorter than the child count. In single
        // mode, innerSelect with NO_ID then unselects every item.
        innerSelect(getItemIdByIndex(index), false);
    }

    public void setSelect(String name) {
        // In single mode this replaces the current selection; in multiple mode it only adds to it.
        innerSelect(getItemIdByName(name), false);
    }

    /**
     * 多选是通过ID来选择的
     *
     * @param ids ID 集合
     */
    public void setSelects(Set<Integer> ids) {
        if (ids != null && ids.size() > 0) {
            // Copied only so it can be indexed, so selection order follows the set's iteration
            // order.
            List<Integer> list = new ArrayList<>(ids);
            for (int i = 0; i < list.size(); i++) {
                innerSelect(list.get(i), false);
            }
        }
    }

    /**
     * 多选是通过Name来选择的
     */
    public void setSelects(List<String> names) {
        if (names != null && names.size() > 0) {
            for (String name : names) {
                // In single mode each name replaces the last, so only the final name stays
                // selected.
                setSelect(name);
            }
        }
    }

    /**
     * Unlike unselect(String), this only handles ids that belong to beans in mList.
     */
    public void unselect(int id) {
        if (!isMultiple) {
            clearSelection();
        } else {
            T bean = getItemById(id);
            if (bean != null && mSelectedValues.contains(bean.getName())) {
                mSelectedValues.remove(bean.getName());
                mSelectedIds.remove(id);
                foreachChildView(findViewById(id), false);
            }
        }
    }

    /**
     * The cast is unchecked, so beans later returned as T are SimpleFlowObject instances, and each
     * string gets a freshly generated id.
     */
    public void setStringData(List<String> list, boolean isRemoveAllViews) {
        if (list == null) {
            // A null list leaves mList untouched, unlike setData with null.
            if (isRemoveAllViews) {
                removeAllViews();
            }
            return;
        }
        List<SimpleFlowObject> newList = new ArrayList<>();
        for (String string : list) {
            newList.add(new SimpleFlowObject(string));
        }
        setData((List<T>) newList, isRemoveAllViews);
    }

    public interface IFlowObject {
        int getId();

        String getName();
    }

    public static final class SimpleFlowObject implements IFlowObject, Parcelable {

        private int id;
        private String name;

        public SimpleFlowObject() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: id first, then name.
         */
        public SimpleFlowObject(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        public SimpleFlowObject(String name) {
            this.name = name;
            // View.generateViewId gives an id that does not clash with resource-defined ids, which
            // matters because it becomes the item view's id.
            this.id = View.generateViewId();
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            // Renaming also assigns a new id, so a view created under the old id no longer matches
            // this bean.
            this.id = View.generateViewId();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        public static final Creator<SimpleFlowObject> CREATOR = new Creator<SimpleFlowObject>() {
            @Override
            public SimpleFlowObject createFromParcel(Parcel in) {
                return new SimpleFlowObject(in);
            }

            @Override
            public SimpleFlowObject[] newArray(int size) {
                return new SimpleFlowObject[size];
            }
        };
    }
}
