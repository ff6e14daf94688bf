/*
 * Fills one list row per scanned BLE device with its name and MAC address.
 */
package com.prilator.bgw.merchant.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter;
import com.clj.fastble.data.BleDevice;

public class BleSearchResultAdapter extends MyBaseQuickAdapter<BleDevice, BaseViewHolder> {

    public BleSearchResultAdapter() {
        super(R.layout.item_ble_search_result);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDevice model) {
        // A null or empty device name shows a fixed placeholder label instead.
        holder.setText(R.id.tv_ble_name, TextUtils.isEmpty(model.getName()) ? "未知设备" : model.getName())
                .setText(R.id.tv_ble_mac, model.getMac());
    }
}
