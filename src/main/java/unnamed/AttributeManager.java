/*
 * Collects device attribute values by reflection over the static methods of
 * DeviceAttributeGatherer that carry an AttrGatheringMethod annotation, keyed by the annotation's
 * threeDsIndex. The constructor first refreshes LastLocationTracker, then builds the attribute map
 * and stores the exclusion list, so both fields are set before gatherAttributes can run. In each
 * gathering pass every attribute goes through the same gate of exclusion, permission, minimum SDK
 * and maximum SDK. Only then is its method invoked, and the output becomes a String or List value
 * or a NoValueReason.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import com.brirara.android.AttrGatheringMethod;
import com.brirara.android.Attribute;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AttributeManager {
    private static AttributeLogger LOG = new AttributeLogger(AttributeManager.class);
    /**
     * Keyed by threeDsIndex; HashMap gives no iteration order, so gatherAttributes returns
     * attributes in no fixed order.
     */
    private Map<String, Attribute> attributes;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list change which
     * attributes are excluded.
     */
    private List<String> excludedAttributes;

    /**
     * Writes a fresh value into each mapped Attribute and returns those same objects, so a second
     * call overwrites the values seen by holders of the first result.
     */
    List<Attribute> gatherAttributes(Context context) {
        List<Attribute> transferAttributes = new ArrayList<>();

        for (Map.Entry<String, Attribute> entry : this.attributes.entrySet()) {
            Attribute a = entry.getValue();
            a.value = this.getAttributeValue(context, a);
            transferAttributes.add(a);
        }

        return transferAttributes;
    }

    /**
     * Non-null, non-List input is cast to String, which holds because getAttributeValue converts
     * every other result first; a blank string or the text "null" counts as empty.
     */
    private boolean isEmptyValue(Object result) {
        if (result == null) {
            return true;
        } else if (result instanceof List) {
            return ((List) result).isEmpty();
        } else {
            String s = (String) result;
            return StringUtils.isBlank(s) || "null".equals(result);
        }
    }

    private Map<String, Attribute> loadAttributes() {
        LOG.debug("Entered initializeAttributes...");
        Map<String, Attribute> attributes = new HashMap<>();
        LOG.debug("Found class: Attributes");
        // getDeclaredMethods also returns private methods, which is why getAttributeValue later
        // calls setAccessible; methods without the annotation are skipped.
        Method[] attributeMethods = DeviceAttributeGatherer.class.getDeclaredMethods();
        LOG.debug("Methods: " + attributeMethods.length);

        for (Method m : attributeMethods) {
            LOG.debug("getting annotation for method: " + m.getName());
            AttrGatheringMethod ann = m.getAnnotation(AttrGatheringMethod.class);
            LOG.debug("ann=" + ann);
            if (ann != null) {
                LOG.debug("putting an attr: " + ann.threeDsIndex());
                // Two methods with the same threeDsIndex collide and the one met later wins;
                // getDeclaredMethods has no fixed order, so which one survives is not defined.
                attributes.put(ann.threeDsIndex(), new Attribute(ann.threeDsIndex(), ann, m));
                LOG.debug("done putting");
            }
        }

        LOG.debug("exiting initializeAttributes, got attributes:" + attributes.size());
        return attributes;
    }

    private String booleanToString(boolean b) {
        return b?"true":"false";
    }

    /**
     * Checks run in a fixed order and the first match decides, so an excluded attribute reports
     * MARKET_OR_REGIONAL_RESTRICTION even when its permission is also missing.
     */
    private Attribute.Value getAttributeValue(Context context, Attribute attr) {
        AttrGatheringMethod types = attr.annotation;
        if(this.excludedAttributes.contains(attr.name)) {
            LOG.debug("Attribute is excluded for gathering by merchant: " + types.attrName());
            return new Attribute.Value(Attribute.Value.NoValueReason.MARKET_OR_REGIONAL_RESTRICTION);
        } else if(!types.permission().equals("NP") && context.checkCallingOrSelfPermission(types.permission()) != 0) {
            LOG.debug("Don\'t have necessary permission for attr: " + types.attrName());
            return new Attribute.Value(Attribute.Value.NoValueReason.PERMISSION_NOT_GRANTED);
        } else if(types.minOSVersion() > Build.VERSION.SDK_INT) {
            LOG.debug("SDK version lower than minimum SDK version for attr " + types.attrName());
            return new Attribute.Value(Attribute.Value.NoValueReason.NOT_SUPPORTED_BY_PLATFORM_VERSION);
        } else if(types.maxOSVersion() != -1 && Build.VERSION.SDK_INT > types.maxOSVersion()) {
            LOG.debug("SDK version higher than maximum SDK version for attr " + types.attrName());
            return new Attribute.Value(Attribute.Value.NoValueReason.NOT_SUPPORTED_BY_PLATFORM_VERSION);
        } else {
            Method gatheringMethod = attr.method;
            Object result = null;
            boolean emptyValue;

            try {
                gatheringMethod.setAccessible(true);
                // The null receiver means the gathering method must be static and take the Context
                // as its one argument.
                Object invoked = gatheringMethod.invoke(null, context);
                // Anything other than a string or a list is reported as a string
                if(!(invoked instanceof String) && !(invoked instanceof List)) {
                    if(invoked instanceof Boolean) {
                        invoked = this.booleanToString(((Boolean) invoked).booleanValue());
                    } else {
                        // For example an Integer 42 becomes "42", and a null return becomes
                        // "null", which isEmptyValue then treats as blank.
                        invoked = String.valueOf(invoked);
                    }
                }

                result = invoked;
                emptyValue = this.isEmptyValue(result);
            } catch (IllegalAccessException accessException) {
                String msg = "Can\'t get access to method for attr " + types.attrName();
                LOG.error(msg, accessException);
                return new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
            } catch (InvocationTargetException invocationException) {
                // The cause is what the gathering method itself threw: IllegalArgumentException
                // and SQLiteException are logged and reported blank, SecurityException becomes
                // PERMISSION_NOT_GRANTED, and any other cause is reported blank with the wrapping
                // exception logged.
                Throwable cause = invocationException.getCause();
                if(!(cause instanceof IllegalArgumentException) && !(cause instanceof SQLiteException)) {
                    if(cause instanceof SecurityException) {
                        LOG.error("In DefaultAttributeManager.getValue for attr " + types.attrName(), cause);
                        return new Attribute.Value(Attribute.Value.NoValueReason.PERMISSION_NOT_GRANTED);
                    }

                    String msg = "Can\'t invoke method for attr " + types.attrName();
                    LOG.error(msg, invocationException);
                    return new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
                }

                LOG.error("In DefaultAttributeManager.getValue for attr " + types.attrName(), cause);
                return new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
            } catch (Throwable throwable) {
                if(result == null) {
                    throw new RuntimeException("Result can\'t be null, attr: " + types.attrName());
                }
                throw throwable;
            }

            if(emptyValue) {
                Attribute.Value emptyResult = new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
                if(result == null) {
                    throw new RuntimeException("Result can\'t be null, attr: " + types.attrName());
                }
                return emptyResult;
            }

            if(result == null) {
                throw new RuntimeException("Result can\'t be null, attr: " + types.attrName());
            } else {
                return new Attribute.Value(result);
            }
        }
    }

    /**
     * The location update runs before attributes are loaded, and any Exception from it is only
     * logged so construction continues; excludedAttributes must be non-null since contains is
     * called on it first.
     */
    AttributeManager(Context context, List<String> excludedAttributes) {
        // Location is only refreshed unless both location attributes are excluded
        if(excludedAttributes.contains("C011") && excludedAttributes.contains("C012")) {
            LOG.debug("Skipped gathering location attributes");
        } else {
            try {
                LastLocationTracker updater = LastLocationTracker.getInstance();
                updater.update(context);
            } catch (Exception exception) {
                LOG.error("Can\'t update location", exception);
            }
        }

        this.attributes = this.loadAttributes();

        // Unknown names are only logged; they stay in the stored list but match no loaded
        // attribute.
        for (String excluded : excludedAttributes) {
            if(!this.attributes.containsKey(excluded)) {
                LOG.debug("Passed attribute for excluding but such attribute does not exists: " + excluded);
            }
        }

        this.excludedAttributes = excludedAttributes;
    }
}
