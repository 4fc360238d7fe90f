/*
 * Fetches a user's credit card list through UserPrefManager, either the plain list for an original
 * flag and business id or the list with offers. The last successful result is kept in one cache
 * shared by both kinds. Each public load method stores the callback. If forceRefresh is false and
 * the cache matches the request, it answers synchronously with code 200. Otherwise it starts an
 * asynchronous request whose handler updates the cache and notifies whichever listener is current
 * at that time. cancel drops the listener and cancels requests tagged with the class name.
 */
package unnamed;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.creditcard.CreditCardListModel;

public class CreditCardListLoader {
    /**
     * Passed to every request this loader starts; responses report it back to the listener.
     */
    private final int requestId;
    /**
     * Replaced on each load call, so overlapping loads notify only the most recent callback, and a
     * response may reach a callback registered for the other load kind.
     */
    private CreditCardListLoader.Callback listener;
    /**
     * Shared by both load kinds, and returned only for the same request it was loaded for (see
     * cachedKey) unless forceRefresh is set.
     */
    private CreditCardListModel cachedModel = null;
    /** The request cachedModel answers: "offer", or the original flag and businessId. */
    private String cachedKey = null;

    public CreditCardListLoader(int requestId) {
        this.requestId = requestId;
    }

    private void loadCreditCardList(boolean original, String businessId) {
        UserPrefManager.getInstance()
                .getCreditCardList(requestId, original, businessId, new IResponseHandler<CreditCardListModel>() {
                    @Override
                    public void onSuccess(int requestId, int responseCode, byte[] returnedData, CreditCardListModel model) {
                        cachedModel = model;
                        // Same format as the lookup in loadCreditCards, e.g. original true and
                        // businessId "42" give "true:42"; a null businessId becomes "true:null"
                        // and still matches a later null lookup.
                        cachedKey = original + ":" + businessId;
                        if (listener != null) {
                            listener.onLoaded(requestId, model);
                        }
                    }

                    @Override
                    public void onFailure(int requestId, int statusCode, Exception error, CreditCardListModel model) {
                        // The cache is left untouched on failure, so an earlier successful model
                        // is still served to later non-forced calls.
                        if (listener != null) {
                            listener.onError(requestId);
                        }
                    }
                }, CreditCardListLoader.class.getName());
    }

    private void loadCreditCardListWithOffer() {
        UserPrefManager.getInstance()
                .getCreditCardListWithOffer(requestId, new IResponseHandler<CreditCardListModel>() {
                    @Override
                    public void onSuccess(int requestId, int responseCode, byte[] returnedData, CreditCardListModel model) {
                        // The cache is updated even after cancel has cleared the listener, so a
                        // late response can still fill it.
                        cachedModel = model;
                        cachedKey = "offer";
                        if (listener != null) {
                            listener.onLoaded(requestId, model);
                        }
                    }

                    @Override
                    public void onFailure(int requestId, int statusCode, Exception error, CreditCardListModel model) {
                        if (listener != null) {
                            listener.onError(requestId);
                        }
                    }
                }, CreditCardListLoader.class.getName());
    }


    public void loadCreditCards(boolean forceRefresh, boolean feMode, String businessId, CreditCardListLoader.Callback callback) {
        listener = callback;
        // Example: a cached "false:7" is reused for feMode false and businessId "7". The same id
        // with feMode true misses, as does any call after an offer load, whose key is "offer".
        if (forceRefresh == false && cachedModel != null && (feMode + ":" + businessId).equals(cachedKey)) {
            // Code 200 is fixed here rather than the response code of the request that filled the
            // cache, and the callback runs before this method returns.
            listener.onLoaded(200, cachedModel);
            return;
        }
        // Both branches pass feMode through as the original flag, matching the key format written
        // on success.
        if (feMode) {
            loadCreditCardList(true, businessId);
        } else {
            loadCreditCardList(false, businessId);
        }
    }

    public void loadCreditCardsWithOffer(boolean forceRefresh, CreditCardListLoader.Callback callback) {
        listener = callback;
        if (forceRefresh == false && cachedModel != null && "offer".equals(cachedKey)) {
            listener.onLoaded(200, cachedModel);
            return;
        }
        loadCreditCardListWithOffer();
    }

    public void cancel() {
        listener = null;
        // Cancels by the class name tag given to UserPrefManager; clearing the listener first
        // means a response that still arrives calls nobody.
        NorviTixLegacyApiManager.getInstance().cancelRequest(getClass().getName());
    }

    public interface Callback {
        void onLoaded(int code, CreditCardListModel model);

        void onError(int errorCode);
    }
}
