/*
 * Shows a bottom sheet for sharing a place, held as a PoiModel in the "poi" argument, with other
 * apps and with two in-app actions. Factories attach the arguments and add the fragment; when its
 * view is created, setupViews reads the place and either uses an "intents" argument or builds the
 * list itself. Building makes one explicit ACTION_SEND intent per activity found for
 * ShareManager's intent, each carrying the place's large share message and ranked by an "order"
 * extra. A meal invitation entry and a shortlist entry then go in front, unless preset items were
 * given. Presets lead the four-column grid; tapping a target starts it and closes the sheet, which
 * also closes when the host pauses.
 */
package com.norvitix.android.ui.activity.sr2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.StringUtils;

public class PoiShareLayerBottomSheetFragment extends NorviTixSuperBottomSheetDialogFragment {
    private View rootView;
    /**
     * Grid targets, taken from the "intents" argument or from loadShareIntents, and emptied on
     * dismiss.
     */
    private ArrayList<Intent> shareIntents;
    /**
     * Shown before the share targets; when non-empty at load time, the invitation and shortlist
     * entries are left out.
     */
    private ArrayList<ShareIntentViewItem> presetItems = new ArrayList<>();
    /**
     * Place being shared, read from the "poi" argument; without it loadShareIntents returns an
     * empty list.
     */
    private PoiModel poi;

