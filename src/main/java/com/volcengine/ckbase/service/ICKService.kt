/*
 * A service interface extending IService, with one init method that receives a context, an app
 * name, license and access credentials, and subtitle settings.
 */
package com.volcengine.ckbase.service

import android.content.Context

import com.bytedance.news.common.service.manager.IService

interface ICKService : IService {
    /**
     * CK服务初始化
     */
    fun init(
        context: Context,
        appName: String,
        veLicensePath: String,
        veAppKey: String,
        veToken: String,
        volcAccessKey: String,
        volcSecretKey: String,
        subtitleAppId: String,
        subtitleToken: String,
    )
}
