/*
 * Looks up configuration values by name: first a JVM security property, then the current thread's
 * override map, then a system property. Both global lookups run under
 * AccessController.doPrivileged. setThreadLocalOverride and removeThreadLocalOverride manage that
 * per-thread map, which only matters when no security property of the name exists. Typed getters
 * parse the found string as a boolean, int, BigInteger or comma-separated set.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class SystemProperties {

  public static final String EMULATE_ORACLE_PROPERTY = "org.bouncycastle.emulate.oracle";

    /**
     * Each thread gets its own map from property name to "true" or "false". The map is created on
     * first override and dropped when emptied.
     */
    private static final ThreadLocal THREAD_LOCAL_OVERRIDES = new ThreadLocal();

    /**
     * Returns the effective value before the change, drawn from all three sources, so a caller can
     * restore it later.
     */
    public static boolean setThreadLocalOverride(String key, boolean enable) {
        boolean oldValue = isTrueProperty(key);

        ThreadLocal threadLocal = THREAD_LOCAL_OVERRIDES;
        Map<String, String> map = (Map)threadLocal.get();
        if (map == null) {
            map = new HashMap<String, String>();
            threadLocal.set(map);
        }
        map.put(key, enable ? "true" : "false");

        return oldValue;
    }

    public static boolean removeThreadLocalOverride(String key) {
        ThreadLocal threadLocal = THREAD_LOCAL_OVERRIDES;
        Map map = (Map)threadLocal.get();
        if (map != null) {
          String oldValue = (String) map.remove(key);
          if (oldValue != null) {
              if (map.isEmpty()) {
                  threadLocal.remove();
              }
              // Reports whether the removed override was true; a missing key or no map gives
              // false.
              return "true".equals(StringNormalizer.normalize(oldValue));
          }
        }
        return false;
    }

    /**
     * Exact four-letter case-insensitive match: "TRUE" and "tRuE" pass, while " true" or "yes"
     * fail.
     */
    private static boolean isTrueString(String value) {
        return null != value && value.length() == 4
            && (value.charAt(0) == 't' || value.charAt(0) == 'T')
            && (value.charAt(1) == 'r' || value.charAt(1) == 'R')
            && (value.charAt(2) == 'u' || value.charAt(2) == 'U')
            && (value.charAt(3) == 'e' || value.charAt(3) == 'E');
    }

    private static boolean isFalseString(String value) {
        return null != value && value.length() == 5
            && (value.charAt(0) == 'f' || value.charAt(0) == 'F')
            && (value.charAt(1) == 'a' || value.charAt(1) == 'A')
            && (value.charAt(2) == 'l' || value.charAt(2) == 'L')
            && (value.charAt(3) == 's' || value.charAt(3) == 'S')
            && (value.charAt(4) == 'e' || value.charAt(4) == 'E');
    }

    /**
     * With isTrue false only a "false" spelling matches, so an unset property gives false for both
     * arguments. A denied lookup also returns false.
     */
    public static boolean isPropertySetTo(String name, boolean isTrue)
    {
        try
        {
            String value = lookupProperty(name);
            return isTrue
                ? isTrueString(value)
                : isFalseString(value);
        }
        catch (AccessControlException e)
        {
            return false;
        }
    }

    public static boolean isTrueProperty(String name)
    {
        try
        {
            String value = lookupProperty(name);
            return isTrueString(value);
        }
        catch (AccessControlException e)
        {
            return false;
        }
    }

    /**
     * Unlike the boolean checks, an AccessControlException from the lookup propagates here.
     */
    public static String getProperty(String name, String defaultValue) {
        String value = lookupProperty(name);
        return null == value ? defaultValue : value;
    }

    public static String lookupProperty(final String name) {
        String val = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return Security.getProperty(name);
            }
        });
        // A security property takes precedence, so a thread override of the same name is not
        // consulted.
        if (val != null) {
            return val;
        }
        Map map = (Map)THREAD_LOCAL_OVERRIDES.get();
        if (map != null) {
          val = (String)map.get(name);
          if (val != null) {
              return val;
          }
        }
        return (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty(name);
            }
        });
    }

    /**
     * Splits on commas, then normalizes and trims each token. Duplicates collapse, and the
     * returned set is unmodifiable and empty when the property is unset.
     */
    public static Set<String> getPropertySet(String name)
    {
        Set<String> s = new HashSet<String>();

        String val = lookupProperty(name);
        if (val != null)
        {
            StringTokenizer st = new StringTokenizer(val, ",");
            while (st.hasMoreElements())
            {
                String token = StringNormalizer.normalize(st.nextToken());
                s.add(token.trim());
            }
        }

        return Collections.unmodifiableSet(s);
    }

    /**
     * A non-numeric value throws NumberFormatException instead of falling back to the default.
     */
    public static int getIntProperty(String name, int defaultValue) {
        String val = lookupProperty(name);
        return null != val ? Integer.parseInt(val) : defaultValue;
    }

    public static BigInteger getBigIntegerProperty(String name) {
        String val = lookupProperty(name);
        return null != val ? new BigInteger(val) : null;
    }

    private SystemProperties() {
        // prevent instantiation
    }

}
