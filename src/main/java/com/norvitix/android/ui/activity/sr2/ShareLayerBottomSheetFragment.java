/*
 * Shows a bottom-sheet grid of share targets and in-app actions for a place. A newInstance
 * overload attaches the fragment to the host activity. Once the view exists, initView reads the
 * "intents" and "poi" arguments. If no Intents were passed, initDefaultData queries installed apps
 * that can receive the POI's share Intent, builds one tagged Intent per app with loadShareIntents,
 * and sorts them by their "order" extra. Built-in meal-invitation and shortlist entries go at the
 * front unless the caller supplied extra items. Extra items are added to the grid first, followed
 * by one ShareIntentViewItem per Intent. Tapping an Intent tile launches that Intent and closes
 * the sheet.
 */
package com.norvitix.android.ui.activity.sr2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import unnamed.ShareIntentBuilder;
import unnamed.StringUtils;

public class ShareLayerBottomSheetFragment extends BottomSheetDialogFragment {

    private PoiModel poiModel;
    private ArrayList<Intent> mIntents;
    private View rootView;
    /**
     * Caller-supplied tiles, shown ahead of the Intent tiles. When this list is non-empty, the
     * default meal-invitation and shortlist entries are left out.
     */
    private ArrayList<ShareIntentViewItem> extralist = new ArrayList<>();

