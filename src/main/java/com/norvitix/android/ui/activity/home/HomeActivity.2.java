package com.norvitix.android.ui.activity.home;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.network.models.OrderType;
import com.norvitix.android.network.models.QRCodeRequestModel;
import com.norvitix.android.network.models.StatusResponse;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AnalyticsTracker;
import unnamed.DeepLinkHandlerHelper;
import unnamed.FullServiceSettleAccountsDialog;
import unnamed.LoadingCallback;
import unnamed.RNViewConfigurationHelper;
import unnamed.RegionDataLoader;
import unnamed.SearchConditionManager;
import unnamed.SearchKeyParser;

public class HomeActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback, FullServiceSettleAccountsDialog {
    // Shared state counters.
    static int stateCounter;
    static int rotatingIndex;

    public static final String EXTRA_CUSTOM_ERROR = "EXTRA_CUSTOME_ERROR";
    public static final int REQUEST_CODE = 106;
    public static final String NEWS_FEED_SUFFIX = "_NEWS_FEED";
    public static final String COACH_EXPLORE_SUFFIX = "COACH_EXPLORE";

    public static final String NEARBY_SUFFIX = "_NEARBY";
    public static boolean pagerLaunched;

    /**
     * Decodes a scanned QR payload on the server and opens the matching screen. finishCallback
     * gets onStart first. It gets onStop and onFinish on every failure and rejection path. On
     * success it is handed to the deep link handler, and only on its fallback branch. A null
     * requestCode starts screens without waiting for a result.
     */
    public static void decodeQrCode(final NorviTixSuperActivity activity, final int qrcode, final QRCodeRequestModel qrCodeRequestModel, final LoadingCallback finishCallback, final Set<Integer> allowedTypes, final Integer requestCode) {
        if (finishCallback != null) {
            finishCallback.onStart();
        }
        final Gson gson = new Gson();
        // The model goes through Gson and then org.json so that linkedOrderType can be rewritten
        // in place. A name that OrderType.toCode cannot map is sent unchanged. If parsing fails,
        // the empty object created above is sent.
        final String json = gson.toJson(qrCodeRequestModel);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.has("linkedOrderType")) {
                final String linkedOrderType = jsonObject.getString("linkedOrderType");
                if (OrderType.toCode(linkedOrderType) != null) {
                    jsonObject.put("linkedOrderType", OrderType.toCode(linkedOrderType));
                }
            }
        } catch (final JSONException e) {
            Log.e("json error");
        }

        NotificationManager.getInstance().getQRDecode(activity, jsonObject.toString(), "" + qrcode, new IResponseHandler<DeepLinkModel>() {
            @Override
            public void onSuccess(final int deviceId, final int requestId, final byte[] bytes, final DeepLinkModel data) {
                if (activity != null) {
                    activity.dismissLoadingDialog();
                    activity.showLoadingView(View.GONE);
                    if (!activity.isFinishing()) {
                        // A null model gives -1. It passes the filter only if allowedTypes is null
                        // or contains -1, and then openDeepLink handles the null.
                        int requestTypeId = -1;
                        if (data != null) {
                            requestTypeId = data.getRequestTypeId();
                        }
                        // A null allowedTypes accepts every type.
                        if (allowedTypes != null && !allowedTypes.contains(requestTypeId)) {
                            Log.w("Not allowed deeplink type: " + requestTypeId);
                            dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
                            if (finishCallback != null) {
                                finishCallback.onStop();
                                finishCallback.onFinish();
                            }
                            return;
                        }
                        // For these types the URL is chosen in order: shortenUrl, then the
                        // existing url, then the raw QR text. Only type 17 opens that URL
                        // directly. 37 and 38 go on to DeepLinkHandlerHelper.
                        if (requestTypeId == 17 || requestTypeId == 38 || requestTypeId == 37) {
                            trackSelfOrder(data, activity, qrcode);
                            if (!RNViewConfigurationHelper.isEmpty(data.getShortenUrl())) {
                                data.setUrl(data.getShortenUrl());
                            } else if (RNViewConfigurationHelper.isEmpty(data.getUrl())) {
                                data.setUrl(qrCodeRequestModel.getData());
                            }
                        }
                        try {
                            // Rethrown exceptions from routing, including a null data for type 17,
                            // 37 or 38 reaching getShortenUrl above, are not caught here. Anything
                            // thrown while routing falls back to the same action as a rejected
                            // type, and the callback is stopped.
                            openDeepLink(activity, data, Uri.parse(qrCodeRequestModel.getData()), requestCode, finishCallback);
                        } catch (final Exception e) {
                            Log.e("Error on link to page", e);
                            dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
                            if (finishCallback != null) {
                                finishCallback.onStop();
                                finishCallback.onFinish();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(final int error, final int requestId, final Exception exception, DeepLinkModel data) {
                activity.dismissLoadingDialog();
                activity.showLoadingView(View.GONE);
                if (!activity.isFinishing()) {
                    // -1 and 0 mean no HTTP response was received and are shown as network
                    // unavailable.
                    switch (error) {
                        case -1:
                        case 0:
                            showErrorDialog(activity, R.string.empty_network_unavailable_message);
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            if (exception instanceof VolleyError) {
                                final VolleyError exceptionVolleyError = (VolleyError) exception;
                                // The 400 body is read as a StatusResponse, and its message is
                                // shown as is.
                                final String msg = new String(exceptionVolleyError.networkResponse.data);
                                final StatusResponse response = new Gson().fromJson(msg, StatusResponse.class);
                                showErrorMessage(activity, response.message);
                            } else {
                                dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
                            }
                            break;
                        case 417:
                            // Any failure while reading the 417 body falls back to the generic API
                            // error with the status code.
                            try {
                                if (exception instanceof VolleyError) {
                                    final VolleyError error1 = (VolleyError) exception;
                                    final String msg = new String(error1.networkResponse.data);
                                    final StatusResponse response = new Gson().fromJson(msg, StatusResponse.class);
                                    // A null reasonCode shows nothing, but the callback below is
                                    // still stopped.
                                    if (response.reasonCode != null) {
                                        switch (response.reasonCode) {
                                            case 5000:
                                                showErrorDialog(activity, R.string.dinein_qr_tableno_invalid);
                                                break;
                                            case 100:
                                                showErrorDialog(activity, R.string.qr_member_error_binded);
                                                break;
                                            case 0:
                                                showErrorDialog(activity, R.string.qr_member_error_invalid);
                                                break;
                                            case 200:
                                                showErrorDialog(activity, R.string.qr_member_binding_login);
                                                break;
                                            default:
                                                dispatchAction(new Object[]{ activity, activity.getString(R.string.empty_api_error_message, error) }, 1986774732, -1986774722, (int) System.currentTimeMillis());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("Error on handling HTTP 417 error", e);
                                dispatchAction(new Object[]{ activity, activity.getString(R.string.empty_api_error_message, error) }, 1986774732, -1986774722, (int) System.currentTimeMillis());
                            }
                            break;
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
                            break;
                        case 504:
                            showErrorDialog(activity, R.string.alert_request_timeout);
                            break;
                        case 499:
                            ApiManagerKt.handle499Error(activity, data, null);
                            break;
                        default:
                            dispatchAction(new Object[]{ activity, activity.getString(R.string.empty_api_error_message, error) }, 1986774732, -1986774722, (int) System.currentTimeMillis());
                            break;
                    }
                    // Runs after every status branch, including 499, so the loading state always
                    // ends on failure.
                    if (finishCallback != null) {
                        finishCallback.onStop();
                        finishCallback.onFinish();
                    }
                }
            }
        });
    }

    /* Track Self Order*/
    private static void trackSelfOrder(DeepLinkModel data, NorviTixSuperActivity activity, int qrcode) {
        // Type 17 passes the caller's check but sends no event here.
        if (data.getRequestTypeId() == 38 || data.getRequestTypeId() == 37) {
            // Analytics errors are only logged so that tracking never blocks navigation. A null
            // poi throws when the label is built and ends up here.
            try {
                // Stays empty when the poi or its dine-in info is missing, so the label ends with
                // "Mode:".
                String mDineType = "";
                if (data.getPoi() != null) {
                    if (data.getPoi().dineInInfo != null) {
                        mDineType = data.getPoi().dineInInfo.getModeForGA();
                    }
                }
                AnalyticsTracker.getInstance().trackEvent(
                        activity.getApplicationContext(),
                        GAActionGroupEnum.SelfOrder.getGaTagName(),
                        GAActionNameEnum.SELFORDER.getGaTagName(),
                        "CityId:" + qrcode + "; POIID:" + data.getPoi().poiId + "; Sr: QRscan; Mode:" + mDineType);
            } catch (Exception e) {
                Log.v("GA error: " + e);
            }

        }
    }


    /**
     * Routes the decoded link by request type. 1 opens the restaurant page. 17 opens a full-screen
     * web view. 20 opens search results once region data has loaded. 22 and 23 hand shortenUrl to
     * ACTION_VIEW. Every other type goes to DeepLinkHandlerHelper.
     */
    private static void openDeepLink(NorviTixSuperActivity activity, DeepLinkModel data, Uri uri, Integer requestCode, LoadingCallback finishCallback) {
        if (data == null) {
            Log.e("Got deeplink model null");
            dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
            return;
        }
        if (data.getRequestTypeId() == 1) {
            final Intent sr2Intent = new Intent(activity, Sr2Activity.class);
            sr2Intent.putExtra("PoiID", data.getId());
            // A poi is required because its regionId is read below. Without it the link is
            // rejected.
            if (data.getPoi() != null) {
                sr2Intent.putExtra("PARAM_POI_MODEL_KEY", data.getPoi());
                sr2Intent.putExtra("isRMS", data.getPoi().isPaidAccount);
            } else {
                dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
                return;
            }

            sr2Intent.putExtra("isDeeplink", false);
            sr2Intent.putExtra("sr2Action", 1);
            sr2Intent.putExtra("home_qr_action", 1);
            sr2Intent.putExtra("gaTagActionGroup", GAActionGroupEnum.SR2source);
            sr2Intent.putExtra("gaTagActionName", GAActionNameEnum.INDEXGETPOI);
            sr2Intent.putExtra("TEMP_REGION_ID_KEY", data.getPoi().regionId);
            if (requestCode == null) {
                activity.startActivity(sr2Intent);
            }else {
                activity.startActivityForResult(sr2Intent, requestCode);
            }

        } else if (data.getRequestTypeId() == 17) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", data.getUrl());
            intent.putExtra("type", WebViewActivity.WebViewType.FULL_SCREEN);
            if (requestCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else if (data.getRequestTypeId() == 20) {
            // Earlier search conditions are cleared so that only the link's search keys apply.
            SearchConditionManager.getInstance().clear();
            // The intent is built only after region data for the link's region has loaded. Errors
            // inside are only logged, so no screen opens.
            new RegionDataLoader(value -> {
                try {
                    String extraData = data.getExtraData();
                    Intent searchResultIntent;
                    if (data.isMMS()) {
                        searchResultIntent = new Intent(activity, MmsActivity.class);
                    } else {
                        searchResultIntent = new Intent(activity, Sr1PagerActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    if (!RNViewConfigurationHelper.isEmpty(extraData)) {
                        bundle.putParcelableArrayList("searchKey", new ArrayList<>(SearchKeyParser.parse(extraData, true)));
                        // A plain substring test: any extraData containing tmReservation turns on
                        // the time picker.
                        if (extraData.contains("tmReservation")) {
                            bundle.putBoolean("is_show_time_picker", true);
                        }
                    }
                    bundle.putInt("regionId", activity.getRegionId());
                    bundle.putInt("TEMP_REGION_ID_KEY", activity.getRegionId());
                    bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
                    bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                    bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
                    bundle.putString("GASource", "index");
                    searchResultIntent.putExtras(bundle);
                    // Set before the pager starts, and stays true; nothing shown here resets it.
                    HomeActivity.pagerLaunched = true;
                    // putExtra after putExtras overwrites the same key, so TEMP_REGION_ID_KEY ends
                    // up as the link's region. regionId stays the activity's region. Example:
                    // activity 0, link 2 gives regionId 0 and TEMP_REGION_ID_KEY 2.
                    searchResultIntent.putExtra("TEMP_REGION_ID_KEY", data.getRegionId());
                    if (requestCode != null) {
                        activity.startActivityForResult(searchResultIntent, requestCode);
                    } else {
                        activity.startActivity(searchResultIntent);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }).load(data.getRegionId());
        } else if (data.getRequestTypeId() == 22) {
            if (!RNViewConfigurationHelper.isEmpty(data.getShortenUrl())) {
                final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getShortenUrl()));
                if (requestCode == null) {
                    activity.startActivity(browserIntent);
                } else {
                    activity.startActivityForResult(browserIntent, requestCode);
                }
            } else {
                dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
            }
        }
        else if(data.getRequestTypeId() == 23){
            if (!RNViewConfigurationHelper.isEmpty(data.getShortenUrl())) {
                Intent mapIntent = new Intent(Intent.ACTION_VIEW);
                // Only the map intent is started in a new task.
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mapIntent.setData(Uri.parse(data.getShortenUrl()));
                if (requestCode == null) {
                    activity.startActivity(mapIntent);
                } else {
                    activity.startActivityForResult(mapIntent, requestCode);
                }

            } else {
                dispatchAction(new Object[]{ activity }, 1114976071, -1114976069, (int) System.currentTimeMillis());
            }
        }
        else {
            final DeepLinkHandlerHelper deepLinkHandler = new DeepLinkHandlerHelper(activity, activity.getRegionId(), null, requestCode, finishCallback);
            deepLinkHandler.handleDeepLink(data, uri);
        }
    }

    /**
     * Expects the activity at index 0 of the argument array.
     */
    private static Object showInvalidQrError(Object[] objArr) {
        NorviTixSuperActivity activity = (NorviTixSuperActivity) objArr[0];
        showErrorDialog(activity, R.string.qr_member_error_invalid);
        return null;
    }

    /**
     * Restarts the activity after a successful country update, unless the activity is already
     * finishing.
     */
    class UpdateCountriesReceiver extends BroadcastReceiver {
        private UpdateCountriesReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as a failed update.
            boolean isSuccessful = intent.getBooleanExtra("UpdateContriesSuccessful", false);
            if (!isSuccessful) {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
                return;
            }

            if (!HomeActivity.this.isFinishing()) {
                restartActivity();
            }
        }
    }
}
