/*
 * Loads two kinds of job category list and a featured company list through JobManager and keeps
 * them in static fields shared by every instance. Results go to listeners as Intents with the
 * action callback_update_meta_data. loadData requests only what the cache lacks and calls the
 * success listener straight away when nothing is needed. Each finished request calls it again with
 * the request type, and a failure calls the failure listener with the HTTP status. Featured
 * companies are shuffled, then sorted by sequence and weight, before they are cached; callers read
 * the caches with getCategoryList and reset them with clear or clearFeatureCompanies.
 */
package com.norvitix.android.ui.activity.jobs.category;

import android.content.Intent;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.job.JobCategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import unnamed.ImageLoadingTimeControllerListener;

public class JobCategoryDataRequester {

    private ImageLoadingTimeControllerListener<Intent> mCallback;
    /**
     * Stays null when the one-argument constructor is used, so failures then reach no listener.
     */
    private ImageLoadingTimeControllerListener<Intent> mFailCallback;

    public JobCategoryDataRequester(ImageLoadingTimeControllerListener<Intent> mCallback) {
        this.mCallback = mCallback;
    }

    public JobCategoryDataRequester(ImageLoadingTimeControllerListener<Intent> callback, ImageLoadingTimeControllerListener<Intent> failCallback) {
        this.mCallback = callback;
        this.mFailCallback = failCallback;
    }

    /**
     * Drops both listeners so later responses notify no one; those responses still fill the static
     * caches.
     */
    public void onDetach() {
        mCallback = null;
        mFailCallback = null;
    }

    /**
     * Static, so cached lists outlive any one requester and are shared across instances until
     * clear is called.
     */
    private static ArrayList<JobCategoryModel> operationData;
    private static ArrayList<JobCategoryModel> backOfficeData;
    private static FeatureItemHotModel featuredCompanies;

    public static void clear() {
        operationData = null;
        backOfficeData = null;
        featuredCompanies = null;
    }

    public static void clearFeatureCompanies() {
        featuredCompanies = null;
    }

    // 1: operation, 2: back office, 3: featured companies
    public static ArrayList getCategoryList(int categoryType) {
        if (categoryType == 1) {
            return operationData;
        } else if (categoryType == 2) {
            return backOfficeData;
        } else if (categoryType == 3) {
            if (null != featuredCompanies) {

                return featuredCompanies.results;
            }
        }

        return null;
    }

    public void loadData(int mRegionID, int mLangID, int type) {

        // Type 0 loads everything. Both category lists are requested again when either is missing
        // or empty, and featured companies are requested only when none are cached.
        if (type == 0) {
            if (operationData == null
                    || operationData.isEmpty()
                    || backOfficeData == null
                    || backOfficeData.isEmpty()) {

                requestCategoryData(mRegionID, mLangID, 1);
                requestCategoryData(mRegionID, mLangID, 2);
            }

            if (null == featuredCompanies) {

                requestCategoryData(mRegionID, mLangID, 3);
            }

            // This callback fires right after the requests are sent, before any response arrives,
            // and carries no request type extra.
            if (mCallback != null) {
                Intent intent = new Intent("callback_update_meta_data");
                mCallback.onCallback(intent);
            }

        } else if (type == 2) {

            if (backOfficeData == null
                    || backOfficeData.isEmpty()) {

                requestCategoryData(mRegionID, mLangID, type);
            } else {

                if (mCallback != null) {
                    Intent intent = new Intent("callback_update_meta_data");
                    mCallback.onCallback(intent);
                }

            }

        } else {

            // Any type other than 0 or 2, including 3, falls to the operation list check here.
            if (operationData == null
                    || operationData.isEmpty()) {

                requestCategoryData(mRegionID, mLangID, type);
            } else {

                if (mCallback != null) {
                    Intent intent = new Intent("callback_update_meta_data");
                    mCallback.onCallback(intent);
                }

            }

        }


    }

