/*
 * Asks WhatsApp and WhatsApp Business, by package name, whether each is installed and whether it
 * lists a given pack of this app as added. isAdded builds the provider authority from the package
 * name and confirms that a provider answers to it. It then queries that provider's is_whitelisted
 * path with this app's provider authority and the pack identifier, and reads the result column. A
 * package that is missing or disabled, a provider that is missing, or an empty cursor each yield
 * false.
 */
package com.norvitix.android.ui.activity.sticker.whatsapp;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp (and WhatsApp Business) whether they are installed and whether a sticker pack of
 * this app has already been added, through their sticker_whitelist_check content providers.
 */
public class WhatsAppCheck {
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String WHATSAPP_BUSINESS_PACKAGE = "com.whatsapp.w4b";
    private static final String WHITELIST_PROVIDER = ".provider.sticker_whitelist_check";
    /**
     * The authority of this app's own sticker provider, sent so that the check concerns packs
     * served from it.
     */
    private static final String STICKER_APP_AUTHORITY = "com.norvitix.android.whatsapp.stickercontentprovider";

    private WhatsAppCheck() {
    }

    public static boolean isWhatsAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(WHATSAPP_PACKAGE, packageManager);
    }

    public static boolean isWhatsAppBusinessInstalled(PackageManager packageManager) {
        return isPackageInstalled(WHATSAPP_BUSINESS_PACKAGE, packageManager);
    }

    public static boolean isStickerPackAddedToWhatsApp(Context context, String identifier) {
        return isAdded(context, identifier, WHATSAPP_PACKAGE);
    }

    public static boolean isStickerPackAddedToWhatsAppBusiness(Context context, String identifier) {
        return isAdded(context, identifier, WHATSAPP_BUSINESS_PACKAGE);
    }

    private static boolean isAdded(Context context, String identifier, String whatsappPackage) {
        PackageManager packageManager = context.getPackageManager();
        if (!isPackageInstalled(whatsappPackage, packageManager)) {
            return false;
        }
        // For example, com.whatsapp plus this suffix gives
        // com.whatsapp.provider.sticker_whitelist_check.
        String authority = whatsappPackage + WHITELIST_PROVIDER;
        ProviderInfo providerInfo = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (providerInfo == null) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", STICKER_APP_AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        // try-with-resources closes the cursor. A null cursor is allowed there and leads to false.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // Only a first row whose result column is 1 counts as added. If the result column is
            // absent, getColumnIndexOrThrow throws.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }

    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            // An app that is installed but disabled counts as not installed.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
