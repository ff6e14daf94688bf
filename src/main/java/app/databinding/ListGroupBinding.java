/*
 * Connects a layout with several top-level views to its parent binding type; the layout has no
 * variables, so the binding only tracks whether a rebind is pending. All eight views are found by
 * their tags and passed to the parent constructor: two ConstraintLayout groups, a RecyclerView,
 * four text views and a plain view. The constructor then marks the state dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListGroupBinding extends GoodsSpecViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  public ListGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
    // Takes an array of root views rather than one. With sViewsWithIds null, every one of the 8
    // slots is filled from view tags alone.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }
  private ListGroupBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The first root is passed as the root view, and the slots are cast in the parent
    // constructor's parameter order rather than slot order.
    super(bindingComponent, roots[0], 0
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    // Each mapped view's tag is cleared once mapping has used it.
    this.specGroup.setTag(null);
    this.emptyGroup.setTag(null);
    this.specList.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    this.stockText.setTag(null);
    this.unitText.setTag(null);
    this.divider.setTag(null);
    // Tags every root, not just the first, so the binding can be looked up from any of them.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Any id is accepted and ignored, because nothing here stores variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
