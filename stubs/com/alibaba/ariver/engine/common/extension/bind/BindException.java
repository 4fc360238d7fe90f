package com.alibaba.ariver.engine.common.extension.bind;

/** Stand-in for the ARiver engine's binding failure (runtime under Griver, not served). */
public class BindException extends Exception {
    public BindException(String message) {
        super(message);
    }
}
