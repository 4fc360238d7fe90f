/*
 * Gson type token used to read back the cached NotificationModelRoot.
 */
package com.norvitix.android.ui.activity.home;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.models.NotificationModelRoot;

 final class NotificationModelRootTypeToken extends TypeToken<NotificationModelRoot> {
}
