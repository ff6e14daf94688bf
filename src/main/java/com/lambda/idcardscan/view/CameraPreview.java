/*
 * Shows a camera's live preview on this view's surface: the constructor registers the view for its
 * holder's lifecycle callbacks, and those callbacks attach the camera and start or restart its
 * preview, passing any failure to an optional listener.
 */
package com.lambda.idcardscan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public SurfaceHolder surfaceHolder;

    public interface PreviewErrorListener {
        /**
         * The open flag is true when the failure happened as the surface was created, and false
         * when it happened on a surface change.
         */
        void onPreviewError(Throwable th, boolean open);
    }

    public PreviewErrorListener errorListener;

    public CameraPreview(Context context, Camera camera, PreviewErrorListener errorListener) {
        super(context);
        this.camera = camera;
        this.surfaceHolder = getHolder();
        this.surfaceHolder.addCallback(this);
        this.errorListener = errorListener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to show the preview on.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        // The preview may not be running yet, so a failure to stop it is ignored before it is
        // reattached.
        try {
            camera.stopPreview();
        } catch (Exception ignored) {
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            PreviewErrorListener listener = this.errorListener;
            if (listener != null)
                listener.onPreviewError(e, false);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            PreviewErrorListener listener = this.errorListener;
            if (listener != null)
                listener.onPreviewError(e, true);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            // Only unregisters this view; the camera is neither stopped nor released here.
            surfaceHolder.removeCallback(this);
        } catch (Exception ignored) {
        }
    }
}
