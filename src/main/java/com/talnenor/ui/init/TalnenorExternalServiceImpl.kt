/*
 * Implements ITalneNorService by handing intent creation to TemplateUiNavigator and SDK setup to
 * TalneNorSdkInitializer, keeping no state or logic of its own.
 */
package com.talnenor.ui.init

import android.app.Application
import android.content.Context
import android.content.Intent

import com.volcengine.ckbase.service.ITalneNorService

import unnamed.TalneNorSdkInitializer
import unnamed.TemplateUiNavigator

class TalnenorExternalServiceImpl : ITalneNorService {

    override fun getTemplateUIIntent(context: Context): Intent {
        return TemplateUiNavigator.createTemplateIntent(context)
    }

    override fun initTalneNor(application: Application) {
        TalneNorSdkInitializer.initialize(application)
    }
}
