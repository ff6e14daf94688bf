/*
 * Concrete binding for a layout with a ConstraintLayout root and six views found by id, which it
 * hands to FragmentOrderBinding. It has no variables or observed fields, so a rebind only marks
 * the dirty flags clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public class OrderListBinding extends FragmentOrderBinding {
	@Nullable
	private static final IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.v_top, 1);
		VIEWS_WITH_IDS.put(R.id.tv_pending_order, 2);
		VIEWS_WITH_IDS.put(R.id.tv_finished_order, 3);
		VIEWS_WITH_IDS.put(R.id.tv_search, 4);
		VIEWS_WITH_IDS.put(R.id.iv_setting, 5);
		VIEWS_WITH_IDS.put(R.id.vp, 6);
	}

	public OrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
	}
	private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts must match the slot numbers above: for example, slot 5 is iv_setting as an
		// ImageView and slot 6 is vp as the pager. Changing the table without changing these casts
		// gives a ClassCastException or the wrong view.
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.CheckedTextView) bindings[3]
				, (android.widget.CheckedTextView) bindings[2]
				, (android.widget.TextView) bindings[4]
				, (android.view.View) bindings[1]
				, (com.lambda.widget.HackyProblematicViewPager) bindings[6]
				);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Drops the dirty flags from all set to one bit and requests the first rebind.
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
			return mDirtyFlags != 0;
		}
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing is bound, so executing only clears the pending flag.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
