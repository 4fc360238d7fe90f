/*
 * Holds one sticker pack's metadata, its tray icon and its list of stickers as plain fields.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import java.util.ArrayList;
import java.util.List;

/**
 * A WhatsApp sticker pack as the app serves it through StickerContentProvider: the pack metadata,
 * the tray icon (inline base64 data until saved, then a file name) and the stickers.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    /**
     * Names the saved icon file. StickerPackValidator checks only this field, not trayImageData.
     */
    public String trayImageFile;
    /**
     * Holds the inline base64 icon until it has been saved to trayImageFile. No constructor sets
     * it.
     */
    public String trayImageData;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicy;
    public String licenseAgreement;
    public String playStoreLink;
    public String iosAppLink;
    /**
     * Starts as an empty list, so getStickers returns null only if setStickers was given null.
     */
    private List<Sticker> stickers = new ArrayList<>();

    /**
     * The two store links are not constructor arguments. The setters below fill them in
     * afterwards.
     */
    public StickerPack(String identifier, String name, String publisher, String trayImageFile,
                       String publisherEmail, String publisherWebsite, String privacyPolicy,
                       String licenseAgreement) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicy = privacyPolicy;
        this.licenseAgreement = licenseAgreement;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        // Stores the given list itself, so later changes to that list show up in the pack.
        this.stickers = stickers;
    }

    public void setAndroidPlayStoreLink(String playStoreLink) {
        this.playStoreLink = playStoreLink;
    }

    public void setIosAppStoreLink(String iosAppLink) {
        this.iosAppLink = iosAppLink;
    }
}
