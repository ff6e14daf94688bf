/*
 * Shows the goods specs as a row of indicators and opens an editing screen to change them. Tapping
 * the name text, or anywhere on the view once setup has run, sends the current list under "specs".
 * The result goes first to the caller's listener and then, if present, replaces the list. The
 * adapter holds the specs, and setData and addSpec each refresh which of emptyGroup and specGroup
 * is visible.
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
import com.prilator.bgw.merchant.data.goods.Spec;
import com.prilator.bgw.merchant.ui.merchant.goods.AddGoodsSpecActivity;

import app.databinding.GoodsSpecIndicatorBinding;
import app.databinding.GoodsSpecViewBinding;
import app.ui.decoration.SpacingDecoration.SpacingBuilder;
import app.util.ActivityResultHelper;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商品规格View，用来显示商品规格indicator
 */
public class GoodsSpecView extends ConstraintLayout {

    /**
     * Host for starting the editor. The name-text tap is wired in the constructor, so setup must
     * run before that tap can launch.
     */
    private FragmentActivity activity;
    /**
     * Optional and may be null; it is called for every editor result, including a null one.
     */
    private ActivityResultHelper.OnActivityResultListener resultListener;
    private GoodsSpecViewBinding binding;
    private SpecAdapter adapter;

    public GoodsSpecView(Context context) {
        this(context, null);
    }

    public GoodsSpecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true makes the layout's root children become children of
        // this view.
        binding = (GoodsSpecViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_goods_spec_view, this, true);
        // Adds 15 dp of right spacing between spec indicators.
        binding.specList.addItemDecoration(new SpacingBuilder().setRight(15.0F).setUseDp(true).build());
        adapter = new SpecAdapter();
        binding.specList.setAdapter(adapter);
        // Before setup, only the name text opens the editor.
        binding.nameText.setOnClickListener(this::onAddButtonClick);
        // The adapter starts empty, so emptyGroup shows first.
        updateEmptyState();
    }

    private void onAddButtonClick(View view) {
        launchEditor();
    }

    private void onViewClick(View view) {
        launchEditor();
    }

    /**
     * emptyGroup shows when there are no specs and specGroup otherwise, never both.
     */
    private void updateEmptyState() {
        if (adapter.getData().isEmpty()) {
            binding.emptyGroup.setVisibility(VISIBLE);
            binding.specGroup.setVisibility(GONE);
        } else {
            binding.emptyGroup.setVisibility(GONE);
            binding.specGroup.setVisibility(VISIBLE);
        }
    }

    /**
     * 规格编辑页面AddGoodsSpecActivity
     */
    private void launchEditor() {
        Intent intent = new Intent(getContext(), AddGoodsSpecActivity.class);
        // The raw cast needs the adapter's list to be an ArrayList at runtime. "specs" is also the
        // key the result comes back under.
        intent.putParcelableArrayListExtra("specs", (ArrayList) getData());
        ActivityResultHelper.with(activity).startForResult(intent, this::onEditorResult);
    }

    /**
     * The listener runs before the new list is applied, so getData called inside it still returns
     * the old specs.
     */
    private void onEditorResult(int requestCode, Intent data) {
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, data);
        }
        if (data != null) {
            // A result without "specs" passes null to setData and so to setList.
            setData(data.getParcelableArrayListExtra("specs"));
        }
    }

    /**
     * Stores the host and listener, and makes a tap anywhere on the view open the editor.
     */
    public void setup(FragmentActivity activity, ActivityResultHelper.OnActivityResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        super.setOnClickListener(this::onViewClick);
    }

    public List<Spec> getData() {
        return adapter.getData();
    }

    public void setData(List<Spec> specs) {
        adapter.setList(specs);
        updateEmptyState();
    }

    /**
     * A null spec is ignored; any other is appended and the empty state is refreshed.
     */
    public void addSpec(Spec spec) {
        if (spec == null) {
            return;
        }
        adapter.addData(spec);
        updateEmptyState();
    }

    /**
     * Binds each Spec to one indicator layout through data binding.
     */
    public static class SpecAdapter extends MyBaseQuickAdapter<Spec, BaseDataBindingHolder<GoodsSpecIndicatorBinding>> {

        public SpecAdapter() {
            super(R.layout.item_goods_spec_indicator);
        }

        @Override
        public void convert(@NotNull BaseDataBindingHolder<GoodsSpecIndicatorBinding> holder, Spec spec) {
            GoodsSpecIndicatorBinding viewBinding = holder.getDataBinding();
            // A null binding leaves the item unbound instead of throwing.
            if (viewBinding != null) {
                viewBinding.setSpec(spec);
            }
        }
    }
}
