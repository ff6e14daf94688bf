/*
 * Lets the user set goods properties: it shows the current ones as a list and opens an editing
 * screen to change them. Tapping the title text, or anywhere on the view once setup has run, sends
 * the list under "data". The result goes first to the caller's listener and then, if present,
 * replaces the list. The adapter holds the properties, and setData and addProperty each refresh
 * which of the empty group and the property group is shown.
 */
package com.prilator.bgw.merchant.widget.goods;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter;
import com.prilator.bgw.merchant.data.goods.Property;
import com.prilator.bgw.merchant.ui.merchant.goods.AddGoodsPropertyActivity;

import app.databinding.GoodsPropertyIndicatorBinding;
import app.databinding.GoodsPropertyViewBinding;
import app.ui.decoration.SpacingDecoration.SpacingBuilder;
import app.util.ActivityResultHelper;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商品属性view，用来设置商品属性
 */
public class GoodsPropertyView extends ConstraintLayout {

    /**
     * Host used to start the editor. The title-text tap is wired in the constructor, so setup must
     * run before that tap can open anything.
     */
    private FragmentActivity activity;
    /**
     * Optional and may be null; it receives every editor result, including a null one.
     */
    private ActivityResultHelper.OnActivityResultListener resultListener;
    private GoodsPropertyViewBinding binding;
    private PropertyAdapter adapter;

    public GoodsPropertyView(Context context) {
        this(context, null);
    }

    public GoodsPropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true makes the layout's root children become children of
        // this view.
        binding = (GoodsPropertyViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_goods_property_view, this, true);

        // Adds 15 dp of right spacing between property items.
        binding.propertyList.addItemDecoration(new SpacingBuilder().setRight(15.0F)
            .setUseDp(true).build());
        adapter = new PropertyAdapter();
        binding.propertyList.setAdapter(adapter);
        // Before setup, only the title text opens the editor.
        binding.titleText.setOnClickListener(this::onAddButtonClick);
        // The adapter starts empty, so optionGroup shows first.
        updateEmptyState();
    }

    private void onAddButtonClick(View view) {
        launchEditor();
    }

    private void onViewClick(View view) {
        launchEditor();
    }

    /**
     * optionGroup shows when there are no properties and propertyGroup otherwise, never both.
     */
    private void updateEmptyState() {
        if (adapter.getData().isEmpty()) {
            binding.optionGroup.setVisibility(VISIBLE);
            binding.propertyGroup.setVisibility(GONE);
        } else {
            binding.optionGroup.setVisibility(GONE);
            binding.propertyGroup.setVisibility(VISIBLE);
        }
    }

    /**
     * 商品属性编辑页面：AddGoodsPropertyActivity
     */
    private void launchEditor() {
        Intent intent = new Intent(getContext(), AddGoodsPropertyActivity.class);
        // The raw cast needs the adapter's list to be an ArrayList at runtime. "data" is also the
        // key the result is read back from.
        intent.putParcelableArrayListExtra("data", (ArrayList) getData());
        ActivityResultHelper.with(activity).startForResult(intent, this::onEditorResult);
    }

    /**
     * The listener runs before the new list is applied, so getData called inside it still returns
     * the old properties.
     */
    private void onEditorResult(int requestCode, Intent data) {
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, data);
        }
        if (data != null) {
            // A result without "data" passes null to setData and so to setList.
            setData(data.getParcelableArrayListExtra("data"));
        }
    }

    /**
     * Stores the host and listener, and makes a tap anywhere on the view open the editor.
     */
    public void setup(FragmentActivity activity,
                      ActivityResultHelper.OnActivityResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        super.setOnClickListener(this::onViewClick);
    }

    public List<Property> getData() {
        return adapter.getData();
    }

    public void setData(List<Property> properties) {
        adapter.setList(properties);
        updateEmptyState();
    }

    /**
     * Appends at the end and refreshes the empty state; there is no null check here.
     */
    public void addProperty(Property property) {
        adapter.addData(property);
        updateEmptyState();
    }

    /**
     * Binds each Property to one item layout through data binding.
     */
    public static class PropertyAdapter extends
        MyBaseQuickAdapter<Property, BaseDataBindingHolder<GoodsPropertyIndicatorBinding>> {

        public PropertyAdapter() {
            super(R.layout.item_goods_property_indicator);
        }

        @Override
        public void convert(@NotNull BaseDataBindingHolder<GoodsPropertyIndicatorBinding> holder,
                            Property property) {
            GoodsPropertyIndicatorBinding viewBinding = holder.getDataBinding();
            // A null binding leaves the row unbound instead of throwing.
            if (viewBinding != null) {
                viewBinding.setProperty(property);
            }
        }
    }
}
