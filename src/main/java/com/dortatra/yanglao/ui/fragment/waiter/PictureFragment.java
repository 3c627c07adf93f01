/*
 * Hosts a camera view that takes a still photo, saves it as a JPEG under the app's external files
 * directory and hands the file path back to the fragment that opened this one. initView sets up
 * the view and its listeners first, then checks the storage and camera permissions. When either is
 * missing, the answer to the request arrives in onRequestPermissionsResult, which opens the camera
 * once the camera entry is granted. A taken picture is written to disk and returned with result
 * code 202 under the "picture_path" extra, and the fragment then pops itself. onPause and onResume
 * pass through to the view's pauseCamera and resumeCamera.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.cameralibrary.JCameraView;
import com.dortatra.yanglao.ui.widget.cameralibrary.listener.CameraErrorListener;
import com.dortatra.yanglao.ui.widget.cameralibrary.listener.CameraEventListener;
import com.dortatra.yanglao.ui.widget.cameralibrary.util.FileUtil;
import com.dortatra.yanglao.util.Logger;

import java.io.File;

public class PictureFragment extends BaseFragment<HomePresenter> implements PlainView {
    private static final String TAG = "PictureFragment";
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    /**
     * Directory for saved photos and videos, set in initView. It ends with a separator, so
     * onPictureTaken can append a file name directly.
     */
    String savePath = null;
    private final int permissionRequestCode = 100;
    /**
     * Set true once both permissions are seen granted or the camera grant arrives, and false while
     * a request is outstanding.
     */
    private boolean permissionsGranted = false;
    private String pendingValue = null;

    /**
     * The arguments go through setArguments so the framework can hand them back if it recreates
     * the fragment.
     */
    public static PictureFragment newInstance(Bundle args) {
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On API 23 and above, checks storage and camera together and asks for both if either is
     * missing. Below API 23 it changes nothing and the flag keeps its value.
     */
    private void checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = true;
            } else {
                // Camera sits at index 1 of this array, which is the index
                // onRequestPermissionsResult reads.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, permissionRequestCode);
                permissionsGranted = false;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Builds "<external files dir>/Camera/" with a trailing separator.
        savePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + File.separator + "Camera" + File.separator;
        jCameraView.setSaveVideoPath(savePath);
        jCameraView.setFeatures(257);
        jCameraView.setMediaQuality(1600000);
        jCameraView.setTip(" ");
        jCameraView.setErrorLisenter(new CameraErrorListener() {
            @Override
            public void onCameraError() {
                // Any camera error closes this screen without returning a result.
                popBackStack();
            }

            @Override
            public void onAudioPermissionDenied() {
                showToast("给点录音权限可以?");
            }
        });
        jCameraView.setJCameraLisenter(new CameraEventListener() {
            @Override
            public void onPictureTaken(Bitmap bitmap) {
                // The current time in milliseconds names the file, so consecutive shots get
                // distinct names, e.g. savePath + "1234567890.jpg".
                String picturePath = savePath + System.currentTimeMillis() + ".jpg";
                FileUtil.saveBitmap(picturePath, bitmap);
                Intent intent = new Intent();
                intent.putExtra("picture_path", picturePath);
                // The result is set before popping so the caller receives the path as the fragment
                // leaves.
                setFragmentResult(202, intent);
                popBackStack();
            }

            @Override
            public void onVideoRecorded(String url, Bitmap firstFrame) {
            }
        });
        // Runs after the view and its listeners are configured, so a grant handled later calls
        // openCamera on a ready view.
        checkAndRequestPermissions();
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSession) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSession)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        jCameraView.pauseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log(TAG, "onRequestPermissionsResult");
        // Handles only the answer to the request made in checkAndRequestPermissions. Only the
        // camera entry decides, so a storage denial alone still opens the camera. The length check
        // covers an interrupted request, which delivers empty result arrays.
        if (requestCode == permissionRequestCode) {
            // index 1 is the camera permission
            if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = true;
                jCameraView.openCamera();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        jCameraView.resumeCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
