package com.dortatra.yanglao.ui.widget.cameralibrary.listener;

/**
 * Failures reported by JCameraView.
 */
public interface CameraErrorListener {

    /**
     * The camera could not be opened or stopped working.
     */
    void onCameraError();

    /**
     * A recording was asked for without the RECORD_AUDIO permission.
     */
    void onAudioPermissionDenied();
}
