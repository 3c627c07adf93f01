/*
 * The registration page is opened from the login screen's register link, and its URL and
 * mixed-content setting are checked. Its WebChromeClient file chooser is then called twice. With
 * no permissions it must decline and ask for storage and camera. Once these are granted and a
 * camera app is registered, it must start a chooser for a result. The chooser's result is
 * delivered back and must reach the page's ValueCallback.
 */
package com.dortatra.yanglao.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.dortatra.yanglao.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The registration form, from the login screen: its page, which loads no plain HTTP resources, and
 * its file chooser handing the chosen picture back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterViewFragmentTest {

    /** A file input of the page that accepts pictures. */
    private static class PictureInput extends WebChromeClient.FileChooserParams {
        /**
         * Only the open mode and the image accept type carry data. createIntent returns null, so
         * the chooser intent inspected later is built by the page's chrome client and not taken
         * from these params.
         */
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }

    @Test
    public void chosenPictureGoesBackToThePage() throws Exception {
        // The register link starts the next activity, and that started intent is what builds
        // RegisterActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        WebView page = register.findViewById(R.id.webview);
        assertEquals("https://portal.example/mobile/index.html#/oldregister", shadowOf(page).getLastLoadedUrl());
        // MIXED_CONTENT_NEVER_ALLOW means the https page loads no plain HTTP subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        // The AtomicReference records the Uri array the chrome client passes to its ValueCallback
        // through chosen::set.
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // Without the permissions the call returns false, which tells the WebView no chooser is
        // open. The request must list storage before camera.
        assertFalse(chrome.onShowFileChooser(page, chosen::set, new PictureInput()));
        ShadowActivity.PermissionsRequest asked = shadowOf(register).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                asked.requestedPermissions);

        // A camera activity with an IMAGE_CAPTURE filter is registered so a capture intent
        // resolves. With the permissions granted, the second call returns true and starts the
        // chooser.
        shadowOf(register.getApplication()).grantPermissions(asked.requestedPermissions);
        ComponentName camera = new ComponentName("example.camera", "example.camera.Capture");
        shadowOf(register.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(register.getPackageManager()).addIntentFilterForActivity(camera, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        assertTrue(chrome.onShowFileChooser(page, chosen::set, new PictureInput()));
        Intent chooser = shadowOf(register).getNextStartedActivityForResult().intent;
        Intent picture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picture.getAction());
        assertEquals("image/*", picture.getType());
        Intent photo = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());

        Uri file = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK answer whose data is the picture's URI must arrive at the callback as a
        // one-element array.
        shadowOf(register).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen.get());
    }
}
