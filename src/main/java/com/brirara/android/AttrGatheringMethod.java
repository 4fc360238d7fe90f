/*
 * Runtime-retained annotation that lets reflection read, from each gathering method, an
 * attribute's name, index, protocol version, OS version range, required permission and return
 * type.
 */
package com.brirara.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that gathers a device attribute.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AttrGatheringMethod {
    static final int NO_MAX_SDK_VERSION = -1;
    static final String NO_PERMISSION = "NP";
    static final String DEFAULT_VALUE = "<n/a>";

    String attrName();
    String threeDsIndex();
    String sinceProtocolVersion() default "2.1.0";

    int minOSVersion() default 8;
    /**
     * The default is NO_MAX_SDK_VERSION, -1, rather than a real OS version.
     */
    int maxOSVersion() default NO_MAX_SDK_VERSION;
    String permission() default NO_PERMISSION;
    Attribute.ReturnType returnType() default Attribute.ReturnType.STRING;
}
