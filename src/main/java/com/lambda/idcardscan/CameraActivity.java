/*
 * onCreate opens the default camera and builds the screen in code: the preview, a hint label at
 * the bottom, and a click listener on the whole root. A click takes one picture, whose JPEG
 * callback saves the bytes and finishes with the result. onDestroy releases the camera so other
 * apps can open it.
 */
package com.lambda.idcardscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lambda.idcardscan.view.CameraPreview;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Card capture screen (legacy camera API): shows the preview with the "hint" text; a tap takes the
 * picture, writes the JPEG to the path in the "file" extra and returns RESULT_OK with that "file".
 * Without a camera it closes with RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    private Camera camera;
    /**
     * Set on the first tap and never cleared, so further taps before the activity finishes cannot
     * start a second capture.
     */
    private boolean capturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Camera.open returns null when there is no back camera and throws RuntimeException
            // when the camera cannot be opened. Both cases end in finish with no result set.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // Whenever CameraPreview calls this listener, the activity finishes; the listener's
        // arguments are ignored.
        root.addView(new CameraPreview(this, camera, (th, open) -> finish()));
        TextView hint = new TextView(this);
        hint.setText(getIntent().getStringExtra("hint"));
        hint.setTextColor(Color.WHITE);
        root.addView(hint, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        root.setOnClickListener(v -> {
            if (capturing) {
                return;
            }
            capturing = true;
            camera.takePicture(null, null, (data, cam) -> save(data));
        });
        setContentView(root);
    }

    private void save(byte[] jpeg) {
        String file = getIntent().getStringExtra("file");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            setResult(RESULT_OK, new Intent().putExtra("file", file));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
