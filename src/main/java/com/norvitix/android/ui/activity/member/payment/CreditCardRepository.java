/*
 * Loads the user's saved cards through UserPrefManager, in a plain or an offer variant, and keeps
 * the last successful list in memory. A call with reloadData false and a cached list answers at
 * once, synchronously, with request id 200; otherwise a request goes out and its result reaches
 * whichever listener was passed most recently. onDetach drops the listener and cancels requests
 * tagged with this class's name.
 */
package com.norvitix.android.ui.activity.member.payment;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.creditcard.CreditCardListModel;

public class CreditCardRepository {

    private OnRefreshListener mCallbackHandler;
    /**
     * Shared by both variants, so a list cached by one is served by the other when reloadData is
     * false.
     */
    private CreditCardListModel mData = null;
    private int mRegionId;

    public CreditCardRepository(int regionId) {
        mRegionId = regionId;
    }

    private void updateCreditCardList() {
        UserPrefManager.getInstance().getCreditCardList(mRegionId, new IResponseHandler<CreditCardListModel>() {
            @Override
            public void onSuccess(int requestId, int regionId, byte[] data, CreditCardListModel responseModel) {
                // Cached even when no listener is set.
                mData = responseModel;
                if (mCallbackHandler != null) {
                    mCallbackHandler.onSuccess(requestId, responseModel);
                }
            }

            @Override
            public void onFailure(int requestId, int regionId, Exception ex, CreditCardListModel responseModel) {
                // A failed request keeps the previous cache.
                if (mCallbackHandler != null) {
                    mCallbackHandler.onFailure(requestId);
                }
            }
        }, CreditCardRepository.class.getName());
    }

    private void updateCreditCardListWithOffer() {
        UserPrefManager.getInstance().getCreditCardListWithOffer(mRegionId, new IResponseHandler<CreditCardListModel>() {
            @Override
            public void onSuccess(int requestId, int regionId, byte[] data, CreditCardListModel responseModel) {
                mData = responseModel;
                if (mCallbackHandler != null) {
                    mCallbackHandler.onSuccess(requestId, responseModel);
                }
            }

            @Override
            public void onFailure(int requestId, int regionId, Exception ex, CreditCardListModel responseModel) {
                if (mCallbackHandler != null) {
                    mCallbackHandler.onFailure(requestId);
                }
            }
        }, CreditCardRepository.class.getName());
    }


    public void getCreditCardList(boolean reloadData, OnRefreshListener refreshListener) {
        // Overwritten on every call, so an older listener misses the result of its own pending
        // request.
        mCallbackHandler = refreshListener;
        // refreshListener must be non-null when the cache is used, since that branch calls it
        // directly.
        if (reloadData || mData == null)
            updateCreditCardList();
        else
            refreshListener.onSuccess(200, mData);
    }

    public void getCreditCardListWithOffer(boolean reloadData, OnRefreshListener refreshListener) {
        mCallbackHandler = refreshListener;
        if (reloadData || mData == null)
            updateCreditCardListWithOffer();
        else
            refreshListener.onSuccess(200, mData);
    }

    public void onDetach() {
        mCallbackHandler = null;
        NorviTixLegacyApiManager.getInstance().cancelRequest(getClass().getName());
    }

    public interface OnRefreshListener {
        void onSuccess(int requestId, CreditCardListModel data);

        void onFailure(int requestId);
    }
}
