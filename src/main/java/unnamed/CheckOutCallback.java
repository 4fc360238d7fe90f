package unnamed;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;

/**
 * Result of a basket submission (TakeAwayBasketManager.submitBasket): the server's check-out
 * answer, or onCheckOutFinished when there was nothing to send.
 */
public interface CheckOutCallback {
    void onCheckOutSuccess(int statusCode, TakeAwayCheckOutModel result);

    void onCheckOutFailure(int statusCode, TakeAwayCheckOutModel result);

    void onCheckOutFinished();
}
