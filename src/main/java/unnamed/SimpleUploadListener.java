/*
 * No-op implementation of UploadManager.Listener in which every callback body is empty, so a
 * subclass can override only the events it cares about.
 */
package unnamed;

public class SimpleUploadListener implements UploadManager.Listener {
    @Override
    public void onEvent(String eventName) {

    }

    @Override
    public void onThreadStarted(UploadThread nleThread, String priority) {

    }

    @Override
    public void onThreadFinished(UploadThread nleThread, String priority, int code) {

    }

    @Override
    public void onError(String errorMessage) {

    }

    /**
     * Returning false declines every upload thread; a subclass must override this to claim a
     * thread it handles.
     */
    @Override
    public boolean canHandle(UploadThread nleThread) {
        return false;
    }

    @Override
    public void onLocationReceived(String latitude, String longitude) {

    }

    @Override
    public void onVisibilityChanged(boolean isHidden) {

    }

    @Override
    public void onReviewSubmitted(String reviewObj, UploadManager.ReviewPreview
            reviewPreviewModel, long cmsReviewId) {

    }

    @Override
    public void onImageUploaded(String imageModelObj, String reviewImageId) {

    }
}
