/*
 * The QR payment flow is driven end to end from the restaurant home's first button: an amount is
 * keyed in and confirmed, and the home must then start ScanActivity for a result. A QR bitmap is
 * built in memory and set as the camera frame before the scanner is created. The scanner has to
 * finish with RESULT_OK and the payment code's text as its result extra.
 */
package com.dortatra.yanglao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.widget.numberkeyboard.MyKeyBoardView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zxing.activity.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The QR payment's scan screen reads the payment code the camera sees and hands its text back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Encodes the text as a 200×200 QR matrix and copies it into a row-major ARGB pixel array, one
     * black or white pixel per module. Module (x, y) lands at index y * 200 + x, so (3, 1) goes to
     * index 203.
     */
    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void qrPaymentScansThePaymentCode() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        home.findViewById(R.id.btn_restaurant_home_01).performClick();
        ShadowLooper.idleMainLooper();
        // The same uptime is used as both down time and event time, so the single ACTION_DOWN at
        // (0, 0) reaches the amount field as an ordinary touch before the keyboard is used.
        long now = SystemClock.uptimeMillis();
        home.findViewById(R.id.restaurant_pay_et).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        MyKeyBoardView keyboard = home.findViewById(R.id.keyboard_view);
        // getOnKeyboardActionListener is protected on KeyboardView, so reflection with
        // setAccessible is needed. It yields the listener MyKeyBoardView registered, which lets
        // keys be pressed without touch geometry.
        Method get = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        get.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) get.invoke(keyboard);
        // Key '8' enters the amount 8 and KEYCODE_DONE confirms it. The home is expected to start
        // the scanner only after the confirm.
        keys.onKey('8', new int[]{'8'});
        keys.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});

        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Only the low 16 bits are compared because a request started from a support fragment
        // carries the fragment's index in the upper bits. For example, 0x10067 masks to 103.
        assertEquals(103, scan.requestCode & 0xffff);

        // The frame is set before the scanner is built, so setup() already finds the code in view.
        // The result can then be checked with no further steps.
        CaptureActivity.setCameraFrame(qrCode("PAY-old-01-5c1d"));
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("PAY-old-01-5c1d",
                shadowOf(scanner).getResultIntent().getStringExtra(ScanActivity.RESULT_QRCODE_STRING));
    }
}
