// Stand-in for Huawei ML Kit's bank-card recognition view (com.huawei.hms.mlplugin.card.bcr.CustomView;
// not served), written from BCRScannerActivity, its caller. It shows the plugin's viewfinder over
// the bounding box; the camera and the recognition model are a device that is not here, so no card
// is ever recognised and the result callback is not called.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.bcr.view.ViewfinderView;

public class CustomView extends FrameLayout {

    /** Receives what the scan recognised. */
    public interface OnBcrResultCallback {
        void onBcrResult(MLBcrCaptureResult result);
    }

    private final Rect boundingBox;
    private final int resultType;
    private final OnBcrResultCallback callback;
    private final CameraManager cameraManager = new CameraManager();

    private CustomView(Builder builder) {
        super(builder.context);
        this.boundingBox = builder.boundingBox;
        this.resultType = builder.resultType;
        this.callback = builder.callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        ViewfinderView viewfinder = new ViewfinderView(getContext(), cameraManager);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (boundingBox != null && !boundingBox.isEmpty()) {
            params = new LayoutParams(boundingBox.width(), boundingBox.height());
            params.leftMargin = boundingBox.left;
            params.topMargin = boundingBox.top;
        }
        addView(viewfinder, params);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public static class Builder {
        private Context context;
        private Rect boundingBox;
        private int resultType;
        private boolean isCustomView;
        private OnBcrResultCallback callback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setIsCustomView(boolean isCustomView) {
            this.isCustomView = isCustomView;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setResultType(int resultType) {
            this.resultType = resultType;
            return this;
        }

        public Builder setOnBcrResultCallback(OnBcrResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public CustomView build() {
            return new CustomView(this);
        }
    }
}
