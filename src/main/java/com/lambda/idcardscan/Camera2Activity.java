package com.lambda.idcardscan;

/**
 * The capture screen opened on API 21 and later; it takes the picture the same way as
 * {@link CameraActivity} (same extras and result).
 */
public class Camera2Activity extends CameraActivity {
}
