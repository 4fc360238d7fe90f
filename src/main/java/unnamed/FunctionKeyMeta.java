/*
 * Non-instantiable helper that reads the Android property ro.build.selinux by reflection on
 * android.os.SystemProperties.get and reports whether its value is "1".
 */
package unnamed;

import java.lang.reflect.Method;

public final class FunctionKeyMeta {

    private FunctionKeyMeta() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    public static boolean isSelinuxEnforcing() {
        boolean result = false;
        try {
            Class spClz = Class.forName("android.os.SystemProperties");
            String method = "get";
            Class[] params = new Class[]{String.class};
            Method get = spClz.getMethod(method, params);
            Object[] args = new Object[]{"ro.build.selinux"};
            // get is static, so the receiver passed to invoke is ignored.
            String selinuxState = (String) get.invoke(spClz, args);
            // Exact match only: null or any other value gives false, as does any exception during
            // lookup, such as the class being absent outside Android.
            result = "1".equals(selinuxState);
        } catch (Exception ignore) {
            //NOP
        }
        return result;

    }
}
