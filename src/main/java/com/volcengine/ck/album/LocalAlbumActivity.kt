/*
 * Hosts one full-screen LocalAlbumFragment and passes activity results and key presses on to
 * components that sign up through the listener registry. onCreate slides the screen in from the
 * bottom, tints the system bars with the album background, initializes CukaieInitializer with the
 * application, and only then adds the fragment. Results and key events go to registered listeners
 * in the order they registered. The first listener that returns true consumes the event, so the
 * default handling is skipped.
 */
package com.volcengine.ck.album

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.tools.view.activity.AVActivityOnKeyDownListener
import com.ss.android.ugc.tools.view.activity.AVActivityResultListener
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry
import unnamed.CukaieInitializer
import unnamed.SystemBarHelper

class LocalAlbumActivity : AppCompatActivity(), AVListenableActivityRegistry {
    private val activityResultListeners: MutableList<AVActivityResultListener> = arrayListOf()
    private val keyDownListeners: MutableList<AVActivityOnKeyDownListener> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_in, 0)

        SystemBarHelper.of(this).run {
            getColorBySelf(R.color.album_bg)
            getSystemBarTintManager(true)
            changeUIMode(R.color.album_bg)
            setPadding()
        }

        CukaieInitializer.initialize(application)

        // A fragment with this tag already exists after the activity is recreated, so the check
        // keeps a second copy from being stacked on top.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        run listenerBreak@{
            activityResultListeners.forEach continueListener@{ listener ->
                if (listener.onActivityResult(requestCode, resultCode, data)) {
                    // This non-local return leaves onActivityResult itself, so later listeners and
                    // super.onActivityResult are skipped.
                    return
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        keyDownListeners.forEach listener@{ listener ->
            if (listener.onKeyDown(keyCode, event)) {
                // Returning true here reports the key as handled, and super.onKeyDown never runs.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing slide-out replaces the default exit animation.
        overridePendingTransition(0, R.anim.bottom_out)
    }

    private val fragment: LocalAlbumFragment by lazy {
        LocalAlbumFragment().apply {
            // Created lazily, so it is only built when onCreate finds no tagged fragment; it
            // receives the launching intent's extras as its arguments.
            arguments = intent.extras
        }
    }

    /**
     * 注册页面回调
     */
    override fun registerActivityResultListener(listener: AVActivityResultListener) {
        activityResultListeners.add(listener)
    }

    /**
     * 解注册页面回调
     */
    override fun unRegisterActivityResultListener(listener: AVActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    /**
     * 注册页面回调
     */
    override fun registerActivityOnKeyDownListener(listener: AVActivityOnKeyDownListener) {
        keyDownListeners.add(listener)
    }

    /**
     * 解注册页面回调
     */
    override fun unRegisterActivityOnKeyDownListener(listener: AVActivityOnKeyDownListener) {
        keyDownListeners.remove(listener)
    }

    /**
     * 头部注册的监听器不做处理
     */
    override fun registerActivityOnKeyDownListenerHead(listener: AVActivityOnKeyDownListener) {

    }

    companion object {
        /**
         * Used to look up the fragment added in onCreate.
         */
        private const val FRAGMENT_TAG = "AlbumActivity"
    }
}
