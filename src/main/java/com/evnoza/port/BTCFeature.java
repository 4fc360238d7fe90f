/*
 * Declares a feature type with int, float, boolean or string kinds.
 */
package com.evnoza.port;

public class BTCFeature {
    private BTCFeature(String name, BTCFeatureKind kind){

    }

    public enum BTCFeatureKind {
        INT,
        FLOAT,
        BOOLEAN,
        STRING,
    }
}