    /**
     * Returns null for a null activity. Otherwise it returns the fragment even when the fragment
     * was not added because the activity is finishing.
     */
    public static PoiShareLayerBottomSheetFragment newInstance(AppCompatActivity activity, Bundle bundle) {
        if (activity == null) {
            return null;
        }
        PoiShareLayerBottomSheetFragment fragment = new PoiShareLayerBottomSheetFragment();
        fragment.setArguments(bundle);
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, PoiShareLayerBottomSheetFragment.class.getName()).commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Sets the presets before adding the fragment, so setupViews and loadShareIntents see them.
     */
    public static PoiShareLayerBottomSheetFragment newInstanceWithPresetItems(FragmentActivity activity, Bundle bundle, ArrayList<ShareIntentViewItem> presetItems) {
        if (activity == null) {
            return null;
        }
        PoiShareLayerBottomSheetFragment fragment = new PoiShareLayerBottomSheetFragment();
        fragment.setPresetItems(presetItems);
        fragment.setArguments(bundle);
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, PoiShareLayerBottomSheetFragment.class.getName()).commitAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_layer, container, false);
        return rootView;
    }

    /**
     * Dismisses whenever the host pauses, so the sheet does not linger after a started target
     * takes over.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissAllowingStateLoss();
    }

    /**
     * Afterwards rootView is null, so setTitle must not be called.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        rootView = null;
        if (shareIntents != null) {
            shareIntents.clear();
        }
    }

    /**
     * setupViews relies on rootView, which onCreateView has already set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /**
     * Works only while rootView is set, between onCreateView and onDismiss.
     */
    public void setTitle(String title) {
        ((TextView) rootView.findViewById(R.id.title)).setText(title);
    }

    /**
     * Nothing is set up without arguments. The place must be read before loadShareIntents, which
     * depends on it.
     */
    @SuppressWarnings("ConstantConditions")
    private void setupViews(View view) {
        if (getArguments() != null) {
            shareIntents = getArguments().getParcelableArrayList("intents");
            poi = getArguments().getParcelable("poi");

            // A passed "intents" list, even an empty one, skips both the lookup and the in-app
            // entries.
            if (shareIntents == null) {
                shareIntents = loadShareIntents();
            }

            // The notice needs both lists empty, and the in-app entries count as share targets
            // here.
            if (shareIntents.size() == 0 && presetItems.size() == 0) {
                rootView.findViewById(R.id.no_app).setVisibility(View.VISIBLE);
            }

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            NorviTixRecyclerViewAdapter adapter = new NorviTixRecyclerViewAdapter();
            recyclerView.setAdapter(adapter);
            // Presets are added first, so they take the leading grid cells.
            if (presetItems != null && presetItems.size() > 0) {
                adapter.addAll(presetItems);
            }
            List<NorviTixRecyclerViewItem> items = new ArrayList<>();
            for (Intent intent : shareIntents) {
                // Taps are ignored after the host is gone. A failed start is logged, and the sheet
                // is still dismissed.
                items.add(new ShareIntentViewItem(intent, shareItemView -> {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("error", e);
                    }
                        dismiss();
                }));
            }
            adapter.addAll(items);
        }
    }

    public void setPresetItems(ArrayList<ShareIntentViewItem> presetItems) {
        this.presetItems = presetItems;
    }


    /**
     * Builds explicit text/plain ACTION_SEND intents aimed at each resolved component, each
     * holding the place's large share message and the package name, label and icon shown by the
     * grid item. shareMessages must be set and the fragment attached, because both are read
     * directly here.
     */
    private void buildShareIntents(List<ResolveInfo> resInfos, List<Intent> intents) {
        for (ResolveInfo resolveInfo : resInfos) {

            Intent intent = new Intent();
            ActivityInfo info = resolveInfo.activityInfo;
            intent.setAction(Intent.ACTION_SEND);
            intent.setClassName(info.packageName, info.name);
            intent.setPackage(info.packageName);
            intent.setType("text/plain");

            // Ranks match the message sheet: listed packages take their enum ordinal, and QQ or
            // Docs components other than the named ones get no extra and sort as others (11).
            switch (info.packageName) {
                case "jp.naver.line.android":
                    intent.putExtra("order", ShareIntentsOrder.LINE.ordinal());
                    break;
                case "com.whatsapp":
                    intent.putExtra("order", ShareIntentsOrder.WhatsApp.ordinal());
                    break;
                case "com.tencent.mm":
                    intent.putExtra("order", ShareIntentsOrder.WeChat.ordinal());
                    break;
                case "com.tencent.mobileqq":
                    if (info.name.contains("JumpActivity")) {
                        intent.putExtra("order", ShareIntentsOrder.QQ.ordinal());
                    }
                    break;
                case "com.google.android.apps.docs":
                    if (info.name.contains("SendTextToClipboardActivity")) {
                        intent.putExtra("order", ShareIntentsOrder.CopyLink.ordinal());
                    }
                    break;
                case "com.facebook.katana":
                    intent.putExtra("order", ShareIntentsOrder.Facebook.ordinal());
                    break;
                case "com.facebook.orca":
                    intent.putExtra("order", ShareIntentsOrder.Messenger.ordinal());
                    break;
                case "com.android.mms":
                case "com.htc.sense.mms":
                    intent.putExtra("order", ShareIntentsOrder.Messaging.ordinal());
                    break;
                case "com.android.email":
                case "com.htc.android.mail":
                    intent.putExtra("order", ShareIntentsOrder.Mail.ordinal());
                    break;
                case "com.google.android.gm":
                    intent.putExtra("order", ShareIntentsOrder.Gmail.ordinal());
                    break;
                case "org.telegram.messenger":
                    intent.putExtra("order", ShareIntentsOrder.Telegram.ordinal());
                    break;
                default:
                    // Unlisted apps rank 11 plus their name-sorted index; for example, index 2
                    // gives 13, which keeps them alphabetical and after the listed apps.
                    intent.putExtra("order", ShareIntentsOrder.others.ordinal() + resInfos.indexOf(resolveInfo));
                    break;
            }


            intent.putExtra(Intent.EXTRA_TEXT, poi.shareMessages.large);
            intent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_NAME, info.packageName);
            intent.putExtra(ShareIntentViewItem.INTENT_LABEL, resolveInfo.loadLabel(getActivity().getPackageManager()).toString());
            intent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_ICON, resolveInfo.icon);
            intents.add(intent);
        }
    }


    /**
     * Appends two in-app targets. The first is a MealInvitationActivity intent holding a one-item
     * "pois" list with this place and the isSR2 flag. The second is a Sr2Activity intent with
     * showShortlist that brings an existing instance to the front. Both carry this app's package
     * name, a string label and a drawable icon as their grid metadata, instead of a resolved
     * app's.
     */
    private void addInviteAndShortlistIntents(ArrayList<Intent> intents) {
        Intent meal_invite = new Intent(getActivity(), MealInvitationActivity.class);
        Bundle args = new Bundle();
        ArrayList<PoiModel> poiList = new ArrayList<>();
        poiList.add(poi);
        args.putParcelableArrayList("pois", poiList);
        args.putBoolean("isSR2",true);
        meal_invite.putExtras(args);
        meal_invite.putExtra(ShareIntentViewItem.INTENT_PACKAGE_NAME, getActivity().getPackageName());
        meal_invite.putExtra(ShareIntentViewItem.INTENT_LABEL, getString(R.string.menu_meal_invitation));
        meal_invite.putExtra(ShareIntentViewItem.INTENT_PACKAGE_ICON, R.drawable.popover_create_event);
        intents.add(meal_invite);


        Intent shortlist = new Intent(getActivity(), Sr2Activity.class);
        shortlist.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        shortlist.putExtra("showShortlist", true);
        shortlist.putExtra(ShareIntentViewItem.INTENT_PACKAGE_NAME, getActivity().getPackageName());
        shortlist.putExtra(ShareIntentViewItem.INTENT_LABEL, getString(R.string.menu_shortlist));
        shortlist.putExtra(ShareIntentViewItem.INTENT_PACKAGE_ICON, R.drawable.popover_shortcut);
        intents.add(shortlist);

    }

    /**
     * Returns an empty list when the place or the activity is missing. The in-app entries are
     * built first but placed only after the app intents are sorted, at the front, so the "order"
     * ranking never moves them.
     */
    private ArrayList<Intent> loadShareIntents() {
        ArrayList<Intent> intents = new ArrayList<>();
        ArrayList<Intent> inviteAndShortlistIntents = new ArrayList<>();
        if (presetItems.size() == 0) {
            addInviteAndShortlistIntents(inviteAndShortlistIntents);
        }

        if (poi != null && getActivity() != null) {

            Intent targetShareIntent = ShareManager.createShareIntent(poi, getActivity(), null);
            List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(targetShareIntent, 0);
            // App intents are built only when a large share message exists; otherwise just the
            // in-app entries are returned. Sorting by display name first fixes the indexes used
            // for the ranks of unlisted apps.
            if (poi.shareMessages != null && !StringUtils.isEmpty(poi.shareMessages.large)) {
                Collections.sort(resInfo,
                        new ResolveInfo.DisplayNameComparator(
                                getActivity().getPackageManager()));
                buildShareIntents(resInfo, intents);
            }

            // Sorts ascending by rank, treating a missing extra as 11. The stable sort keeps equal
            // ranks, such as the two mail packages, in alphabetical order.
            Comparator<Intent> intentComparator = (left, right) ->
                    left.getIntExtra("order", ShareIntentsOrder.others.ordinal())
                            - right.getIntExtra("order", ShareIntentsOrder.others.ordinal());
            Collections.sort(intents, intentComparator);


            intents.addAll(0, inviteAndShortlistIntents);


        }

        return intents;
    }

    /**
     * Ordinals double as ranks, and others must stay last so that unlisted apps sort after every
     * listed one.
     */
    enum ShareIntentsOrder {
        WhatsApp, LINE, WeChat, CopyLink, Facebook, Messenger, Messaging, Mail, Gmail, Telegram, QQ, others
    }
}
