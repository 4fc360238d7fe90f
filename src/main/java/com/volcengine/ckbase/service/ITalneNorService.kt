/*
 * A service interface extending IService, with one call that initializes from an Application and
 * one that builds the Intent for the template UI.
 */
package com.volcengine.ckbase.service

import android.app.Application
import android.content.Context
import android.content.Intent

import com.bytedance.news.common.service.manager.IService

interface ITalneNorService : IService {
    /**
     * 模板UI
     */
    fun getTemplateUIIntent(context: Context): Intent

    /**
     * 初始化
     */
    fun initTalneNor(application: Application)
}
