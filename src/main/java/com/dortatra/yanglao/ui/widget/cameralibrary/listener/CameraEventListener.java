package com.dortatra.yanglao.ui.widget.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Results handed out by JCameraView.
 */
public interface CameraEventListener {

    /**
     * A picture was taken, already turned upright.
     */
    void onPictureTaken(Bitmap bitmap);

    /**
     * A video was written to path; firstFrame may be null when no frame could be read back.
     */
    void onVideoRecorded(String path, Bitmap firstFrame);
}
