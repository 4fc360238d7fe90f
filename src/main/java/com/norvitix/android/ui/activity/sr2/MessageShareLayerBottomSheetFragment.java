/*
 * Shows a bottom sheet that offers a plain-text message to other apps as a four-column grid. A
 * factory creates the fragment, attaches its arguments and adds it to the activity's fragment
 * manager. Once the view exists, setupViews reads the message and either uses an intent list
 * passed in the arguments or asks the package manager for matching activities, turning each into
 * an explicit ACTION_SEND intent. Those intents are ranked by an "order" extra so that listed
 * messaging apps come first and appear after any preset items. Tapping one starts it and closes
 * the sheet, and pausing the host closes the sheet too.
 */
package com.norvitix.android.ui.activity.sr2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class MessageShareLayerBottomSheetFragment extends NorviTixSuperBottomSheetDialogFragment {
    /**
     * Argument key for the text put into EXTRA_TEXT of each intent built here; an empty or missing
     * message means no app intents are built.
     */
    public static final String ARG_MESSAGE = "Message";
    /**
     * Argument key for a boolean; true hides the title view, and a missing key reads as false.
     */
    public static final String ARG_HIDE_TITLE = "hideTitle";
    private View rootView;
    /**
     * Grid targets, taken from the "intents" argument or built by loadShareIntents, and emptied on
     * dismiss.
     */
    private ArrayList<Intent> shareIntents;
    /**
     * Items shown ahead of the share targets; starts empty and is replaced by setPresetItems.
     */
    private ArrayList<ShareIntentViewItem> presetItems = new ArrayList<>();
    private String message;

    /**
     * Returns null for a null activity. Otherwise it returns the fragment but adds it under the
     * class-name tag only while the activity is not finishing, so a caller can get back a fragment
     * that was never shown.
     */
    public static MessageShareLayerBottomSheetFragment newInstance(AppCompatActivity activity, Bundle bundle) {
        if (activity == null) {
            return null;
        }
        MessageShareLayerBottomSheetFragment fragment = new MessageShareLayerBottomSheetFragment();
        fragment.setArguments(bundle);
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, MessageShareLayerBottomSheetFragment.class.getName()).commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Same as newInstance but accepts any FragmentActivity and installs the preset items before
     * the transaction, so they are in place when setupViews runs.
     */
    public static MessageShareLayerBottomSheetFragment newInstanceWithPresetItems(FragmentActivity activity, Bundle bundle, ArrayList<ShareIntentViewItem> presetItems) {
        if (activity == null) {
            return null;
        }
        MessageShareLayerBottomSheetFragment fragment = new MessageShareLayerBottomSheetFragment();
        fragment.setPresetItems(presetItems);
        fragment.setArguments(bundle);
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, MessageShareLayerBottomSheetFragment.class.getName()).commitAllowingStateLoss();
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
     * Closes the sheet whenever the host pauses, so it does not stay open behind a share target
     * that has been started.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissAllowingStateLoss();
    }

    /**
     * Drops the view reference, so setTitle must not be called after this, and empties the target
     * list.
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
     * setupViews reads views through rootView, which onCreateView has set by this point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /**
     * Works only between onCreateView and onDismiss, while rootView is set.
     */
    public void setTitle(String title) {
        ((TextView) rootView.findViewById(R.id.title)).setText(title);
    }

    /**
     * Does nothing when the fragment has no arguments, which leaves an empty sheet. The message
     * must be read before loadShareIntents, which builds intents only for a non-empty message.
     */
    @SuppressWarnings("ConstantConditions")
    private void setupViews(View view) {
        if (getArguments() != null) {
            shareIntents = getArguments().getParcelableArrayList("intents");
            message = getArguments().getString(ARG_MESSAGE);
            if(getArguments().getBoolean(ARG_HIDE_TITLE)){
                rootView.findViewById(R.id.title).setVisibility(View.GONE);
            }
            // Only a missing "intents" argument triggers the package-manager lookup; a passed
            // list, even an empty one, is used as is.
            if (shareIntents == null) {
                shareIntents = loadShareIntents();
            }

            // The no-app notice appears only when there are neither share targets nor preset
            // items.
            if (shareIntents.size() == 0 && presetItems.size() == 0) {
                rootView.findViewById(R.id.no_app).setVisibility(View.VISIBLE);
            }

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            NorviTixRecyclerViewAdapter adapter = new NorviTixRecyclerViewAdapter();
            recyclerView.setAdapter(adapter);
            // Presets are added before the share targets, so they fill the first grid cells.
            if (presetItems != null && presetItems.size() > 0) {
                adapter.addAll(presetItems);
            }
            List<NorviTixRecyclerViewItem> items = new ArrayList<>();
            for (Intent intent : shareIntents) {
                // A tap is ignored once the host activity is gone or finishing; otherwise the
                // captured intent is started and the sheet is dismissed.
                items.add(new ShareIntentViewItem(intent, shareItemView -> {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    startActivity(intent);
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
     * Turns each resolved activity into an explicit text/plain ACTION_SEND intent aimed at that
     * exact component. Each intent carries the message plus the package name, label and icon that
     * the grid item reads. Nothing is added when the fragment is no longer attached to an
     * activity.
     */
    private void buildShareIntents(List<ResolveInfo> resInfos, List<Intent> intents) {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        for (ResolveInfo resolveInfo : resInfos) {

            Intent intent = new Intent();
            ActivityInfo info = resolveInfo.activityInfo;
            intent.setAction(Intent.ACTION_SEND);
            intent.setClassName(info.packageName, info.name);
            intent.setPackage(info.packageName);
            intent.setType("text/plain");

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
                    // Unlisted apps get 11 plus their index in the name-sorted list. For example,
                    // the entry at index 3 gets 14, so unlisted apps follow the listed ones and
                    // keep alphabetical order among themselves.
                    intent.putExtra("order", ShareIntentsOrder.others.ordinal() + resInfos.indexOf(resolveInfo));
                    break;
            }

            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_NAME, info.packageName);
            intent.putExtra(ShareIntentViewItem.INTENT_LABEL, resolveInfo.loadLabel(activity.getPackageManager()).toString());
            intent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_ICON, resolveInfo.icon);
            intents.add(intent);
        }
    }

    /**
     * Returns an empty list when the fragment is detached or the message is empty. Otherwise it
     * returns one intent for each activity that can handle ShareManager's intent.
     */
    private ArrayList<Intent> loadShareIntents() {
        ArrayList<Intent> intents = new ArrayList<>();

        if (getActivity() != null) {
            Intent targetShareIntent = ShareManager.createShareIntent(null,getActivity(), null);
            List<ResolveInfo> resInfos = getActivity().getPackageManager().queryIntentActivities(targetShareIntent, 0);
            if (!TextUtils.isEmpty(message)) {
                // Sorting by display name first fixes the indexes from which the default rank is
                // built.
                Collections.sort(resInfos,
                        new ResolveInfo.DisplayNameComparator(
                                getActivity().getPackageManager()));
                buildShareIntents(resInfos, intents);
            }


            // Sorts ascending by "order", treating an intent without the extra as 11.
            // Collections.sort is stable, so entries with equal rank, such as the two SMS packages
            // that share Messaging, keep their alphabetical order.
            Comparator<Intent> intentComparator = (left, right) ->
                    left.getIntExtra("order", ShareIntentsOrder.others.ordinal())
                            - right.getIntExtra("order", ShareIntentsOrder.others.ordinal());
            Collections.sort(intents, intentComparator);

            ArrayList<Intent> inviteAndShortlistIntents = new ArrayList<>();
            intents.addAll(0, inviteAndShortlistIntents);
        }

        return intents;
    }


    /**
     * Ordinals are the ranks stored in "order", so reordering constants changes the grid order.
     * others must stay last so that its ordinal plus any index is at least every listed rank.
     */
    enum ShareIntentsOrder {
        WhatsApp, LINE, WeChat, CopyLink, Facebook, Messenger, Messaging, Mail, Gmail, Telegram, QQ, others
    }
}
