package com.alibaba.ariver.ariverexthub.api.bind;

import java.lang.annotation.Annotation;

/**
 * Stand-in for the ARiver ExtHub parameter binder (runtime under Griver, not served): supplies the
 * value of an API-handler parameter marked with annotation A.
 */
public interface Binder<A extends Annotation, T> {
    T bind(Class<T> type, A annotation);
}
