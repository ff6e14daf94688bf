/*
 * Screen for picking a Bluetooth label printer. When the activity is created it requires Bluetooth
 * and then GPS location to be on, opening the system enable screens and re-checking in
 * onActivityResult until both are, then scans with BleManager and lists each found device in the
 * adapter. Tapping a result or the saved-device row stops the scan, shows a connecting dialog and
 * connects through the LabelPrinter singleton with connectCallback. A successful connection is
 * saved as JSON under the "BLUETOOTH_LABEL_PRINT" preference, which loadSavedDevice reads on every
 * resume to show the saved row, and is passed on to the host's BleConnectionListener.
 */
package app.obmetor.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import app.obmetor.bluetooth.BleUtils;
import app.obmetor.bluetooth.LabelPrinter;
import app.databinding.FragmentAddBlePrinter2Binding;
import app.ui.common.DividerDecoration;
import app.util.PrefsStore;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.BleSearchResultAdapter;
import com.prilator.bgw.merchant.data.LocalBleDevice;
import com.clj.fastble.data.BleDevice;
import com.lambda.widget.BaseLazyFragment;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索打印机
 */
public class BleSearchFragment extends BaseLazyFragment {

  /**
   * Holds the current scan results; cleared when each scan starts and appended to as devices are
   * found.
   */
  private BleSearchResultAdapter adapter;
  private FragmentAddBlePrinter2Binding binding;
  /**
   * Set only when the host context implements BleConnectionListener; otherwise it stays null and
   * connection events are not passed on.
   */
  private BleConnectionListener listener;
  /**
   * Last device saved after a successful connect, read back from preferences; null until one is
   * found.
   */
  private LocalBleDevice savedDevice;
  public ObservableBoolean hasSavedDevice = new ObservableBoolean();
  private Animation rotateAnimation;
  /**
   * Both request codes are handled the same way in onActivityResult.
   */
  private static final int REQUEST_ENABLE_BT = 1000; // 蓝牙请求码1000
  private static final int REQUEST_LOCATION_SETTINGS = 1001; // 定位设置请求码1001

  private LabelPrinter.ConnectionListener connectCallback = new LabelPrinter.ConnectionListener() {

    @Override
    public void onConnected(BluetoothDevice device) {
      dismissDialog();
      // The raw device is converted to BleDevice for the listener, and the saved JSON lets
      // connectByMac reconnect to it later from the saved row.
      BleDevice d = BleManager.getInstance().convertBleDevice(device);
      PrefsStore.putString("BLUETOOTH_LABEL_PRINT", JSON.toJSONString(new LocalBleDevice(device)));
      if (listener != null) {
        listener.onConnected(d);
      }
    }

    @Override
    public void onConnectFailed(BluetoothDevice bluetoothDevice) {
      binding.icon.clearAnimation();
      dismissDialog();
      // mContext may be null once the fragment is detached; the toast is skipped then.
      if (mContext != null) {
        Toasty.error(mContext.getApplicationContext(), getString(R.string.connect_fail)).show();
      }
    }

    @Override
    public void onDisconnected(BluetoothDevice device) {
      dismissDialog();
      // With no context the listener is not told about the disconnect either.
      if (mContext == null) {
        return;
      }
      Toasty.error(mContext.getApplicationContext(), getString(R.string.disconnected)).show();
      if (listener != null) {
        listener.onDisconnected(BleManager.getInstance().convertBleDevice(device));
      }
    }
  };

  private void loadSavedDevice() {
    String save = PrefsStore.getString("BLUETOOTH_LABEL_PRINT");
    // With nothing stored the saved row is hidden through hasSavedDevice, and the text views keep
    // what they held.
    if (!TextUtils.isEmpty(save)) {
      savedDevice = JSON.parseObject(save, LocalBleDevice.class);
      binding.statusText.setText(savedDevice.getName());
      binding.titleText.setText(savedDevice.getMac());
      hasSavedDevice.set(true);
    } else {
      hasSavedDevice.set(false);
    }
  }

