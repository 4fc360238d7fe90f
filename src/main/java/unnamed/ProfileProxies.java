/*
 * Wraps a ProfileBean in a dynamic proxy whose handler decides, by method name alone, whether each
 * call is forwarded to the wrapped object or refused with IllegalAccessException. The two factory
 * methods differ only in which handler they attach: one permits booking and editing calls, the
 * other permits follow and unFollow. Both handlers forward getters, setters and is-methods and
 * refuse any name they do not list. Failures thrown by the target are unwrapped through a shared
 * helper that rethrows the original cause.
 */
package unnamed;

import com.norvitix.android.network.models.ProfileBean;
import com.belritec.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProfileProxies {

    // Allows the editing operations but rejects follow and unFollow.
    static class FullAccessHandler implements InvocationHandler {
        private final ProfileBean profile;

        FullAccessHandler(ProfileBean profile) {
            this.profile = profile;
        }

        /**
         * Matching is by name and prefix, so overloads share one rule and any name beginning with
         * set, get or is counts as an accessor. The equals, hashCode and toString calls that Proxy
         * routes here fall to the last branch and are refused. Where an interface method does not
         * declare IllegalAccessException, Proxy hands the caller an UndeclaredThrowableException
         * instead.
         */
        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException {
            Object obj = null;
            try {
                String methodName = method.getName();
                if (methodName.startsWith("set")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("getBooking")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.startsWith("get")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.startsWith("is")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("updateBio")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("updateAvatarCoverPhoto")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("goToEditCoverPhoto")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("goToEditAvatar")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("goToEditBio")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("follow")) {
                    throw new IllegalAccessException();
                } else if (methodName.equals("unFollow")) {
                    throw new IllegalAccessException();
                } else {
                    throw new IllegalAccessException();
                }
            } catch (InvocationTargetException e) {
                // The target's exception is logged and its cause rethrown unchanged, so callers
                // see what a direct call would throw. obj stays null here only to satisfy the
                // compiler, since throwUnchecked never returns.
                Log.e("Error", e);
                ProfileProxies.<RuntimeException>throwUnchecked(e.getCause());
            }
            return obj;
        }
    }

    // Rejects booking and editing operations but allows follow and unFollow.
    static class RestrictedHandler implements InvocationHandler {
        private final ProfileBean profile;

        RestrictedHandler(ProfileBean profile) {
            this.profile = profile;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException {
            Object obj = null;
            try {
                String methodName = method.getName();
                if (methodName.startsWith("set")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("getBooking")) {
                    // getBooking is tested before the get prefix; swapping the two branches would
                    // forward it like any other getter.
                    throw new IllegalAccessException();
                } else if (methodName.startsWith("get")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.startsWith("is")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("updateBio")) {
                    throw new IllegalAccessException();
                } else if (methodName.equals("updateAvatarCoverPhoto")) {
                    throw new IllegalAccessException();
                } else if (methodName.equals("goToEditCoverPhoto")) {
                    throw new IllegalAccessException();
                } else if (methodName.equals("goToEditAvatar")) {
                    throw new IllegalAccessException();
                } else if (methodName.equals("goToEditBio")) {
                    throw new IllegalAccessException();
                } else if (methodName.equals("follow")) {
                    obj = method.invoke(this.profile, args);
                } else if (methodName.equals("unFollow")) {
                    obj = method.invoke(this.profile, args);
                } else {
                    throw new IllegalAccessException();
                }
            } catch (InvocationTargetException e) {
                Log.e("Error", e);
                ProfileProxies.<RuntimeException>throwUnchecked(e.getCause());
            }
            return obj;
        }
    }

    private ProfileProxies() {
    }

    /**
     * Because T is erased, the cast is not checked at run time, letting a checked Throwable escape
     * a method that declares none. Call sites pick RuntimeException so the compiler demands no
     * throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    public static ProfileBean createFullAccessProxy(ProfileBean profile) {
        // getInterfaces lists only interfaces declared directly by the profile's class, so the
        // cast succeeds only if ProfileBean is one of them or is extended by one.
        return (ProfileBean) Proxy.newProxyInstance(profile.getClass().getClassLoader(), profile.getClass().getInterfaces(), new FullAccessHandler(profile));
    }

    public static ProfileBean createRestrictedProxy(ProfileBean profile) {
        return (ProfileBean) Proxy.newProxyInstance(profile.getClass().getClassLoader(), profile.getClass().getInterfaces(), new RestrictedHandler(profile));
    }
}
