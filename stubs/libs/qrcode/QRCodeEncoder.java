/* Stand-in for the QR-code bitmap library the app used (R8 name f.j.c.a.c.f_2, a com.github.*
 * package that could not be identified, so the names here are descriptive, not the library's).
 * Built on ZXing core: encodes text as a QR code bitmap of the given size, dark modules in the
 * given colour on a transparent background, with ZXing's default quiet zone. */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {
    private final Builder builder;

    private QRCodeEncoder(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The QR code of content, or null for empty content or content too long to encode. */
    public Bitmap encode(String content) {
        if (content == null || content.isEmpty()) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, builder.charset);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, builder.width, builder.height, hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? builder.color : Color.TRANSPARENT;
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static class Builder {
        private String charset = "UTF-8";
        private int width = 200, height = 200, color = Color.BLACK;

        public Builder charset(String charset) { this.charset = charset; return this; }
        public Builder width(int px) { width = px; return this; }
        public Builder height(int px) { height = px; return this; }
        public Builder color(int color) { this.color = color; return this; }
        public QRCodeEncoder build() { return new QRCodeEncoder(this); }
    }
}
