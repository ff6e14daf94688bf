/*
 * Renders a label with a shop title, a large centered number, customer, phone and store lines into
 * a bitmap, then prints it over Bluetooth through a PrinterInstance. Printing sends text commands
 * in a fixed order: size, clear, a 1-bit bitmap, then print. Connection state lives in the shared
 * `connected` and `connecting` flags, which are updated by a broadcast receiver, by PrinterHandler
 * messages and by close calls. Connect, print, rename and close run on BackgroundExecutor. The
 * last connected device is saved as JSON in preferences so restoreSavedDevice can reconnect to it
 * later by matching its address among bonded devices.
 */
package app.obmetor.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.print.sdk.PrinterInstance;
import com.blankj.utilcode.util.ToastUtils;
import com.prilator.bgw.merchant.App;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.LocalBleDevice;
import com.prilator.bgw.merchant.data.PrintModel;

import com.blankj.utilcode.util.ImageUtils;
import app.picker.BackgroundExecutor;
import app.util.PrefsStore;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.Set;

public class LabelPrinter {

    /**
     * Label size in millimetres, sent in the SIZE command; renderLabel scales its output to
     * 560x400 pixels, which is 8 pixels per millimetre on this 70x50 label.
     */
    private static final int LABEL_WIDTH = 70;
    private static final int LABEL_HEIGHT = 50;
    private static final int NUMBER_FONT_SIZE = 112;

    private static final int MARGIN = 32;

    private PrinterInstance printer;
    /**
     * Set true on a background thread by openConnection and reset to false on the handler thread
     * after every handler message, so it is volatile.
     */
    private volatile boolean connecting = false;
    /**
     * Written from the broadcast receiver, from PrinterHandler and from closeConnection on a
     * background thread.
     */
    private boolean connected = false;
    private ConnectionListener connectionListener;
    private DeviceListener deviceListener;

    private BluetoothDevice device;

    private Handler handler;
    private Bitmap icon;

    /**
     * Instance initializer configures the shared renderer once; renderLabel reuses and resets it
     * for each label.
     */
    private TextRenderer canvas = new TextRenderer() {
        {
            setSize(LABEL_WIDTH, LABEL_HEIGHT);
            textPaint.setColor(Color.BLACK);

            TextStyle style = new TextStyle();
            style.setAll(true, false, false, false, NUMBER_FONT_SIZE, Typeface.SANS_SERIF);
            applyStyle(style);
        }
    };

    /**
     * ACL events update `connected` after notifying the listener. A disconnect also tries to
     * reopen the saved device right away. The other actions in the filter reach this method but
     * match no case, so they do nothing.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            switch (intent.getAction()) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    if (connectionListener != null) {
                        connectionListener.onConnected(device);
                    }
                    connected = true;
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    if (connectionListener != null) {
                        connectionListener.onDisconnected(device);
                    }

                    restoreSavedDevice();

                    connected = false;
                    break;
            }
        }
    };
    private boolean receiverRegistered = false;

    private IntentFilter createBluetoothFilter() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        return filter;
    }

    /**
     * Runs on BackgroundExecutor; printBitmap's success flag is dropped here, so failures show
     * only as a toast.
     */
    private void postPrintBitmap(int width, int height, Bitmap bitmap) {
        BackgroundExecutor.execute(() -> printLabelDefault(width, height, bitmap));
    }

    /**
     * Row width is sent in bytes (pixels / 8), matching the row length used by toMonochromeBytes.
     * For example, a 560-pixel-wide bitmap gives 70 bytes per row and 400 rows, which is 28000
     * data bytes followed by CR LF.
     */
    private void sendBitmap(int x, int y, Bitmap bitmap, int thres) {
        final byte[] buf = toMonochromeBytes(bitmap, thres);
        String cmd = "BITMAP " + x + "," + y + ","
                + bitmap.getWidth() / 8 + ","
                + bitmap.getHeight() + ",1,";

        // x坐标, y坐标, 图片宽度（字节）, 图片高度（点）, 1（模式）, 图片数据
        printer.sendByteData(cmd.getBytes());
        printer.sendByteData(buf);
        printer.sendByteData(new byte[] { '\r', '\n' });
    }

