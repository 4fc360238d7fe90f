/*
 * View model behind the sticker detail screen. It holds observable pack, sourceId, span count and
 * ad visibility for the data-binding layout, and offers static helpers that attach a preview
 * adapter and set up the sticker grid. When no pack is given, it loads all packs on a background
 * AsyncTask and keeps the first. Setting the pack from either source fires a callback that
 * recomputes ad visibility. launchWhatsApp chooses which WhatsApp client gets the enable intent,
 * and the fragment gets the result through the shared request code.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.WhatsappStickerAdsFragment;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.GridSpacingItemDecoration;

/**
 * Built directly by the fragment's constructor call, so its lifetime follows the fragment's
 * onCreate and onDestroy rather than a ViewModel store.
 */
public class AddStickerPackDetailsViewModel extends AndroidViewModel {
    /**
     * Tag used for the warning logged when the loader finds no packs.
     */
    public static final String TAG = "DataBinder";

    /**
     * Stays false until a non-null pack is set or the screen is tracked.
     */
    public final ObservableBoolean adsVisible = new ObservableBoolean(false);

    public final ObservableField<StickerPack> stickerPack = new ObservableField<>();
    /**
     * Starts at 4 and is replaced in the constructor by the sticker_col_count resource.
     */
    public final ObservableInt spanCount = new ObservableInt(4);
    public final ObservableInt sourceId = new ObservableInt();
    /**
     * Created while spanCount still holds 4, before the resource value is applied.
     */
    public final RecyclerView.LayoutManager layoutManager;

    private final WeakReference<Context> contextRef;
    private final WeakReference<AddStickerPackDetailsFragment> fragmentRef;
    private StickerPackLoadTask loadTask;


