/*
 * Concrete binding for a layout whose only bound view is its root FrameLayout, handed to
 * SearchOrderBinding as the container, with no variables and no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends SearchOrderBinding {
	@Nullable
	private static final IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS = null;

	public FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps one slot, the root, with no included layouts and no id table.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
	}
	private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[0]
				);
		// Clears the tag data binding used to locate the view, then tags the root with this
		// binding.
		this.container.setTag(null);
		setRootTag(root);
		// Dirty flags start all set; this resets them to one bit and requests the first rebind.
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
