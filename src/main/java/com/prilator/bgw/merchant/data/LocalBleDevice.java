/*
 * Holds a Bluetooth device's name and MAC address, copied from a BluetoothDevice or filled through
 * the no-argument constructor and setters.
 */
package com.prilator.bgw.merchant.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

/** The paired Bluetooth label printer, kept as JSON under the pref BLUETOOTH_LABEL_PRINT. */
@Keep
public class LocalBleDevice {
    private String name;
    private String mac;

    public LocalBleDevice() {
    }

    @SuppressLint("MissingPermission")
    public LocalBleDevice(BluetoothDevice device) {
        // The system can return a null name when it has none for the device, so name may be null
        // even after this constructor.
        name = device.getName();
        mac = device.getAddress();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
