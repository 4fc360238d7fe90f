/*
 * Handles the reply to a challenge cancellation request. On a response it tries to parse the
 * message and, if it is a challenge response, records its SCA data; failures in either step are
 * only logged, so cancellation still completes. It then hides progress, calls the handler's
 * waitRemainingTimeout and finishes. On a transport error it shows a dialog whose OK button leads
 * to the same finish path, which broadcasts "challengesFinished" with a CANCELLED result and
 * closes the challenge activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brirara.android.AcsMessage;
import com.brirara.android.ChallengeResponse;
import com.brirara.android.MessageType;
import com.brirara.android.R;
import com.brirara.android.TransactionResult;

class CancelCallback extends ChallengeHandler.BaseCallback {
    final ChallengeHandler handler;

    @Override
    public void onResponse(String content, String mediaType) {
        AcsMessage acsMessage = null;
        try {
            acsMessage = AcsMessage.parse(content, mediaType, handler.transactionContext);
        } catch (Exception e) {
            Log.w(ChallengeHandler.TAG, "Parsing cancelation response error", e);
        }
        // acsMessage stays null when parsing threw, so the null check skips recording rather than
        // failing.
        try {
            if (acsMessage != null && acsMessage.getMessageType() == MessageType.C_RES) {
                handler.recordScaData((ChallengeResponse) acsMessage);
            }
        } catch (Exception e) {
            Log.w(ChallengeHandler.TAG, "Error during attempt to save SCA data", e);
        }

        handler.challengeActivity.hideProgress();
        handler.waitRemainingTimeout();
        finishCancelled();
    }

    @Override
    public void onError(Exception e) {
        handler.challengeActivity.hideProgress();

        AlertDialog.Builder builder = new AlertDialog.Builder(handler.challengeActivity)
                .setMessage(handler.challengeActivity.getString(R.string.threeds_failed_process_cancellation_msg));
        builder.setPositiveButton(handler.challengeActivity.getString(R.string.threeds_ok_label),
                new CancelDialogListener(this));
        builder.create();
        builder.show();
    }

    final void finishCancelled() {
        final Intent intent = new Intent("challengesFinished");
        intent.putExtra("result", TransactionResult.CANCELLED.toString());

        LocalBroadcastManager.getInstance(handler.challengeActivity).sendBroadcast(intent);
        handler.challengeActivity.finish();
    }

    CancelCallback(ChallengeHandler handler) {
        // handler.super() ties the inner BaseCallback superclass to this handler instance.
        handler.super();
        this.handler = handler;
    }
}
