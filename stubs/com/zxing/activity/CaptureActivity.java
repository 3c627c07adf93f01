package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the zxing capture module's capture activity (not served): a subclass lays out a
 * preview SurfaceView and a {@link ViewfinderView} and hands them to
 * {@link #startScan(Activity, SurfaceView, ViewfinderView)}; from then on, each time the activity is
 * resumed, it decodes the camera's frame with zxing core and, when the frame holds a code, finishes
 * with RESULT_OK and the decoded text as the {@link #RESULT_QRCODE_STRING} extra.
 *
 * <p>The camera is a device, so it is a plain stand-in here: the frame is whatever Bitmap was last
 * handed to {@link #setCameraFrame(Bitmap)} (a test, or a host that has a camera, sets it); with no
 * frame, or a frame without a code, the activity keeps waiting.
 */
public class CaptureActivity extends Activity {

    public static final String RESULT_QRCODE_STRING = "RESULT_QRCODE_STRING";

    private static Bitmap cameraFrame;

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;

    /** The stand-in camera: the frame the next scan decodes. */
    public static void setCameraFrame(Bitmap frame) {
        cameraFrame = frame;
    }

    /** Starts scanning with the given preview and viewfinder views. */
    protected void startScan(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (surfaceView == null || cameraFrame == null) {
            return;
        }
        String text = decode(cameraFrame);
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_QRCODE_STRING, text));
            finish();
        } else if (viewfinderView != null) {
            viewfinderView.invalidate();
        }
    }

    /** The text of the code in the bitmap, or null when it holds none. */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