    /**
     * The steps must go in this order: set the label size, clear the buffer, place the bitmap at
     * 0,0, then print `num` copies. Any exception, such as a null printer, becomes a toast and a
     * false result. The bitmap is recycled after a successful send, so callers must pass a bitmap
     * they no longer need.
     */
    private boolean printBitmap(int width, int height, Bitmap bitmap, int thres, int num) {
        try {
            sendSize(width, height);
            sendClear();

            int x = 0;
            int y = 0;
            sendBitmap(x, y, bitmap, thres);

            sendPrintCommand(1, num);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(App.getInstance().getString(R.string.printf_error_check));
            return false;
        }
    }

    private void setPrinter(PrinterInstance printer) {
        this.printer = printer;
    }

    private void sendPrintCommand(int print, int number) {
        String cmd = "PRINT " + print + "," + number + "\r\n";
        printer.sendByteData(cmd.getBytes());
    }

    private void sendClear() {
        String cmd = "CLS\r\n";
        printer.sendByteData(cmd.getBytes());
    }

    /**
     * Does nothing when no PrinterInstance exists; `connecting` stays true until PrinterHandler
     * handles a message.
     */
    private void openConnection() {
        if (printer != null) {
            connecting = true;
            printer.openConnection();
        }
    }

    /** 把bitmap转成二进制数组 **/
    private static byte[] toMonochromeBytes(Bitmap bitmap, int thres) {
        // Thresholds outside 1..254 fall back to 128.
        if (thres <= 0 || thres >= 255) {
            thres = 128;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // Bytes per row; pixel columns past the last full multiple of 8 are not read.
        int left = bmpWidth / 8;

        byte data[] = new byte[left * bmpHeight];
        int offset = 0;

        int bits[] = new int[8];
        for (int y = 0; y < bmpHeight; y++) {
            for (int x = 0; x < left; x++) {
                // 8 pixels to 1 byte
                for (int i = 0; i < 8; i++) {
                    int pixel = bitmap.getPixel(x * 8 + i, y);

                    int r = (pixel & 0x00ff0000) >> 16;
                    int g = (pixel & 0x0000ff00) >> 8;
                    int b = (pixel & 0x000000ff);

                    // Uses the standard luma weights and ignores alpha. Black becomes 0 and gives
                    // bit 0, white becomes 255 and gives bit 1 at threshold 128, so dark pixels
                    // become 0 bits.
                    int grey = (int) (r * 0.299 + g * 0.587 + b * 0.114);
                    bits[i] = grey <= thres ? 0 : 1;
                }

                // Packs the leftmost pixel into the high bit. For example, bits 1,0,0,0,0,0,0,1
                // sum to 129, which is stored as the byte -127.
                int sum = bits[0] * 128 + bits[1] * 64 + bits[2] * 32 + bits[3] * 16
                        + bits[4] * 8 + bits[5] * 4 + bits[6] * 2 + bits[7];
                data[offset++] = (byte) sum;

            }
        }

        return data;
    }

    public static LabelPrinter getInstance() {
        return InstanceHolder.getInstance();
    }

    private void sendSize(int width, int height) {
        String characterName = "SIZE " + width + " mm," + height + " mm\r\n";
        byte[] b = characterName.getBytes();
        printer.sendByteData(b);
    }

    /**
     * Blocks its background thread for about 500 ms after each command before reading the reply.
     * If the first reply lacks the expected text, nothing further is sent and no toast is shown.
     * An interrupt only logs the exception.
     */
    private void applyBluetoothName(String name) {
        try {
            byte[] cmd = "$OpenFscAtEngine$".getBytes();
            printer.sendByteData(cmd);
            Thread.sleep(500);
            byte[] res = printer.read();
            if (res == null) {
                ToastUtils.showShort(App.getInstance().getString(R.string.chang_bluetooth_name_fail));
                return;
            }

            String result = new String(res);
            if (result.contains("$OK,Opened$")) {
                byte[] nameCMD = ("AT+NAME=" + name + "\r\n").getBytes();
                printer.sendByteData(nameCMD);

                Thread.sleep(500);
                byte[] res2 = printer.read();
                if (res2 == null) {
                    ToastUtils.showShort(App.getInstance().getString(R.string.chang_bluetooth_name_fail));
                    return;
                }

                String result2 = new String(res2);
                if (result2.contains("OK")) {
                    ToastUtils.showShort(App.getInstance().getString(R.string.chang_bluetooth_name_success));
                } else {
                    ToastUtils.showShort(App.getInstance().getString(R.string.chang_bluetooth_name_fail));
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the field once, closes that instance, then clears it. After this call, sends need a
     * new connect or restoreSavedDevice.
     */
    private void closeConnection() {
        connected = false;

        PrinterInstance temp = printer;
        if (temp != null) {
            temp.closeConnection();
            printer = null;
        }
    }

    /**
     * The device is saved to preferences right after openConnection is called, before any connect
     * result arrives, so even a device that fails to connect becomes the one restoreSavedDevice
     * looks for.
     */
    private void connectDevice(BluetoothDevice device) {
        setPrinter(new PrinterInstance(App.getInstance(), device, handler));
        openConnection();
        String str = JSON.toJSONString(new LocalBleDevice(device));

        PrefsStore.putString("BLUETOOTH_LABEL_PRINT", str);
    }

    /**
     * PrinterHandler is built with Handler's no-argument constructor, which binds to the Looper of
     * the calling thread. So the first getInstance call, which runs this constructor, must be on a
     * thread that has a Looper, such as the main thread.
     */
    private LabelPrinter() {
        handler = new PrinterHandler(this);
        icon = ImageUtils.scale(BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.flashlight), 137, 110, true);
    }

    private void printLabelDefault(int width, int height, Bitmap bitmap) {
        printBitmap(width, height, bitmap, 128, 1);
    }

    /**
     * Registers with the application context so it outlives the caller.
     * unregisterBluetoothReceiver converts its context the same way, so the two calls match.
     */
    public void registerBluetoothReceiver(Context context) {
        if (context == null) {
            return;
        }

        context = context.getApplicationContext();
        context.registerReceiver(bluetoothReceiver, createBluetoothFilter());

        receiverRegistered = true;
    }

    /**
     * Always schedules a disconnect, even when the receiver was never registered or the context is
     * null.
     */
    public void unregisterBluetoothReceiver(Context context) {
        disconnect();

        if (context == null || !receiverRegistered) {
            return;
        }

        receiverRegistered = false;
        context = context.getApplicationContext();
        context.unregisterReceiver(bluetoothReceiver);
    }

    /**
     * Sets `device` at once so listener callbacks can report it before the background connect
     * finishes.
     */
    public void connect(BluetoothDevice device) {
        this.device = device;
        BackgroundExecutor.execute(() -> connectDevice(device));
    }

    public Bitmap renderLabel(PrintModel model) {
        String title = "【" + model.getShopName() + "】";

        // Centers the title horizontally. For example, a canvas width of 400 and a text width of
        // 300 give x = 50. The first line's height is used as its baseline y.
        int x = (int) ((canvas.getWidth() - canvas.measureTextWithSize(title, 30)) / 2.0F);
        int y = (int) canvas.getLineHeightForSize(30);

        canvas.resetCanvas();

        canvas.drawScaledText(x, y, title, 30);

        y += canvas.getLineHeight();

        // Centered like the title but clamped at 0, so a number wider than the canvas starts at
        // the left edge.
        int number = (int) ((canvas.getWidth() - canvas.measureTextWithSize(model.getNumber(), 112)) / 2.0F);
        number = Math.max(number, 0);
        canvas.setFakeBold(true);
        canvas.drawScaledText(number, y, model.getNumber(), 112);
        canvas.setFakeBold(false);

        canvas.drawDashedLine(0, y + 20, canvas.getWidth(), y + 20, 1, 10);
        // The next baseline sits 20 below the number's baseline (where the dashed line is drawn),
        // plus one 22-size line height and 12 of spacing.
        y = (int) (y + 20 + (canvas.getLineHeightForSize(22) + 12));

        String name = "客户：" + model.getUserName();
        canvas.drawScaledText(32, y, name, 30);

        String phone = model.getPhoneNum();
        float w = canvas.measureTextWithSize(name, 30);
        // The phone is drawn directly after the measured width of the name text, on the same
        // baseline.
        canvas.drawScaledText((int) (32 + w), y, phone, 30);

        y = (int) (y + (canvas.getLineHeightForSize(30) + 12));

        canvas.drawScaledText(32, y, "商家：" + model.getStoreName(), 30);


        Bitmap result = canvas.getBitmap();

        result = ImageUtils.scale(result, 560, 400, true);

        // A copy is printed because printBitmap recycles what it prints; the returned bitmap stays
        // usable by the caller, for example for display.
        postPrintBitmap(LABEL_WIDTH, LABEL_HEIGHT, result.copy(Bitmap.Config.ARGB_8888, false));

        return result;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setDeviceListener(DeviceListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    /**
     * Sends only the print step, without the size, clear or bitmap commands that printBitmap sends
     * first.
     */
    public void printTest() {
        sendPrintCommand(1, 1);
    }

    public void renameBluetooth(String name) {
        BackgroundExecutor.execute(() -> applyBluetoothName(name));
    }

    /**
     * Returns silently when nothing is saved or no bonded device has the saved address. Unlike
     * connectDevice, it does not save the device again.
     */
    public void restoreSavedDevice() {
        String deviceStr = PrefsStore.getString("BLUETOOTH_LABEL_PRINT");
        if (TextUtils.isEmpty(deviceStr)) {
            return;
        }

        LocalBleDevice device = JSON.parseObject(deviceStr, LocalBleDevice.class);

        Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();

        for (BluetoothDevice item : devices) {
            if (item.getAddress().equals(device.getMac())) {
                this.device = item;

                printer = new PrinterInstance(App.getInstance(), item, handler);
                openConnection();
                return;
            }
        }
    }

    public void disconnect() {
        BackgroundExecutor.execute(() -> closeConnection());
    }

    public PrinterInstance getPrinter() {
        return printer;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * The static field is created on the first getInstance call, which runs the private
     * constructor once.
     */
    public static class InstanceHolder {
        private static LabelPrinter instance = new LabelPrinter();

        public static LabelPrinter getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    public static class PrinterHandler extends Handler {

        private static final int MSG_DEVICE = 104;

        /**
         * The handler holds its host through a weak reference, and drops messages once the host is
         * gone.
         */
        private WeakReference<LabelPrinter> hostRef;

        public PrinterHandler(LabelPrinter host) {
            super();

            hostRef = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            LabelPrinter host = hostRef.get();
            if (host == null) {
                return;
            }

            String disconnect = App.getInstance().getString(R.string.disconnected);
            String conn_success = App.getInstance().getString(R.string.connect_ble_print_success);
            String conn_failed = App.getInstance().getString(R.string.connect_ble_print_failed);

            // Case 101 marks the host connected. Cases 102 and 103 schedule an asynchronous close
            // before notifying the listener, so `printer` may still be set while the listener
            // runs. MSG_DEVICE expects a BluetoothDevice in msg.obj.
            switch (msg.what) {
                case 101:
                    host.connected = true;
                    if (host.connectionListener != null) {
                        host.connectionListener.onConnected(host.device);
                    }
                    Toasty.success(App.getInstance(), conn_success).show();
                    break;
                case 102:
                    host.disconnect();
                    if (host.connectionListener != null) {
                        host.connectionListener.onConnectFailed(host.device);
                    }
                    Toasty.error(App.getInstance(), conn_failed).show();
                    break;
                case 103:
                    host.disconnect();
                    if (host.connectionListener != null) {
                        host.connectionListener.onDisconnected(host.device);
                    }
                    Toasty.warning(App.getInstance(), disconnect).show();
                    break;
                case MSG_DEVICE:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    if (host.deviceListener != null) {
                        host.deviceListener.onDeviceSelected(device);
                    }
                    break;
            }

            // Reached for every message, including unrecognized codes, so any handled message ends
            // the connecting state.
            host.connecting = false;
        }

    }

    public interface DeviceListener {
        void onDeviceSelected(BluetoothDevice device);
    }

    public interface ConnectionListener {
        void onConnected(BluetoothDevice device);
        void onConnectFailed(BluetoothDevice device);
        void onDisconnected(BluetoothDevice device);
    }
}
