/*
 * Demo screen that plays one fixed remote MP4 with a TTVideoEngine drawn onto a TextureView. The
 * engine is built in onCreate, but playback starts only when the TextureView's SurfaceTexture
 * becomes available: it is wrapped in a Surface, handed to the engine, and a DirectUrlSource is
 * set and played. When the texture is destroyed, the engine is paused and detached and the Surface
 * is released. onDestroy then releases the engine itself.
 */
package com.norvitix.android.ui.activity

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.R
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource

class PlayerDemoActivity: AppCompatActivity() {
    private var engine: TTVideoEngine? = null
    private var videoSurface: Surface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = TTVideoEngine(this, 0)
        setContentView(R.layout.activity_player_demo)
        findViewById<TextureView>(R.id.textureView).apply {
            surfaceTextureListener = object: TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    videoSurface = Surface(surface)
                    engine?.setSurface(videoSurface)
                    val url = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"
                    DirectUrlSource.Builder()
                        .setVid("123")
                        .addItem(DirectUrlSource.UrlItem.Builder().setUrl(url).setCacheKey(TTVideoEngine.computeMD5(url)).build())
                        .build()
                        .let {
                            engine?.setStrategySource(it)
                            engine?.play()
                        }
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    engine?.pause()
                    // Detach the engine before releasing the Surface it draws into.
                    engine?.setSurface(null)
                    videoSurface?.release()
                    videoSurface = null
                    // Returning true tells TextureView it may release the SurfaceTexture now.
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        engine?.releaseAsync()
        // Clearing the field after releaseAsync makes the safe calls in any later surface callback
        // do nothing.
        engine = null
    }
}
