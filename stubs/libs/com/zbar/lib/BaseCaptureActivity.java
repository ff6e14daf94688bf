/* Stand-in for the ZBar scanner module com.zbar.lib (a source module, never published): the
 * camera is a device, so there is no live preview; openAlbum lets the user pick a picture, which
 * is shown through loadImage (in the layout's iv_preview, if the app has activity_qr_scan) and
 * decoded with ZXing on a worker thread; handleDecode then gets the text, or "" if none is found.
 * reScan comes from the "re_scan" extra; handler runs on the main thread (no preview to restart). */
package com.zbar.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public abstract class BaseCaptureActivity extends AppCompatActivity {
    private static final int REQUEST_ALBUM = 0x2b1;
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected boolean reScan;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reScan = getIntent().getBooleanExtra("re_scan", false);
        int layout = getResources().getIdentifier("activity_qr_scan", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
            int id = getResources().getIdentifier("iv_preview", "id", getPackageName());
            if (id != 0 && findViewById(id) instanceof ImageView) preview = findViewById(id);
        } else {
            setContentView(new FrameLayout(this));
        }
    }

    public void handleDecode(String result) {
    }

    public abstract void loadImage(ImageView view, Uri uri);

    protected void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        if (preview != null) loadImage(preview, uri);
        new Thread(() -> {
            String text = decode(uri);
            handler.post(() -> handleDecode(text));
        }, "qr-decode").start();
    }

    private String decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) { BitmapFactory.decodeStream(in, null, bounds); }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / 1024);
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) { bitmap = BitmapFactory.decodeStream(in, null, options); }
            if (bitmap == null) return "";
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (Exception e) {
            return "";
        }
    }
}
