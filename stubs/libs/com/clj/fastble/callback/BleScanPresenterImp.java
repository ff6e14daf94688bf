/* Stand-in for FastBle 2.3.x (not on Maven Central): scan start and newly found devices. */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public interface BleScanPresenterImp {
    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);
}
