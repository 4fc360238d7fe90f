/*
 * Fragment for the sticker pack detail screen. In onCreate it builds its view model, copies in the
 * pack and sourceId that callers set on its public fields, and has the model load packs when no
 * pack was supplied. The inflated data-binding layout is bound to that model, and onResume asks
 * the model to track the screen. onActivityResult handles the return from the add-to-WhatsApp
 * request that the model starts. The model exists only when a context was available in onCreate,
 * so onResume and onActivityResult check it for null.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.WhatsappStickerPackDetailsBinding;

/**
 * Shows the details of the stickers within a sticker pack, as well as a button than can be used to add a sticker pack
 */
public class AddStickerPackDetailsFragment extends Fragment {
    /**
     * Keys for the extras that the view model puts on the enable-sticker-pack intent it sends to
     * WhatsApp.
     */
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    /**
     * The view model passes this code to startActivityForResult, and onActivityResult matches it
     * to recognise the add request.
     */
    public static final int REQUEST_CODE_ADD_STICKER = 200;

    /**
     * Must be set before onCreate, because it is copied into the view model only there and later
     * changes are not seen.
     */
    public int sourceId;
    public StickerPack stickerPack;

    private WhatsappStickerPackDetailsBinding binding;
    private AddStickerPackDetailsViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();

        if (context != null) {
            viewModel = new AddStickerPackDetailsViewModel(this, context);
            viewModel.stickerPack.set(stickerPack);
            viewModel.sourceId.set(sourceId);

            // Returns at once when a pack was supplied; otherwise the first pack found by a
            // background load becomes the model's pack.
            viewModel.loadStickerPacks(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no host activity no view is created.
        if (getActivity() == null) return null;

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.whatsapp_sticker_pack_details, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel != null) viewModel.trackScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding drops the binding's links to the model's observables, and nulling it keeps the
        // destroyed view from being held.
        if (binding != null) binding.unbind();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.viewModel = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if the viewModel is null, we can't handle any results, delegate to the parent
        if (viewModel == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Only a successful return from the add request logs the download event and
        // dismisses a DialogFragment parent.
        if (requestCode == REQUEST_CODE_ADD_STICKER && resultCode == Activity.RESULT_OK) {
            // The event label joins the text with the model's sourceId, so a sourceId of 12 gives
            // "CityId:12".
            AnalyticsTracker.getInstance().trackEvent(
                    getContext(),
                    GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.WHATSAPPSTICKERDOWNLOAD.getGaTagName(),
                    "CityId:" + viewModel.sourceId.get());
            Fragment parentFragment = getParentFragment();
            // When the fragment is hosted in a dialog fragment, the dialog closes after a
            // successful add; with any other parent nothing is dismissed.
            if (parentFragment instanceof DialogFragment) ((DialogFragment) parentFragment).dismiss();
        }
    }
}
