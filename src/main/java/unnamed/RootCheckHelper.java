package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.scottyab.rootbeer.RootBeer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The root check before a payment screen (SettingFragment, VoucherEditCartFragment,
 * PaymentMethodsFragment; SettingFragment's own name for it, kept because unnamed.RootCheck is the
 * DexGuard RASP stand-in in stubs/): RootBeer off
 * the main thread, the answer handed back on the main thread while the fragment is still added. As
 * in EditCreditCardActivity, a check that takes over 5 s counts as rooted.
 */
public final class RootCheckHelper {
    private RootCheckHelper() {
    }

    public static void checkRooted(Fragment fragment, Function1<Boolean, Unit> callback) {
        Context context = fragment.requireContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        AtomicBoolean answered = new AtomicBoolean();
        main.postDelayed(() -> deliver(fragment, callback, answered, true), 5000);
        new Thread(() -> {
            boolean rooted = new RootBeer(context).isRooted();
            main.post(() -> deliver(fragment, callback, answered, rooted));
        }, "RootCheckHelper").start();
    }

    private static void deliver(Fragment fragment, Function1<Boolean, Unit> callback, AtomicBoolean answered, boolean rooted) {
        if (fragment.isAdded() && answered.compareAndSet(false, true)) {
            callback.invoke(rooted);
        }
    }
}
