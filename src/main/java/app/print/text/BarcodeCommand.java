/*
 * Builds the byte sequence that prints one barcode on a printer driven by GS-prefixed commands.
 * The caller gives type, data and optionally width, height, HRI position and charset through a
 * constructor or setters, then calls getCommand. getCommand picks a path by type. Type 72 sends a
 * character count after the type byte. Type 73 rewrites the data with code set switches. Types 100
 * to 102 use a separate ten-byte prefixed header. Any other type sends only the type byte before
 * the data. With DEBUG on, the finished bytes are logged as hex.
 */
package app.print.text;

import com.android.print.sdk.PrinterInstance;

import app.print.text.util.TextUtil;

import java.io.UnsupportedEncodingException;

public class BarcodeCommand {
    private static final String LOG_TAG = "Barcode";
    private String data;
    /**
     * Chooses the path in getCommand and is also written as the type byte after GS k; for 100 to
     * 102 the byte sent is type minus 100.
     */
    private byte type;

    /**
     * Stored as given: buildBarcode replaces out-of-range values with defaults, while
     * buildPrefixedBarcode sends them unchecked.
     */
    private int width, height, hriPosition;
    // charset used to encode the data, default is gbk
    private String charset = "gbk";

    /**
     * Precondition: data is set, by the five-argument constructor or a setter, since every path
     * reads it.
     */
    public byte[] getCommand() {
        byte[] command = null;
        switch (this.type) {
            case 72:
                // The length byte counts the characters of data, not the encoded bytes, and goes
                // after the type as a second types argument.
                command = this.buildBarcode(this.data, this.type, (byte) this.data.length());
                break;
            case 73:
                // Holds the rewritten data; the input plus its inserted switch pairs must fit in
                // 1024 bytes.
                byte[] newBytes = new byte[1024];

                int length = this.data.length();
                char[] datas = this.data.toCharArray();
                // length of the encoded data, including the code set switches
                int dataLength = length;
                // hasNumber, codeA and codeB mark the active set (C, A, B), and at most one is
                // true, so a '{' plus set letter pair is written only when the set changes.
                byte aByte;
                boolean hasNumber = false;
                boolean codeA = false;
                boolean codeB = false;
                boolean isNeedSwitch = false;
                int j = 0;
                // Example: "A123456789" becomes { B A { C 12 34 56 78 { B 9. The nine-digit run
                // starting at '1' switches to set C and digits are packed two per byte. The odd
                // last digit goes back to set B. That gives 12 bytes, matching dataLength 10 + 2 +
                // 2 - 4 + 2.
                for (int i = 0; i < length; i++) {
                    aByte = (byte) datas[i];
                    // Control characters 0 to 31 switch to set A and are copied unchanged.
                    if (aByte >= 0 && aByte <= 31) {
                        if (i == 0 || !codeA) {
                            newBytes[j++] = String.valueOf((char) 0x7b).getBytes()[0];
                            newBytes[j++] = String.valueOf((char) 65).getBytes()[0];
                            dataLength += 2;
                            codeA = true;
                            hasNumber = false;
                            codeB = false;
                        }
                        newBytes[j++] = aByte;
                        continue;
                    }
                    // if next 8 character is number, will use code c
                    if (aByte >= 48 && aByte <= 57) {
                        if (!hasNumber) {
                            // Set C is chosen only if this digit and the next eight are all
                            // digits, nine in a row; reaching the end of data first clears
                            // isNeedSwitch.
                            for (int k = 1; k < 9; k++) {
                                if ((k + i) == length
                                        || !TextUtil.isNumber((byte) datas[k
                                        + i])) {
                                    isNeedSwitch = false;
                                    break;
                                } else if (k == 8) {
                                    isNeedSwitch = true;
                                }
                            }
                        }

                        // isNeedSwitch stays set while hasNumber is true, so later digits skip the
                        // look-ahead and keep pairing.
                        if (isNeedSwitch) {
                            if (!hasNumber) {
                                newBytes[j++] = String.valueOf((char) 0x7b).getBytes()[0];
                                newBytes[j++] = String.valueOf((char) 67).getBytes()[0];
                                dataLength += 2;
                                codeA = false;
                                codeB = false;
                                hasNumber = true;
                            }
                            // A digit pair becomes one byte holding 0 to 99 and i skips the second
                            // digit. A lone final digit, or one followed by a non-digit, falls
                            // through to set B.
                            if (i != length - 1) {
                                if (TextUtil.isNumber((byte) datas[i + 1])) {
                                    newBytes[j++] = (byte) ((((byte) datas[i]) - 48) * 10 + (((byte) datas[++i]) - 48));
                                    dataLength--;
                                    continue;
                                }
                            }
                        }
                    }
                    // Every other character, and any digit not packed above, is written in set B.
                    if (!codeB) {
                        newBytes[j++] = String.valueOf((char) 0x7b).getBytes()[0];
                        newBytes[j++] = String.valueOf((char) 66).getBytes()[0];
                        dataLength += 2;
                        codeA = false;
                        codeB = true;
                        hasNumber = false;
                    }
                    newBytes[j++] = aByte;
                }

                // The bytes go back into a String with the platform charset so buildBarcode can
                // encode them with charset; dataLength equals j here.
                command = this.buildBarcode(new String(newBytes, 0, dataLength), this.type, (byte) dataLength);
                break;
            case 100:
            case 101:
            case 102:
                command = this.buildPrefixedBarcode(this.data, this.type, this.width, this.height, this.hriPosition);
                break;
            default:
                // Only the type byte is passed, so buildBarcode's array keeps one trailing 0 byte
                // after the data.
                command = this.buildBarcode(this.data, this.type);
        }

        // Each byte is logged as two lowercase hex digits plus a space, so 29 becomes "1d ".
        if (PrinterInstance.DEBUG) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < command.length; i++) {
                byte aByte = command[i];
                String aString = Integer.toHexString(aByte & 0xff);
                if (aString.length() == 1) {
                    aString = "0" + aString;
                }
                sb.append(aString + " ");
            }
            TextUtil.log(LOG_TAG, "bar code command: " + sb.toString());
        }

        return command;
    }

    /**
     * setData
     *
     * @param data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * charset applies on every path, including the rewritten data of type 73.
     */
    public void setDataAndCharset(String data, String charset) {
        this.data = data;
        this.charset = charset;
    }

    /**
     * setParameters
     *
     * @param width       : 2~6
     * @param height      : 1~255
     * @param HRIPosition : 0~3
     */
    public void setParameters(byte width, byte height, byte HRIPosition) {
        // Values widen from byte, so (byte) 200 arrives as -56 and buildBarcode falls back to
        // height 162.
        this.width = width;
        this.height = height;
        this.hriPosition = HRIPosition;
    }

    /**
     * Writes GS w, GS h and GS H with their values, then GS k, every types byte and the encoded
     * data. The array reserves 13 header bytes, which fits the two-argument call exactly; with one
     * argument the last byte stays 0. An unsupported charset prints the stack trace and returns
     * null.
     */
    private byte[] buildBarcode(String barcode, byte... types) {
        byte[] barcodeByte = null;
        try {
            // An empty charset falls back to the platform default encoding.
            if (!"".equals(charset)) {
                barcodeByte = barcode.getBytes(charset);
            } else {
                barcodeByte = barcode.getBytes();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        int commandLength = 8 + 5 + barcodeByte.length;

        byte[] newBytes = new byte[commandLength];

        int j = 0;

        // | GS | w | n | GS | h | n | GS | H | n | GS | k | m | d1……dk
        // define width
        byte[] buff = String.valueOf((char) 0x1d).getBytes();
        newBytes[j++] = buff[0];
        buff = String.valueOf((char) 0x77).getBytes();
        newBytes[j++] = buff[0];
        // Out-of-range values fall back to width 2, height 162 and HRI position 0.
        if (width >= 2 && width <= 6) {
            newBytes[j++] = (byte) width;
        } else {
            newBytes[j++] = 2;
        }

        // define height
        buff = String.valueOf((char) 0x1d).getBytes();
        newBytes[j++] = buff[0];
        buff = String.valueOf((char) 0x68).getBytes();
        newBytes[j++] = buff[0];
        if (height >= 1 && height <= 255) {
            newBytes[j++] = (byte) height;
        } else {
            newBytes[j++] = (byte) 162;
        }

        // HRI position
        buff = String.valueOf((char) 0x1d).getBytes();
        newBytes[j++] = buff[0];
        buff = String.valueOf((char) 0x48).getBytes();
        newBytes[j++] = buff[0];
        if (hriPosition >= 0 && hriPosition <= 3) {
            newBytes[j++] = (byte) hriPosition;
        } else {
            newBytes[j++] = 0;
        }

        // command
        buff = String.valueOf((char) 0x1d).getBytes();
        newBytes[j++] = buff[0];
        buff = String.valueOf((char) 0x6b).getBytes();
        newBytes[j++] = buff[0];
        int i = 0;
        while (i < types.length) {
            newBytes[j++] = (byte) types[i++];
        }

        // String of barcode
        for (i = 0; i < barcodeByte.length; i++) {
            newBytes[j++] = barcodeByte[i];
        }

        return newBytes;
    }

    private byte[] buildPrefixedBarcode(String barcode, byte type, int width, int height, int HRIPosition) {
        byte[] barcodeByte = null;
        try {
            if (!"".equals(charset)) {
                barcodeByte = barcode.getBytes(charset);
            } else {
                barcodeByte = barcode.getBytes();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }

        // Ten header bytes: GS Z, type minus 100, ESC Z, width, height, HRI position, then the
        // data length in two bytes.
        byte[] newBytes = new byte[10 + barcodeByte.length];

        // command prefix
        newBytes[0] = (byte) 0x1D;
        newBytes[1] = (byte) 0x5A;
        newBytes[2] = (byte) (type - 100);
        newBytes[3] = (byte) 0x1B;
        newBytes[4] = (byte) 0x5A;
        newBytes[5] = (byte) width;
        newBytes[6] = (byte) height;
        newBytes[7] = (byte) HRIPosition;
        // Length is little-endian, so 300 bytes give 44 then 1, and at most 65535 can be
        // expressed.
        newBytes[8] = (byte) (barcodeByte.length % 256);
        newBytes[9] = (byte) (barcodeByte.length / 256);

        System.arraycopy(barcodeByte, 0, newBytes, 10, barcodeByte.length);

        return newBytes;
    }


    /**
     * Leaves width and height 0, which buildBarcode replaces with 2 and 162, and data null until a
     * setter runs.
     */
    public BarcodeCommand(byte type) {
        this.type = type;
    }

    public BarcodeCommand(byte type, int width, int height, int HRIPosition) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.hriPosition = HRIPosition;
    }

    public BarcodeCommand(byte type, int width, int height, int HRIPosition,
                          String content) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.hriPosition = HRIPosition;
        this.data = content;
    }
}
