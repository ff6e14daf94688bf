/*
 * Ties VerificationActivity to its layout in both directions. executeBindings pushes getCode,
 * getPhoneNumber and getToken into the phone input and two InfoItems, and three
 * InverseBindingListeners copy edited text back through setCode, setPhoneNumber and setToken.
 * Clicks reach the activity through listener objects that call back into this binding with a
 * position. The timer button calls sendCode, the title calls openSetPayPwd and the submit button
 * calls submitVerification. Every path checks the activity for null first. The included divider
 * binding is invalidated, checked and executed together with this one.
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
import androidx.lifecycle.LifecycleOwner;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.InfoItem;
import com.lambda.widget.TimerTextView;

/**
 * Binds the activity to a phone input, two InfoItems and two click targets. It also hosts a
 * divider layout as a child binding.
 */
public class VerificationBindingImpl extends VerificationBinding implements app.ui.listener.PositionClickListener.PositionClickCallback, app.ui.listener.TimerButtonClickListener.TimerButtonClickCallback {
	@Nullable
	private static final IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	static {
		// Nine slots: the root is 0, the included divider is 7 and ll_code is 8. The count must
		// exceed the highest index.
		INCLUDES = new IncludedLayouts(9);
		INCLUDES.setIncludes(0, new String[]{"layout_hdivider_1px"}, new int[]{7}, new int[]{R.layout.layout_hdivider_1px});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.ll_code, 8);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	/**
	 * Child binding for the included divider, taken from slot 7. Its invalidation, pending state,
	 * lifecycle owner and execution all follow this binding's.
	 */
	@Nullable
	private final app.databinding.LayoutHdividerBinding includedDivider;
	@NonNull
	private final android.widget.TextView tvTitle;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener nextClickListener;
	/**
	 * Attached to codeButton's countdown click and routed to onTimerButtonClicked.
	 */
	@Nullable
	private final TimerTextView.OnCountDownTimerClickListener codeClickListener;
	/**
	 * Carries position 2 and is attached to tvTitle rather than to a button.
	 */
	@Nullable
	private final android.view.View.OnClickListener submitClickListener;
	// Inverse Binding Event Handlers
	private InverseBindingListener phoneWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads phoneInput's text and sends it back through setCode, the counterpart of the
			// getCode value that executeBindings puts in phoneInput.
			String phoneNo = TextViewBindingAdapter.getTextString(phoneInput);
			// Invert Data Binding
			com.prilator.bgw.merchant.ui.wallet.VerificationActivity activity = VerificationBindingImpl.this.activity;
			boolean activityJavaLangObjectNull = false;
			activityJavaLangObjectNull = (activity) != (null);
			// Edits made while no activity is set are dropped, not kept for later.
			if (activityJavaLangObjectNull) {
				activity.setCode(phoneNo);
			}
		}
	};
	/**
	 * Copies itemPayPwd's tip into the activity through setToken.
	 */
	private InverseBindingListener codeWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String phoneNo = InfoItem.getTip(itemPayPwd);
			// Invert Data Binding
			com.prilator.bgw.merchant.ui.wallet.VerificationActivity activity = VerificationBindingImpl.this.activity;
			boolean activityJavaLangObjectNull = false;
			activityJavaLangObjectNull = (activity) != (null);
			if (activityJavaLangObjectNull) {
				activity.setToken(phoneNo);
			}
		}
	};
	/**
	 * Copies itemPhone's tip into the activity through setPhoneNumber.
	 */
	private InverseBindingListener amountWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String phoneNo = InfoItem.getTip(itemPhone);
			// Invert Data Binding
			com.prilator.bgw.merchant.ui.wallet.VerificationActivity activity = VerificationBindingImpl.this.activity;
			boolean activityJavaLangObjectNull = false;
			activityJavaLangObjectNull = (activity) != (null);
			if (activityJavaLangObjectNull) {
				activity.setPhoneNumber(phoneNo);
			}
		}
	};

	public VerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
	}
	private VerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order must match the superclass constructor. The cast indices must match the
		// slots given to mapBindings.
		super(bindingComponent, root, 0
				, (com.lambda.widget.TimerTextView) bindings[3]
				, (android.widget.EditText) bindings[2]
				, (com.lambda.widget.InfoItem) bindings[4]
				, (com.lambda.widget.InfoItem) bindings[1]
				, (android.widget.LinearLayout) bindings[8]
				, (com.lambda.widget.StateTextView) bindings[6]
				);
		// Views with expressions or listeners have their mapping tags cleared. The id-only view at
		// slot 8 is left alone.
		this.codeButton.setTag(null);
		this.phoneInput.setTag(null);
		this.itemPayPwd.setTag(null);
		this.itemPhone.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.includedDivider = (app.databinding.LayoutHdividerBinding) bindings[7];
		// Registers the child so this binding drives its rebinds. It must be assigned before
		// invalidateAll, which calls into it.
		setContainedBinding(this.includedDivider);
		this.tvTitle = (android.widget.TextView) bindings[5];
		this.tvTitle.setTag(null);
		this.submitButton.setTag(null);
		setRootTag(root);
		// listeners
		nextClickListener = new app.ui.listener.PositionClickListener(this, 3);
		// The three click listeners are built before invalidateAll, so the first full refresh
		// attaches non-null listeners. nextClickListener carries position 3 and goes on
		// submitButton.
		codeClickListener = new app.ui.listener.TimerButtonClickListener(this, 1);
		submitClickListener = new app.ui.listener.PositionClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the full-refresh flag, which triggers listener wiring and a reread of the
				// activity. The included binding is refreshed too.
				mDirtyFlags = 0x2L;
		}
		// The child is invalidated first, and this binding's own rebind request follows.
		includedDivider.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included divider also counts, so callers wait for both.
		if (includedDivider.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 1 is the activity, the same id notifyPropertyChanged sends in setActivity. Any other
		// id returns false.
		if (1 == variableId) {
			// A value that is not a VerificationActivity fails here with ClassCastException.
			setActivity((com.prilator.bgw.merchant.ui.wallet.VerificationActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setActivity(@Nullable com.prilator.bgw.merchant.ui.wallet.VerificationActivity Activity) {
		this.activity = Activity;
		synchronized(this) {
			// Marks only the activity flag, so listeners are not rewired, but the three values are
			// reread.
			mDirtyFlags |= 0x1L;
		}
		// Id 1 reaches this binding's property callbacks before the rebind is requested.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so only setActivity and invalidateAll make this binding rebind.
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on, so the included divider binding follows the same lifecycle.
		includedDivider.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Snapshot and clear happen in one locked step, so changes after it set new flags for
			// the next pass.
			mDirtyFlags = 0;
		}
		java.lang.String activityPhoneNumberGetActivityJavaLangStringToken = null;
		java.lang.String activityCodeGetActivityCodeAndroidDatabindingInverseAdaptersPhoneEt = null;
		com.prilator.bgw.merchant.ui.wallet.VerificationActivity activity = this.activity;
		java.lang.String activityPhoneAreaGetActivityPhoneAreaJavaLangStringToken = null;

		// Either flag (0x3 = activity | full refresh) rereads the activity. With a null activity,
		// all three values stay null and the views are cleared.
		if ((dirtyFlags & 0x3L) != 0) {


			if (activity != null) {
				// read activity.phoneNumber
				activityPhoneNumberGetActivityJavaLangStringToken = activity.getPhoneNumber();
				// read activity.code
				activityCodeGetActivityCodeAndroidDatabindingInverseAdaptersPhoneEt = activity.getCode();
				// read activity.token
				activityPhoneAreaGetActivityPhoneAreaJavaLangStringToken = activity.getToken();
			}
		}
		// Listeners and text watchers are attached only on a full refresh, which normally happens
		// once after construction.
		if ((dirtyFlags & 0x2L) != 0) {

			// This block needs flag 0x2 from invalidateAll. For example, if setActivity runs
			// before the first pass, the flags become 0x2 | 0x1 = 0x3, so wiring and values happen
			// in one pass. A later setActivity sets only 0x1 and skips this block.
			this.codeButton.setOnCountDownTimerClickListener(codeClickListener);
			TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
			// The InfoItem watchers feed setToken and setPhoneNumber. The watcher objects are
			// fields, so each full refresh hands over the same instances.
			InfoItem.setTextWatcher(this.itemPayPwd, null, null, null, codeWatcher);
			InfoItem.setTextWatcher(this.itemPhone, null, null, null, amountWatcher);
			this.tvTitle.setOnClickListener(submitClickListener);
			this.submitButton.setOnClickListener(nextClickListener);
		}
		// Sets phoneInput to getCode, itemPhone to getPhoneNumber and itemPayPwd to getToken.
		// This matches what the watchers write back.
		if ((dirtyFlags & 0x3L) != 0) {

			// When the text differs, setText changes phoneInput, which can fire phoneWatcher and
			// pass the same value back to setCode.
			TextViewBindingAdapter.setText(this.phoneInput, activityCodeGetActivityCodeAndroidDatabindingInverseAdaptersPhoneEt);
			this.itemPhone.setTip(activityPhoneNumberGetActivityJavaLangStringToken);
			this.itemPayPwd.setTip(activityPhoneAreaGetActivityPhoneAreaJavaLangStringToken);
		}
		// The child binding runs last, after this layout's own views are set.
		executeBindingsOn(includedDivider);
	}
	// callback impls
	@Override
	public final void onTimerButtonClicked(int position, View view) {
		// activity
		com.prilator.bgw.merchant.ui.wallet.VerificationActivity activity = this.activity;
		// activity != null
		boolean activityJavaLangObjectNull = false;
		// activity != null
		activityJavaLangObjectNull = (activity) != (null);
		// Sends itemPhone's current tip to sendCode. Nothing happens while the activity is
		// null, and the position argument is ignored.
		if (activityJavaLangObjectNull) {

			// activity.sendCode()
			// itemPhone
			com.lambda.widget.InfoItem itemPhone = this.itemPhone;
			// itemPhone != null
			boolean passwordItemJavaLangObjectNull = false;
			// itemPhone != null
			passwordItemJavaLangObjectNull = (itemPhone) != (null);
			// sendCode gets whatever tip itemPhone shows at click time, not a value stored in the
			// activity.
			if (passwordItemJavaLangObjectNull) {

				// itemPhone.getTip()
				itemPhone.getTip();
				// itemPhone.getTip()
				java.lang.String passwordItemGetTip = null;
				// itemPhone.getTip()
				passwordItemGetTip = itemPhone.getTip();
				activity.sendCode(passwordItemGetTip);
			}
		}
	}
	@Override
	public final void onPositionClicked(int position, View view) {
		// Positions come from the listeners built in the constructor: 2 for the title and 3 for
		// the submit button. Any other value does nothing.
		switch (position) {
			// Title click opens setting the pay password.
			case 2: {
				// activity
				com.prilator.bgw.merchant.ui.wallet.VerificationActivity activity = this.activity;
				// activity != null
				boolean activityJavaLangObjectNull = false;
				// activity != null
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {
					// activity.openSetPayPwd()
					activity.openSetPayPwd();
				}
				break;
			}
			// Submit button click runs submitVerification.
			case 3: {
				// activity.submitVerification()
				boolean passwordItemJavaLangObjectNullActivitySubmitVerificationActivityJavaLangObjectNull = false;
				// activity
				com.prilator.bgw.merchant.ui.wallet.VerificationActivity activity = this.activity;
				// activity != null
				passwordItemJavaLangObjectNullActivitySubmitVerificationActivityJavaLangObjectNull = (activity) != (null);
				// Clicks made before setActivity are ignored, not held until an activity arrives.
				if (passwordItemJavaLangObjectNullActivitySubmitVerificationActivityJavaLangObjectNull) {
					// activity.submitVerification()
					activity.submitVerification();
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): activity
        flag mapping end*/
}
