/*
 * Two-way binds the Goods held in a GoodsViewModel's LiveData to a goods editing form. The form
 * has six edit fields, three text views, a picture grid, a detail view and a picture-requirement
 * label. executeBindings copies values from the current Goods into the views and registers the
 * LiveData in local slot 0; a later LiveData change comes back through onFieldChange, sets bit 0x1
 * and triggers another pass. In the other direction, nine InverseBindingListeners, attached as
 * text watchers, write each view's text into the matching Goods setter. All dirty state lives in
 * one long that is read and cleared under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.goods.GoodsViewModel;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Detail;
import com.prilator.bgw.merchant.data.goods.Goods;
import ui.binding.BindingAdapters;

import java.util.List;

public class GoodsEditBindingImpl extends AddGroupBuyGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 14 to 18 of the bindings array. Slot 0 is the NestedScrollView root, and
        // slots 1 to 13 are views found through binding tags.
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_basic_info, 14);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_group_buy_info, 15);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_unlimited_inventory, 16);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_advance_info, 17);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_goods_detail_info, 18);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes nameEdit's current text into groupPrice. That is the same property
            // executeBindings displays in nameEdit, so the field and the property form one two-way
            // pair.
            String callbackArg = TextViewBindingAdapter.getTextString(nameEdit);
            GoodsViewModel viewModel = mGoods;
            // Each link in the chain (view model, LiveData, current Goods) may be null. If any is,
            // the typed text is dropped without error.
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        // Changes the Goods object held by the LiveData in place. This listener
                        // does not call setValue on the LiveData.
                        goods.setGroupPrice(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs priceEdit with inventory: its text goes to setInventory, and executeBindings fills it
     * from getInventory.
     */
    private InverseBindingListener priceEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(priceEdit);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setInventory(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs stockEdit with limitCnt in both directions, with the same null checks as the other
     * listeners.
     */
    private InverseBindingListener stockEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(stockEdit);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setLimitCnt(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs codeEdit with the goods name: its text goes to setName, and executeBindings shows
     * getName in it.
     */
    private InverseBindingListener codeEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(codeEdit);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setName(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs weightEdit with minStartCnt in both directions.
     */
    private InverseBindingListener weightEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(weightEdit);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setMinStartCnt(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs barcodeEdit with costPrice in both directions.
     */
    private InverseBindingListener barcodeEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(barcodeEdit);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setCostPrice(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs tvClassify with categoryName. Here the watched view is a TextView, so any text set on
     * it, not only typing, is written back.
     */
    private InverseBindingListener hintViewAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(tvClassify);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setCategoryName(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs tvEndTime with endTime. Text set on this TextView by any code is copied into Goods.
     */
    private InverseBindingListener tipViewAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(tvEndTime);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setEndTime(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pairs tvStartTime with startTime in both directions.
     */
    private InverseBindingListener noticeViewAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(tvStartTime);
            GoodsViewModel viewModel = mGoods;
            if (viewModel != null) {
                LiveData<Goods> goodsLiveData = viewModel.getGoodsLiveData();
                if (goodsLiveData != null) {
                    Goods goods = goodsLiveData.getValue();
                    if (goods != null) {
                        goods.setStartTime(callbackArg);
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public GoodsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 19-slot array, one more than the highest index, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GoodsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observer slot, 0, which executeBindings uses
        // for the Goods LiveData.
        super(bindingComponent, root, 1
            , (com.prilator.bgw.merchant.widget.goods.GoodsDetailView) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.lambda.widget.GridPicView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        this.detailView.setTag(null);
        this.nameEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.stockEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.weightEdit.setTag(null);
        this.barcodeEdit.setTag(null);
        this.gpv.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvClassify.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvPicRequirement.setTag(null);
        this.tvSaleableTime.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // The first pass carries the invalidate-all bit. The text watchers are attached only on
        // passes where bit 0x4 is set, and invalidateAll sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone. The 0x7 mask still covers it, so such a
                // pass reloads every value as well as re-attaching the watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only accepted variable id. Other ids return false without side effects.
        if (31 == variableId) {
            setGoods((GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GoodsViewModel goods) {
        // Stores the view model and sets bit 0x2. Its LiveData is looked up and registered only
        // inside executeBindings, so a new model's LiveData is observed from the next pass on.
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, filled by updateLiveDataRegistration. Any other slot
        // returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onGoodsChanged((androidx.lifecycle.LiveData<com.prilator.bgw.merchant.data.goods.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.lifecycle.LiveData<com.prilator.bgw.merchant.data.goods.Goods> goodsLiveData, int fieldId) {
        // A LiveData reports its change with fieldId 0. Setting bit 0x1 and returning true tells
        // the base binding that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change that arrives during the pass
        // raise a new bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every display value starts as null, so a missing view model, LiveData or Goods clears
        // the views instead of leaving earlier text behind.
        GoodsViewModel viewModel = mGoods;
        List<Detail> goodsDetailList = null;
        String goodsMinStartCnt = null;
        String goodsStartTime = null;
        List<String> goodsDetailImgPathList = null;
        String goodsGroupPrice = null;
        String goodsName = null;
        String goodsEndTime = null;
        String pictureSizeText = null;
        List<String> goodsImgPathList = null;
        String goodsCostPrice = null;
        String goodsLimitCnt = null;
        String goodsSaleTimeText = null;
        String goodsCategoryName = null;
        String goodsInventory = null;

        // Any of the three bits reloads every value, because the binding does not track which
        // Goods property changed.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Goods> goodsLiveData = null;
            if (viewModel != null) {
                goodsLiveData = viewModel.getGoodsLiveData();
            }
            // Runs even when goodsLiveData is null, which drops any previous registration in slot
            // 0. A different LiveData replaces the old one as the observed object.
            updateLiveDataRegistration(0, goodsLiveData);
            Goods goods = null;
            if (goodsLiveData != null) {
                goods = goodsLiveData.getValue();
            }
            // Stays 0 without a Goods, so the requirement label is still formatted, with a count
            // of 0.
            int goodsImgCount = 0;
            if (goods != null) {
                goodsDetailList = goods.getDetailList();
                goodsImgCount = goods.getImgCount();
                goodsMinStartCnt = goods.getMinStartCnt();
                goodsStartTime = goods.getStartTime();
                goodsDetailImgPathList = goods.getDetailImgPathList();
                goodsGroupPrice = goods.getGroupPrice();
                goodsName = goods.getName();
                goodsImgPathList = goods.getImgPathList();
                goodsCostPrice = goods.getCostPrice();
                goodsLimitCnt = goods.getLimitCnt();
                goodsSaleTimeText = goods.getSaleTimeText();
                goodsCategoryName = goods.getCategoryName();
                goodsInventory = goods.getInventory();
                goodsEndTime = goods.getEndTime();
            }
            // For example, a Goods whose getImgCount returns 5 produces
            // picture_size_requirement_format formatted with the Integer 5. The resources come
            // from tvPicRequirement.
            pictureSizeText = tvPicRequirement.getResources().getString(R.string.picture_size_requirement_format, Integer.valueOf(goodsImgCount));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The detail view receives both the detail list and its image paths; either may be
            // null.
            this.detailView.setDetails(goodsDetailList);
            this.detailView.setImageList(goodsDetailImgPathList);
            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value, so refreshing the same value does not disturb an edit in progress.
            TextViewBindingAdapter.setText(this.nameEdit, goodsGroupPrice);
            TextViewBindingAdapter.setText(this.priceEdit, goodsInventory);
            TextViewBindingAdapter.setText(this.stockEdit, goodsLimitCnt);
            TextViewBindingAdapter.setText(this.codeEdit, goodsName);
            TextViewBindingAdapter.setText(this.weightEdit, goodsMinStartCnt);
            TextViewBindingAdapter.setText(this.barcodeEdit, goodsCostPrice);
            // The picture grid is filled from the image path list by BindingAdapters.bindUrls.
            BindingAdapters.bindUrls(this.gpv, goodsImgPathList);
            TextViewBindingAdapter.setText(this.tvClassify, goodsCategoryName);
            TextViewBindingAdapter.setText(this.tvEndTime, goodsEndTime);
            TextViewBindingAdapter.setText(this.tvPicRequirement, pictureSizeText);
            TextViewBindingAdapter.setText(this.tvSaleableTime, goodsSaleTimeText);
            TextViewBindingAdapter.setText(this.tvStartTime, goodsStartTime);
        }
        // The three nulls leave the before, on and after text callbacks empty, so a text change
        // only runs the inverse listener. The watchers are installed only on passes that carry bit
        // 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEdit, null, null, null, priceEditAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stockEdit, null, null, null, stockEditAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeEditAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.weightEdit, null, null, null, weightEditAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.barcodeEdit, null, null, null, barcodeEditAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvClassify, null, null, null, hintViewAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEndTime, null, null, null, tipViewAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvStartTime, null, null, null, noticeViewAndroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods live data of the view model
        flag 1 (0x2L): view model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
