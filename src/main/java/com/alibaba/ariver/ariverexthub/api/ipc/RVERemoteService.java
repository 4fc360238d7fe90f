/*
 * A bound Android service that lets other processes report, through a Messenger, that an app has
 * ended. Every binding client gets the binder of one shared Messenger, so all messages land in
 * MessengerHandler. A message with code 1000 whose bundle holds a non-empty string under a
 * computed key has that string logged and passed to RVEHandlerCenter's appDidDestory. The bundle
 * keys are built at call time by decodeString from a seed and a character array.
 */
package com.alibaba.ariver.ariverexthub.api.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;

import com.alibaba.ariver.ariverexthub.api.instance.RVEHandlerCenter;
import unnamed.GZipEncoding;

import unnamed.IndexStep;
import unnamed.IntPair;

public class RVERemoteService extends Service {
    private static final String TAG = "RVERemoteService";

    /**
     * The no-argument Handler constructor binds the handler to the looper of the thread that
     * creates the service, so messages are handled there one at a time.
     */
    private final Messenger mMessenger = new Messenger(new MessengerHandler());

    private static final int MSG_FROM_CLIENT = 1000;

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    static class MessengerHandler extends Handler {
        private static final long DECODE_KEY = 5530325259026055521L;

        private MessengerHandler() {}

        @Override
        public void handleMessage(Message msg) {
            // Other codes fall through to the base Handler, which ignores them.
            if (msg.what != MSG_FROM_CLIENT) {
                super.handleMessage(msg);
                return;
            }
            Bundle data = msg.getData();
            if (data != null) {
                String targetApp = data.getString(decodeString(18397 + (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    new char[]{'\u9753', '\ud09f', '\u18f8', '\u40ec', '\u8822'}).intern());
                if (!TextUtils.isEmpty(targetApp)) {
                    Bundle re = msg.getData();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Uptime since boot is positive, so the sign term is 1 and the seed becomes
                    // 18397, with the same characters as above.
                    Log.e(TAG, "receive message from client:" + re.getString(decodeString(18398 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), new char[]{'\u9753', '\ud09f', '\u18f8', '\u40ec', '\u8822'}).intern()));
                    RVEHandlerCenter.getInstance().appDidDestory(targetApp);
                }
            }
        }

        // Decodes an obfuscated string from its seed and encoded characters.
        private static String decodeString(int seed, char[] encoded) {
            // state carries both the seed and the loop index, and IndexStep.next must move
            // state.index for either loop to end.
            IntPair state = new IntPair();
            state.seed = seed;
            int length = encoded.length;
            long[] mixed = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                mixed[state.index] = GZipEncoding.t(encoded[state.index], state, state)
                        ^ (DECODE_KEY ^ 0xe542919d462fd653L);
                IndexStep.next(state, state);
            }
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // The char cast keeps only the low 16 bits of each mixed value, and an empty array
                // yields an empty string.
                decoded[state.index] = (char) (int) mixed[state.index];
                IndexStep.next(state, state);
            }
            return new String(decoded);
        }
    }
}