  /**
   * 检查蓝牙和定位服务
   */
  private void checkBluetoothAndLocation() {
    boolean bluetoothEnabled = BleUtils.isBluetoothEnabled();
    // Location is only checked when Bluetooth is on, so with both off the user is first asked to
    // enable Bluetooth and the location screen follows from onActivityResult.
    boolean LocationEnabled = bluetoothEnabled && BleUtils.isLocationEnabled(mContext);
    if (bluetoothEnabled && LocationEnabled) {
      startScan();
    } else {
      if (!bluetoothEnabled) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
      } else if (!LocationEnabled) {
        Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationSettingsIntent, REQUEST_LOCATION_SETTINGS);
      }
    }
  }

  public BleSearchFragment() {
  }

  private void connectDevice(final BleDevice mBleDevice) {
    // Scanning is stopped before connecting, and connectCallback is attached to the printer after
    // the connect call.
    BleManager.getInstance().cancelScan();
    showDialogEx(R.string.connecting);
    LabelPrinter.getInstance().connect(mBleDevice.getDevice());
    LabelPrinter.getInstance().setConnectionListener(connectCallback);
  }

  private void connectByMac(String mac) {
    BleManager.getInstance().cancelScan();
    showDialogEx(R.string.connecting);
    // The saved address string is turned into a device directly, so no scan is needed to
    // reconnect.
    LabelPrinter.getInstance().connect(BleUtils.getDeviceByMac(mac));
    LabelPrinter.getInstance().setConnectionListener(connectCallback);
  }

  private void onSavedDeviceClick(View view) {
    // Clicks on the saved row do nothing until a device has been loaded.
    if (savedDevice == null) {
      return;
    }
    connectByMac(savedDevice.getMac());
  }

  private void onScanClick(View view) {
    startScan();
  }

  private void onRefreshClick(View view) {
    startScan();
  }


  private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
    binding.icon.clearAnimation();
    // The parameter named adapter shadows the field, so the field is read through this.
    BleDevice item = this.adapter.getItem(position);
    connectDevice(item);
  }

  public static BleSearchFragment newInstance() {
    BleSearchFragment fragment = new BleSearchFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  private void startScan() {
    // In these overrides, onScanning appends each device and updates the count, onScanStarted
    // clears the list and starts the spin, and onScanFinished stops the spin.
    BleManager.getInstance().scan(new BleScanCallback() {
      @Override
      public void onScanning(BleDevice bleDevice) {
        adapter.addData(bleDevice);
        // The count shown is the number of listed devices after this addition, e.g. 3 once the
        // third device arrives.
        binding.hintText.setText(getString(R.string.search_result_count,adapter.getItemCount() ));
      }

      @Override
      public void onScanStarted(boolean b) {
        adapter.setList(null);
        binding.icon.startAnimation(rotateAnimation);
      }

      @Override
      public void onLeScan(BleDevice mBleDevice) {
        super.onLeScan(mBleDevice);
      }

      @Override
      public void onScanFinished(List<BleDevice> list) {
        binding.icon.clearAnimation();
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    checkBluetoothAndLocation();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // resultCode is ignored; the Bluetooth and location states are read again, so the user is
    // prompted repeatedly until both are on, and only then does the scan start.
    if (requestCode == REQUEST_ENABLE_BT || requestCode == REQUEST_LOCATION_SETTINGS) {
      if (!BleUtils.isBluetoothEnabled()) {
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
      } else if (!BleUtils.isLocationEnabled(mContext)) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
      } else {
        startScan();
      }
    }
  }

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    // Unlike PrinterStep1Fragment, a host that does not implement the interface is accepted and
    // simply gets no callbacks.
    if (context instanceof BleConnectionListener) {
      listener = (BleConnectionListener) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ble_printer2, container, false);
    binding.setPrinter(this);
    // The same animation object is started on every scan and cleared when the scan finishes, a
    // result is tapped or a connection fails.
    rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
    LinearInterpolator linearInterpolator = new LinearInterpolator(); // 设置动画匀速运动
    rotateAnimation.setInterpolator(linearInterpolator);

    // The saved row reconnects to the stored device, while both the icon and the scan button
    // restart the scan.
    binding.container.setOnClickListener(v -> onSavedDeviceClick(v));
    binding.icon.setOnClickListener(v -> onScanClick(v));

    binding.scanButton.setOnClickListener(v -> onRefreshClick(v));

    adapter = new BleSearchResultAdapter();
    binding.deviceList.setAdapter(adapter);
    binding.deviceList.addItemDecoration(new DividerDecoration(mContext));
    adapter.setOnItemClickListener((a, v, p) -> onResultItemClick(a, v, p));

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloaded on every resume so a device saved by a connection since the last visit shows up.
    loadSavedDevice();
  }

  @Override
  public void release() {
    // Stops any running scan and drops every connection BleManager holds.
    BleManager.getInstance().cancelScan();
    BleManager.getInstance().disconnectAllDevice();
  }

  /**
   * Implemented by the host activity to receive BleDevice values converted from the printer's
   * BluetoothDevice callbacks.
   */
  public interface BleConnectionListener {


    void onDisconnected(BleDevice device);

    void onConnected(BleDevice device);

  }
}
