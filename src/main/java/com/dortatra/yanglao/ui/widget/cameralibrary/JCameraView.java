/*
 * Camera widget that stacks a full-size SurfaceView preview, a tip text and a round shutter, and
 * drives android.hardware.Camera and MediaRecorder from them. openCamera or resumeCamera opens the
 * camera, and pauseCamera gives it back; the preview starts only once the camera is open and the
 * surface exists. A tap takes a JPEG, turns it by the preview angle and hands it to the event
 * listener. A hold records until the finger lifts, then reports the file and its first frame;
 * failures go to the error listener.
 */
package com.dortatra.yanglao.ui.widget.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortatra.yanglao.ui.widget.cameralibrary.listener.CameraErrorListener;
import com.dortatra.yanglao.ui.widget.cameralibrary.listener.CameraEventListener;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview with a tip line and a round shutter button, on android.hardware.Camera (the back
 * camera). A tap on the shutter takes a picture; when the features allow recording, holding it
 * records a video into the save path until it is released.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Bits of setFeatures: 0x101 takes pictures only, 0x102 records only, 0x103 does both.
     */
    private static final int FEATURE_CAPTURE = 0x001;
    private static final int FEATURE_RECORD = 0x002;

    private SurfaceView surfaceView;
    private TextView tipTv;
    private Camera camera;
    private MediaRecorder recorder;
    private boolean surfaceReady = false;
    /**
     * True only from a successful recorder.start until stopRecord; while set it blocks pictures
     * and a second recording, and it makes the touch listener end the recording on release.
     */
    private boolean recording = false;
    /**
     * Degrees set in openCamera and used three ways: the preview orientation, the picture rotation
     * and the video orientation hint.
     */
    private int rotation = 0;

    private String saveVideoPath;
    private String videoFile;
    /**
     * The default 0x103 sets both bits, so taps and holds both work until setFeatures is called.
     */
    private int features = 0x103;
    private int mediaQuality = 0;
    private CameraErrorListener errorListener;
    private CameraEventListener eventListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixels per dp; e.g. at density 2 the 70 dp shutter is 140 px across and sits 60 px above
        // the bottom.
        float density = getResources().getDisplayMetrics().density;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The tip's 120 dp margin clears the shutter, which spans 30 to 100 dp from the bottom,
        // and leaves a 20 dp gap.
        tipParams.bottomMargin = (int) (120 * density);
        addView(tipTv, tipParams);

        View shutter = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        shutter.setBackground(round);
        LayoutParams shutterParams = new LayoutParams((int) (70 * density), (int) (70 * density),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = (int) (30 * density);
        addView(shutter, shutterParams);

        shutter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        shutter.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true uses up the press, so no click follows; when startRecord returns
                // false, lifting the finger still counts as a tap and takes a picture.
                return startRecord();
            }
        });
        shutter.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (recording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    stopRecord();
                }
                // Returning false leaves the event to the view's own handling, which is what fires
                // the click and long-click listeners.
                return false;
            }
        });
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setTip(String tip) {
        tipTv.setText(tip);
    }

    /**
     * Video bit rate in bits per second; 0 keeps the camcorder profile's own.
     */
    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(CameraErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(CameraEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Opens the camera once the CAMERA permission is held; without it nothing happens, so a
     * permission request can still be answered. A camera that fails to open is reported.
     */
    public void openCamera() {
        // Returns early when a camera is already open, so repeated resumeCamera calls keep a
        // single instance.
        if (camera != null || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() gives null when there is no back camera and throws when the camera is
            // busy or access is refused; both cases are reported below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (errorListener != null) {
                errorListener.onCameraError();
            }
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        // Adding 360 keeps the difference non-negative before the modulo; e.g. sensor orientation
        // 90 with display rotation 0 gives 90, and with display rotation 270 gives (90 - 270 +
        // 360) % 360 = 180.
        rotation = (info.orientation - displayDegrees() + 360) % 360;
        camera.setDisplayOrientation(rotation);
        startPreview();
    }

    public void resumeCamera() {
        openCamera();
    }

    /**
     * Ends a running recording and gives the camera back, so other apps can use it while paused.
     */
    public void pauseCamera() {
        if (recording) {
            stopRecord();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        // Called from openCamera and from surfaceCreated; whichever of the two comes second finds
        // both ready and starts the preview.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onCameraError();
            }
        }
    }

    private int displayDegrees() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void takePicture() {
        if (camera == null || recording || (features & FEATURE_CAPTURE) == 0) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // Taking a picture stops the preview; it runs again for the next shot.
                startPreview();
                // Without a listener the picture is dropped, but only after the preview has
                // restarted.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null || eventListener == null) {
                    return;
                }
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // Turned by the preview angle so it arrives upright; e.g. rotation 90 makes a
                    // 4000 x 3000 capture into 3000 x 4000.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                eventListener.onPictureTaken(bitmap);
            }
        });
    }

    private boolean startRecord() {
        // Returning false lets the release count as a tap; this happens when there is no camera, a
        // recording is running, the record bit is clear or no save path is set.
        if (camera == null || recording || (features & FEATURE_RECORD) == 0 || saveVideoPath == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.onAudioPermissionDenied();
            }
            // Returning true still uses up the press, so no picture is taken after the denial.
            return true;
        }
        new File(saveVideoPath).mkdirs();
        // The file name is appended directly, so saveVideoPath needs its trailing separator:
        // "dir/" gives "dir/video_<millis>.mp4", while "dir" would give "dirvideo_<millis>.mp4".
        videoFile = saveVideoPath + "video_" + System.currentTimeMillis() + ".mp4";
        // unlock lets MediaRecorder use this camera; releaseRecorder locks it again.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // The sources have to be set before setProfile, which sets the output format, encoders,
        // frame rate and bit rates; the bit-rate override has to follow it, or the profile would
        // replace it.
        recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        if (mediaQuality > 0) {
            recorder.setVideoEncodingBitRate(mediaQuality);
        }
        recorder.setOrientationHint(rotation);
        recorder.setOutputFile(videoFile);
        recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // The recorder is released and the camera relocked; the method still returns true, so
            // the failed hold takes no picture.
            releaseRecorder();
            if (errorListener != null) {
                errorListener.onCameraError();
            }
        }
        return true;
    }

    /**
     * A recording stopped too early to hold a frame is deleted and not reported.
     */
    private void stopRecord() {
        // Cleared first, so a later touch event can't call stopRecord again on the released
        // recorder.
        recording = false;
        boolean written = true;
        try {
            // stop throws a RuntimeException when no valid data was recorded, such as a hold
            // released right after start.
            recorder.stop();
        } catch (RuntimeException e) {
            written = false;
            new File(videoFile).delete();
        }
        releaseRecorder();
        if (written && eventListener != null) {
            Bitmap firstFrame = ThumbnailUtils.createVideoThumbnail(videoFile, MediaStore.Images.Thumbnails.MINI_KIND);
            eventListener.onVideoRecorded(videoFile, firstFrame);
        }
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        if (camera != null) {
            camera.lock();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays open, and the next surfaceCreated starts the
        // preview on the new surface.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
