/*
 * Stand-in for FastBle's BleManager (not on Maven Central; Bluetooth LE is a device): it holds the
 * settings the app gives it.
 */
package com.clj.fastble;

import android.app.Application;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private Application context;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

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
}
