/*
 * Binds a goods edit form to a GoodsViewModel. executeBindings reads the Goods held in the model's
 * LiveData and pushes its name, category, sale time, image lists, attributes, specs and details
 * into the views. Two inverse listeners copy text typed into the name and category fields back
 * into that same Goods. A single mDirtyFlags word, guarded by synchronized(this), records why a
 * rebind is needed: 0x1 for a change reported by the observed LiveData, 0x2 for a new view model
 * and 0x4 for a full invalidation. setGoods and LiveData changes set bits and request a rebind,
 * and executeBindings takes the bits and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Detail;
import com.prilator.bgw.merchant.data.goods.Goods;
import com.prilator.bgw.merchant.data.goods.Property;
import com.prilator.bgw.merchant.data.goods.Spec;
import com.prilator.bgw.merchant.widget.goods.GoodsDetailView;
import com.prilator.bgw.merchant.widget.goods.GoodsPropertyView;
import com.prilator.bgw.merchant.widget.goods.GoodsSpecView;
import com.lambda.widget.GridPicView;

import java.util.List;

import ui.binding.BindingAdapters;
import app.goods.GoodsViewModel;

public class GoodsEditBinding extends ActivityAddGoodsBinding {

    /**
     * No included layouts. The five views below have ids but no bound expression, and mapBindings
     * puts them in slots 9 to 13 of the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_basic_info, 9);
        sViewsWithIds.put(R.id.tv_speech_input, 10);
        sViewsWithIds.put(R.id.tv_detail_info, 11);
        sViewsWithIds.put(R.id.tv_advance_info, 12);
        sViewsWithIds.put(R.id.tv_goods_detail_info, 13);
    }
    // views
    @NonNull
    private final NestedScrollView rootLayout;
    // listeners
    private InverseBindingListener goodsNameListener = new InverseBindingListener() {
        // Runs when the name EditText's text changes. The new text reaches the Goods only if the
        // view model, its LiveData and the LiveData's current value are all present; otherwise the
        // edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of goods.name
            String goodsName = TextViewBindingAdapter.getTextString(editText);
            // goods
            GoodsViewModel goods = mGoods;
            // goods != null
            if (goods != null) {
                // goods.goodsLiveData
                LiveData<Goods> goodsGoodsLiveData = goods.getGoodsLiveData();
                // goods.goodsLiveData != null
                if (goodsGoodsLiveData != null) {
                    // goods.getGoodsLiveData().value
                    Goods goodsGoodsLiveDataValue = goodsGoodsLiveData.getValue();
                    if (goodsGoodsLiveDataValue != null) {
                        goodsGoodsLiveDataValue.setName(goodsName);
                    }
                }
            }
        }
    };
    /**
     * Same path for tvClassify, whose text goes into categoryName.
     */
    private InverseBindingListener categoryNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of goods.categoryName
            String categoryName = TextViewBindingAdapter.getTextString(tvClassify);
            // goods
            GoodsViewModel goods = mGoods;
            // goods != null
            if (goods != null) {
                // goods.goodsLiveData
                LiveData<Goods> goodsGoodsLiveData = goods.getGoodsLiveData();
                // goods.goodsLiveData != null
                if (goodsGoodsLiveData != null) {
                    // goods.getGoodsLiveData().value
                    Goods goodsGoodsLiveDataValue = goodsGoodsLiveData.getValue();
                    if (goodsGoodsLiveDataValue != null) {
                        goodsGoodsLiveDataValue.setCategoryName(categoryName);
                    }
                }
            }
        }
    };
    /**
     * Starts as -1 so that every bit is set until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1;

    public GoodsEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GoodsEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: a single observable slot, index 0, which holds the goods LiveData.
        super(bindingComponent, root, 1
            , (GoodsDetailView) bindings[8]
            , (EditText) bindings[1]
            , (GridPicView) bindings[4]
            , (GoodsPropertyView) bindings[6]
            , (GoodsSpecView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.detailView.setTag(null);
        this.editText.setTag(null);
        this.gpv.setTag(null);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.propertyView.setTag(null);
        this.specView.setTag(null);
        this.tvClassify.setTag(null);
        this.tvPicRequirement.setTag(null);
        this.tvSaleableTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. The views show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh because the 0x7 mask in executeBindings
                // includes it. It is also the only bit that attaches the text listeners.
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
        // Only variable id 31 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (31 == variableId) {
            setGoods((GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GoodsViewModel Goods) {
        // A new view model marks 0x2, which refreshes every view on the next pass but leaves the
        // attached listeners in place. The listeners read mGoods when they fire, so they follow
        // the new model.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the goods LiveData registered in executeBindings, and the cast relies
                // on that registration.
                return onChangeGoodsGoodsLiveData((MutableLiveData<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsGoodsLiveData(MutableLiveData<Goods> GoodsGoodsLiveData, int fieldId) {
        // 0 stands for any property of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that lands while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsViewModel goods = mGoods;
        String goodsGetCategoryName = null;
        List<String> goodsGetDetailImgPathList = null;
        String goodsGetName = null;
        List<Property> goodsGetAttributeList = null;
        String goodsGetSaleTimeText = null;
        List<String> goodsGetImgPathList = null;
        List<Detail> goodsGetDetailList = null;
        List<Spec> goodsGetSpecList = null;
        String unitLabelResourcesGetStringRIdPictureSizeRequirementFormatGoodsGetImgCount = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Goods> goodsGoodsLiveData = null;
            Goods goodsGoodsLiveDataValue = null;
            int goodsGetImgCount = 0;

            // goods != null
            if (goods != null) {
                goodsGoodsLiveData = goods.getGoodsLiveData();
            }
            // Points slot 0 at the current LiveData and replaces any earlier one. With null, the
            // observer is dropped, so a model without LiveData no longer triggers onFieldChange.
            updateLiveDataRegistration(0, goodsGoodsLiveData);

            // goods.goodsLiveData != null
            if (goodsGoodsLiveData != null) {
                goodsGoodsLiveDataValue = goodsGoodsLiveData.getValue();
            }
            // If there is no view model, no LiveData or no value, every text and list stays null
            // and the image count stays 0.
            if (goodsGoodsLiveDataValue != null) {
                goodsGetDetailList = goodsGoodsLiveDataValue.getDetailList();
                goodsGetAttributeList = goodsGoodsLiveDataValue.getAttributeList();
                goodsGetImgCount = goodsGoodsLiveDataValue.getImgCount();
                goodsGetSaleTimeText = goodsGoodsLiveDataValue.getSaleTimeText();
                goodsGetSpecList = goodsGoodsLiveDataValue.getSpecList();
                goodsGetCategoryName = goodsGoodsLiveDataValue.getCategoryName();
                goodsGetDetailImgPathList = goodsGoodsLiveDataValue.getDetailImgPathList();
                goodsGetName = goodsGoodsLiveDataValue.getName();
                goodsGetImgPathList = goodsGoodsLiveDataValue.getImgPathList();
            }
            // Formatted even when there is no Goods, so the requirement text still appears, using
            // a count of 0.
            unitLabelResourcesGetStringRIdPictureSizeRequirementFormatGoodsGetImgCount = tvPicRequirement.getResources().getString(R.string.picture_size_requirement_format, goodsGetImgCount);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.detailView.setDetails(goodsGetDetailList);
            this.detailView.setImageList(goodsGetDetailImgPathList);
            TextViewBindingAdapter.setText(this.editText, goodsGetName);
            BindingAdapters.bindUrls(this.gpv, goodsGetImgPathList);
            this.propertyView.setData(goodsGetAttributeList);
            this.specView.setData(goodsGetSpecList);
            TextViewBindingAdapter.setText(this.tvClassify, goodsGetCategoryName);
            TextViewBindingAdapter.setText(this.tvPicRequirement, unitLabelResourcesGetStringRIdPictureSizeRequirementFormatGoodsGetImgCount);
            TextViewBindingAdapter.setText(this.tvSaleableTime, goodsGetSaleTimeText);
        }
        // Listeners are attached only on a full invalidation. After setGoods (0x2) or a LiveData
        // change (0x1) alone this test fails, so the watchers are not added again on every
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, goodsNameListener);
            TextViewBindingAdapter.setTextWatcher(this.tvClassify, null, null, null, categoryNameListener);
        }
    }
}
