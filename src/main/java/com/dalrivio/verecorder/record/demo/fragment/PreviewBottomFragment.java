package com.dalrivio.verecorder.record.demo.fragment;

import androidx.fragment.app.Fragment;

/**
 * The recorder preview's bottom bar. Only its camera status is used by the app's capture screen.
 */
public class PreviewBottomFragment extends Fragment {

    /** Whether the recorder is recording. */
    public enum CameraStatus {
        STOP,
        Recording
    }
}
