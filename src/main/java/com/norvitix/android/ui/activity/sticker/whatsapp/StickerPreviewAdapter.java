/*
 * Feeds a sticker pack's stickers to a RecyclerView. Each cell's data binding gets the pack
 * identifier as image URL and the sticker file name as fallback URL. Item ids come from file
 * names, and the cell count can be capped.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvitix.android.R;

import androidx.databinding.DataBindingUtil;
import unnamed.WhatsappStickerImageBinding;

public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewAdapter.StickerPreviewViewHolder> {

    /**
     * Cap on the number of cells shown; 0 or less shows every sticker.
     */
    private int cellLimit = 0;
    private StickerPack stickerPack;

    StickerPreviewAdapter(final StickerPack stickerPack) {
        this.stickerPack = stickerPack;
        // Stable ids come from getItemId below.
        setHasStableIds(true);
    }

    @Override
    public StickerPreviewViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        WhatsappStickerImageBinding binding = WhatsappStickerImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The pack identifier is bound when the holder is created and again on each bind,
        // together with the file name.
        binding.setImageUrl(stickerPack.identifier);
        return new StickerPreviewViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final StickerPreviewViewHolder stickerPreviewViewHolder, final int i) {
        final Sticker sticker = getSticker(i);
        stickerPreviewViewHolder.dataBinding.setImageUrl(stickerPack.identifier);
        // A null sticker, which comes from an index outside the list, clears the fallback URL.
        if (sticker == null) {
            stickerPreviewViewHolder.dataBinding.setFallbackUrl((String) null);
        } else {
            stickerPreviewViewHolder.dataBinding.setFallbackUrl(sticker.imageFileName);
        }
    }

    @Override
    public int getItemCount() {
        int stickerCount = stickerPack.getStickers().size();
        if (cellLimit > 0) {
            // Example: 30 stickers with a cap of 9 show 9 cells.
            return Math.min(stickerCount, cellLimit);
        }
        return stickerCount;
    }

    @Override
    public long getItemId(final int position) {
        Sticker sticker = getSticker(position);
        // The file name's hashCode is the stable id, and -1 marks an index with no sticker.
        return sticker == null ? -1 : sticker.imageFileName.hashCode();
    }

    /**
     * Any exception, such as an index out of range, is turned into null.
     */
    public Sticker getSticker(final int index) {
        try {
            return stickerPack.getStickers().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public void setStickerPack(final StickerPack stickerPack) {
        this.stickerPack = stickerPack;
        // Replaces the pack and redraws every cell, since ids and count may change.
        notifyDataSetChanged();
    }

    public static class StickerPreviewViewHolder extends RecyclerView.ViewHolder {
        public WhatsappStickerImageBinding dataBinding;

        StickerPreviewViewHolder(final WhatsappStickerImageBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;

        }
    }
}
