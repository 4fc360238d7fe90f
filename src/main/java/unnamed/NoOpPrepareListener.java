/*
 * Accepts every template preparation callback and ignores it, for callers that must supply a
 * PrepareListener.
 */
package unnamed;

import com.bytedance.ies.talnenor.cut_android.PrepareListener;
import com.bytedance.ies.cutsameconsumer.templatemodel.TemplateModel;

public class NoOpPrepareListener implements PrepareListener {
    @Override
    public void onPreSuccess(TemplateModel templateModel) {

    }

    @Override
    public void onSuccess(TemplateModel templateModel) {

    }

    /**
     * Error code and message are dropped, so failures are not reported through this listener.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onProgress(float percent, String type) {

    }
}
