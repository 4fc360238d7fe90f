/*
 * Wraps a ProfileBean in a java.lang.reflect dynamic proxy. Its handler checks each call's method
 * name and either forwards the call to the wrapped bean or throws IllegalAccessException. The
 * private handler allows setters, getters, is-methods and the editing calls, but refuses follow
 * and unFollow. The public handler allows setters, getters other than getBooking, is-methods,
 * follow and unFollow, and refuses the editing calls. A name that matches no branch is refused by
 * both, and both unwrap exceptions from the bean in the same way.
 */
package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.network.models.ProfileBean;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;

final class ProfileProxy {

    private ProfileProxy() {
    }

    static ProfileBean getPrivateProxy(final ProfileBean profileBean) {
        // getInterfaces lists only the interfaces the bean's runtime class declares directly, not
        // those of its superclasses, so only methods of those interfaces can be called through the
        // proxy.
        return (ProfileBean) Proxy.newProxyInstance(profileBean.getClass().getClassLoader(), profileBean.getClass().getInterfaces(), new PrivateInvocationHandler(profileBean));
    }

    static ProfileBean getPublicProxy(final ProfileBean profileBean) {
        return (ProfileBean) Proxy.newProxyInstance(profileBean.getClass().getClassLoader(), profileBean.getClass().getInterfaces(), new PublicInvocationHandler(profileBean));
    }

    static class PrivateInvocationHandler implements InvocationHandler {

        private final ProfileBean mProfileBean;

        PrivateInvocationHandler(final ProfileBean profileBean) {
            this.mProfileBean = profileBean;
        }

        @Override
        public Object invoke(final Object o, final Method method, final Object[] args) throws IllegalAccessException {
            Object result = null;
            try {
                final String methodName = method.getName();
                if (methodName.startsWith("set")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("getBooking")) { // get booking is allowed
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.startsWith("get")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.startsWith("is")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("updateBio")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("updateAvatarCoverPhoto")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("goToEditCoverPhoto")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("goToEditAvatar")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("goToEditBio")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("follow")) {
                    throw new IllegalAccessException();
                } else if (methodName.equals("unFollow")) {
                    throw new IllegalAccessException();
                } else {
                    throw new IllegalAccessException();
                }
            } catch (final InvocationTargetException e) {
                // method.invoke wraps whatever the bean threw. Unchecked causes are rethrown
                // unchanged, so callers see the bean's own exception. A checked cause, which this
                // method cannot declare, is wrapped in UndeclaredThrowableException.
                final Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new UndeclaredThrowableException(cause);
            }
            return result;
        }
    }

    static class PublicInvocationHandler implements InvocationHandler {

        private final ProfileBean mProfileBean;

        PublicInvocationHandler(final ProfileBean profileBean) {
            this.mProfileBean = profileBean;
        }

        @Override
        public Object invoke(final Object o, final Method method, final Object[] args) throws IllegalAccessException {
            Object result = null;
            try {
                final String methodName = method.getName();
                if (methodName.startsWith("set")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("getBooking")) {
                    throw new IllegalAccessException();
                } else if (methodName.startsWith("get")) {
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.startsWith("is")) {
                    result = method.invoke(mProfileBean, args);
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
                    // follow and unFollow are forwarded here, the reverse of the private handler.
                    result = method.invoke(mProfileBean, args);
                } else if (methodName.equals("unFollow")) {
                    result = method.invoke(mProfileBean, args);
                } else {
                    throw new IllegalAccessException();
                }
            } catch (final InvocationTargetException e) {
                // Same unwrapping as in PrivateInvocationHandler.
                final Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new UndeclaredThrowableException(cause);
            }
            return result;
        }
    }
}
