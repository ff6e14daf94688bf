/*
 * Shows a goods item's detail rows and pictures, and opens an editing screen to change them.
 * Tapping the price text, or anywhere on the view once setup has run, packs the current details
 * and picture paths into an intent. The edit result replaces both, and is then passed on to the
 * caller's listener. The adapter's list holds the details, and setDetails and addDetail each call
 * updateEmptyState so the empty prompt group and the content group swap visibility.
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
import com.prilator.bgw.merchant.data.goods.Detail;
import com.prilator.bgw.merchant.ui.merchant.goods.AddGoodsDetailActivity;

import app.databinding.GoodsDetailViewBinding;
import app.databinding.ItemGoodsDetailIndicatorBinding;
import app.ui.decoration.SpacingDecoration.SpacingBuilder;
import app.util.ActivityResultHelper;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义View 用来显示商品详情
 * <p>
 * 点击跳转：AddGoodsDetailActivity
 */
public class GoodsDetailView extends ConstraintLayout {

    /**
     * Host used to start the editor for a result. setup must run before the editor can open,
     * because the price-text tap is wired in the constructor but launching needs this activity.
     */
    private FragmentActivity activity;
    /**
     * Optional listener, which may be null; it is told about each editor result after this view
     * has applied it.
     */
    private ActivityResultHelper.OnActivityResultListener resultListener;
    private GoodsDetailViewBinding binding;
    private DetailAdapter adapter;

    public GoodsDetailView(Context context) {
        this(context, null);
    }

    public GoodsDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true makes the layout's root children become children of
        // this ConstraintLayout.
        binding = (GoodsDetailViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_goods_detail_view, this, true);
        // Adds 15 dp of left spacing between detail items, because setUseDp makes the value dp.
        binding.recyclerView.addItemDecoration(new SpacingBuilder().setLeft(15.0F).setUseDp(true).build());
        adapter = new DetailAdapter();
        binding.recyclerView.setAdapter(adapter);
        // At this point only the price text opens the editor; setup adds the whole-view click
        // later.
        binding.tvPrice.setOnClickListener(this::onAddButtonClick);
        // The adapter starts empty, so the view first shows the empty-state group.
        updateEmptyState();
    }

    private void onAddButtonClick(View view) {
        launchEditor();
    }

    private void onViewClick(View view) {
        launchEditor();
    }

    /**
     * groupDetail shows when there are no details and groupImages otherwise, so exactly one of the
     * two is visible.
     */
    private void updateEmptyState() {
        if (adapter.getData().isEmpty()) {
            binding.groupDetail.setVisibility(VISIBLE);
            binding.groupImages.setVisibility(GONE);
        } else {
            binding.groupDetail.setVisibility(GONE);
            binding.groupImages.setVisibility(VISIBLE);
        }
    }

    private void launchEditor() {
        Intent intent = new Intent(getContext(), AddGoodsDetailActivity.class);
        // The raw cast needs the adapter's data list to be an ArrayList at runtime, or it throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("details", (ArrayList) getDetails());
        // Picture paths go under "imgs", the same key that onEditorResult reads them back from.
        intent.putStringArrayListExtra("imgs", (ArrayList<String>) binding.gridPicView.getPicPath());
        ActivityResultHelper.with(activity).startForResult(intent, this::onEditorResult);
    }

    /**
     * A null result leaves details and pictures unchanged but still reaches the listener.
     */
    private void onEditorResult(int requestCode, Intent data) {
        if (data != null) {
            // If the result has no "details" extra, null reaches setDetails and so setList.
            setDetails(data.getParcelableArrayListExtra("details"));
            ArrayList<String> urls = data.getStringArrayListExtra("imgs");
            binding.gridPicView.setUrls(urls);
        }
        // The listener runs after the view is updated, so reading getDetails or getImageList
        // inside it returns the edited values.
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, data);
        }
    }

    /**
     * Stores the host and listener, and makes a tap anywhere on the view open the editor as well
     * as the price text.
     */
    public void setup(FragmentActivity activity, ActivityResultHelper.OnActivityResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        super.setOnClickListener(this::onViewClick);
    }

    /**
     * Reads straight from the adapter, which is the only store of details.
     */
    public List<Detail> getDetails() {
        return adapter.getData();
    }

    public List<File> getImageFileList() {
        return binding.gridPicView.getPicFiles();
    }

    /**
     * These are the same paths launchEditor sends to the editor under "imgs".
     */
    public List<String> getImageList() {
        return binding.gridPicView.getPicPath();
    }

    public void setDetails(List<Detail> details) {
        adapter.setList(details);
        updateEmptyState();
    }

    public void setImageList(List<String> urlList) {
        binding.gridPicView.setUrls(urlList);
    }

    /**
     * A null detail is ignored; any other is appended at the end and the empty state is refreshed.
     */
    public void addDetail(Detail detail) {
        if (detail == null) {
            return;
        }
        adapter.addData(detail);
        updateEmptyState();
    }

    /**
     * Binds each Detail to one item layout through data binding.
     */
    public static class DetailAdapter extends MyBaseQuickAdapter<Detail, BaseDataBindingHolder<ItemGoodsDetailIndicatorBinding>> {

        public DetailAdapter() {
            super(R.layout.item_goods_detail_indicator);
        }

        @Override
        public void convert(@NotNull BaseDataBindingHolder<ItemGoodsDetailIndicatorBinding> holder, Detail detail) {
            ItemGoodsDetailIndicatorBinding viewBinding = holder.getDataBinding();
            // A null binding leaves the row unbound instead of throwing.
            if (viewBinding != null) {
                viewBinding.setDetail(detail);
            }
        }
    }
}
