/*
 * Shows an event's candidate places as a selectable list and lets the user confirm one of them for
 * the gathering. loadData builds one row per candidate and preselects the first, row clicks move
 * the selection and set selectedPoi, and the confirm button leads through a confirmation dialog to
 * a network call for that place. On success a second dialog offers to share. The host activity, if
 * it implements Callback, is told of the confirmation, and the screen is left by a back press,
 * either at once or after the share activity returns.
 */
package com.norvitix.android.ui.activity.gathering;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MealInvitationManager;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

import unnamed.ConfirmPoiAdapter;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;

public class GatheringDetailConfirmPoiFragment extends NorviTixSuperFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so both must use the same
     * keys.
     */
    public static String ARG_POI_CANDIDATES = "PoiCandidates";
    public static String ARG_EVENT_ID = "EventId";

    private Callback callback;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Row models in candidate order; selectPoi walks this list so that only the clicked row stays
     * selected.
     */
    private ArrayList<ConfirmPoiAdapter> poiItems;
    private ListItemClickListener<ConfirmPoiAdapter> itemClickListener;
    private ArrayList<EventModel.PoiCandidates> poiCandidates;
    private TextView confirmButton;
    /**
     * Place sent by confirmPoi; while it is null, confirming sends no request.
     */
    private PoiModel selectedPoi;
    private int eventId;
    /**
     * Request code for the share activity; onActivityResult leaves the screen when a result
     * arrives with this code.
     */
    public static int REQUEST_CODE_SHARE = 1001;

    public static String TAG = "GatheringDetailConfirmPoiFragment";

    public interface Callback {
        void onConfirmed();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.gathering_detail_confirm_poi_fragment;
    }

    /**
     * Packs the candidate list and event id into the arguments so onCreate can read them back.
     */
    public static GatheringDetailConfirmPoiFragment newInstance(ArrayList<EventModel.PoiCandidates> poiCandidateList, int eventId) {
        GatheringDetailConfirmPoiFragment fragment = new GatheringDetailConfirmPoiFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_POI_CANDIDATES, poiCandidateList);
        args.putInt(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is taken only from a host that implements Callback; otherwise it stays null
        // and onConfirmed is skipped.
        if (activity instanceof Callback) {
            callback = (Callback) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the asynchronous dialog handlers skip onConfirmed once the fragment is
        // detached.
        callback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            poiCandidates = getArguments().getParcelableArrayList(ARG_POI_CANDIDATES);
            eventId = getArguments().getInt(ARG_EVENT_ID);
        }
        this.itemClickListener = new ListItemClickListener<ConfirmPoiAdapter>() {
            @Override
            public void onItemClicked(ConfirmPoiAdapter item) {
                this.selectPoi(item);
            }

            // Rows are matched by identity: every row other than the clicked instance is cleared,
            // and the clicked one is marked selected and its place becomes selectedPoi. With rows
            // A, B and C and A selected, clicking C leaves only C selected and sets selectedPoi to
            // C's place.
            public void selectPoi(ConfirmPoiAdapter item) {
                // poiItems is created in loadData; a click before that does nothing.
                if (poiItems != null) {
                    for (int i = 0; i < poiItems.size(); i++) {
                        if (item != poiItems.get(i)) {
                            poiItems.get(i).setSelected(false);
                        } else {
                            poiItems.get(i).setSelected(true);
                            selectedPoi = poiItems.get(i).poi;
                        }
                    }
                }
            }
        };
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.gathering_detail_confirm_poi_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        confirmButton = rootView.findViewById(R.id.gathering_detail_confirm_poi_btn);
        // Fades the confirm button to 0.9 alpha while the list is dragged or settling, and
        // restores full opacity when it comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: // User start drag list
                        confirmButton.setAlpha(0.9f);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        confirmButton.setAlpha(1f);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        confirmButton.setAlpha(0.9f);
                        break;
                    default:
                        break;
                }

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First dialog: the positive button starts the confirmation, and the negative
                // listener is null, so that button just closes the dialog.
                showConfirmDialog(getString(R.string.meal_invitation_confirm_location),
                        getString(R.string.meal_invitation_cannot_change_msg),
                        getString(R.string.meal_invitation_confirm),
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The loading view is shown before the request. It is hidden on
                                // failure, or when the success dialog is closed.
                                if (selectedPoi != null) {
                                    showLoadingView(View.VISIBLE);
                                }
                                confirmPoi();
                            }
                        }, null);

            }
        });
    }

    /**
     * Builds and shows a two-button alert. A cancel, by back press or touching outside, hides the
     * loading view, which undoes the one shown while a request or its result dialog is pending.
     */
    private void showConfirmDialog(String title, String message, String positiveButtonText, String negativeButtonText,
                                   DialogInterface.OnClickListener onPositiveClickListener,
                                   DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, onPositiveClickListener);
        builder.setNegativeButton(negativeButtonText, onNegativeClickListener);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showLoadingView(View.GONE);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void confirmPoi() {
        // Without a selected place no request is sent, which matches the loading view being shown
        // only when selectedPoi is set.
        if (selectedPoi != null) {
            // Sends the region, event id and selected place id; the result arrives through one of
            // the two handlers below.
            MealInvitationManager.getInstance().comfirmPoi(mRegionID, eventId,
                    selectedPoi.poiId, new IResponseHandler<EventModel>() {
                        @Override
                        public void onFailure(int gReqId, int statusCode, Exception failException, EventModel tag) {
                            showNetworkError(gReqId, statusCode, failException, tag);
                        }

                        @Override
                        public void onSuccess(int gReqId, int statusCode, byte[] responseString, EventModel event) {
                            showConfirmSuccess(gReqId, statusCode, responseString, event);
                        }

                        protected void showConfirmSuccess(int gReqId, int statusCode, byte[] responseString, EventModel event) {
                            // The response can arrive after the fragment has gone, so UI work is
                            // done only while isActive() returns true.
                            if (isActive()) {
                                // Second dialog; the loading view stays visible until one of its
                                // buttons or a cancel hides it.
                                showConfirmDialog(getString(R.string.meal_invitation_confirm_location),
                                        getString(R.string.meal_invitation_you_can_send_msg),
                                        getString(R.string.meal_invitation_send_confirm_msg),
                                        getString(R.string.cancel),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showLoadingView(View.GONE);
                                                if (callback != null) {
                                                    callback.onConfirmed();
                                                }
                                                // The share screen opens only when the returned
                                                // event carries a non-empty large share message, and
                                                // its result brings the user back through
                                                // onActivityResult. Otherwise the screen is left at
                                                // once.
                                                if (event != null && event.shareMessages != null && !TextUtils.isEmpty(event.shareMessages.large)) {
                                                    Intent intent = ShareManager.createShareIntent(event, "", getActivity());
                                                    startActivityForResult(intent, REQUEST_CODE_SHARE);
                                                } else if (getActivity() != null) {
                                                    getActivity().onBackPressed();
                                                }

                                            }
                                        },
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showLoadingView(View.GONE);
                                                // On decline, the activity is told and the screen is
                                                // left only when a callback is attached.
                                                if (callback != null) {
                                                    callback.onConfirmed();
                                                    if (getActivity() != null) {
                                                        getActivity().onBackPressed();
                                                    }
                                                }
                                            }
                                        });
                            }
                        }

                        protected void showNetworkError(int gReqId, int statusCode, Exception failException, EventModel tag) {
                            if (isActive()) {
                                // On failure the loading view is hidden and a short
                                // network-unavailable toast is shown; selectedPoi is kept, so
                                // pressing confirm again resends the same place.
                                showLoadingView(View.GONE);
                                Toast toast = Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }

                    });
        }
    }


    @Override
    public void loadData() {
        // poiItems is created here, and the first candidate starts selected, so selectedPoi is set
        // even if the user never taps a row.
        poiItems = new ArrayList<>();
        if (poiCandidates != null) {
            for (int i = 0; i < poiCandidates.size(); i++) {
                boolean isSelected = false;
                if (i == 0) {
                    isSelected = true;
                    selectedPoi = poiCandidates.get(i).poi;
                }
                // The vote count shown for a place is the number of entries in its
                // voter_EventInviteeId list.
                ConfirmPoiAdapter item = new ConfirmPoiAdapter(poiCandidates.get(i).poi, poiCandidates.get(i).voter_EventInviteeId.size(), isSelected, itemClickListener);
                poiItems.add(item);
            }
            adapter.addItems(poiItems);
        }
        // The header row is set even when there are no candidates.
        adapter.setHeader(new NorviTixRecyclerViewEmptyItem(68, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, so the fragment leaves the screen whether the share went through
        // or was backed out of.
        if (requestCode == REQUEST_CODE_SHARE) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
