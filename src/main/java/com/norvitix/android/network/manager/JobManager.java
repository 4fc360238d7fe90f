/*
 * Builds the app's job-related HTTP requests, sends them through the base class's requestApi, and
 * turns each JSON reply into a model object, a count or a plain success flag for an
 * IResponseHandler. Each request names a JobApiMethod constant, which gives the relative path (a
 * %s segment is filled from a path map when the path has one), the endpoint type, the auth and
 * retry flags and the timeout, while CountryUrlMapping picks the host from a country or region id.
 * The loaders up to getPoiJob each build their own query list and ApiListener. The loaders after
 * it go through toQuery and requestJob, which share one parse-and-dispatch routine. Replies are
 * handled alike: a parsed body that fails on an HTML page gives failure 9999, a 200 (and in most
 * loaders a 304) gives success, any other status gives failure, and transport errors go to
 * handleGlobalErrorResponse. One shared instance is reached through getInstance.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.network.models.job.JobApplicationListModel;
import com.norvitix.android.network.models.job.JobListModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.models.job.UserJobProfileModel;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SearchKeyHelper;

/**
 * One instance is held by JobManagerHelper and handed out by getInstance, because the constructor
 * is private. Every loader only queues a request and returns; results arrive later on the handler
 * passed in.
 */
public class JobManager extends NorviTixLegacyApiManager {

    /**
     * Log tag for the warnings written when a reply body cannot be parsed.
     */
    private final static String TAG = JobManager.class.getSimpleName();

    /**
     * Relative paths for the JobApiMethod constants. Those with a %s are completed by
     * String.format in the constant's getPath(Map) from one key of the path map.
     */
    private final static String APPLY_JOB_URL = "/biz/api/v1/corpjob/apply";
    private final static String JOB_SR1_SIMILAR = "/biz/api/v1/corpjob/%s/similarjobs";
    private final static String JOB_SR1 = "/biz/api/v1/corpjob/list";
    private final static String JOB_USER_COUNT = "/biz/api/v1/corpjob/myjobapplication/count";
    private final static String UNBOOKMARK_JOB_URL = "/biz/api/v1/corpjob/%s/bookmark";
    private final static String USER_JOB_PROFILE_URL = "/biz/api/v1/corpjob/myjobprofile/preview";
    private final static String JOB_CATEGORY_GROUP = "/biz/api/v1/corpjob/categorygrouplist";
    private final static String MY_JOB_HISTORY = "/biz/api/v1/corpjob/myjobapplication/list";
    private final static String MY_JOB_HISTORY_SR2 = "/biz/api/v1/corpjob/myjobapplication/%s";
    private final static String MY_JOB_SAVED_LIST = "/biz/api/v1/corpjob/bookmark/list";
    private final static String GET_CORP_JOB_PHOTO = "/biz/api/v1/corpjob/photo/%s";
    private final static String GET_FEATURED_COMPANY_LIST =
            "/biz/api/v1/corpjob/orfeaturedcompany/list";
    private static final String GET_SIMILAR_JOB_LIST = "/biz/api/v1/corpjob/mysimilarjob/list";
    private final static String GET_SEARCHING_JOB_COUNT = "/biz/api/v1/corpjob/count";
    /**
     * The only path here outside /biz/api/v1; it is served through the same OR_V3 endpoint type as
     * the others.
     */
    private final static String JOB_DETAIL_POI_LIST_URL = "/api/v7/search";
    private static final String GET_POI_JOB = "/biz/api/v1/corpjob/poi/list/%s";
    private static final String SPONSOR_JOB_SR1 = "/biz/api/v1/corpjob/sponsorjob/list";
    private final static String JOB_DETAIL = "/biz/api/v1/corpjob/%s";
    private final static String JOB_CALL_STAT = "/biz/api/v1/corpjob/%s/callstat";

