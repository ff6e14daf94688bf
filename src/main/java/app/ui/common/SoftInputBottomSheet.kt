/*
 * Base bottom-sheet dialog fragment for sheets with text input. onViewCreated sets a slide
 * animation and resizes the window when the keyboard opens. onStart runs once the dialog exists
 * and clears the sheet's default background. onDestroy hides the keyboard before the fragment is
 * torn down.
 */
package app.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lambda.widget.R.id as ViewIds

import androidx.fragment.app.FragmentManager

open class SoftInputBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            // A theme id of 0 lets BottomSheetDialog resolve its theme from the context's
            // attributes.
            BottomSheetDialog(requireContext(), 0)
        }
    }

    override fun onDestroy() {
        // Called before super.onDestroy, while requireActivity still returns the host.
        KeyboardUtils.hideSoftInputByToggle(requireActivity())
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        val layout = dialog.delegate
            .findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
        // A transparent sheet leaves only the content view's own background visible.
        layout?.background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.window!!
            .attributes.windowAnimations = R.style.DialogAnimSlide
        dialog!!.window!!
            .setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
    }

    open fun show(manager: FragmentManager) {
        // The fragment's current tag is reused as the transaction tag.
        super.show(manager, tag)
    }
}