    public AddStickerPackDetailsViewModel(AddStickerPackDetailsFragment fragment, Context context) {
        // AndroidViewModel requires an Application, so the context's application context is cast
        // to one.
        super((Application) context.getApplicationContext());

        this.fragmentRef = new WeakReference<>(fragment);
        this.layoutManager = new GridLayoutManager(context, spanCount.get());
        this.contextRef = new WeakReference<>(context);

        spanCount.set(context.getResources().getInteger(R.integer.sticker_col_count));

        // Runs on every set of stickerPack, including the set from the fragment's onCreate and the
        // one from the load task.
        stickerPack.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The sender is always stickerPack, the only observable this callback is
                // registered on.
                StickerPack pack = ((ObservableField<StickerPack>) sender).get();
                // Clearing the pack leaves adsVisible at its last value.
                if (pack == null) return;

                updateAds(pack);
            }
        });
    }

    /**
     * Reuses an existing StickerPreviewAdapter by swapping in the new pack, otherwise installs a
     * new one; a null pack detaches any adapter.
     */
    public static void setPackAdapter(RecyclerView list, @Nullable StickerPack stickerPack) {
        if (stickerPack != null) {
            RecyclerView.Adapter adapter = list.getAdapter();

            if (adapter instanceof StickerPreviewAdapter) {
                ((StickerPreviewAdapter) adapter).setStickerPack(stickerPack);
            } else {
                adapter = new StickerPreviewAdapter(stickerPack);
                list.setAdapter(adapter);
            }
        } else {
            list.setAdapter(null);
        }
    }

    /**
     * Brings the grid up to date: it syncs the span count, replaces the spacing decoration and
     * converts spacing from dp to pixels, so 8 dp at density 2.0 becomes 16 px.
     */
    public static void setupGrid(RecyclerView list, int colCount, float itemSpacingDp) {
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager && ((GridLayoutManager) layoutManager).getSpanCount() != colCount) {
            ((GridLayoutManager) layoutManager).setSpanCount(colCount);
        }

        // remove old item decorations
        int itemDecorateCount = list.getItemDecorationCount();
        // Walks backwards so that removing index i does not shift the indices still to be visited.
        for (int i = itemDecorateCount - 1; i >= 0; i--) {
            RecyclerView.ItemDecoration itemDecoration = list.getItemDecorationAt(i);
            // Only spacing decorations are removed, so repeated calls do not stack spacing, while
            // other decorations remain.
            if (itemDecoration instanceof GridSpacingItemDecoration) list.removeItemDecorationAt(i);
        }

        // add new item decoration
        float itemSpacingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpacingDp, list.getContext().getResources().getDisplayMetrics());
        list.addItemDecoration(new GridSpacingItemDecoration(colCount, (int) itemSpacingPx, false));

        RecyclerView.Adapter adapter = list.getAdapter();
        // Forces a re-layout so the new span count and spacing take effect on items already shown.
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    /**
     * Starts the task to load the list of stickers
     */
    public void loadStickerPacks(@Nullable Bundle savedInstanceState) {
        // A pack supplied by the fragment skips loading entirely.
        if (stickerPack.get() != null) return;

        loadTask = new StickerPackLoadTask();
        // The thread pool executor lets this run alongside other AsyncTasks instead of queuing on
        // the serial default.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void trackScreen() {
        StickerPack pack = stickerPack.get();
        if (pack == null) return;

        // Ad visibility is recomputed on every resume, as well as on each pack change.
        updateAds(pack);
        AnalyticsTracker.getInstance().trackScreen(contextRef.get(), GAScreenNameEnum.WHATSAPPSTICKER.getGaTagName());
    }

    /**
     * Cancels the sticker pack loading task if it is still running
     */
    public void cancelLoad() {
        // Once cancelled, AsyncTask calls onCancelled instead of onPostExecute, so a late result
        // never sets the pack.
        if (loadTask != null) loadTask.cancel(true);

        loadTask = null;
    }

    /**
     * Picks a target: if both clients are installed and neither has the pack, a chooser opens. If
     * both are installed and only WhatsApp has it, WhatsApp Business is used; if both have it,
     * WhatsApp is used. With only one client installed, that client is used whether or not it has
     * the pack.
     */
    public void launchWhatsApp() {
        StickerPack pack = stickerPack.get();
        if (pack == null) return;

        final String itemId = pack.identifier;
        final String itemName = pack.name;

        final Context context = contextRef.get();
        // If the context is gone, the call does nothing and shows no message.
        if (context == null) return;

        try {
            boolean whatsappInstalled = WhatsAppCheck.isWhatsAppInstalled(context.getPackageManager());
            boolean whatsappBusinessInstalled = WhatsAppCheck.isWhatsAppBusinessInstalled(context.getPackageManager());
            boolean whatsappItemExist = WhatsAppCheck.isStickerPackAddedToWhatsApp(context, itemId);
            boolean whatsappBusinessItemExist = WhatsAppCheck.isStickerPackAddedToWhatsAppBusiness(context, itemId);

            if (whatsappInstalled && whatsappBusinessInstalled && !whatsappItemExist && !whatsappBusinessItemExist) {
                startChooser(itemId, itemName);
            } else if (whatsappInstalled && !whatsappItemExist) {
                startWhatsApp(itemId, itemName, "com.whatsapp");
            } else if (whatsappBusinessInstalled && !whatsappBusinessItemExist) {
                startWhatsApp(itemId, itemName, "com.whatsapp.w4b");
            } else if (whatsappInstalled) {
                startWhatsApp(itemId, itemName, "com.whatsapp");
            } else if (whatsappBusinessInstalled) {
                startWhatsApp(itemId, itemName, "com.whatsapp.w4b");
            } else {
                Toast.makeText(context, R.string.takeaway_alert_no_whatsapp_client, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure in the install checks or while starting is logged and swallowed, with no
            // toast.
            Log.e("Add sticker error", e);
        }
    }


    private void startWhatsApp(String packId, String packName, String whatsappName) {
        AddStickerPackDetailsFragment fragment = fragmentRef.get();
        // Fragment.startActivityForResult throws IllegalStateException when the fragment is not
        // attached, so this returns first.
        if (fragment == null || !fragment.isAdded()) return;

        Intent intent = createEnableIntent(packId, packName);
        // Restricts the intent to the chosen client's package.
        intent.setPackage(whatsappName);
        try {
            fragment.startActivityForResult(intent, AddStickerPackDetailsFragment.REQUEST_CODE_ADD_STICKER);
        } catch (ActivityNotFoundException e) {
            Context context = fragment.getContext();
            if (context != null) Toast.makeText(context, R.string.takeaway_alert_no_whatsapp_client, Toast.LENGTH_LONG).show();
            Log.e("Shouldn't be here!", e);
        }
    }

    private void startChooser(String packId, String packName) {
        AddStickerPackDetailsFragment fragment = fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) return;

        Intent intent = createEnableIntent(packId, packName);
        try {
            // The chooser lets the user pick between the two installed clients.
            fragment.startActivityForResult(
                    Intent.createChooser(intent, fragment.getString(R.string.setting_whatsapp_sticker_add)),
                    AddStickerPackDetailsFragment.REQUEST_CODE_ADD_STICKER
            );
        } catch (ActivityNotFoundException e) {
            Context context = fragment.getContext();
            if (context != null) Toast.makeText(context, R.string.takeaway_alert_no_whatsapp_client, Toast.LENGTH_LONG).show();
            Log.e("Shouldn't be here!", e);
        }
    }

    private Intent createEnableIntent(String packId, String packName) {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(AddStickerPackDetailsFragment.EXTRA_STICKER_PACK_ID, packId);
        // The authority names the content provider the client queries to read this pack.
        intent.putExtra(AddStickerPackDetailsFragment.EXTRA_STICKER_PACK_AUTHORITY, "com.norvitix.android.whatsapp.stickercontentprovider");
        intent.putExtra(AddStickerPackDetailsFragment.EXTRA_STICKER_PACK_NAME, packName);
        return intent;
    }

    private void updateAds(StickerPack pack) {
        Application app = getApplication();
        // Visibility comes entirely from WhatsappStickerAdsFragment for this pack's identifier.
        adsVisible.set(WhatsappStickerAdsFragment.shouldShowAds(app, pack.identifier));
    }


    /**
     * Reads the list of available sticker packs from the ContentProvider
     */
    class StickerPackLoadTask extends AsyncTask<Void, Void, ArrayList<StickerPack>> {
        @Override
        protected ArrayList<StickerPack> doInBackground(Void... voids) {
            try {
                Context context = contextRef.get();
                // A null result makes setFirstPack return without change.
                if (context == null) return null;

                ArrayList<StickerPack> packs = StickerPackLoader.fetchStickerPacks(context);

                // Discards the result when cancelled during the fetch.
                if (isCancelled()) return null;

                if (packs.size() == 0) {
                    Log.w(TAG, "could not find any packs");
                    return null;
                }

                return packs;
            } catch (Exception e) {
                Log.e("error fetching sticker packs", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<StickerPack> packs) {
            // Runs on the main thread, so the pack-changed callback and ad update run there too.
            setFirstPack(packs);
        }

        private void setFirstPack(ArrayList<StickerPack> packs) {
            if (packs == null || packs.isEmpty()) return;

            // Only the first pack is kept; the rest are dropped.
            stickerPack.set(packs.get(0));
        }
    }
}
