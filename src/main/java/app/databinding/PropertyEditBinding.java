/*
 * Binds a property-editing layout to one Property value in both directions. executeBindings copies
 * the property's name into etCategory, and a text watcher copies edits in that field back through
 * setName. Two dirty bits drive the work: setProperty raises one to refresh the text, and
 * invalidateAll raises the other to refresh the text and install the watcher. The constructor maps
 * thirteen views, passes all but the root to the parent constructor, and ends with invalidateAll,
 * so the first pass always installs the watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Property;
import com.prilator.bgw.merchant.widget.goods.GoodsOptionsFlow;

public class PropertyEditBinding extends ActivityAddGoodsPropertyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // Writes the edited name text back into the bound property
  private InverseBindingListener callback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etCategory);
      Property property = mProperty;
      // When no property is set, edits are dropped, since there is nowhere to write them.
      boolean propertyJavaLangObjectNull = (property) != (null);
      if (propertyJavaLangObjectNull) {
        property.setName(((java.lang.String) callbackArg_0));
      }
    }
  };

  // 0x1L: property changed, 0x2L: full rebind including the text watcher
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps view ids to their slot in the bindings array. Slots 0 and 1, the root and etCategory, are
    // not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_spec_name, 2);
    sViewsWithIds.put(R.id.v_name, 3);
    sViewsWithIds.put(R.id.ll_options, 4);
    sViewsWithIds.put(R.id.et_options, 5);
    sViewsWithIds.put(R.id.et_price, 6);
    sViewsWithIds.put(R.id.tv_add_options, 7);
    sViewsWithIds.put(R.id.options, 8);
    sViewsWithIds.put(R.id.rv_properties, 9);
    sViewsWithIds.put(R.id.v_bottom_divider, 10);
    sViewsWithIds.put(R.id.ll_bottom, 11);
    sViewsWithIds.put(R.id.tv_add_property, 12);
  }
  public PropertyEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root in 0, etCategory in 1, and the ids from the static block in 2 to
    // 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PropertyEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order, so each cast
    // must match the view type stored at that slot.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (GoodsOptionsFlow) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[3]
        );
    this.etCategory.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is dropped. No text refresh is lost, because
      // executeBindings refreshes the text for either bit.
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
    // Only id 20 is handled. Any other id returns false, so callers know the variable does not
    // belong to this layout.
    if (20 == variableId) {
      setProperty((Property) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProperty(@Nullable Property property) {
    // The field is written outside the lock; only the dirty bit is set under it.
    this.mProperty = property;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of id 20 and then schedules the rebind that applies the 0x1 bit.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String propertyName = null;
    // The field is read once, after the flags are taken, so both steps below use the same
    // property.
    Property property = mProperty;

    // Example: after setProperty alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the text is
    // refreshed, while 0x1 & 0x2 is zero and the watcher is left alone. A null property sets the
    // text to null.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean propertyJavaLangObjectNull = (property) != (null);
      if (propertyJavaLangObjectNull) {
        propertyName = property.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.etCategory, propertyName);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on a full rebind, so a later setProperty does not reinstall the watcher.
      TextViewBindingAdapter.setTextWatcher(this.etCategory, null, null, null, callback);
    }
  }
}
