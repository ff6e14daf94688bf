/*
 * Edits or deletes one staff record handed over in the launching intent. initData copies the
 * parcel into the view model and the layout, and it reads binding, so initContent must already
 * have assigned it. The right-hand save text leads to save, which repeats the add screen's checks
 * and uploads the staff object with the grid's photos. A tap on the title text asks for
 * confirmation and then deletes by id. Both requests are bound to ON_DESTROY and close the screen
 * on their first result.
 */
package com.prilator.bgw.merchant.ui.staff

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.EditStaffBinding
import app.image.UriUtils
import app.merchant.service.StaffViewModel
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import app.ui.common.PhotoPickerDialog
import app.util.ToastHelper
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Staff
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.lambda.widget.BaseAlertDialog
import com.lambda.widget.GridPicView

class EditStaffActivity : BaseWhiteActivity() {
    private val viewModel by lazy { ViewModelProvider(this).get(StaffViewModel::class.java) }

    private lateinit var binding: EditStaffBinding

    override fun initData() {
        // The key must match the one Launcher.start writes. Without the extra, the view model
        // keeps its own default staff while the layout gets null.
        val staff = intent.getParcelableExtra<Staff>("staff")
        staff?.let {
            viewModel.staff = it
        }
        binding.staff = staff
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.staff_info)
        setRightTextRes(R.string.save)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_staff)
        binding.gpv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                PhotoPickerDialog.newCropInstance(800, 801).showWithCallback(supportFragmentManager, object : PhotoPickerDialog.PhotoResultListener {
                    override fun onPhotoResult(index: Int, imgPath: Uri) {
                        binding.gpv.addOrReplaceMedia(GridPicView.Media(UriUtils.getPathFromUri(this@EditStaffActivity, imgPath)))
                    }
                })
            }
        }
        binding.titleText.setOnClickListener {
             // Cancel only dismisses the dialog, and the delete request starts only after confirm.
             BaseAlertDialog.Builder(this).setTitle(getString(R.string.reminder))
                    .setContent(getString(R.string.confirm_to_delete_this_staff))
                    .setOnCancelClickListener { di -> di.dismiss() }
                    .setOnConfirmClickListener(object : BaseAlertDialog.Builder.OnConfirmClickListener {
                        override fun onConfirm(di: DialogInterface) {
                            di.dismiss()
                            // The id comes from the bound staff, so it is null when the screen was
                            // opened without one; the screen closes only in onNext.
                            viewModel.deleteStaff(binding.staff?.id).bindUntilEvent(this@EditStaffActivity, Lifecycle.Event.ON_DESTROY).subscribe(object : ToastObserver<String>() {
                                override fun onNext(data: String) {
                                    super.onNext(data)
                                    finish()
                                }
                            })
                        }
                    }).show()
        }
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: the name, then the
     * phone number, then at least one of stockist or delivery.
     */
    private fun save() {
        if (viewModel.staff.name.isNullOrEmpty()) {
            ToastHelper.showErrorToast(getString(R.string.input_staff_name))
            return
        }
        if (viewModel.staff.phoneNum.isNullOrEmpty()) {
            ToastHelper.showErrorToast(getString(R.string.input_phone_number))
            return
        }
        if (viewModel.staff.isStockist == false && viewModel.staff.isDelivery == false) {
            ToastHelper.showErrorToast(getString(R.string.select_one_property))
            return
        }
        // Sends the possibly edited staff object with whatever photos the grid holds at this
        // moment, and DialogObserver is given the uploading text.
        viewModel.saveStaff(viewModel.staff, binding.gpv.picFiles).bindUntilEvent(this@EditStaffActivity, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : DialogObserver<String>(this@EditStaffActivity, R.string.uploading) {
                    override fun onNext(data: String) {
                        super.onNext(data)
                        finish()
                    }
                })

    }

    override fun onClick(v: View) {
        // Calling the base first keeps its own handling of shared views before this screen checks
        // for the save text.
        super.onClick(v)
        when (v.id) {
            // This view shows the save label set through setRightTextRes in initContent.
            R.id.tv_right -> {
                save()
            }

        }
    }


    companion object Launcher {
        @JvmStatic
        fun start(context: Context, staff: Staff?) {
            val intent = Intent(context, EditStaffActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("staff", staff)
            context.startActivity(intent)
        }
    }
}