    /**
     * Per-request settings read by the base manager. Each constant overrides only what differs
     * from the defaults declared after the last constant, so a constant without its own
     * getPath(Map) gets the fixed path from getPath().
     */
    public enum JobApiMethod implements ApiConstants.ApiMethod {
        /**
         * job count matching the search parameters
         */
        poiSearchingJobCount {
            // Returns true, the same value as the enum-wide default. Every other setting of this
            // constant (endpoint, parameter-free path, timeout) is the default.
            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public String getPath() {
                return GET_SEARCHING_JOB_COUNT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * job category group list
         */
        jobCategoryGroup {
            // Ignores the map, so the category-group path never changes with the caller's
            // parameters.
            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return JOB_CATEGORY_GROUP;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            // Reports a parameterized path, yet getPath(Map) above returns the fixed path, so a
            // path map given with this method does not alter the URL.
            @Override
            public boolean hasParameterizedPath() {
                return true;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Used by applyJob with a POST body; the fixed path takes no id, because the job is
         * identified inside the body.
         */
        applyJob {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return APPLY_JOB_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Keeps the inherited getPath(Map), so any path map is ignored and the list is shaped only
         * by query parameters.
         */
        myJobHistory {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return MY_JOB_HISTORY;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

        },
        /**
         * Same shape as jobSr1 below, on the sponsored-job list path; both are read into
         * JobListModel.
         */
        sponsorJobSr1 {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return SPONSOR_JOB_SR1;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * The main job search list; filters arrive as repeated query pairs built by toQuery.
         */
        jobSr1 {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return JOB_SR1;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }

            // Returns 20000, the same value as the enum-wide default, so removing this override
            // would not change the timeout.
            @Override
            public int getTimeOut() {
                return 20000;
            }
        },
        /**
         * Needs "corpJobId" in the path map. A missing key makes params.get return null, and
         * String.format then writes the text "null" into the path.
         */
        jobSimilarSr1 {
            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // For example, corpJobId "123" gives "/biz/api/v1/corpjob/123/similarjobs".
                return String.format(getPath(), params.get("corpJobId"));
            }

            @Override
            public String getPath() {
                return JOB_SR1_SIMILAR;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }

        },
        /**
         * Count of the signed-in user's job applications, read by getUserJobCount from the reply's
         * "count" field.
         */
        jobUserCount {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return JOB_USER_COUNT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * One job application, selected by "corpJobApplicationId" in the path map.
         */
        myJobHistorySr2 {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> mapping) {
                // For example, corpJobApplicationId "42" gives
                // "/biz/api/v1/corpjob/myjobapplication/42".
                return String.format(getPath(), mapping.get("corpJobApplicationId"));
            }

            @Override
            public String getPath() {
                return MY_JOB_HISTORY_SR2;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        /**
         * Search request fed by SearchKeyInfo filters; getJobDetailPoiList parses its reply into
         * Sr1ListPoiModel.
         */
        jobDetailPoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return JOB_DETAIL_POI_LIST_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * The user's job profile preview; no path or body, only the regionId query added by
         * toQuery.
         */
        getUserJobProfile {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return USER_JOB_PROFILE_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Serves both bookmarkJob (POST) and unBookmarkJob (DELETE). The HTTP verb, not the
         * constant, decides which action happens.
         */
        unbookmarkJob {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // The key is all lowercase "corpjobid", unlike the "corpJobId" key read by the
                // other job paths, so callers must fill the map with exactly this spelling.
                return String.format(getPath(), params.get("corpjobid"));
            }

            @Override
            public String getPath() {
                return UNBOOKMARK_JOB_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }


            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Saved-job list, read as JobListModel; getJobBookMarkCount reads only its paging count.
         */
        getMySavedJobs {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return MY_JOB_SAVED_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

        },
        /**
         * Photo resource selected by "corpJobPhotoId" in the path map.
         */
        getCorpJobPhoto {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("corpJobPhotoId"));
            }

            @Override
            public String getPath() {
                return GET_CORP_JOB_PHOTO;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Takes every default except the path and the retry flag: OR_V3, auth token, fixed path,
         * 20000 timeout.
         */
        getFeaturedCompanyList {
            @Override
            public String getPath() {
                return GET_FEATURED_COMPANY_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        getSimilarJobList {
            @Override
            public String getPath() {
                return GET_SIMILAR_JOB_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * The %s segment is the job section id taken from "jobSection" in the path map, for
         * example "1" for CorpJobSection.own.
         */
        getPoiJob {
            @Override
            public String getPath(Map<String, String> params) {
                // For example, jobSection "1" gives "/biz/api/v1/corpjob/poi/list/1".
                return String.format(getPath(), params.get("jobSection"));
            }

            @Override
            public String getPath() {
                return GET_POI_JOB;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            // One of the two constants whose retry flag is false; jobCallStat is the other.
            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        /**
         * The single job, on the "corpJobId" path key; getJobDetail reads it into JobModel.
         */
        jobDetail {
            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("corpJobId"));
            }

            @Override
            public String getPath() {
                return JOB_DETAIL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /** One call to the job's phone is counted; not retried, as the log requests (HomeManager) are not. */
        jobCallStat {
            // Same corpJobId formatting as jobDetail, with the callstat suffix, for example
            // "/biz/api/v1/corpjob/7/callstat" for id "7".
            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("corpJobId"));
            }

            @Override
            public String getPath() {
                return JOB_CALL_STAT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        };

        /**
         * Defaults shared by all constants; most constants restate OR_V3 without changing it.
         */
        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public String getPath(Map<String, String> params) {
            return getPath();
        }

        /**
         * No constant overrides this with false, so every job request asks for an auth token.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * 20000 for every constant; none returns a different value.
         */
        @Override
        public int getTimeOut() {
            return 20000;
        }
    }

    /**
     * Job sections sent to the server as numeric ids; getPoiJob and getPoiJobCount send own's id 1
     * both as the path segment and as the "jobSection" query value.
     */
    public enum CorpJobSection {
        own(1),
        other(5);

        /**
         * The number written into paths and queries through Integer.toString.
         */
        int id;

        CorpJobSection(int id) {
            this.id = id;
        }
    }

    private String listToString(List<String> ids, char splitter) {
        StringBuilder members = new StringBuilder();
        for (String id : ids) {
            members.append(id);
            members.append(splitter);
        }
        return members.toString().substring(0, members.toString().length() - 1);
    }

    /**
     * Holder for the shared instance. The field is set when this class is first initialized, which
     * happens on the first getInstance call, and the JVM runs that initialization once.
     */
    public static class JobManagerHelper {
        private static JobManager instance = new JobManager();
    }

    /**
     * Returns a new empty list on each call, so this manager adds no default pairs of its own to a
     * request.
     */
    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        return new ArrayList<>();
    }

    private JobManager() {

    }

    public static JobManager getInstance() {
        return JobManagerHelper.instance;
    }

    /**
     * Maps a Volley error to onFailure. The status code comes from the HTTP reply, or is -1 when
     * the error carries none (for example, Volley gives timeouts and lost connections no
     * networkResponse); retCode is always 0 and the object null. A null listener drops the error.
     * Callers check that error is non-null before calling.
     */
    @Override
    public void handleGlobalErrorResponse(final IResponseHandler listener, VolleyError error) {
        if (listener == null) {
            return;
        }
        // A non-null networkResponse means the server answered with an error status, such as 404,
        // which is passed on as is.
        if (error.networkResponse != null) {
            listener.onFailure(error.networkResponse.statusCode,
                    0,
                    error,
                    null);
        } else {
            listener.onFailure(-1,
                    0,
                    error,
                    null);
        }
    }

    /**
     * Fetches the user's application count and hands the handler an Integer. If the reply cannot
     * be parsed and is not HTML, the count stays 0 and the status alone decides success or
     * failure.
     */
    public void getUserJobCount(int regionId, final IResponseHandler<Integer> responseListener, Object tag) {
        ArrayList<Pair<String, String>> bizParams = new ArrayList<>();
        // The query key is "countryId", but it carries the regionId argument, and the same value
        // picks the host through mappingByCountryId.
        bizParams.add(new Pair<>("countryId", String.valueOf(regionId)));

        ApiListener listener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (responseListener == null) {
                    return;
                }
                // For example, a body {"count":3} with status 200 ends in onSuccess(200, 0, data,
                // 3).
                String jsonString = new String(response.data);
                int jobCount = 0;
                try {
                    JSONObject jObj = new JSONObject(jsonString);
                    jobCount = jObj.getInt("count");
                } catch (JSONException e) {
                    Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);

                    // An HTML page that fails to parse is taken as a gateway or error page rather
                    // than data, so the handler gets failure code 9999 whatever the HTTP status
                    // was.
                    if (jsonString.contains("<html>")) {
                        responseListener.onFailure(9999,
                                0,
                                new NetworkError(),
                                null);
                        return;
                    }
                }

                // A 304 is treated as success too, carrying the count parsed from the body the
                // reply holds.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    responseListener.onSuccess(response.statusCode, 0, response.data, jobCount);
                } else {
                    responseListener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    handleGlobalErrorResponse(responseListener, error);
                }
            }
        };

        // Goes through the ten-argument requestApi overload, which takes no path map; this path
        // has no %s to fill.
        requestApi(false,
                JobApiMethod.jobUserCount,
                CountryUrlMapping.mappingByCountryId(regionId),
                bizParams,
                null,
                0,
                listener,
                tag,
                false,
                false);
    }

    /**
     * Loads the category groups. The cuisine argument is sent as "TypeIds", next to the country
     * and region ids.
     */
    public void getJobsCategoryGroup(int countryId, final int regionId, int cuisine, final IResponseHandler<ArrayList<JobCategoryModel>> responseListener, Object tag) {
        ArrayList<Pair<String, String>> bizParams = new ArrayList<>();
        bizParams.add(new Pair<>("TypeIds", String.valueOf(cuisine)));
        bizParams.add(new Pair<>("countryId", String.valueOf(countryId)));
        bizParams.add(new Pair<>("regionId", String.valueOf(regionId)));

        ApiListener listener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (responseListener == null) {
                    return;
                }
                String jsonString = new String(response.data);
                // The TypeToken keeps the ArrayList element type that erasure would otherwise
                // lose, so Gson builds JobCategoryModel items rather than maps.
                Type type = new TypeToken<ArrayList<JobCategoryModel>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<JobCategoryModel> jobsCategoryGroup = null;
                try {
                    jobsCategoryGroup = gson.fromJson(jsonString, type);
                } catch (Exception e) {
                    Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);

                    if (jsonString.contains("<html>")) {
                        responseListener.onFailure(9999,
                                0,
                                new NetworkError(),
                                null);
                        return;
                    }
                }

                // When parsing failed on a non-HTML body, jobsCategoryGroup is still null here, so
                // a 200 or 304 reaches onSuccess with a null list.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    responseListener.onSuccess(response.statusCode, 0, response.data, jobsCategoryGroup);
                } else {
                    responseListener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    handleGlobalErrorResponse(responseListener, error);
                }
            }
        };

        requestApi(false,
                JobApiMethod.jobCategoryGroup,
                CountryUrlMapping.mappingByCountryId(countryId),
                bizParams,
                null,
                0,
                listener,
                tag,
                false);
    }

    /**
     * load job Detail api
     *
     * @param searchKeyInfos  the params for request
     * @param countryId       country id for the url mapping
     * @param responseHandler responseHandler
     * @param tag             class ref
     */
    public void getJobDetailPoiList(List<SearchKeyInfo> searchKeyInfos, int countryId,
                                    final IResponseHandler<Sr1ListPoiModel> responseHandler, Object tag) {
        // Passed as the path map; it stays empty because the search path has no %s.
        HashMap<String, String> params = new HashMap<>();
        List<Pair<String, String>> bizParams = new ArrayList<>();

        // A filter whose helper key or value is null is left out of the query, so an empty or
        // fully unmapped filter list sends no search pairs.
        for (SearchKeyInfo info : searchKeyInfos) {
            String key = SearchKeyHelper.getKey(info);
            String value = SearchKeyHelper.getValue(info);
            if (key != null && value != null) {
                bizParams.add(new Pair<>(key, value));
            }
        }

        // Picks the host through CountryUrlMapping.mapping rather than mappingByCountryId, even
        // though the argument is named countryId.
        this.requestApi(false,
                JobApiMethod.jobDetailPoiList,
                CountryUrlMapping.mapping(countryId),
                null,
                params,
                bizParams,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (responseHandler == null) {
                            return;
                        }
                        Sr1ListPoiModel model = null;
                        String jsonString = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(jsonString, Sr1ListPoiModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, jsonString, e);
                            ApiManager.sendLog(response, e);
                            if (jsonString.contains("<html>")) {
                                responseHandler.onFailure(9999,
                                        0,
                                        new NetworkError(),
                                        null);
                                return;
                            }
                        }

                        // Unlike the other loaders, a 200 or 304 with no parsed model is reported
                        // as failure, so onSuccess here always receives a non-null
                        // Sr1ListPoiModel.
                        if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                            responseHandler.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            responseHandler.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(responseHandler, error);
                        }
                    }
                }, tag, false, false);
    }

    /**
     * Counts the jobs that match the given search filters, reading the reply's "count" field as
     * getUserJobCount does.
     */
    public void getSearchingJobCount(final List<SearchKeyInfo> searchKeyInfos, int countryId,
                                     final IResponseHandler<Integer> listener, Object tag) {
        List<Pair<String, String>> bizParams = new ArrayList<>();
        for (SearchKeyInfo info : searchKeyInfos) {
            String key = SearchKeyHelper.getKey(info);
            String value = SearchKeyHelper.getValue(info);
            if (key != null && value != null) {
                bizParams.add(new Pair<>(key, value));
            }
        }

        ApiListener apiListResponse = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                String jsonString = new String(response.data);
                int jobCount = 0;
                try {
                    JSONObject jObj = new JSONObject(jsonString);
                    jobCount = jObj.getInt("count");
                } catch (Exception e) {
                    Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if (jsonString.contains("<html>")) {
                        listener.onFailure(9999,
                                0,
                                new NetworkError(),
                                null);
                        return;
                    }
                }
                // Only 200 counts as success here; a 304 goes to onFailure with NetworkError.
                if (response.statusCode == 200) {
                    listener.onSuccess(response.statusCode, 0, response.data, jobCount);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };
        requestApi(false,
                JobApiMethod.poiSearchingJobCount,
                CountryUrlMapping.mapping(countryId),
                null,
                null,
                bizParams,
                null,
                0,
                apiListResponse,
                tag,
                false,
                false);
    }

    /**
     * Loads the featured-company block for a region into FeatureItemHotModel.
     */
    public void getFeaturedCompanyList(int regionId, final IResponseHandler<FeatureItemHotModel> responseListener, Object tag) {
        ArrayList<Pair<String, String>> bizParams = new ArrayList<>();
        bizParams.add(new Pair<>("regionId", String.valueOf(regionId)));

        ApiListener listener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (responseListener == null) {
                    return;
                }
                FeatureItemHotModel model = null;
                String jsonString = new String(response.data);
                Gson gson = new Gson();
                try {
                    model = gson.fromJson(jsonString, FeatureItemHotModel.class);
                } catch (Exception e) {
                    Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if (jsonString.contains("<html>")) {
                        responseListener.onFailure(9999,
                                0,
                                new NetworkError(),
                                null);
                        return;
                    }
                }

                // Failure for any status other than 200 or 304; for those two, a null model (parse
                // failure on a non-HTML body) is still passed to onSuccess.
                if (response.statusCode != 200 && response.statusCode != 304) {
                    responseListener.onFailure(response.statusCode, 0, new NetworkError(), null);

                } else {
                    responseListener.onSuccess(response.statusCode, 0, response.data, model);
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // The error is written to the debug log before it is handed on.
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(responseListener, error);
                }
            }
        };

        requestApi(false,
                JobApiMethod.getFeaturedCompanyList,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                bizParams,
                null,
                0,
                listener,
                tag,
                false);
    }

    /**
     * Lists the jobs the given POI posts itself (own section) and delivers JobListModel.
     */
    public void getPoiJob(int regionId, int poiId, final IResponseHandler<JobListModel> responseListener, String tag) {
        final ArrayList<Pair<String, String>> bizParams = new ArrayList<>();
        // jobSection is sent twice, in this query and in the path map below, and both use own's id
        // 1.
        bizParams.add(new Pair<>("jobSection", Integer.toString(CorpJobSection.own.id)));
        bizParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        bizParams.add(new Pair<>("poiId", Integer.toString(poiId)));
        // Sent as the string "true", so the list is limited to the POI-detail flag on the server's
        // side.
        bizParams.add(new Pair<>("isShowOnPoiSr2Only", "true"));

        // Fills the %s of getPoiJob's path, so the URL becomes "/biz/api/v1/corpjob/poi/list/1".
        final Map<String, String> params = new HashMap<>();
        params.put("jobSection", Integer.toString(CorpJobSection.own.id));

        ApiListener listener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (responseListener == null) {
                    return;
                }
                JobListModel model = null;
                Gson gson = new Gson();
                String jsonString = new String(response.data);
                try {
                    model = gson.fromJson(jsonString, JobListModel.class);
                } catch (Exception e) {
                    Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if (jsonString.contains("<html>")) {
                        responseListener.onFailure(9999,
                                0,
                                new NetworkError(),
                                null);
                        return;
                    }
                }

                if (response.statusCode == 200 || response.statusCode == 304) {
                    responseListener.onSuccess(response.statusCode, 0, response.data, model);

                } else {
                    responseListener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(responseListener, error);
                }
            }
        };

        // The regionId picks the host through CountryUrlMapping.mapping and is also sent as a
        // query value.
        requestApi(false,
                JobApiMethod.getPoiJob,
                CountryUrlMapping.mapping(regionId),
                null,
                params,
                bizParams,
                null,
                0,
                listener,
                tag,
                false);


    }

    // The loaders below are the ones the job screens call, each on its JobApiMethod path: the
    // caller's parameters go out as the query (plus "regionId" when the caller's map has none),
    // and the body is parsed into the model the caller reads, as in getPoiJob.

    public void getJobsSr1(int countryId, int regionId, Map<String, List<String>> params, IResponseHandler listener, Object tag) {
        // Each list in params becomes repeated pairs. For example, {"categoryId":["3","7"]} with
        // regionId 2 yields categoryId=3, categoryId=7, regionId=2, unless params already has a
        // regionId key.
        requestJob(JobApiMethod.jobSr1, CountryUrlMapping.mappingByCountryId(countryId), null, toQuery(params, regionId), null, Request.Method.GET, JobListModel.class, listener, tag);
    }

    /**
     * Same query building and JobListModel reply as getJobsSr1; only the path differs.
     */
    public void getSponsorJobsSr1(int countryId, int regionId, Map<String, List<String>> params, IResponseHandler listener, Object tag) {
        requestJob(JobApiMethod.sponsorJobSr1, CountryUrlMapping.mappingByCountryId(countryId), null, toQuery(params, regionId), null, Request.Method.GET, JobListModel.class, listener, tag);
    }

    /**
     * The job id goes into the path map only; the query carries just regionId.
     */
    public void getSimilarJobSr1(int corpJobId, int countryId, int regionId, IResponseHandler listener, Object tag) {
        Map<String, String> path = new HashMap<>();
        path.put("corpJobId", String.valueOf(corpJobId));
        requestJob(JobApiMethod.jobSimilarSr1, CountryUrlMapping.mappingByCountryId(countryId), path, toQuery(null, regionId), null, Request.Method.GET, JobListModel.class, listener, tag);
    }

    /** The job itself, on the corpjob/{id} resource whose sub-paths similarjobs and bookmark sit above. */
    public void getJobDetail(int regionId, int corpJobId, IResponseHandler listener, Object tag) {
        // The host comes from the region id through mapping, and the same regionId is the only
        // query pair.
        Map<String, String> path = new HashMap<>();
        path.put("corpJobId", String.valueOf(corpJobId));
        requestJob(JobApiMethod.jobDetail, CountryUrlMapping.mapping(regionId), path, toQuery(null, regionId), null, Request.Method.GET, JobModel.class, listener, tag);
    }

    /** Posts that the user dialled the job's phone (JobDetailFragment.dialPhone), on the job's corpjob/{id} resource. */
    public void makeJobCallStat(int regionId, int corpJobId, IResponseHandler listener, Object tag) {
        // With no reply type, a 200 or 304 gives the handler Boolean.TRUE and the body is never
        // parsed.
        Map<String, String> path = new HashMap<>();
        path.put("corpJobId", String.valueOf(corpJobId));
        requestJob(JobApiMethod.jobCallStat, CountryUrlMapping.mapping(regionId), path, toQuery(null, regionId), null, Request.Method.POST, null, listener, tag);
    }

    /**
     * params values are plain strings, so toQuery writes each one as a single pair; a "regionId"
     * key in params replaces the regionId argument.
     */
    public void getMyJobHistory(int regionId, int countryId, Map<String, String> params, IResponseHandler listener, Object tag) {
        requestJob(JobApiMethod.myJobHistory, CountryUrlMapping.mappingByCountryId(countryId), null, toQuery(params, regionId), null, Request.Method.GET, JobApplicationListModel.class, listener, tag);
    }

    /**
     * Parses straight into the nested JobApplicationModel, because this path returns one
     * application rather than a list.
     */
    public void getMyJobHistorySR2(int corpJobApplicationId, int regionId, IResponseHandler<JobApplicationListModel.JobApplicationModel> listener, Object tag) {
        Map<String, String> path = new HashMap<>();
        path.put("corpJobApplicationId", String.valueOf(corpJobApplicationId));
        requestJob(JobApiMethod.myJobHistorySr2, CountryUrlMapping.mapping(regionId), path, toQuery(null, regionId), null, Request.Method.GET, JobApplicationListModel.JobApplicationModel.class, listener, tag);
    }

    /**
     * Reply is JobListModel, which is what lets getJobBookMarkCount wrap this call with
     * pagingCount.
     */
    public void getMySavedJobsList(int regionId, int countryId, Map<String, String> params, IResponseHandler listener, Object tag) {
        requestJob(JobApiMethod.getMySavedJobs, CountryUrlMapping.mappingByCountryId(countryId), null, toQuery(params, regionId), null, Request.Method.GET, JobListModel.class, listener, tag);
    }

    /**
     * The number of jobs the signed-in user has saved (bookmarked) in the country: the paging count
     * of the saved-jobs list in the app's current region, as getPoiJobCount reads its list's total.
     */
    public void getJobBookMarkCount(int countryId, final IResponseHandler<Integer> listener, Object tag) {
        // Read at call time from the application settings, so the count follows the region
        // selected when the call is made.
        int regionId = com.norvitix.android.NorviTixApplication.getInstance().getSettings().getRegionId();
        getMySavedJobsList(regionId, countryId, null, pagingCount(listener), tag);
    }

    /**
     * Same list model as the other job lists; its parameters come only from the caller's map and
     * regionId.
     */
    public void getMySimilarJobsList(int regionId, int countryId, Map<String, String> params, IResponseHandler<JobListModel> listener, Object tag) {
        requestJob(JobApiMethod.getSimilarJobList, CountryUrlMapping.mappingByCountryId(countryId), null, toQuery(params, regionId), null, Request.Method.GET, JobListModel.class, listener, tag);
    }

    /**
     * No caller parameters; the query is only regionId, and the reply becomes UserJobProfileModel.
     */
    public void getUserJobProfile(int countryId, int regionId, IResponseHandler listener, Object tag) {
        requestJob(JobApiMethod.getUserJobProfile, CountryUrlMapping.mappingByCountryId(countryId), null, toQuery(null, regionId), null, Request.Method.GET, UserJobProfileModel.class, listener, tag);
    }

    /**
     * The number of open jobs (status 10) the POI posts itself (own section): the paging count of
     * its job list, the total JobsSimpleSr1Fragment reads from the same request.
     */
    public void getPoiJobCount(int poiId, int regionId, final IResponseHandler<Integer> listener, Object tag) {
        // Each value is a one-element list, the shape getPoiJobList reads with get(0).
        Map<String, List<String>> params = new HashMap<>();
        params.put("jobSection", java.util.Collections.singletonList(Integer.toString(CorpJobSection.own.id)));
        params.put("poiId", java.util.Collections.singletonList(String.valueOf(poiId)));
        // Having regionId in the map lets getPoiJobList pick the host from it, and it keeps
        // toQuery from adding its fallback regionId 0.
        params.put("regionId", java.util.Collections.singletonList(String.valueOf(regionId)));
        params.put("jobStatus", java.util.Collections.singletonList("10"));
        getPoiJobList(params, pagingCount(listener), tag);
    }

    /** Hands a job list's paging count (0 without one) to listener, as the counts above read it. */
    private static IResponseHandler pagingCount(final IResponseHandler<Integer> listener) {
        // Wraps listener for a request that parses into JobListModel; any other non-null reply
        // object makes the cast fail.
        return new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int retCode, byte[] content, Object object) {
                JobListModel model = (JobListModel) object;
                // A paging count of 12 is handed on as 12; a null model or a missing paging block
                // gives 0 while keeping the success status.
                listener.onSuccess(statusCode, retCode, content, model != null && model.paging != null ? model.paging.count : 0);
            }

            @Override
            public void onFailure(int statusCode, int retCode, Exception e, Object object) {
                // Failures pass through unchanged, apart from the object, which is always null.
                listener.onFailure(statusCode, retCode, e, null);
            }
        };
    }

    /** params (jobSection, poiId, regionId, jobStatus, paging) is the query; its jobSection fills getPoiJob's path, its regionId picks the host. */
    public void getPoiJobList(Map<String, List<String>> params, IResponseHandler listener, Object tag) {
        // params must hold non-empty "jobSection" and "regionId" lists; a missing key throws here,
        // before any request is made. Only the first value of each list is read.
        Map<String, String> path = new HashMap<>();
        path.put("jobSection", params.get("jobSection").get(0));
        // The 0 given to toQuery is never sent, because params already holds a regionId key.
        requestJob(JobApiMethod.getPoiJob, CountryUrlMapping.mapping(params.get("regionId").get(0)), path, toQuery(params, 0), null, Request.Method.GET, JobListModel.class, listener, tag);
    }

    /** The body is the caller's application JSON; the handler gets true when it was accepted. */
    public void applyJob(int regionId, String body, IResponseHandler listener, Object tag) {
        // A null reply type means acceptance is reported as Boolean.TRUE for a 200 or 304, and the
        // body text is sent unchanged.
        requestJob(JobApiMethod.applyJob, CountryUrlMapping.mapping(regionId), null, toQuery(null, regionId), body, Request.Method.POST, null, listener, tag);
    }

    /** params holds "corpjobid" for the path; bookmarking posts to it, unbookmarking deletes it. */
    public void bookmarkJob(int regionId, Map<String, String> params, IResponseHandler<Boolean> listener) {
        // The only query pair is regionId, and no tag is attached to the request.
        requestJob(JobApiMethod.unbookmarkJob, CountryUrlMapping.mapping(regionId), params, toQuery(null, regionId), null, Request.Method.POST, null, listener, null);
    }

    /**
     * The same path and query as bookmarkJob; only the DELETE verb differs.
     */
    public void unBookmarkJob(int regionId, Map<String, String> params, IResponseHandler<Boolean> listener) {
        requestJob(JobApiMethod.unbookmarkJob, CountryUrlMapping.mapping(regionId), params, toQuery(null, regionId), null, Request.Method.DELETE, null, listener, null);
    }

    /**
     * Flattens params into query pairs: list values repeat their key, and other values go through
     * String.valueOf, so a null value becomes the text "null". Pair order follows the map's own
     * iteration order. regionId is appended as a fallback only when params is null or has no
     * "regionId" key, so it never appears twice.
     */
    private static List<Pair<String, String>> toQuery(Map<String, ?> params, int regionId) {
        List<Pair<String, String>> query = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() instanceof List) {
                    for (Object value : (List<?>) entry.getValue()) {
                        query.add(new Pair<>(entry.getKey(), String.valueOf(value)));
                    }
                } else {
                    query.add(new Pair<>(entry.getKey(), String.valueOf(entry.getValue())));
                }
            }
        }
        if (params == null || !params.containsKey("regionId")) {
            query.add(new Pair<>("regionId", String.valueOf(regionId)));
        }
        return query;
    }

    /** A null type hands the listener Boolean.TRUE on success instead of a parsed body. */
    private void requestJob(JobApiMethod method, CountryEnum country, Map<String, String> pathParams, List<Pair<String, String>> query,
                            String body, int httpMethod, final Type type, final IResponseHandler listener, Object tag) {
        // Shared request path for the loaders after getPoiJob. The reply handling mirrors the
        // hand-written listeners above.
        requestApi(false, method, country, null, pathParams, query, body, httpMethod, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String jsonString = new String(response.data);
                // Stays Boolean.TRUE when no type is given, so requests with no reply model still
                // hand the handler a non-null object on success.
                Object model = Boolean.TRUE;
                if (type != null) {
                    try {
                        model = new Gson().fromJson(jsonString, type);
                    } catch (Exception e) {
                        Log.w(TAG, jsonString, e);
                        ApiManager.sendLog(response, e);
                        if (jsonString.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        // A non-HTML parse failure turns into a null model, and the status check
                        // below still decides between success and failure.
                        model = null;
                    }
                }
                // Both 200 and 304 count as success here, unlike getSearchingJobCount, which
                // accepts only 200.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, tag, false);
    }
}
