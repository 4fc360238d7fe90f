/*
 * Holds one device attribute: its name, its annotation and the reflected Method, plus a Value that
 * stays null until assigned. A Value carries a string, a list, or a NoValueReason whose code is
 * reported in place of data.
 */
package com.brirara.android;

import java.lang.reflect.Method;
import java.util.List;

/**
 * This helper class supports key-value pattern, common expected types
 * and add capabilities to show NO_VALUE case with reason.
 */
public class Attribute {

    /* Predefined types */
    public enum ReturnType {
        BOOLEAN,
        STRING,
        LIST
    }

    public static class Value {
        private String stringValue;
        private List<String> list;

        private NoValueReason noValueReason;

        /**
         * False for a Value built from a reason and for new Value(null), since neither data field
         * gets set.
         */
        public boolean hasValue() {
            return stringValue != null || list != null;
        }

        /**
         * A List is stored without checking its elements; anything else is cast to String, so
         * another type throws ClassCastException.
         */
        public Value(Object object) {
            if (object instanceof List) {
                list = (List<String>) object;
            } else {
                stringValue = (String) object;
            }
        }

        public Value(NoValueReason noValueReason) {
            this.noValueReason = noValueReason;
        }

        /**
         * The reason wins: a reason-built Value yields its code, such as RE03. Otherwise the list
         * is returned if set, else the string, which may be null.
         */
        public Object getValue() {
            if (noValueReason != null) {
                return noValueReason.getCode();
            } else {
                return list != null ? list : stringValue;
            }
        }

        /**
         * Null for a list-backed or reason-backed Value.
         */
        public String getString() {
            return stringValue;
        }

        public enum NoValueReason {

            MARKET_OR_REGIONAL_RESTRICTION("RE01"),
            NOT_SUPPORTED_BY_PLATFORM_VERSION("RE02"),
            PERMISSION_NOT_GRANTED("RE03"),
            VALUE_IS_NULL_OR_BLANK("RE04");

            private String code;

            public String getCode() {
                return code;
            }

            NoValueReason(String code) {
                this.code = code;
            }
        }
    }

    /**
     * Not final, unlike the other fields, so it can be filled after construction.
     */
    public Value value;
    public final String name;
    public final AttrGatheringMethod annotation;
    public final Method method;

    public Value value() {
        return value;
    }

    public String name() {
        return name;
    }

    public Attribute(String name, AttrGatheringMethod annotation, Method method) {
        this.name = name;
        this.annotation = annotation;
        this.method = method;
    }
}
