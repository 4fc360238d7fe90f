/*
 * Hosts the editor in one tagged fragment and forwards activity events to it. onCreate styles the
 * system bars and exits if the SDK is uninitialized. It then sets a default SDK listener if none
 * exists, and only after that attaches the fragment. The fragment is looked up lazily by tag, so
 * results, listener calls and finish reach whichever instance is attached.
 */
package com.ss.ugc.android.editor.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ss.ugc.android.editor.main.ui.main.CKEditorFragment
import unnamed.EditorListener
import unnamed.EditorSdkHolder
import unnamed.EditorSdkListener
import unnamed.ListenerHost
import unnamed.SystemBarHelper
import unnamed.ToastUtils

class CKEditorActivity : AppCompatActivity(), ListenerHost {

    private var editorFragment : CKEditorFragment? = null
        get() {
            if (field == null) {
                // Must match the tag in the replace call below, or a restored fragment goes
                // unfound.
                val fragmentTag = "CKEditorFragment"
                field = (supportFragmentManager.findFragmentByTag(fragmentTag) as? CKEditorFragment)
            }
            return field
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val barConfigurator = SystemBarHelper.with(this)
        barConfigurator.setBarColor(R.color.global_bg)
        barConfigurator.setNavigationBarColor(R.color.ck_indicator_bar)
        barConfigurator.setDarkIcons(true)
        barConfigurator.apply()

        // Checked before setContentView, so this path never inflates the layout or adds the
        // fragment.
        if (!EditorSdkHolder.instance.sdk.isInitialized) {
            ToastUtils.show("EditorSDK has not initialized")
            finish()
            return
        }

        // An existing SDK listener is kept; only a missing one is set.
        if (EditorSdkHolder.instance.sdk.listener == null) {
            EditorSdkHolder.instance.sdk.listener = EditorSdkListener(this)
        }

        setContentView(R.layout.c_k_ediotr_activity)
        // After recreation the getter finds the restored fragment, so no duplicate is added;
        // commitNow attaches it before onCreate returns.
        if (editorFragment == null) {
            editorFragment = CKEditorFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, editorFragment!!, "CKEditorFragment")
                    .commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        editorFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With no fragment attached, the listener is silently dropped.
     */
    override fun addListener(listener: EditorListener) {
        editorFragment?.listeners?.add(listener)
    }

    override fun removeListener(listener: EditorListener) {
        editorFragment?.listeners?.remove(listener)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish; with no fragment attached, nothing is notified.
        editorFragment?.onActivityFinish()
    }
}
