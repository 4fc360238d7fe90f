/*
 * Lists the protocol versions this code accepts and turns them into strings for checks and error
 * text. isSupported looks a value up through ProtocolValues.fromValue, getSupportedVersions
 * collects each constant's string in declaration order, and getSupportedVersionsString joins that
 * list with commas.
 */
package com.brirara.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ProtocolValues;
import unnamed.ValuedEnum;

public enum MessageVersion implements ValuedEnum {
    /**
     * Declaration order is version order. The fragments compare versions with compareTo, which
     * works on ordinals, so V2_3_0 counts as greater than V2_2_0.
     */
    V2_1_0("2.1.0"),
    V2_2_0("2.2.0"),
    V2_3_0("2.3.0");


    private static final String DELIMITER = ",";

    private String stringRepresentation;

    @Override
    public String getValue() {
        return this.stringRepresentation;
    }

    MessageVersion(String str) {
        stringRepresentation = str;
    }

    @SuppressWarnings("unused")
    static boolean isSupported(String value) {
        // A null lookup result means unsupported, so "2.1" or null both return false.
        return ProtocolValues.fromValue(MessageVersion.class, value) != null;
    }

    /**
     * The delimiter goes only between items, so the three versions give "2.1.0,2.2.0,2.3.0" with
     * no trailing comma.
     */
    static String getSupportedVersionsString() {
        StringBuilder stringBuilder = new StringBuilder();

        Iterator<String> it = getSupportedVersions().iterator();

        while (it.hasNext()) {
            stringBuilder.append(it.next());
            if (it.hasNext()) {
                stringBuilder.append(DELIMITER);
            }
        }

        return stringBuilder.toString();
    }

    @SuppressWarnings("WeakerAccess")
    public static List<String> getSupportedVersions() {
        List<String> stringList = new ArrayList<String>();
        for (MessageVersion messageVersion : MessageVersion.values()) {
            stringList.add(messageVersion.stringRepresentation);
        }
        return stringList;
    }
}
