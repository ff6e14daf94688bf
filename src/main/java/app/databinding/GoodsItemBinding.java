/*
 * Binds one Goods row to a checkbox, a cover image and several texts, and an inverse listener
 * writes the checkbox state back to the Goods. The Goods is a plain variable, not an observed
 * field. The row refreshes only when setGoods or invalidateAll sets a bit in mDirtyFlags (0x1 for
 * new goods, 0x2 for a full invalidation), and executeBindings later takes those bits under the
 * same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Goods;
import com.lambda.widget.ThroughTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import ui.binding.BindingAdapters;
import app.util.FormatUtils;

public class GoodsItemBinding extends ItemEditGoodsOfCategoryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two icon views that have ids but no bound expressions; they fill slots 8 and 9 of the
        // ten-slot array built in the constructor.
        sViewsWithIds.put(R.id.iv_goods_set, 8);
        sViewsWithIds.put(R.id.iv_press_move, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener selectedListener = new InverseBindingListener() {
        // Fires when the checkbox is toggled and copies isChecked into the current Goods. With no
        // Goods bound, the toggle is not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of goods.selected
            boolean selected = checkBox.isChecked();
            // goods != null
            boolean goodsJavaLangObjectNull = false;
            // goods
            Goods goods = mGoods;

            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {
                goods.setSelected(selected);
            }
        }
    };
    private long mDirtyFlags = -1;

    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ThroughTextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.checkBox.setTag(null);
        this.cover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.remarkText.setTag(null);
        this.specText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the checkbox listener. The 0x3 mask in
                // executeBindings also covers it, so every view is refreshed as well.
                mDirtyFlags = 0x2L;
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
        // Variable id 20 is the only one accepted; any other id returns false without touching the
        // binding.
        if (20 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // A new Goods marks only 0x1. The views are refreshed and the listener stays. Because
            // the listener reads mGoods when fired, it writes to the newest item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setGoods during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        boolean goodsIsSelected = false;
        String goodsGetCover = null;
        String goodsGetName = null;
        boolean goodsIsSaleNot = false;
        String javaLangStringGoodsGetBeforePrice = null;
        String specTextResourcesGetStringRIdMonthSale = null;
        String javaLangStringGoodsGetPrice = null;

        // With a null Goods, both prices stay 0, month sale stays null and isSale stays false.
        // bindVisibleGone is then handed true, and the month-sale format still runs with a null
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {
            double goodsGetBeforePrice = 0;
            String goodsGetMonthSale = null;
            double goodsGetPrice = 0;
            boolean goodsIsSale = false;

            // goods != null
            if (goods != null) {
                goodsGetBeforePrice = goods.getBeforePrice();
                goodsGetMonthSale = goods.getMonthSale();
                goodsIsSelected = goods.isSelected();
                goodsGetPrice = goods.getPrice();
                goodsGetCover = goods.getCover();
                goodsGetName = goods.getName();
                goodsIsSale = goods.isSale();
            }
            // !goods.isSale()
            goodsIsSaleNot = !goodsIsSale;
            // The before price is shown in countText and the current price in remarkText, both
            // passed through FormatUtils.formatMoney.
            javaLangStringGoodsGetBeforePrice = FormatUtils.formatMoney(goodsGetBeforePrice);
            specTextResourcesGetStringRIdMonthSale = specText.getResources().getString(R.string.month_sale_, goodsGetMonthSale);
            javaLangStringGoodsGetPrice = FormatUtils.formatMoney(goodsGetPrice);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, goodsIsSelected);
            BindingAdapters.loadUrl(this.cover, goodsGetCover);
            TextViewBindingAdapter.setText(this.countText, javaLangStringGoodsGetBeforePrice);
            TextViewBindingAdapter.setText(this.nameText, goodsGetName);
            BindingAdapters.bindVisibleGone(this.priceText, goodsIsSaleNot);
            TextViewBindingAdapter.setText(this.remarkText, javaLangStringGoodsGetPrice);
            TextViewBindingAdapter.setText(this.specText, specTextResourcesGetStringRIdMonthSale);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set once per full invalidation. CompoundButtonBindingAdapter routes checked changes
            // to selectedListener, with no extra OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, selectedListener);
        }
    }
}
