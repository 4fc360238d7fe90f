package com.bytedance.news.common.service.manager;

/**
 * Stand-in for the ByteDance service-manager library's IService (not served by any registry): the
 * marker of a service that ServiceManager hands out.
 */
public interface IService {
}