    public static ShareLayerBottomSheetFragment newInstance(AppCompatActivity activity, Bundle bundle) {
        // A null activity returns null. A finishing activity still gets a fragment back, but that
        // fragment is never added to a FragmentManager.
        if (activity == null) {
            return null;
        }
        ShareLayerBottomSheetFragment fragment = new ShareLayerBottomSheetFragment();
        fragment.setArguments(bundle);

        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, ShareLayerBottomSheetFragment.class.getName()).ॱ();
        }

        return fragment;
    }

    public static ShareLayerBottomSheetFragment newInstance(FragmentActivity activity, Bundle bundle, ArrayList<ShareIntentViewItem> extraLists) {
        if (activity == null) {
            return null;
        }
        ShareLayerBottomSheetFragment fragment = new ShareLayerBottomSheetFragment();
        // The extra items are stored before the fragment is added, so they are already there when
        // initView runs.
        fragment.setExtraIntents(extraLists);
        fragment.setArguments(bundle);

        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, ShareLayerBottomSheetFragment.class.getName()).ॱ();
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.e2_layer_bottom_sheet, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sheet closes whenever the host pauses, for example when a tile starts another
        // activity. The state-loss variant lets the dismiss go through even after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the view and Intents. After this, setTitle would fail because rootView is null.
        rootView = null;
        if (mIntents != null) {
            mIntents.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
    /**
     * Works only between onCreateView and onDismiss, while rootView is set.
     */
    public void setTitle(String title){
        ((TextView)rootView.findViewById(R.id.title)).setText(title);
    }

    private void initView(View view) {
        if (getArguments() != null) {

            mIntents = getArguments().getParcelableArrayList("intents");
            poiModel = getArguments().getParcelable("poi");

            // Default targets are built only when the caller passed no "intents" argument.
            // initDefaultData needs poiModel, which is read just above.
            if (mIntents == null) {
                mIntents = initDefaultData();
            }

            // The empty hint appears only when neither the Intent list nor the caller's extra
            // items have anything to show.
            if (mIntents == null || (mIntents.size() == 0 && extralist.size() == 0)) {
                rootView.findViewById(R.id.empty_tips).setVisibility(View.VISIBLE);
            }


            RecyclerView shareList = view.findViewById(R.id.recycler_view);

            shareList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            NorviTixRecyclerViewAdapter mAdapter = new NorviTixRecyclerViewAdapter();
            shareList.setAdapter(mAdapter);

            if (extralist != null && extralist.size() > 0) {

                mAdapter.addAll(extralist);
            }

            List<NorviTixRecyclerViewItem> intentViewItems = new ArrayList<>();

            for (final Intent intent : mIntents) {
                intentViewItems.add(new ShareIntentViewItem(intent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips the launch if the host is gone or finishing, so nothing is started
                        // from a dead activity.
                        if(getActivity() != null && !getActivity().isFinishing()) {
                            startActivity(intent);
                            dismiss();
                        }
                    }
                }));
            }

            mAdapter.addAll(intentViewItems);
        }
    }

    /**
     * Must be called before the view is created, because both initView and initDefaultData read
     * this list.
     */
    public void setExtraIntents(ArrayList<ShareIntentViewItem> extralist) {
        this.extralist = extralist;
    }

    /**
     * Builds one explicit ACTION_SEND text Intent per resolved activity and gives it an "order"
     * extra for sorting. Known messaging apps take their enum position. The Docs package counts
     * only for its clipboard activity and QQ only for its JumpActivity; their other activities get
     * no "order" and sort as others. Any other app gets others plus its index in resolves. Because
     * resolves were sorted by display name, unknown apps keep alphabetical order after the known
     * ones. For example, others is ordinal 11, so an unknown app at index 2 gets 13.
     */
    private void loadShareIntents(List<ResolveInfo> resolves, List<Intent> intentList) {
        for (ResolveInfo resolve : resolves) {
            ActivityInfo activity = resolve.activityInfo;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setClassName(activity.packageName, activity.name);
            intent.setPackage(activity.packageName);
            intent.setType("text/plain");
            switch (activity.packageName) {
                case "com.whatsapp":
                    intent.putExtra("order", ShareIntentsOrder.WhatsApp.ordinal());
                    break;
                case "jp.naver.line.android":
                    intent.putExtra("order", ShareIntentsOrder.LINE.ordinal());
                    break;
                case "com.tencent.mm":
                    intent.putExtra("order", ShareIntentsOrder.WeChat.ordinal());

                    break;
                case "com.google.android.apps.docs":
                    if (activity.name.contains("SendTextToClipboardActivity")) {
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
                case "com.tencent.mobileqq":
                    if(activity.name.contains("JumpActivity")){
                        intent.putExtra("order", ShareIntentsOrder.QQ.ordinal());
                    }
                    break;
                default:
                    intent.putExtra("order", ShareIntentsOrder.others.ordinal() + resolves.indexOf(resolve));
                    break;
            }
            // Callers reach this only when shareMessages.large is non-empty, so every target
            // receives the large share text.
            intent.putExtra(Intent.EXTRA_TEXT, poiModel.shareMessages.large);
            intent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_NAME, activity.packageName);
            intent.putExtra(ShareIntentViewItem.INTENT_LABEL, resolve.loadLabel(getActivity().getPackageManager()).toString());
            intent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_ICON, resolve.icon);

            // add each intent to intent list
            intentList.add(intent);
        }
    }


    /**
     * Adds the in-app meal-invitation and shortlist entries. Both carry this app's own package
     * name, so ShareIntentViewItem loads their icons from the drawable ids stored here. The bundle
     * passed in is filled and attached to the invitation Intent.
     */
    private void initDefaultExtraData(ArrayList<Intent> intentList, Bundle bundle) {

        // add meal invite into initial list
        Intent mealinviteIntent = new Intent(getActivity(), MealInvitationActivity.class);
        ArrayList<PoiModel> pois = new ArrayList<>();
        pois.add(poiModel);
        bundle.putParcelableArrayList("pois", pois);
        bundle.putBoolean("isSR2", true);
        mealinviteIntent.putExtras(bundle);
        mealinviteIntent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_NAME, getActivity().getPackageName());
        mealinviteIntent.putExtra(ShareIntentViewItem.INTENT_LABEL, getString(R.string.menu_meal_invitation));
        mealinviteIntent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_ICON, R.drawable.calendar);
        intentList.add(mealinviteIntent);

        // add shortlist intent
        Intent shortlistIntent = new Intent(getActivity(), Sr2Activity.class);
        // REORDER_TO_FRONT brings an existing Sr2Activity forward instead of stacking a new one;
        // the "showShortlist" flag asks it to open the shortlist.
        shortlistIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        shortlistIntent.putExtra("showShortlist", true);
        shortlistIntent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_NAME, getActivity().getPackageName());
        shortlistIntent.putExtra(ShareIntentViewItem.INTENT_LABEL, getString(R.string.menu_shortlist));
        shortlistIntent.putExtra(ShareIntentViewItem.INTENT_PACKAGE_ICON, R.drawable.bookmark);
        intentList.add(shortlistIntent);
    }

    /**
     * The declaration order is the display order, because each ordinal becomes the "order" extra.
     * Adding or moving a constant changes where every app sorts, and others must stay last so that
     * unknown apps come after all known ones.
     */
    enum ShareIntentsOrder {
        WhatsApp,
        LINE,
        WeChat,
        CopyLink,
        Facebook,
        Messenger,
        Messaging,
        Mail,
        Gmail,
        Telegram,
        QQ,
        others
    }

    private ArrayList<Intent> initDefaultData() {
        ArrayList<Intent> intentList = new ArrayList<>();
        // Without a POI or an attached activity, an empty list is returned, and initView shows the
        // empty hint unless extra items exist.
        if (poiModel != null && getActivity() != null) {
            Intent sendIntent = ShareIntentBuilder.build(poiModel, getActivity(), null);
            Bundle bundle = new Bundle();
            ArrayList<Intent> initIntentList = new ArrayList<>();
            List<ResolveInfo> resolveInfoList = getActivity().getPackageManager().queryIntentActivities(sendIntent, 0);

            // Share targets are listed only when there is non-empty large share text. Otherwise
            // only the built-in entries can appear.
            if (poiModel.shareMessages != null && !StringUtils.isEmpty(poiModel.shareMessages.large)) {
                Collections.sort(resolveInfoList, new ResolveInfo.DisplayNameComparator(getActivity().getPackageManager()));

                // load available share items
                loadShareIntents(resolveInfoList, intentList);
            }
            // The built-in entries go into their own list so the sort below does not move them.
            if(extralist.size() == 0) {
                initDefaultExtraData(initIntentList, bundle);
            }

            Collections.sort(intentList, new Comparator<Intent>() {
                @Override
                public int compare(Intent intent1, Intent intent2) {
                    // The sort is ascending by "order". An Intent without the extra counts as
                    // others. Subtraction can't overflow here because the values are small enum
                    // ordinals plus list indexes.
                    return intent1.getIntExtra("order", ShareIntentsOrder.others.ordinal()) - intent2.getIntExtra("order", ShareIntentsOrder.others.ordinal());
                }
            });

            // put initial item at begin of list
            intentList.addAll(0, initIntentList);
        }

        return intentList;
    }
}
