/*
 * Guides the user through adding a Bluetooth label printer, using three stacked fragments: an
 * intro step, a BLE search and a final page. All three are added at the start with the first one
 * shown. currentPage records which index is visible, so Back can step from the search page to the
 * intro. Callbacks from the fragments switch pages. On connect, the printer is renamed after the
 * stored user name, and a loading dialog stays up until LabelPrinter reports back.
 */
package com.prilator.bgw.merchant.ui.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.BaseActivity;
import com.clj.fastble.data.BleDevice;

import app.databinding.AddBleDeviceBinding;
import app.obmetor.ui.PrinterStep1Fragment;
import app.obmetor.ui.BleSearchFragment;
import app.obmetor.ui.PrinterStep3Fragment;
import app.obmetor.bluetooth.LabelPrinter;
import app.util.PrefsStore;

public class AddObmeTorActivity extends BaseActivity implements PrinterStep1Fragment.StepListener, BleSearchFragment.BleConnectionListener {

    private AddBleDeviceBinding binding;
    /**
     * The order is fixed as 0 intro step, 1 BLE search and 2 connected page; every showHide call
     * and every currentPage value depend on these indices.
     */
    private Fragment[] fragments;
    private BleDevice selectedDevice;
    /**
     * Index of the visible fragment, updated alongside each showHide call.
     */
    private int currentPage = 0;
    @Override
    public void onReleaseResources() { }

    public static void start(Context context) {
        final Intent intent = new Intent(context, AddObmeTorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitleRes(R.string.ble_label_printer);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ble_device);
        fragments = new Fragment[]{
                PrinterStep1Fragment.newInstance(),
                BleSearchFragment.newInstance(),
                PrinterStep3Fragment.newInstance()
        };

        // Adds all three fragments to the container at once; index 0 is shown and the others stay
        // hidden.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.container, 0);
    }

    @Override
    public void onStepDone() {
        FragmentUtils.showHide(1, fragments);
        currentPage = 1;
    }

    @Override
    public void onDisconnected(BleDevice device) {
        // 跳转到扫描页面
        FragmentUtils.showHide(1, fragments);
        // Losing the connection goes back to the search page so the user can choose a device
        // again.
        currentPage = 1;
    }

    @Override
    public void onBackPressed() {
        // Only the search page steps back, to the intro. From the intro or the connected page,
        // Back uses the default behaviour.
        if(currentPage == 1){
            FragmentUtils.showHide(0, fragments);
            currentPage = 0;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_right is the title-bar text that onConnected labels as disconnect.
        if (v.getId() == R.id.tv_right) {
            //断开蓝牙
            LabelPrinter.getInstance().disconnect();
        }
    }

    @Override
    public void onConnected(BleDevice bleDevice) {
        // 直接进入页面3，将蓝牙修改成用户名的打印机
        FragmentUtils.showHide(2, fragments);
        setRightTextRes(R.string.disconnect);
        currentPage = 2;
        selectedDevice = bleDevice;
        // 改变蓝牙名称
        String bluetoothName = String.format("%s的打印机", PrefsStore.getString("KEY_USER_NAME"));
        if(!TextUtils.equals(bluetoothName, bleDevice.getName())){
            showLoadingRes(R.string.changing_bluetooth_name);
            // The device listener is set before the rename starts, because its callback is what
            // dismisses the loading dialog.
            LabelPrinter.getInstance().setDeviceListener(AddObmeTorActivity.this::onBluetoothDeviceChosen);
            LabelPrinter.getInstance().renameBluetooth(bluetoothName);
        }
    }

    /**
     * The device passed in is ignored; any callback simply ends the loading state started for the
     * rename.
     */
    private void onBluetoothDeviceChosen(BluetoothDevice bluetoothDevice) {
        dismissLoading();
    }
}
