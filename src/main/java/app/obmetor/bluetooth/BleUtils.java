/*
 * Static helpers for Bluetooth printing: turning comma-separated character codes into text,
 * looking up a device by address, checking that the Bluetooth adapter and the GPS location
 * provider are on, flagging version strings, and parsing raw BLE advertisement bytes.
 * parseAdvertisement walks the packet as a series of length-type-data structures and packs the
 * service UUIDs and local name it finds into a ScanRecord. The methods keep no state, and the
 * adapter checks go through the default BluetoothAdapter on each call.
 */
package app.obmetor.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙打印用一些工具类
 */
public class BleUtils {

  private static final String TAG = "e";

  /**
   * 解码字符数组
   */
  public static String decodeCharCodes(String data) {
    // Input is decimal codes separated by commas, e.g. "72,105" gives 'H','i' and so "Hi"; a blank
    // or non-numeric piece, including a space after a comma, makes Integer.parseInt throw
    // NumberFormatException.
    String[] sequence = data.split(",");
    StringBuilder builder = new StringBuilder();
    for (String s : sequence) {
      builder.append(toChar(Integer.parseInt(s)));
    }
    return builder.toString();
  }


  /**
   * The cast keeps only the low 16 bits, so 65601 turns into 'A' (65601 - 65536 = 65).
   */
  public static char toChar(int code) {
    return (char) code;
  }

  /**
   * 根据蓝牙地址获取蓝牙设备
   *
   * @param address
   */
  public static BluetoothDevice getDeviceByMac(
      String address) {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // getRemoteDevice throws IllegalArgumentException when the address is not in the form
    // XX:XX:XX:XX:XX:XX.
    return adapter.getRemoteDevice(address);
  }

  /**
   * 检查蓝牙是否开启
   *
   * @return true 开启 false没开启
   */
  public static boolean isBluetoothEnabled() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    return bluetoothAdapter.isEnabled();
  }

  /**
   * 检查定位方法是否开启
   */
  public static boolean isLocationEnabled(Context context) {
    LocationManager locationManager = (LocationManager) context
        .getSystemService(Context.LOCATION_SERVICE);
    if (locationManager == null) return false;
    boolean gpsProvider;
    // Only the GPS provider is consulted, so a phone with only network location on counts as
    // disabled.
    gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    return gpsProvider;
  }

  /**
   * Returns true if the string is empty or contains more than one '.' or '-'.
   */
  public static boolean isMalformedVersion(String version) {
    if (TextUtils.isEmpty(version)) {
      return true;
    }
    // Dots and hyphens are counted together: "1.2" gives 1 and passes, while "1.2-rc" gives 2 and
    // is flagged.
    int count = 0;
    for (int i = 0; i < version.length(); i++) {
      if (version.charAt(i) == '.' || version.charAt(i) == '-') {
        count++;
      }
    }
    return count > 1;
  }

  /**
   * 解析蓝牙广播数据包，获取它的数据
   */
  public static ScanRecord parseAdvertisement(byte[] packet) {

    List<UUID> serviceUuids = new ArrayList<>();
    String localName = null;

    if (packet == null) {
      return new ScanRecord(serviceUuids, null);
    }

    // Multi-byte fields in an advertisement are little-endian, so getShort and getLong below read
    // UUID values in the right order.
    ByteBuffer buffer = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN);
    // Each structure is a length byte counting the type byte plus data, then the type, then the
    // data; with 2 or fewer bytes left the loop stops, so a trailing type-only structure is not
    // read.
    while (buffer.remaining() > 2) {
      byte length = buffer.get();
      // A zero length marks the end of the significant part of the packet.
      if (length == 0) break;

      byte type = buffer.get();
      // length is a signed byte, so values above 127 come out negative and end parsing, as does a
      // length running past the buffer; everything read before that is kept.
      int dataLength = length - 1;
      if (dataLength < 0 || dataLength > buffer.remaining()) break;
      switch (type) {
        case 0x02: // Partial list of 16-bit UUIDs
        case 0x03: // Complete list of 16-bit UUIDs
          while (dataLength >= 2) {
            // The 16-bit value is placed into the Bluetooth base UUID; %x prints a negative short
            // as unsigned, so bytes 0F 18 give 0x180F and "0000180f-0000-1000-8000-00805f9b34fb".
            serviceUuids.add(UUID.fromString(String.format(
                "%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
            dataLength -= 2;
          }
          break;

        case 0x06: // Partial list of 128-bit UUIDs
        case 0x07: // Complete list of 128-bit UUIDs
          while (dataLength >= 16) {
            // The 16 bytes arrive least significant first, so the first little-endian long is the
            // low half and the second the high half.
            long lsb = buffer.getLong();
            long msb = buffer.getLong();
            serviceUuids.add(new UUID(msb, lsb));
            dataLength -= 16;
          }
          break;

        case 0x09:
          byte[] nameBytes = new byte[dataLength];
          buffer.get(nameBytes);
          // Only type 0x09 is taken as the name; a later 0x09 structure overwrites an earlier one.
          localName = new String(nameBytes, StandardCharsets.UTF_8);
          break;

        default: // skip
          ((Buffer) buffer).position(buffer.position() + dataLength);
          break;
      }
    }

    return new ScanRecord(serviceUuids, localName);
  }

  /**
   * Result of parseAdvertisement: from there the UUID list is never null, while the name stays
   * null when no 0x09 structure was found or the packet was null.
   */
  public static class ScanRecord {
    private String name;
    private List<UUID> uuids;

    public ScanRecord(List<UUID> uuids, String name) {
      this.uuids = uuids;
      this.name = name;
    }

    public String getLocalName() {
      return name;
    }

    public List<UUID> getServiceUuids() {
      return uuids;
    }
  }
}
