/*
 * Shows a paged list of meal-invitation gatherings for the country given in the fragment
 * arguments, and lets the user select entries to delete or edit them. loadData asks
 * MealInvitationManager for PAGE_SIZE events starting at events.size(), and addEvents appends the
 * new ones to both the events list and the adapter. The events list is therefore both the paging
 * offset and the index space for selected positions. A contextual ActionMode driven by the shared
 * MultiSelector offers delete or edit. A successful delete, an OK result from the edit screen, a
 * local broadcast or a region change each clear the events and the adapter and load again from
 * offset zero.
 */
package com.norvitix.android.ui.activity.gathering;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MealInvitationManager;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.base.ORRecyclerViewEmptyPageItem;
import unnamed.MultiTypeAdapter;
import unnamed.MultiSelector;
import unnamed.ActionModeCallback;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class GatheringFragment extends NorviTixSuperFragment implements ImageLoadingTimeControllerListener {

    private static final String TAG = "GatheringFragment";
    /**
     * Number of events asked for per request; addEvents and onLoadSuccess compare each reply
     * against it to decide whether more pages exist.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Local broadcast action this fragment registers for in onCreate; any broadcast with it drops
     * the loaded events and reloads from the first page.
     */
    public static final String ACTION_EVENT_MODEL_UPDATE = "EVENT_MODEL_UPDATE";

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Single dialog slot shared by showShareDialog and showConfirmDialog; each dismisses whatever
     * it holds before replacing it, so at most one of them is showing.
     */
    private AlertDialog dialog;
    /**
     * True while a page request is in flight; the load-more footer checks it so a second request
     * is not started, and the callbacks clear it only when the fragment is still active.
     */
    private boolean isLoading;
    /**
     * Read from the arguments in initView; 0 is passed to the manager as true for the created
     * list, and analytics treats 0 as Created and 1 as Replied.
     */
    private int gatheringType;
    /**
     * Holds selection mode and the selected positions; it is shared with every GatheringItem, and
     * its positions are used as indexes into events.
     */
    private final MultiSelector selectionHelper = new MultiSelector();
    /**
     * Current contextual action mode, set in onCreateActionMode and nulled by resetSelection; item
     * clicks refresh its title and menu only while it is non-null.
     */
    private ActionMode actionMode = null;
    /**
     * Events loaded so far, in display order; its size is the offset of the next page request.
     */
    private List<EventModel> events = new ArrayList<>();

    /**
     * Contextual action bar for the selection: creating it turns on selection mode, destroying it
     * clears the selection, and its menu items delete or edit the selected events.
     */
    private final ActionModeCallback actionModeCallback = new ActionModeCallback(selectionHelper) {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflate a menu resource providing context menu items
      	selectionHelper.setSelectionMode(true);
      	actionMode = mode;
        // Title shows the number of selected positions, 0 when the helper returns none; the menu
        // items are then chosen from that same selection by inflateActionMenu.
        mode.setTitle(getString(R.string.title_selected, selectionHelper.getSelectedPositions() != null ? selectionHelper.getSelectedPositions().size() : 0));
        inflateActionMenu(mode);
        super.onCreateActionMode(mode, menu);
        return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The base callback runs first, then the selection is cleared and selection mode
            // switched off, so item clicks open details again.
            super.onDestroyActionMode(mode);
            resetSelection();
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                // Delete with nothing selected just closes the mode; otherwise the user must
                // confirm before the request is sent.
                case R.id.men_delete:
                    if (selectionHelper.getSelectedPositions() != null && selectionHelper.getSelectedPositions().size() != 0) {
                        showConfirmDialog(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Collects the eventId of every selected position into one
                                // EventRemove, e.g. positions 0 and 3 give the ids of
                                // events.get(0) and events.get(3).
                                EventModel.EventRemove eventRemove = new EventModel.EventRemove();
                                for (int index : selectionHelper.getSelectedPositions()) {
                                    eventRemove.toremove.add(events.get(index).eventId);
                                }

                                // The id list is sent as Gson JSON under the single form key
                                // EventId.
                                Map<String, String> eventJson = new HashMap<>();
                                eventJson.put("EventId", new Gson().toJson(eventRemove));

                                // The loading view stays up until one of the callbacks hides it
                                // while the fragment is active.
                                showLoadingView(View.VISIBLE);

                                MealInvitationManager.getInstance().deleteMealInvitation(getActivity(), getArguments().getInt("countryId"), eventJson, new IResponseHandler<Boolean>() {

                                    @Override
                                    public void onFailure(int responseTag, int statusCode, Exception error, Boolean model) {
                                        onDeleteFailure(responseTag, statusCode, error, model);
                                    }

                                    @Override
                                    public void onSuccess(int responseTag, int statusCode, byte[] data, Boolean model) {
                                        onDeleteSuccess(responseTag, statusCode, data, model);
                                    }

                                    private void onDeleteSuccess(int responseTag, int statusCode, byte[] data, Boolean success) {
                                        if (isActive()) {
                                            // The single selected event is read before
                                            // resetSelection clears the positions; only when
                                            // exactly one event was deleted is the share dialog
                                            // offered for it.
                                            if(selectionHelper.getSelectedPositions().size() == 1) {
                                                EventModel event = events.get(selectionHelper.getSelectedPositions().get(0));
                                                showShareDialog(event);
                                            }
                                            showLoadingView(View.INVISIBLE);
                                            mode.finish();
                                            resetSelection();

                                            // Clearing events before loadData makes the new
                                            // request start at offset 0, so the list is rebuilt
                                            // from the first page without the deleted entries.
                                            adapter.clearItems();
                                            events.clear();
                                            adapter.notifyDataSetChanged();
                                            loadData();

                                            adapter.notifyDataSetChanged();
                                            swipeRefreshLayout.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    swipeRefreshLayout.setRefreshing(false);
                                                }
                                            });
                                        }
                                    }

                                    // On failure the action mode and the selection stay as they
                                    // were; only a toast is shown and the loading view hidden.
                                    private void onDeleteFailure(int responseTag, int statusCode, Exception error, Boolean success) {
                                        if (isActive()) {
                                            Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                                            showLoadingView(View.INVISIBLE);
                                        }
                                    }
                                });
                            }
                        }, getString(R.string.alert_confirm_delete));
                    } else {
                        mode.finish();
                        resetSelection();
                    }
                    return true;
                // Edit acts only when exactly one position is selected; it opens
                // MealInvitationActivity for that event with its position as the request code, and
                // onActivityResult reloads on RESULT_OK whatever that code is.
                case R.id.menu_edit:
                    if (selectionHelper.getSelectedPositions() == null ||
                            (selectionHelper.getSelectedPositions().size() == 1 && selectionHelper.getSelectedPositions().get(0) != null)) {
                        Intent intent = new Intent(getActivity(), MealInvitationActivity.class);
                        intent.putExtra("EVENT_MODEL_KEY", events.get(selectionHelper.getSelectedPositions().get(0)));
                        startActivityForResult(intent, selectionHelper.getSelectedPositions().get(0));
                    }
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Chooses the contextual menu from the selection: one selected event gets delete and edit only
     * if its status is non-zero and it is not expired, otherwise no items; two or more get delete
     * only; none gets no menu.
     */
    private void inflateActionMenu(ActionMode mode) {
        if (selectionHelper.getSelectedPositions() != null && selectionHelper.getSelectedPositions().size() > 0) {
            if (selectionHelper.getSelectedPositions().size() == 1) {
                if (events.get(selectionHelper.getSelectedPositions().get(0)).status != 0 && !events.get(selectionHelper.getSelectedPositions().get(0)).isExpired) {
                    getActivity().getMenuInflater().inflate(R.menu.delete_edit, mode.getMenu());
                }
            } else {
                getActivity().getMenuInflater().inflate(R.menu.delete, mode.getMenu());
            }
        }
    }

    /**
     * Returns to normal browsing: clears the selected positions, leaves selection mode and forgets
     * the action mode, so the next item click in openDetail opens the detail screen.
     */
    private void resetSelection() {
      selectionHelper.clearSelection();
      selectionHelper.setSelectionMode(false);
      actionMode = null;
    }

    /**
     * The cast requires the host activity to be an AppCompatActivity.
     */
    private void startSelectionMode() {
        if (actionModeCallback != null) {
            actionModeCallback.setEnabled(false);
            ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        }
    }

    /**
     * Region for this list; copied from the inherited mRegionID on construction and replaced by
     * onRegionChanged or setRegionId.
     */
    private int regionId;

    /**
     * Any non-null intent empties events and the adapter and reloads from offset 0.
     */
    private BroadcastReceiver eventUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                events.clear();
                adapter.clearItems();
                loadData();
            }
        }
    };

    {
        // Instance initializer; it runs at construction, before onCreate, so regionId starts from
        // whatever mRegionID holds at that moment.
        regionId = mRegionID;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_gathering;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registration here is paired with unregistration in onDestroy, so updates arrive for the
        // whole fragment lifetime, including while its view is not shown.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eventUpdateReceiver, new IntentFilter(ACTION_EVENT_MODEL_UPDATE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eventUpdateReceiver);
        }
    }

    @Override
    public void initView() {
        // Arguments must be present: gatheringType defaults to 0, and countryId is read from them
        // again on each load, delete and item build.
        gatheringType = getArguments().getInt("gatheringType", 0);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        adapter = new MultiTypeAdapter();
        // The footer's loadMore callback requests the next page, and the isLoading check stops a
        // second request while one is pending.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (isLoading == false) {
                    loadData();
                }
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The offset is events.size(), so after a clear this loads the first page, and otherwise
        // the page after the events already held.
        isLoading = true;
        MealInvitationManager.getInstance().getMealInvitation(getActivity(), events.size(), PAGE_SIZE,
                gatheringType == 0, getArguments().getInt("countryId"),
                new IResponseHandler<List<EventModel>>() {

                    @Override
                    public void onFailure(int responseTag, int statusCode, Exception error, List<EventModel> model) {
                        onLoadFailure(responseTag, statusCode, error, model);
                    }

                    @Override
                    public void onSuccess(int responseTag, int statusCode, byte[] data, List<EventModel> model) {
                        onLoadSuccess(responseTag, statusCode, data, model);
                    }

                    private void onLoadSuccess(int responseTag, int statusCode, byte[] data, List<EventModel> models) {
                        // Everything is skipped when the fragment is no longer active, including
                        // clearing isLoading.
                        if (isActive()) {
                            if (models != null) {
                                // A short page means the end was reached: e.g. 7 events hide the
                                // footer, while a full 20 keep it for another load.
                                if (models.size() < PAGE_SIZE) {
                                    adapter.setShowFooter(false);
                                } else {
                                    adapter.setShowFooter(true);
                                }
                                addEvents(models);
                                adapter.notifyDataSetChanged();
                            }
                            // Stopping the spinner is posted to the view's message queue, and it
                            // happens whether or not models was null.
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                            isLoading = false;
                        }
                    }

                    private void onLoadFailure(int responseTag, int statusCode, Exception error, List<EventModel> models) {
                        if (isActive()) {
                            // With nothing loaded yet, the list is replaced by the connection
                            // error view, whose retry shows the spinner and calls loadData again;
                            // with events already shown, the footer is set visible instead and the
                            // list stays.
                            if (events.size() == 0) {
                                showConnectionError(responseTag, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        swipeRefreshLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                swipeRefreshLayout.setRefreshing(true);
                                            }
                                        });
                                        loadData();
                                    }
                                });
                            } else {
                                adapter.setFooterVisible(true);
                            }
                            adapter.notifyDataSetChanged();
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                            isLoading = false;
                        }
                    }
                }, this.toString());
    }

    /**
     * Appends a page to events and the adapter, skipping events already contained by equals; the
     * empty-page item is added only when both the held list and the page are empty.
     */
    private void addEvents(List<EventModel> models) {
        if (events.size() == 0 && models.size() == 0) {
            adapter.addItem(new ORRecyclerViewEmptyPageItem(R.drawable.emptypage_event, getString(R.string.empty_dining_event_message), ""));
        } else {
            for (int i = 0; i < models.size(); i++) {
                // When models is the events list itself, nothing is appended and each entry gets
                // position i + 1. Otherwise only new events pass, and each takes its 1-based place
                // in events, e.g. with 20 held the next new one is 21.
                if (models != events && !events.contains(models.get(i))) {
                    events.add(models.get(i));
                } else if (models != events) {
                    continue;
                }
                int position = (models == events) ? i + 1 : events.size();
                // Each item gets the argument country id, the inherited mCountryId and the shared
                // selection helper, and its clicks go to openDetail.
                adapter.addItem(new GatheringItem(models.get(i), position, getArguments().getInt("countryId"),mCountryId, new ListItemClickListener() {

                    @Override
                    public void onItemClicked(Object object) {
                        openDetail((EventModel) object);
                    }

                    // In selection mode a click only refreshes the action mode title and menu from
                    // the helper's current positions. Outside it, the click is tracked for
                    // analytics and opens GatheringDetailActivity with the event and the region
                    // mapped from countryId.
                    private void openDetail(EventModel model) {
                        if (selectionHelper.isSelectionMode()) {
                          if (actionMode != null) {
                            String title = getString(R.string.title_selected, selectionHelper.getSelectedPositions() != null ? selectionHelper.getSelectedPositions().size() : 0);
                            actionMode.setTitle(title);
                            // The menu is cleared before inflating because inflateActionMenu only
                            // adds items, and a new selection size can change the set, e.g. from
                            // delete and edit to delete only.
                            actionMode.getMenu().clear();
                            inflateActionMenu(actionMode);
                            getActivity().invalidateOptionsMenu();
                          }
                        } else {
                            // The analytics label combines the mapped region id, the event id and
                            // a fixed source tag.
                            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyGathering.getGaTagName() + ".detail");
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORGATHERINGDETAIL.getGaTagName(),
                                          "CityID:" + RegionManager.getInstance(getActivity()).getRegionIdByCountryId(getArguments().getInt("countryId")) + "; InviteEventID:" +
                                           model.eventId + ";sr:MYOR");
                            Intent intent = new Intent(getActivity(), GatheringDetailActivity.class);
                            intent.putExtra("TEMP_REGION_ID_KEY", RegionManager.getInstance(getActivity()).getRegionIdByCountryId(getArguments().getInt("countryId")));
                            intent.putExtra("EVENT_MODEL_KEY", model);
                            startActivity(intent);
                        }
                    }
                }, null, selectionHelper));
            }
        }
    }

    /**
     * Shown after a single event is deleted and not cancelable, so the user must pick share or
     * cancel; share starts the ShareManager intent only when the event has a non-empty large share
     * message.
     */
    private void showShareDialog(final EventModel event) {
        if (isActive()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.meal_invitation_cancelled_alert))
                    .setCancelable(false)
                    .setPositiveButton(R.string.meal_invitation_send_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (event != null && event.shareMessages != null && !TextUtils.isEmpty(event.shareMessages.large)) {
                                Intent sendIntent = ShareManager.createShareIntent(event, "", getActivity());
                                startActivity(sendIntent);
                                dialog.dismiss();
                            }
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Asks a yes or no question with the given title; yes calls the listener first and then
     * dismisses, and no only dismisses. Nothing is shown when the fragment is inactive.
     */
    public void showConfirmDialog(final DialogInterface.OnClickListener listener, String title) {
        if (isActive()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(title)
                    .setPositiveButton(R.string.alert_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int id) {
                            if (listener != null) {
                                listener.onClick(dialogInterface, id);
                            }
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.alert_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            if (actionMode != null) {
                actionMode.finish();
                resetSelection();
            }
            events.clear();
            adapter.clearItems();
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            loadData();
            if (gatheringType == 0) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyGathering.getGaTagName() + GAScreenNameEnum.Created.getGaTagName());
            } else if (gatheringType == 1) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyGathering.getGaTagName() + GAScreenNameEnum.Replied.getGaTagName());
            }
        }
    }

    @Override
    public void onCallback(Object obj) {
        onRegionChanged((Integer) obj);
    }

    /**
     * Resets the list for a new region: stores the id, empties events and the adapter, removes a
     * shown connection error child fragment, shows the spinner and loads from offset 0.
     */
    public void onRegionChanged(Integer regionID) {
        regionId = regionID;
        events.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        if (getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()) != null) {
            // commitAllowingStateLoss lets the removal go through even if the fragment state was
            // already saved.
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName())).commitAllowingStateLoss();
        }
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        removeConnectionError();
        loadData();
    }

    /**
     * Only stores the id; unlike onRegionChanged, it neither clears nor reloads the list.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
