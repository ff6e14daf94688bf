/*
 * Stand-in for FastBle's BleManager (FastBle 2.3.x is jcenter only, not on Maven Central). It
 * holds the settings the app gives it and scans with the platform's BluetoothLeScanner: every
 * result goes to onLeScan, each new device (by MAC) to onScanning, and after 10 s (or
 * cancelScan) the list to onScanFinished. No Bluetooth, Bluetooth off or no scan permission gives
 * onScanStarted(false). Connections are not made here (the app connects through its printer SDK),
 * so disconnectAllDevice has none to close.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BleManager {
    private static final long SCAN_TIMEOUT_MILLIS = 10000;
    private static final BleManager INSTANCE = new BleManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> found = new ArrayList<>();
    private Application context;
    private BluetoothLeScanner scanner;
    private ScanCallback platformCallback;
    private BleScanCallback scanCallback;
    private final Runnable timeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * These four settings are ignored here: log output, reconnect count and interval, connect
     * timeout and operate timeout are never stored, whereas FastBle keeps them for its own
     * connections and logging.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        return this;
    }

    public BleDevice convertBleDevice(BluetoothDevice bluetoothDevice) {
        return new BleDevice(bluetoothDevice);
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) throw new IllegalArgumentException("BleScanCallback can not be Null!");
        cancelScan();
        BluetoothAdapter adapter = context == null ? BluetoothAdapter.getDefaultAdapter()
                : ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothLeScanner leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            callback.onScanStarted(false);
            return;
        }
        found.clear();
        ScanCallback platform = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                mainHandler.post(() -> onResult(this, result));
            }
        };
        try {
            leScanner.startScan(platform);
        } catch (SecurityException e) {
            callback.onScanStarted(false);
            return;
        }
        scanner = leScanner;
        platformCallback = platform;
        scanCallback = callback;
        callback.onScanStarted(true);
        mainHandler.postDelayed(timeout, SCAN_TIMEOUT_MILLIS);
    }

    /**
     * Every advertisement is passed on with no filter; FastBle instead applies its scan rules
     * (names, MACs, service UUIDs) before calling onLeScan and onScanning.
     */
    private void onResult(ScanCallback from, ScanResult result) {
        if (from != platformCallback || result.getDevice() == null) return;
        BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
        scanCallback.onLeScan(device);
        for (BleDevice d : found) if (d.getMac().equals(device.getMac())) return;
        found.add(device);
        scanCallback.onScanning(device);
    }

    public void cancelScan() {
        mainHandler.removeCallbacks(timeout);
        BleScanCallback callback = scanCallback;
        if (callback == null) return;
        try {
            scanner.stopScan(platformCallback);
        } catch (RuntimeException ignored) {
            // adapter turned off or permission withdrawn meanwhile
        }
        scanner = null;
        platformCallback = null;
        scanCallback = null;
        callback.onScanFinished(new ArrayList<>(found));
    }

    public void disconnectAllDevice() {
    }
}
