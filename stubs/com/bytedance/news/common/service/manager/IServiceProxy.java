package com.bytedance.news.common.service.manager;

/**
 * Stand-in for ByteDance's service-manager proxy interface (outside code, not served): a generated
 * "<interface>__ServiceProxy" class implements it and builds the service's implementation.
 */
public interface IServiceProxy<T> {
    T newInstance();
}
