/*
 * Loads two job category lists and a featured company list through JobManager, keeps them in
 * static fields shared by every instance, and reports back to two listeners as Intents. load draws
 * a new request id and records which lists are already settled. Each category success stamps its
 * list with that id, and dispatchResult tells the first listener only when both list stamps equal
 * the newest id. Failures only send the HTTP status to the second listener. clearCallbacks drops
 * both listeners so later responses notify no one.
 */
package unnamed;

import android.content.Intent;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.job.JobCategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class JobCategoryLoader {
    // Request ids; a result is dispatched only when both lists carry the latest id
    private final AtomicInteger mRequestId = new AtomicInteger(-1);
    /**
     * Stamp for the first category list; it is set when that list's response arrives or when load
     * has no need to wait for it.
     */
    private final AtomicInteger mListOneRequest = new AtomicInteger(-1);
    private final AtomicInteger mListTwoRequest = new AtomicInteger(-1);

    private ImageLoadingTimeControllerListener<Intent> mCallbackOne;
    private ImageLoadingTimeControllerListener<Intent> mCallbackTwo;

    private static ArrayList<JobCategoryModel> sCategoriesOne;
    private static ArrayList<JobCategoryModel> sCategoriesTwo;
    private static FeatureItemHotModel sFeaturedCompanies;

    public JobCategoryLoader(ImageLoadingTimeControllerListener<Intent> callbackOne) {
        mCallbackOne = callbackOne;
    }

    public JobCategoryLoader(ImageLoadingTimeControllerListener<Intent> callbackOne, ImageLoadingTimeControllerListener<Intent> callbackTwo) {
        mCallbackOne = callbackOne;
        mCallbackTwo = callbackTwo;
    }

    public static void clearCache() {
        sCategoriesOne = null;
        sCategoriesTwo = null;
        sFeaturedCompanies = null;
    }

    public static void clearFeatured() {
        sFeaturedCompanies = null;
    }

    /**
     * Types 1 and 2 return the cached category lists and 3 returns the results of the cached
     * featured model; each returns null until its response has been stored, and again after
     * clearCache.
     */
    public static ArrayList getCategories(int type) {
        if (type == 1) {
            return sCategoriesOne;
        } else if (type == 2) {
            return sCategoriesTwo;
        } else if (type == 3) {
            return (sFeaturedCompanies != null) ? sFeaturedCompanies.results : null;
        } else {
            return null;
        }
    }

    public void clearCallbacks() {
        mCallbackOne = null;
        mCallbackTwo = null;
    }

    public void load(int countryId, int districtId, int type) {
        // Ids start at 0 on the first call because the counter begins at -1. A response carrying
        // an older id stamps its list with a value that no longer matches, so it does not trigger
        // dispatch.
        int requestId = mRequestId.incrementAndGet();
        if (type == 0) {
            // Type 0 marks neither list, so the first listener hears nothing until both category
            // requests succeed with non-empty lists; the featured request dispatches only if both
            // lists have already answered.
            requestCategories(countryId, districtId, 1, requestId);
            requestCategories(countryId, districtId, 2, requestId);
            requestCategories(countryId, districtId, 3, requestId);
        } else if (type == 2) {
            // Asking for list two alone marks list one as settled, so only list two's response is
            // awaited; the type 1 branch mirrors this.
            setRequestId(requestId, mListOneRequest);
            requestCategories(countryId, districtId, type, requestId);
        } else if (type == 1) {
            setRequestId(requestId, mListTwoRequest);
            requestCategories(countryId, districtId, type, requestId);
        } else {
            // Any other type, including 3, marks both lists settled so that its own response can
            // dispatch at once.
            setRequestId(requestId, mListOneRequest);
            setRequestId(requestId, mListTwoRequest);
            requestCategories(countryId, districtId, type, requestId);
        }
    }

    private void setRequestId(int requestId, AtomicInteger listOneRequest) {
        listOneRequest.set(requestId);
    }

    private void requestCategories(int countryId, int districtId, int type, int requestId) {
        if (type == 3) {
            // Only districtId is passed on for the featured list.
            loadFeatured(districtId, type);
        } else {
            IResponseHandler rh = new IResponseHandler() {
                @Override
                public void onFailure(int httpStatus, int code, Exception e, Object result) {
                    handleCategoryError(httpStatus, code, e, (ArrayList) result);
                }

                @Override
                public void onSuccess(int httpStatus, int code, byte[] bytes, Object result) {
                    handleCategorySuccess(httpStatus, code, bytes, (ArrayList) result);
                }

                public void handleCategorySuccess(int httpStatus, int code, byte[] bytes, ArrayList<JobCategoryModel> list) {
                    // Mark this list as answered for the given request
                    if (type == 1) {
                        mListOneRequest.set(requestId);
                    } else if (type == 2) {
                        mListTwoRequest.set(requestId);
                    }

                    // A null or empty list still stamps its list as answered, but it leaves the
                    // cache as it was and dispatches nothing.
                    if (list != null) {
                        if (list.size() > 0) {
                            if (type == 1) {
                                sCategoriesOne = list;
                            } else if (type == 2) {
                                sCategoriesTwo = list;
                            }
                            dispatchResult(type);
                        }
                    }
                }

                public void handleCategoryError(int httpStatus, int code, Exception e, ArrayList<JobCategoryModel> list) {
                    dispatchStatus(httpStatus);
                }
            };
            JobManager.getInstance().getJobsCategoryGroup(countryId, districtId, type, rh, JobCategoryLoader.class.getName());
        }
    }

    private void loadFeatured(int countryId, int type) {
        JobManager.getInstance().getFeaturedCompanyList(countryId, new IResponseHandler() {

            @Override
            public void onFailure(int httpStatus, int code, Exception e, Object result) {
                handleFeaturedError(httpStatus, code, e, (FeatureItemHotModel) result);
            }

            @Override
            public void onSuccess(int httpStatus, int code, byte[] bytes, Object result) {
                handleFeaturedSuccess(httpStatus, code, bytes, (FeatureItemHotModel) result);
            }

            public void handleFeaturedSuccess(int httpStatus, int code, byte[] bytes, FeatureItemHotModel model) {
                // Shuffling before the stable Collections.sort leaves entries with equal sequence
                // and weight in random order, so ties vary from one load to the next.
                long seed = System.nanoTime();
                Collections.shuffle(model.results, new Random(seed));
                // Ascending by sequence, then descending by weight
                Collections.sort(model.results, new Comparator() {
                    public int compareHotModels(FeatureItemHotModel.HotModel lhs, FeatureItemHotModel.HotModel rhs) {
                        // Null entries compare equal to anything. Otherwise, sequence 1 sorts
                        // before 2, and with equal sequence, weight 5 sorts before weight 3.
                        if (lhs == null || rhs == null)
                            return 0;

                        if (lhs.channelFeatureItemSeq != rhs.channelFeatureItemSeq)
                            return (lhs.channelFeatureItemSeq > rhs.channelFeatureItemSeq) ? 1 : -1;
                        else if (lhs.channelFeatureItemWeight != rhs.channelFeatureItemWeight)
                            return (lhs.channelFeatureItemWeight < rhs.channelFeatureItemWeight) ? 1 : -1;

                        return 0;
                    }

                    @Override
                    public int compare(Object o, Object o2) {
                        return compareHotModels((FeatureItemHotModel.HotModel) o, (FeatureItemHotModel.HotModel) o2);
                    }
                });
                // Replaces the cached featured model before notifying, so a listener that reads
                // getCategories(3) sees the new results.
                sFeaturedCompanies = model;
                dispatchResult(type);
            }

            public void handleFeaturedError(int httpStatus, int code, Exception e, FeatureItemHotModel model) {
                dispatchStatus(httpStatus);
            }

        }, JobCategoryLoader.class.getName());
    }

    private void dispatchStatus(int httpStatus) {
        if (mCallbackTwo != null) {
            // Both dispatch paths use the same action; a status update carries only httpStatus,
            // while a result carries OR.REQUEST_TYPE.
            Intent intent = new Intent("callback_update_meta_data");
            intent.putExtra("httpStatus", httpStatus);
            mCallbackTwo.onCallback(intent);
        }
    }

    private void dispatchResult(int type) {
        int requestId = mRequestId.get();
        // Reads the newest id once. A success from a superseded load fails the equality checks and
        // is dropped without notice, though its data may already be cached.
        if (mCallbackOne != null && mListOneRequest.get() == requestId && mListTwoRequest.get() == requestId) {
            Intent intent = new Intent("callback_update_meta_data");
            intent.putExtra("OR.REQUEST_TYPE", type);
            mCallbackOne.onCallback(intent);
        }
    }
}
