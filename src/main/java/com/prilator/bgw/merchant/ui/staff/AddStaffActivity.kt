/*
 * Collects a new staff member's details and photos and submits them. The layout is bound to the
 * view model's staff object, so the checks and the upload read whatever the form holds. The
 * picture grid gathers cropped photos chosen through a picker dialog. A tap on the role text runs
 * the checks in order, then sends the staff object and the grid's picFiles through saveStaff, and
 * closes the screen once a result arrives.
 */
package com.prilator.bgw.merchant.ui.staff

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddStaffBinding
import app.image.UriUtils
import app.merchant.service.StaffViewModel
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import app.ui.common.PhotoPickerDialog
import app.util.ToastHelper
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.lambda.widget.GridPicView

class AddStaffActivity : BaseWhiteActivity() {
    private lateinit var binding : AddStaffBinding
    /**
     * Created lazily on first use, after the activity exists, so the binding and every listener
     * share one StaffViewModel instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(StaffViewModel::class.java) }

    override fun initData() {
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.add_staff)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_staff)
        binding.staff = viewModel.staff
        binding.gpv.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
               PhotoPickerDialog.newCropInstance(800,801).showWithCallback(supportFragmentManager,object :PhotoPickerDialog.PhotoResultListener{
                    override fun onPhotoResult(index: Int, imgPath: Uri) {
                       // The picker returns a Uri, which is turned into a file path before it
                       // enters the grid, because the grid's picFiles are what the upload sends.
                       binding.gpv.addOrReplaceMedia(GridPicView.Media(UriUtils.getPathFromUri(this@AddStaffActivity, imgPath)))
                    }

                })
            }
        }

        binding.roleText.setOnClickListener {
            if(viewModel.staff.name.isNullOrEmpty()){
                ToastHelper.showErrorToast(getString(R.string.input_staff_name))
                return@setOnClickListener
            }
            if(viewModel.staff.phoneNum.isNullOrEmpty()){
                ToastHelper.showErrorToast(getString(R.string.input_phone_number))
                return@setOnClickListener
            }
            // Comparing with false rather than negating means a null flag, if the type allows one,
            // is not treated as unselected, so the error shows only when both flags are false.
            if(viewModel.staff.isStockist == false && viewModel.staff.isDelivery == false){
                ToastHelper.showErrorToast(getString(R.string.select_one_property))
                return@setOnClickListener
            }

            // The subscription is dropped at ON_DESTROY so finish is not called on a destroyed
            // screen, and only onNext closes the form.
            viewModel.saveStaff(viewModel.staff,binding.gpv.picFiles).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object: DialogObserver<String>(this,R.string.uploading){
                    override fun onNext(data: String) {
                        super.onNext(data)
                        finish()
                    }
                })
        }
    }


    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AddStaffActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