    /**
     * Type 3 goes to the featured company request with only the language id. Other types use the
     * category group request with the type as the group.
     */
    private void requestCategoryData(int mRegionID, int mLangID, final int type) {

        if (type == 3) {

            requestFeaturedCompany(mLangID, type);

        } else {
            IResponseHandler<ArrayList<JobCategoryModel>> handler = new IResponseHandler<ArrayList<JobCategoryModel>>() {
                @Override
                public void onSuccess(int statusCode, int seq, byte[] rawData, ArrayList<JobCategoryModel> data) {

                    // A null or empty response is neither cached nor reported, so neither listener
                    // is called for it.
                    if (data != null && data.size() > 0) {

                        if (type == 1) {

                            operationData = data;
                        } else if (type == 2) {

                            backOfficeData = data;
                        }

                        onFinish(type);
                    }
                }

                @Override
                public void onFailure(int statusCode, int seq, Exception exception, ArrayList<JobCategoryModel> data) {

                    onFailFinish(statusCode);
                }
            };

            JobManager.getInstance().getJobsCategoryGroup(mRegionID, mLangID, type, handler, JobsCategoryActivity.class.getName());

        }
    }

    private void requestFeaturedCompany(int mRegionID, final int type) {

        IResponseHandler<FeatureItemHotModel> handler = new IResponseHandler<FeatureItemHotModel>() {
            @Override
            public void onSuccess(int statusCode, int seq, byte[] rawData, FeatureItemHotModel data) {

                // Seeding from System.nanoTime gives a different order for each response.
                long seed = System.nanoTime();
                // Requires data and data.results to be non-null. Because Collections.sort is
                // stable, the shuffle decides the order only among companies with equal sequence
                // and weight.
                Collections.shuffle(data.results, new Random(seed));

                // Orders by channelFeatureItemSeq ascending, then by channelFeatureItemWeight
                // descending. For example, (seq 1, weight 5), (seq 1, weight 9) and (seq 2, weight
                // 20) sort as weight 9, weight 5, then the seq 2 entry. A null entry compares
                // equal to anything.
                Collections.sort(data.results, new Comparator<FeatureItemHotModel.HotModel>() {
                    @Override
                    public int compare(FeatureItemHotModel.HotModel lhs, FeatureItemHotModel.HotModel rhs) {

                        if (null != lhs && null != rhs) {

                            if (lhs.channelFeatureItemSeq != rhs.channelFeatureItemSeq) {

                                return lhs.channelFeatureItemSeq > rhs.channelFeatureItemSeq? 1 : -1;
                            } else if (lhs.channelFeatureItemWeight != rhs.channelFeatureItemWeight) {

                                return lhs.channelFeatureItemWeight < rhs.channelFeatureItemWeight? 1 : -1;
                            }


                        }

                        return 0;
                    }
                });

                // Unlike the category lists, featured results are cached and reported even when
                // empty.
                featuredCompanies = data;
                onFinish(type);
            }

            @Override
            public void onFailure(int statusCode, int seq, Exception exception, FeatureItemHotModel data) {

                onFailFinish(statusCode);
            }
        };

        JobManager.getInstance().getFeaturedCompanyList(mRegionID, handler, JobsCategoryActivity.class.getName());
    }

    /**
     * Carries the HTTP status under the httpStatus extra.
     */
    private void onFailFinish(int errCode){
        if (mFailCallback != null) {
            Intent intent = new Intent("callback_update_meta_data");
            intent.putExtra("httpStatus", errCode);
            mFailCallback.onCallback(intent);
        }
    }

    /**
     * The OR.REQUEST_TYPE extra holds 1, 2 or 3, naming which request finished.
     */
    private void onFinish(int type) {
        if (mCallback != null) {
            Intent intent = new Intent("callback_update_meta_data");
            intent.putExtra("OR.REQUEST_TYPE", type);
            mCallback.onCallback(intent);
        }
    }
}
