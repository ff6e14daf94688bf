/* Stand-in for FastBle 2.3.x (not on Maven Central): the callbacks of BleManager.scan. */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback implements BleScanPresenterImp {
    public abstract void onScanFinished(List<BleDevice> scanResultList);

    /** Every advertisement received, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }
}
