package com.alibaba.ariver.engine.common.extension.bind;

import java.lang.annotation.Annotation;

/** Stand-in for the ARiver engine's bridge-parameter binder (runtime under Griver, not served). */
public interface Binder<A extends Annotation, T> {
    T bind(Class<T> type, A annotation) throws BindException;
}
