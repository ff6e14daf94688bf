/*
 * Lists goods labels in one horizontal row and reports which label the user taps. The constructor
 * routes the adapter's item clicks to onItemClick, which looks the label up by position and hands
 * it to the listener set through setOnItemSelectedListener. setData both fills the list and hides
 * the whole view when there are no labels.
 */
package com.prilator.bgw.merchant.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter;
import com.prilator.bgw.merchant.data.goods.GoodsLabel;

import app.databinding.ItemGoodsLabelBinding;
import app.ui.decoration.SpacingDecoration.SpacingBuilder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义View 用来显示商品标签
 */
public class GoodsLabelView extends RecyclerView {

    /**
     * May be null, in which case taps are ignored.
     */
    private ItemSelectedListener listener;
    private GoodsLabelAdapter adapter;

    public interface ItemSelectedListener {
        void onItemSelected(GoodsLabel label);
    }

    public GoodsLabelView(Context context) {
        this(context, null);
    }

    public GoodsLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Horizontal layout that is not reversed, so the first label sits at the start of the row.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Adds 16 units of vertical spacing to each label item.
        addItemDecoration(new SpacingBuilder().setVertical(16.0F).build());
        adapter = new GoodsLabelAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // Reads from this.adapter, the field, not from the callback parameter that shadows it.
            listener.onItemSelected(this.adapter.getItem(position));
        }
    }

    public void setData(List<GoodsLabel> labels) {
        // Null or empty input gives GONE, so the row takes no space; one or more labels gives
        // VISIBLE. The list is passed to setList either way.
        setVisibility(labels != null && labels.size() > 0 ? VISIBLE : GONE);
        adapter.setList(labels);
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Fills each label row with its title, its count and a background level.
     */
    public static class GoodsLabelAdapter extends MyBaseQuickAdapter<GoodsLabel, BaseDataBindingHolder<ItemGoodsLabelBinding>> {

        public GoodsLabelAdapter() {
            super(R.layout.item_goods_label);
        }

        @Override
        public void convert(@NotNull BaseDataBindingHolder<ItemGoodsLabelBinding> holder, GoodsLabel goodsLabel) {
            ItemGoodsLabelBinding viewBinding = holder.getDataBinding();
            if (viewBinding != null) {
                viewBinding.tvValue.setText(goodsLabel.getTitle());
                viewBinding.tvLabel.setText(goodsLabel.getCount());
                // The label's level is passed to Drawable.setLevel on the background, which a
                // level-aware drawable uses to pick its look.
                viewBinding.tvLabel.getBackground().setLevel(goodsLabel.getLevel());
            }
        }
    }
}
