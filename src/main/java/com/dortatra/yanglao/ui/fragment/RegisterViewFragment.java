/*
 * Hosts a web registration page in a WebView and connects the page's file inputs to the camera and
 * file pickers. initView sets up the top bar and WebView, loads the page and installs a
 * WebChromeClient whose onShowFileChooser checks permissions, builds capture and picker intents
 * and launches one chooser with request code 1. onActivityResult later returns the picked or
 * captured file URIs through the stored filePathCallback, so the two share filePathCallback and
 * cameraFilePath and must run in that order. The back key walks WebView history before closing the
 * activity.
 */
package com.dortatra.yanglao.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.util.Logger;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RegisterViewFragment extends com.dortatra.yanglao.ui.fragment.base.BaseFragment<HomePresenter> implements PlainView {
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Set when a chooser is launched and cleared once onActivityResult has answered; while it is
     * null, results for request code 1 are ignored.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Never reassigned in this class, so the picker always allows several files.
     */
    private boolean allowMultipleFiles = true;
    /**
     * Holds a file: URI string for the latest capture file created, used as the result when the
     * camera returns no data; null when file creation failed.
     */
    private String cameraFilePath = null;
    /**
     * MIME filter for the file picker, applied whatever accept types the page asks for.
     */
    private static String imageMimeType = "image/*";
    private static final String TAG = RegisterViewFragment.class.getSimpleName();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    /**
     * Only shows a toast on load errors; this is the WebViewClient left in place once initView
     * finishes.
     */
    public class FailureWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getContext(), "Failed loading app!", Toast.LENGTH_SHORT).show();
        }
    }

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    /**
     * This back button finishes the activity and then calls System.exit(0), ending the process,
     * unlike the hardware back key handled in onKeyDown.
     */
    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                System.exit(0);
            }
        });

    }


    /**
     * Later client assignments replace earlier ones: the WebViewClient set here gives way to
     * FailureWebViewClient and the WebChromeClient to the file-chooser client below, so only those
     * two end up active.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        // Lollipop and up block mixed content (plain HTTP resources on an HTTPS page) and use a
        // hardware layer. Below KitKat a software layer is used. KitKat itself takes the hardware
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // Set after the layer setup and before the page load below, so load errors for that page
        // show the toast.
        mWebView.setWebViewClient(new FailureWebViewClient());


        topBar.setTitle("示例应用");
        Logger.log(TAG, "https://github.com/sample-user/sample-app/CallBack");
        // loadUrl only starts the load, so the chooser client installed next is in place before
        // the page can open a file input.
        mWebView.loadUrl("https://portal.example/mobile/index.html#/oldregister");
        mWebView.setWebChromeClient(new WebChromeClient()
        {
            // Returning true tells the WebView this fragment now owns filePathCallback and will
            // answer it; returning false, while permissions are missing, drops the page's request
            // and the user must tap the input again after granting.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams)
            {
                // requestCameraPermissions runs first and may show the system permission dialog;
                // the version test always passes here because WebView calls this method only from
                // API 21.
                if (requestCameraPermissions() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Kept on the fragment because the answer arrives later in onActivityResult,
                    // not in this call.
                    RegisterViewFragment.this.filePathCallback = filePathCallback;

                    String[] acceptTypes = fileChooserParams.getAcceptTypes();

                    boolean capturePhoto = false;
                    boolean captureVideo = false;
                    for (String acceptType : acceptTypes) {
                        String[] split = acceptType.split(", ?+"); // it can be media type, or comma-separated list of media types
                        for (String type : split) {
                            switch (type) {
                                case "image/*":
                                    capturePhoto = true;
                                    break;
                                case "video/*":
                                    captureVideo = true;
                                    break;
                                case "*/*":
                                    capturePhoto = true;
                                    captureVideo = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // With no accept types at all, both photo and video capture are offered.
                    capturePhoto = capturePhoto ||  fileChooserParams.getAcceptTypes().length == 0;
                    captureVideo = captureVideo ||  fileChooserParams.getAcceptTypes().length == 0;

                    // Create the File where the photo should go
                    File photoFile = null;
                    Intent takePictureIntent = null;

                    // A capture file is created only if some activity resolves the capture intent;
                    // if creating it throws, the intent is dropped and cameraFilePath reset to
                    // null.
                    if(capturePhoto)
                    {
                        // For the camera capture begin
                        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            try {
                                photoFile = createImageFile();
                                takePictureIntent.putExtra("PhotoPath", cameraFilePath);

                            } catch (IOException ex) {
                                Logger.logError(TAG, "Image file creation failed", ex);
                            }

                            if (photoFile != null) {
                                // Stored with a file: prefix so Uri.parse in onActivityResult
                                // yields a file URI for the photo.
                                cameraFilePath = "file:" + photoFile.getAbsolutePath();
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            } else {
                                takePictureIntent = null;
                                cameraFilePath = null;
                            }
                        }
                    }

                    Intent takeVideoIntent = null;
                    // Writes the same cameraFilePath as the photo branch, so when both captures
                    // are enabled the value left here (the video path, or null on failure) is what
                    // onActivityResult falls back to.
                    if(captureVideo)
                    {
                        takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        if (takeVideoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            File videoFile = null;
                            try {
                                videoFile = createVideoFile();
                            } catch (IOException ex) {
                                Logger.logError(TAG, "Video file creation failed", ex);
                            }

                            if(videoFile != null){
                                cameraFilePath = "file:" + videoFile.getAbsolutePath();
                                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
                            }else{
                                cameraFilePath = null;
                                takeVideoIntent = null;
                            }
                        }
                    }

                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType(RegisterViewFragment.imageMimeType);

                    if (RegisterViewFragment.this.allowMultipleFiles) {
                        contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }

                    // Only non-null capture intents are passed on: photo-only gives a one-element
                    // array, and no capture support gives an empty array so the chooser shows just
                    // the picker.
                    Intent[] intentArray;
                    if(takePictureIntent != null && takeVideoIntent != null){
                        intentArray = new Intent[]{takePictureIntent, takeVideoIntent};
                    }else if(takePictureIntent != null){
                        intentArray = new Intent[]{takePictureIntent};
                    }else if(takeVideoIntent != null){
                        intentArray = new Intent[]{takeVideoIntent};
                    }else{
                        intentArray = new Intent[0];
                    }

                    // The picker is the chooser's primary intent and the capture intents are extra
                    // entries; request code 1 is what onActivityResult checks for.
                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "File chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                    startActivityForResult(chooserIntent, 1);
                    return true;
                }
                return false;
            }

        });
    }


    /**
     * Hands the chooser's answer to the page: the picked files, else the photo just taken, or null
     * when nothing was chosen, so the page can open the chooser again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result arriving after the callback was already answered, are
        // passed over.
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // Multiple selection comes back as ClipData, checked before getData so every picked
            // item is returned; three picked images give a three-element array.
            if (data != null && data.getClipData() != null) {
                results = new Uri[data.getClipData().getItemCount()];
                for (int i = 0; i < results.length; i++) {
                    results[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else if (data != null && data.getData() != null) {
                results = new Uri[]{data.getData()};
            } else if (cameraFilePath != null) {
                results = new Uri[]{Uri.parse(cameraFilePath)};
            }
        }
        // Clearing the field after answering makes any later result for code 1 return early.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Names files by the second with prefix img_yyyyMMdd_HHmmss_, and createTempFile adds random
     * digits before .jpg, so two photos in the same second still get distinct files in the public
     * Pictures directory; IOException propagates if the file cannot be created.
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_"+timeStamp+"_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Same scheme as createImageFile, with prefix file_ and suffix .3gp, also in the public
     * Pictures directory.
     */
    private File createVideoFile() throws IOException
    {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = "file_"+timeStamp+"_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile( videoFileName, ".3gp", storageDir );
    }

    /**
     * Builds a new FragmentComponent on each call from the session provider and a FragmentModule
     * wrapping this fragment, then injects this instance.
     */
    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Back on key-down first walks the WebView history and finishes the activity only when there
     * is none; either way the event is consumed, while other keys and key-up go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                    else {
                        getActivity().finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }//将侧滑关闭

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns true below Android M or when both storage write and camera are granted; otherwise it
     * asks for both with request code 1 and returns false at once without waiting for the answer,
     * so the caller gives up on this attempt.
     */
    public boolean requestCameraPermissions()
    {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;

        if (currentApiVersion >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ||  ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(
                        getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        1
                );

                return false;
            }
        }
        return true;
    }

}
