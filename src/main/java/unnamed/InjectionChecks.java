/*
 * Reports whether an Android activity, receiver, fragment, service or view that supports optional
 * injection was actually injected. Each public method accepts one component type and forwards to
 * the same private check, which validates the argument before querying it through
 * OptionallyInjected.
 */
package unnamed;

import android.app.Service;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class InjectionChecks {
   public static boolean isActivityEntryPoint(ComponentActivity activity) {
      return isEntryPoint(activity);
   }

   public static boolean isReceiverEntryPoint(android.content.BroadcastReceiver receiver) {
      return isEntryPoint(receiver);
   }

   public static boolean isFragmentEntryPoint(Fragment fragment) {
      return isEntryPoint(fragment);
   }

   public static boolean isServiceEntryPoint(Service service) {
      return isEntryPoint(service);
   }

   public static boolean isViewEntryPoint(View view) {
      return isEntryPoint(view);
   }

   private static boolean isEntryPoint(Object appOrActivity) {
      Checks.checkNotNull(appOrActivity);
      // When the object does not implement OptionallyInjected, this check fails with a message
      // naming its class, so the cast below is reached only for objects that do.
      Checks.checkArgument(appOrActivity instanceof OptionallyInjected, "'%s' is not an optionally injected android entry point. Check that you have annotated the class with both @AndroidEntryPoint and @OptionalInject.", appOrActivity.getClass());
      return ((OptionallyInjected)appOrActivity).wasInjected();
   }

   private InjectionChecks() {
   }
}
