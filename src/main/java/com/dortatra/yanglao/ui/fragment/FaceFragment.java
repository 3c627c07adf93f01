/*
 * Face capture screen. It sets up an embedded camera view that saves under a Camera folder in the
 * app's external files directory. When a picture is taken, it writes the picture to picture.jpg
 * there and opens the recognition screen, passing on the face_type argument it was started with.
 * On Android M and later it asks for storage and camera permissions during setup and opens the
 * camera once they are granted. The camera is paused and resumed together with the fragment, and a
 * camera error closes the screen.
 */
package com.dortatra.yanglao.ui.fragment;

import android.Manifest;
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

import java.io.File;

public class FaceFragment extends BaseFragment<HomePresenter> implements PlainView {
    private static final String TAG = "FaceFragment";
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    /**
     * Set in initView as a path ending in a separator, so file names are appended directly, as in
     * saveDir + "picture.jpg".
     */
    String saveDir = null;
    private final int permissionRequestCode = 100;
    private boolean hasPermission = false;
    /**
     * Read from the face_type argument and handed on unchanged to RecognitionFragment; it stays
     * null when the fragment got no arguments.
     */
    private String faceType = null;

    public static FaceFragment newInstance(Bundle bundle) {
        FaceFragment fragment = new FaceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            faceType = bundle.getString("face_type");
        }
        //获取路径

        saveDir = getActivity().getExternalFilesDir(null).getAbsolutePath() + File.separator + "Camera" + File.separator;
        jCameraView.setSaveVideoPath(saveDir);
        jCameraView.setFeatures(257);
        jCameraView.setTip("请保证面部在框内");

        jCameraView.setMediaQuality(1600000);
        //JCameraView监听
        jCameraView.setErrorLisenter(new CameraErrorListener() {
            @Override
            public void onCameraError() {
                popBackStack();
            }

            @Override
            public void onAudioPermissionDenied() {
                showErrorToast("给点录音权限可以?");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new CameraEventListener() {
            @Override
            public void onPictureTaken(Bitmap bitmap) {
                // Every capture writes to the same picture.jpg, so only the latest photo is kept
                // at this fixed path.
                FileUtil.saveBitmap(saveDir + "picture.jpg", bitmap);
                Bundle bundle = new Bundle();
                bundle.putString("face_type", faceType);
                startFragment(RecognitionFragment.newInstance(bundle));
            }

            @Override
            public void onVideoRecorded(String path, Bitmap firstFrame) {
            }
        });
        // Runs after the listeners are registered, so a camera opened when permission is granted
        // already reports its events.
        checkPermissions();
    }
    private void checkPermissions() {
        // Below M, no request is made and hasPermission keeps its false default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,}, permissionRequestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The length check guards the index, and only the second entry, CAMERA in the request
        // order, is tested. For example, grantResults {DENIED, GRANTED} still opens the camera.
        if (requestCode == permissionRequestCode && grantResults.length > 1
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
            jCameraView.openCamera();
        }
    }

    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder().daoSessionProvider(sessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Camera pause and resume follow the fragment: onPause pauses it and onResume resumes it.
        jCameraView.pauseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        jCameraView.resumeCamera();
    }
}
