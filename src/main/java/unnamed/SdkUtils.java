/*
 * Tells whether this app's own process is in the foreground, and builds the message extensions the
 * challenge flow attaches. The two public builders each fill a small map and hand it to the shared
 * builder, which uses one label as both id and name and sets criticality to false.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.brirara.android.MessageExtension2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the challenge flow: app foreground state and the CReq extensions it adds. */
final class SdkUtils {
    private SdkUtils() {
    }

    static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list both end in false, so an unknown state
        // reads as background.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A match needs foreground importance and a process name equal to the package name;
            // any other foreground process is passed over.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    static MessageExtension2 createWebAuthnExtension(String certSerialId, String certSerialNumber) {
        Map<String, Object> data = new HashMap<>();
        data.put("certSerialId", certSerialId);
        data.put("certSerialNumber", certSerialNumber);
        return extension("WEBAUTHN", data);
    }

    static MessageExtension2 createTimingsExtension(String timings) {
        Map<String, Object> data = new HashMap<>();
        data.put("timings", timings);
        return extension("BEHAVIORAL_METRICS", data);
    }

    private static MessageExtension2 extension(String name, Map<String, Object> data) {
        MessageExtension2 extension = new MessageExtension2();
        extension.setId(name);
        extension.setName(name);
        extension.setCriticalityIndicator(Boolean.FALSE);
        extension.setData(data);
        return extension;
    }
}
