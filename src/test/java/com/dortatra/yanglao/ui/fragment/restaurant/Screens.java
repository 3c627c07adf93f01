/*
 * Gathers the user actions and readings shared by the restaurant and service-provider tests: taps,
 * granting the camera, a captured face picture, typing on the screen's number keyboard, feeding a
 * QR code to the scanner, and reading list columns. Every action ends by idling the main looper,
 * so work that the app posted, such as fragment transactions, has run before the caller asserts.
 * Several helpers reach views by child index or through reflection, so they hold only as long as
 * the current layouts keep those positions. The picture helpers write small PNG files that the
 * tests can pass to takePicture.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zxing.activity.CaptureActivity;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What a user does on the restaurant screens and sees there: taps, the camera's shutter, the
 * number keyboard, a QR code before the scanner, the rows of a list.
 */
public final class Screens {
    /**
     * The path is relative, so it resolves against the directory the tests run from.
     */
    static final File FACES = new File("stubs/server/stubserver/faces");

    private Screens() {
    }

    /** The fragment the activity shows now. */
    static Fragment current(QMUIFragmentActivity activity) {
        return activity.getCurrentFragment();
    }

    static void click(QMUIFragmentActivity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        // performClick runs the listener at once; the idle afterwards lets whatever it posted
        // finish before current() or text() reads the screen.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of a view, its white space as Html shows it: one space for each run. */
    static String text(QMUIFragmentActivity activity, int id) {
        // Each run of white space becomes one space and the ends are trimmed, so "a\n  b " reads
        // as "a b".
        return ((TextView) activity.findViewById(id)).getText().toString().replaceAll("\\s+", " ").trim();
    }

    /** The device has a camera and the app may use it. */
    static void allowCamera(QMUIFragmentActivity activity) {
        // The grants go to the application's shadow, so runtime permission checks pass, and
        // addCameraInfo registers camera id 0, so the device reports one camera.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /**
     * On the face screen: the camera takes a picture, which stands for the given one, and the
     * recognition screen opens on it.
     */
    static void takePicture(QMUIFragmentActivity activity, File picture) throws Exception {
        ViewGroup camera = activity.findViewById(R.id.jcameraview);
        // Child 2 of the camera view is the button tapped as the shutter; the copy then puts the
        // given file at Camera/picture.jpg under the app's external files directory, overwriting
        // any earlier picture.
        click(camera.getChildAt(2));
        File taken = new File(activity.getExternalFilesDir(null), "Camera/picture.jpg");
        Files.copy(picture.toPath(), taken.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** A picture of one flat colour: no face in it. */
    static File flatPicture() throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                // Every one of the 96 by 96 pixels gets the same value, so the image has no edges
                // at all.
                image.setRGB(x, y, 0x808080);
            }
        }
        return write(image);
    }

    /** A checkerboard: not flat, like no enrolled face. */
    static File unknownPicture() throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                // The colour flips every 12 pixels along each axis: (0,0) gives 0 and is white,
                // (12,0) gives 1 and is black, which makes an 8 by 8 board.
                image.setRGB(x, y, ((x / 12 + y / 12) % 2) == 0 ? 0xFFFFFF : 0x000000);
            }
        }
        return write(image);
    }

    private static File write(BufferedImage image) throws Exception {
        File file = File.createTempFile("face", ".png");
        // The temporary file is removed when the JVM exits, so repeated runs leave no pictures
        // behind.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Touches the amount field and types on the number keyboard, then the done key if asked. */
    static void type(QMUIFragmentActivity activity, String amount, boolean done) throws Exception {
        View field = activity.findViewById(R.id.restaurant_pay_et);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (0,0) is sent, with no ACTION_UP; whatever the field does on that
        // touch has run before the keyboard is looked up.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        // KeyboardView's listener getter is protected, so it is read through reflection with
        // setAccessible.
        Method get = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        get.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) get.invoke(keyboard);
        // Each character is pressed as the key whose label equals it, so "30" presses 3 and then
        // 0.
        for (char c : amount.toCharArray()) {
            press(keyboard, listener, String.valueOf(c));
        }
        if (done) {
            press(keyboard, listener, "完成");
        }
        ShadowLooper.idleMainLooper();
    }

    private static void press(KeyboardView view, KeyboardView.OnKeyboardActionListener listener, String label) {
        // The first key whose label matches exactly is used, and its primary code and full code
        // list go to the listener as a real press would; with no match an AssertionError names the
        // missing label.
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.label != null && label.equals(key.label.toString())) {
                listener.onKey(key.codes[0], key.codes);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /**
     * The scan screen the activity started for a result sees a QR code of this text in its
     * camera; what it answers goes back to the activity.
     */
    static void scan(QMUIFragmentActivity activity, String code) throws Exception {
        // This takes the next activity started for a result, so scan has to follow the tap that
        // launched the scanner.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The QR code is encoded into a 200 by 200 matrix, and each set module becomes a black
        // pixel in the frame.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The frame is a static setting, so it is cleared right after the scanner has been built
        // and later scans or tests never see it.
        CaptureActivity.setCameraFrame(frame);
        // setup takes the scan activity through create, start and resume with the launching
        // intent; the result it has set by then is what gets passed back.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started.intent).setup().get();
        CaptureActivity.setCameraFrame(null);
        Intent answer = shadowOf(scan).getResultIntent();
        // The result is delivered against the original intent, so the calling activity matches it
        // to the request it made.
        shadowOf(activity).receiveResult(started.intent, shadowOf(scan).getResultCode(), answer);
        ShadowLooper.idleMainLooper();
    }

    /** The list's rows as a screen shows them: the text of the view with this id in each row. */
    public static List<String> column(RecyclerView list, int id) {
        // A RecyclerView has no children until it is measured and laid out; at exactly 1080 by
        // 5000 it lays out only the rows that fit, and rows past that height would be left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Rows without a view of this id, such as date headers, are skipped, so the list holds
            // one entry per matching row.
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}
