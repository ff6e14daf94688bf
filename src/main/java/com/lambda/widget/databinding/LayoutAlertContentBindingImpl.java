/*
 * Concrete binding for layout_alert_content, which declares no variables. A static table maps each
 * view id to a slot. The constructor lets ViewDataBinding fill those slots, casts them into the
 * base class's typed fields and marks everything dirty. Executing bindings only clears that dirty
 * flag.
 */
package com.lambda.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lambda.widget.FitTextView;
import com.lambda.widget.R;

public class LayoutAlertContentBindingImpl extends LayoutAlertContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts at -1, so hasPendingBindings reports true from construction until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    // ViewDataBinding.mapBindings fills a 5-slot array: the root goes in slot 0, and content,
    // divider, cancel and confirm go in slots 1 to 4. The casts in the private constructor use the
    // same indices, so the table and the casts must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.tv_confirm, 4);
  }

  public LayoutAlertContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutAlertContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (FitTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit, because the layout has no variables to track separately.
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
    // Reports success for any id even though nothing is stored.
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
      // Nothing is bound, so execution only clears the flags and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
