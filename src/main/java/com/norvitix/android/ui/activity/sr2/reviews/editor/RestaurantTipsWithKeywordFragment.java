/*
 * Shows a keyword search for restaurants and opens the next screen for whichever result the user
 * taps. Each edit of the search box calls searchWithKeyword, which builds region, keyword and
 * optional geo parameters for requestSearch. The response either fills the adapter or shows the
 * no-result layout. A tap opens UploadPhotoListActivity when the "type" argument is "uploadPhoto",
 * and CreateReviewActivity otherwise. When the upload screen returns RESULT_OK for request code 2,
 * onActivityResult finishes the host activity.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.activity.widget.EditTextWithDel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClassResolver;
import unnamed.CountFormatter;
import com.norvitix.android.ui.activity.member.RegisterFragment;
import unnamed.StringUtils;
import com.norvitix.android.network.manager.ReportManager;
import unnamed.RestaurantListAdapter;

public class RestaurantTipsWithKeywordFragment extends NorviTixSuperFragment {

    private EditTextWithDel searchEditText;
    private RecyclerView recyclerView;
    private RestaurantListAdapter restaurantListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set on the first accepted tap and cleared only in onResume, so quick repeated taps launch a
     * single screen until this fragment comes back to the foreground.
     */
    private boolean isNavigating = false;

    private TextView noResultTitleView;
    private TextView contentView;

    @Override
    public void onResume() {
        super.onResume();
        isNavigating = false;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_restaurant_tips_with_keyword;
    }

    @Override
    public void initView() {
        searchEditText = (EditTextWithDel) rootView.findViewById(R.id.search_restaurant_edittext);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.restaurants_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        restaurantListAdapter = new RestaurantListAdapter(getActivity());
        restaurantListAdapter.setOnItemClickListener(new RestaurantListAdapter.OnItemClickListener() {
            /**
             * Click Restaurant
             * @param view the clicked view
             * @param position int (one ahead of the index in the restaurant list)
             */
            @Override
            public void onItemClick(View view, int position) {
                try {
                    List<RestaurantTipsWithKeywordModelRoot.RestaurantModel> list = restaurantListAdapter.getRestaurants();
                    // Rows whose model type is -1 ignore taps; every other row records its origin
                    // with ReportManager before navigating.
                    if (list.get(position - 1).getType() != -1) {
                        if (!isNavigating) {
                            isNavigating = true;
                            ReportManager.getInstance().saveFromWhere(restaurantListAdapter.getRestaurants().get(position - 1));
                            // Each getString("type") check guards the next, so missing arguments
                            // or a missing "type" fall through to the review-creation branch.
                            if (getArguments() != null && getArguments().getString("type") != null && getArguments().getString("type").equals("uploadPhoto")) {
                                Intent intent = new Intent(getActivity(), UploadPhotoListActivity.class);

                                Bundle bundle = new Bundle();
                                // The restaurant's bundle key is read reflectively from the static
                                // StreamingContent field of the class that ClassResolver returns,
                                // so checked reflection exceptions can arise here.
                                bundle.putParcelable((String) ((Class) ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 12, -1 - ExpandableListView.getPackedPositionChild(0L), (char) (13489 - Drawable.resolveOpacity(0, 0)))).getField("StreamingContent").get(null), (Parcelable) restaurantListAdapter.getRestaurants().get(position - 1));
                                bundle.putString("GASource", getArguments().getString("GASource"));
                                bundle.putBoolean("no_exit", true);
                                intent.putExtras(bundle);
                                // Request code 2 must match the check in onActivityResult, which
                                // finishes the host activity once the upload screen reports
                                // success.
                                RestaurantTipsWithKeywordFragment.this.startActivityForResult(intent,2);
                            } else {
                                Intent intent = new Intent(getActivity(), CreateReviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, getArguments().getString("GASource"));
                                bundle.putString("GASource", getArguments().getString("GASource"));

                                // Same reflective key lookup as the upload branch, so
                                // CreateReviewActivity receives the tapped restaurant under the
                                // same extra name.
                                bundle.putParcelable((String) ((Class) ClassResolver.resolve(12 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ImageFormat.getBitsPerPixel(0) + 1), (char) (13489 - View.MeasureSpec.getSize(0)))).getField("StreamingContent").get(null), (Parcelable) restaurantListAdapter.getRestaurants().get(position - 1));
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                } catch (Throwable t) {
                    // The generic cast lets checked exceptions from the reflection propagate
                    // unchanged without a throws clause; the returned value is never reached.
                    throw rethrowUnchecked(t);
                }

            }

            // rethrows the reflection's checked exceptions unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
                throw (T) t;
            }
        });
        recyclerView.setAdapter(restaurantListAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text containing Chinese is searched as soon as it has one character. Other text
                // needs at least two, so "a" sends an empty keyword while "ab" sends "ab".
                if (RegisterFragment.containsChinese(searchEditText.getText().toString())) {
                    if (searchEditText.getText().toString().length() >= 1) {
                        searchWithKeyword(searchEditText.getText().toString());
                    }
                } else {
                    if (searchEditText.getText().toString().length() > 1) {
                        searchWithKeyword(searchEditText.getText().toString());
                    } else {
                        // Sending "" rather than skipping the request refreshes the list when the
                        // text is cleared or cut to one non-Chinese character.
                        searchWithKeyword("");
                    }
                }

            }
        });

        //init empty space view
        rootView.findViewById(R.id.btn).setVisibility(View.GONE); //hide the button.

        noResultTitleView = (TextView)rootView.findViewById(R.id.no_result_title);
        contentView = (TextView)rootView.findViewById(R.id.content);

        noResultTitleView.setText(R.string.empty_search_tips_title);
        contentView.setText(R.string.empty_search_tips_message);
    }

    @Override
    public void loadData() {
        // Uses the raw box text without the length rules in afterTextChanged. This also runs as
        // the retry action after a failed request.
        searchWithKeyword(searchEditText.getText().toString());
    }

    /**
     * mRegionID comes from the superclass and is sent both as the "regionId" parameter and as the
     * final argument of the manager call.
     */
    private void searchWithKeyword(String keyword) {
        Map<String,String> params = new HashMap<>();

        params.put("regionId",""+mRegionID);
        params.put("keyword", keyword);

        // dispatch is called twice, once for the emptiness check and again for the stored value.
        // The "geo" entry is added only when the first call gives a non-empty string.
        if (!TextUtils.isEmpty((String) CountFormatter.dispatch(new Object[]{getContext()}, 1562908703, -1562908700, (int) System.currentTimeMillis()))) {
            params.put("geo", (String) CountFormatter.dispatch(new Object[]{getContext()}, 1562908703, -1562908700, (int) System.currentTimeMillis()));
        }

        requestSearch(params);
    }

    private void requestSearch(Map<String,String> params) {
        RestaurantManager.getInstance().searchRestaurantWithKeyword(getActivity(), params, new IResponseHandler<RestaurantTipsWithKeywordModelRoot>() {
            @Override
            public void onSuccess(int statusCode, int eventCode, byte[] responseBody, RestaurantTipsWithKeywordModelRoot responseModel) {
                handleSuccess(statusCode, eventCode, responseBody, responseModel);
            }

            @Override
            public void onFailure(int statusCode, int eventCode, Exception error, RestaurantTipsWithKeywordModelRoot responseModel) {
                handleFailure(statusCode, eventCode, error, responseModel);
            }

            public void handleSuccess(int statusCode, int eventCode, byte[] responseBody, RestaurantTipsWithKeywordModelRoot responseModel) {
                // isActive guards against touching views after the fragment has gone while the
                // request was in flight.
                if (isActive()) {
                    // A status other than 200, a null model or list, or an empty list all show the
                    // no-result layout instead of the list.
                    if (statusCode == 200 && responseModel != null && responseModel.getRestaurants() != null && responseModel.getRestaurants().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.GONE);
                        // The adapter receives the box's current text, which may already differ
                        // from the keyword this response was requested with.
                        restaurantListAdapter.setRestaurants(responseModel.getRestaurants(), searchEditText.getText().toString());
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.VISIBLE);
                    }
                }
            }

            public void handleFailure(int statusCode, int eventCode, Exception error, RestaurantTipsWithKeywordModelRoot responseModel) {
                if (isActive()) {
                    // The retry listener calls loadData, which repeats the search with whatever
                    // text is in the box at that moment.
                    getNorviTixSuperActivity().showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                }
            }
        }
                , String.valueOf(mRegionID));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the host activity open.
        if(requestCode == 2 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }
}
