/*
 * Answers messages from a paired wearable. A message path of "0" requests nearby POIs, "1"
 * requests upcoming bookings, and any other path is ignored. Each network outcome is handed, with
 * a LoadStatus, to a loader that fetches each item's door photo thumbnail and turns loaded bitmaps
 * into PNG assets. Once every item has reported, the loader writes one urgent data item at "/0" or
 * "/1" holding the status, the model as JSON, the item count, the assets and a timestamp. The
 * GoogleApiClient is connected in onCreate and disconnected in onDestroy. Data items are written
 * only while it is connected; otherwise the result is dropped.
 */
package com.norvitix.android.service;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import unnamed.LoadStatus;
import unnamed.CommonUtils;
import com.belritec.util.Log;
import unnamed.GoogleGpsManager;

public class ORWearableListenerService extends WearableListenerService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Wearable API client, shared by both put methods, which check that it is connected before
     * each write.
     */
    private GoogleApiClient apiClient;

    @Override
    public void onCreate() {
        super.onCreate();

        //init country list
        RegionManager.getInstance(this).load();

        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Wearable.API)
                .build();

        // connect() returns before the connection completes. A message handled earlier still
        // triggers the network request, but the put methods skip the write if the client is not
        // connected by then.
        apiClient.connect();
    }

    @Override
    public void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        String task = messageEvent.getPath();
        Log.i("onMessageReceived : " + task);

        // The default of -1 matches no case, so a path that fails to parse makes the switch do
        // nothing and nothing is sent back.
        int taskType = -1;

        try {
            taskType = Integer.parseInt(task);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (taskType) {
            case 0: // poi
                sendPoiList();
                break;
            case 1: // booking
                sendBookingList();
                break;
        }
    }

    //-----POI--------------------------------------------------------------------------------
    private void sendPoiList() {

        // Every query parameter is a single-element list. geo is added only when a location is
        // known, as "lat,lng". The other parameters are the region id plus fixed values: start 0,
        // 10 rows, sortBy 60, withinDistance 0.5, bookmarkedOnly false, sr1Mode 0 and
        // suggestedCoupon true.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> list = new ArrayList<String>();


        // May be null. The request is then sent without geo, and both callbacks report NoGPS with
        // a null model, whatever the server returns.
        NorviTixLocation location = GoogleGpsManager.getInstance(this).getBestLocation();
        if (location != null) {
            list = new ArrayList<String>();
            list.add(location.getLatitude() + "," + location.getLongitude());
            map.put("geo", list);
        }

        list = new ArrayList<String>();
        int regionId = NorviTixApplication.getInstance().getSettingManager().getRegionId();
        list.add("" + regionId);
        map.put("regionId", list);

        list = new ArrayList<String>();
        list.add("0");
        map.put("startat", list);

        list = new ArrayList<String>();
        list.add("10");
        map.put("rows", list);

        list = new ArrayList<String>();
        list.add("60");
        map.put("sortBy", list);

        list = new ArrayList<String>();
        list.add("0.5");
        map.put("withinDistance", list);

        list = new ArrayList<String>();
        list.add("false");
        map.put("bookmarkedOnly", list);

        list = new ArrayList<String>();
        list.add("0");
        map.put("sr1Mode", list);

        list = new ArrayList<String>();
        list.add("true");
        map.put("suggestedCoupon", list);

        // A final copy of the location, so the anonymous response handler can read whether a
        // location was available when the request was built.
        final NorviTixLocation lastLocation = location;

        RestaurantManager.getInstance().getSR1PoiList(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList, String.valueOf(regionId), map, new IResponseHandler<Sr1ListPoiModel>() {

            @Override
            public void onFailure(int status, int error, Exception exception, Sr1ListPoiModel data) {
                // Without a location, the NoGPS status takes precedence over the network error.
                // With a location, whatever data the failure carries is forwarded as NoConnection.
                if (lastLocation == null) {
                    loadPoiPhotos(null, LoadStatus.NoGPS);
                } else {
                    loadPoiPhotos(data, LoadStatus.NoConnection);
                }
            }

            @Override
            public void onSuccess(int status, int statusCode, byte[] responseBody, Sr1ListPoiModel result) {
                if (lastLocation == null) {
                    loadPoiPhotos(null, LoadStatus.NoGPS);
                } else {
                    loadPoiPhotos(result, LoadStatus.Normal);
                }
            }
        }, this.toString());
    }

    //-----BOOKING----------------------------------------------------------------------------
    private void sendBookingList() {
        Map<String, String> map = new HashMap<>();

        int regionId = NorviTixApplication.getInstance().getSettingManager().getRegionId();
        // Falls back to country 1 when the lookup throws for any reason, for example when no
        // country is found for the region and reading countryId fails.
        int countryId = 1;
        try {
            countryId = RegionManager.getInstance(this).getCountry(regionId).countryId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("countryId", countryId + "");

        // Requests at most 10 bookings. Cancelled and waiting-deposit ones are removed afterwards,
        // so fewer may reach the wearable.
        map.put("rows", String.valueOf(10));

        BookingManager.getInstance().getMyBookingList(map, BookingManager.BookingApiMethod.getUpcomingFirstBookingList,
                new IResponseHandler<BookingsModel>() {

                    @Override
                    public void onSuccess(int tag, int statusCode, byte[] rawData, BookingsModel data) {
                        // A guest account always gets NonMember with a null model, so no booking
                        // content is sent, even after a successful response.
                        if (AuthStore.getIsGuest()) {
                            loadBookingPhotos(null, LoadStatus.NonMember);
                        } else {
                            loadBookingPhotos(data, LoadStatus.Normal);
                        }
                    }

                    @Override
                    public void onFailure(int tag, int statusCode, Exception e, BookingsModel errorResponse) {
                        if (AuthStore.getIsGuest()) {
                            loadBookingPhotos(null, LoadStatus.NonMember);
                        } else {
                            loadBookingPhotos(errorResponse, LoadStatus.NoConnection);
                        }
                    }

                },
                this.toString());
    }

    //-----UTIL-------------------------------------------------------------------------------
    private static Asset bitmapToAsset(Bitmap bitmap) {
        // PNG is lossless, so the quality argument of 100 is ignored. The asset wraps the full
        // encoded bytes of the bitmap.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        byte[] byteArray = byteStream.toByteArray();
        return Asset.createFromBytes(byteArray);
    }

    //-----ASYNC DATA--------------------------------------------------------------------------
    private void loadPoiPhotos(final Sr1ListPoiModel model, final LoadStatus status) {
        // Assets are prefilled with nulls so each callback can set its own index in any completion
        // order. The one-element array gives the anonymous callbacks a shared, mutable completed
        // counter.
        final List<Asset> assets = new ArrayList<Asset>();
        final int[] loaded = new int[1];
        // A null model, or one with no results, skips photo loading and writes immediately with an
        // empty asset list.
        if (model != null && model.paginationResult.results.size() > 0) {
            assets.addAll(Collections.nCopies(model.paginationResult.results.size(), (Asset) null));
            for (int i = 0; i < model.paginationResult.results.size(); i++) {
                final int index = i;
                PoiModel poi = model.paginationResult.results.get(i);
                // priceForWear is the price range's name for the key in the name_lang_dict_key
                // string resource. It stays unset when RegionManager finds no price range for the
                // POI's region and price range ids.
                if (RegionManager.getInstance(this).getPriceRange(poi.regionId, poi.priceRangeId) != null) {
                    poi.priceForWear =
                            RegionManager.getInstance(this).getPriceRange(poi.regionId, poi.priceRangeId).nameLangDict.get(this.getString(R.string.name_lang_dict_key));
                }
                // A POI without a door photo or photo URLs counts as done at once, with a null
                // asset. If every POI lacks one, the put runs synchronously on the last loop
                // iteration.
                if (poi.doorPhoto != null && poi.doorPhoto.urls != null) {
                    NetworkImageView.loadBitmap(
                            new NetworkImageView.Builder()
                                    .setUrl(poi.doorPhoto.urls.thumbnail)
                                    .setCallback(new ImageLoadingTimeControllerListener() {
                                        @Override
                                        public void onCallback(Object result) {
                                            Bitmap bitmap = (Bitmap) result;
                                            onBitmapLoaded(bitmap);
                                        }

                                        private void onBitmapLoaded(Bitmap bitmap) {
                                            if (bitmap != null) {
                                                assets.set(index, bitmapToAsset(bitmap));
                                            } else {
                                                assets.set(index, null);
                                            }
                                            // Each photo completes exactly one entry, either an asset
                                            // or null. The put therefore runs once, when the completed
                                            // count reaches the result count.
                                            if (++loaded[0] >= model.paginationResult.results.size())
                                                putPoiDataItem(model, assets, status);
                                        }
                                    })
                    );
                } else {
                    // For example, with three results where only the first lacks a photo, the
                    // counter reaches 1 here. The two photo callbacks then bring it to 3, which
                    // triggers the single put.
                    assets.set(i, null);
                    if (++loaded[0] >= model.paginationResult.results.size())
                        putPoiDataItem(model, assets, status);
                }
            }
        } else {
            putPoiDataItem(model, assets, status);
        }
    }

    /**
     * Same completion-counting scheme as loadPoiPhotos, applied to bookings after unwanted
     * statuses are filtered out of the model.
     */
    private void loadBookingPhotos(final BookingsModel model, final LoadStatus status) {
        final List<Asset> assets = new ArrayList<Asset>();
        final int[] loaded = new int[1];

        if (model != null && model.data.size() > 0) {
            for (int i = 0; i < model.data.size(); i++) {
                // Removes cancelled and waiting-deposit bookings in place, stepping i back after
                // each removal so the element shifted into slot i is also checked. For example,
                // [Cancel, Cancel, Ok] removes index 0 twice and keeps Ok. The filtered model is
                // what gets serialized and counted.
                if (model.data.get(i).status == BookingStatusEnum.Cancel.value() || model.data.get(i).status == BookingStatusEnum.WaitingDeposit.value()) {
                    model.data.remove(i);
                    i--;
                }
            }
        }

        // Checked again because filtering can empty the list. An emptied list is written
        // immediately, with size 0 and no assets.
        if (model != null && model.data.size() > 0) {
            assets.addAll(Collections.nCopies(model.data.size(), (Asset) null));
            for (int i = 0; i < model.data.size(); i++) {
                final int index = i;
                final PoiModel poi = model.data.get(i).poi;
                // Reformats the "yyyy-MM-dd" booking date to the "EEE, MMM d" pattern in the
                // device locale. The time slot is copied unchanged.
                String date = CommonUtils.formatDate(model.data.get(i).bookingDate, "EEE, MMM d", "yyyy-MM-dd", getResources().getConfiguration().locale);
                String time = model.data.get(i).timeSlot;
                model.data.get(i).dateForWear = date;
                model.data.get(i).timeForWear = time;
                if (poi.doorPhoto != null && poi.doorPhoto.urls != null) {
                    NetworkImageView.loadBitmap(
                            new NetworkImageView.Builder()
                                    .setUrl(poi.doorPhoto.urls.thumbnail)
                                    .setCallback(new ImageLoadingTimeControllerListener() {
                                        @Override
                                        public void onCallback(Object result) {
                                            Bitmap bitmap = (Bitmap) result;
                                            onBitmapLoaded(bitmap);
                                        }

                                        private void onBitmapLoaded(Bitmap bitmap) {
                                            if (bitmap != null) {
                                                assets.set(index, bitmapToAsset(bitmap));
                                            } else {
                                                assets.set(index, null);
                                            }
                                            // The write fires once, when the completed count
                                            // reaches the filtered booking count.
                                            if (++loaded[0] >= model.data.size())
                                                putBookingDataItem(model, assets, status);
                                        }
                                    })
                    );
                } else {
                    assets.set(i, null);
                    if (++loaded[0] >= model.data.size())
                        putBookingDataItem(model, assets, status);
                }
            }
        } else {
            // A null model, a guest result, or an empty or fully filtered list reaches the
            // wearable with whatever status was passed in.
            putBookingDataItem(model, assets, status);
        }
    }

    /**
     * The path "/0" matches message path "0". Asset keys "doorphoto0" to "doorphotoN-1" follow the
     * result indices, and a null entry is passed for each POI without a loaded photo.
     */
    private void putPoiDataItem(Sr1ListPoiModel model, List<Asset> assets, LoadStatus status) {
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                PutDataMapRequest dataMap = PutDataMapRequest.create("/0").setUrgent();

                Gson gson = new Gson();

                dataMap.getDataMap().putInt("status", status.getValue());
                dataMap.getDataMap().putString("contents", gson.toJson(model));
                dataMap.getDataMap().putInt("size", model != null ? model.paginationResult.results.size() : 0);
                for (int i = 0; i < assets.size(); i++) {
                    dataMap.getDataMap().putAsset("doorphoto" + i, assets.get(i));
                }
                // The timestamp makes each write differ even when the POI content is unchanged.
                dataMap.getDataMap().putLong("time", System.currentTimeMillis());
                PutDataRequest request = dataMap.asPutDataRequest().setUrgent();
                Wearable.DataApi.putDataItem(apiClient, request)
                        .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                            @Override
                            public void onResult(DataApi.DataItemResult result) {
                                // Only success is logged. A failed write is neither retried nor
                                // reported to the wearable.
                                if (result.getStatus().isSuccess()) {
                                    Log.i("Data item set: " + result.getDataItem().getUri());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Booking counterpart of putPoiDataItem, written at "/1" to match message path "1". Size is
     * the filtered booking count, or 0 for a null model.
     */
    private void putBookingDataItem(BookingsModel model, List<Asset> assets, LoadStatus status) {
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                PutDataMapRequest dataMap = PutDataMapRequest.create("/1").setUrgent();

                Gson gson = new Gson();

                dataMap.getDataMap().putInt("status", status.getValue());
                dataMap.getDataMap().putString("contents", gson.toJson(model));
                dataMap.getDataMap().putInt("size", model != null ? model.data.size() : 0);
                for (int i = 0; i < assets.size(); i++) {
                    dataMap.getDataMap().putAsset("doorphoto" + i, assets.get(i));
                }
                dataMap.getDataMap().putLong("time", System.currentTimeMillis());
                PutDataRequest request = dataMap.asPutDataRequest().setUrgent();
                Wearable.DataApi.putDataItem(apiClient, request)
                        .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                            @Override
                            public void onResult(DataApi.DataItemResult result) {
                                if (result.getStatus().isSuccess()) {
                                    Log.i("Data item set: " + result.getDataItem().getUri());
                                }
                            }
                        });
            }
        }
    }


    /**
     * The connection callbacks do nothing. Connection state is read directly through isConnected
     * at write time.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
