/*
 * An activity that loads an image from a source Uri into a CropImageView, lets the user confirm or
 * cancel a crop, and returns the outcome to the caller. startCrop packs the source Uri and an
 * optional output Uri into a nested bundle, and onCreate reads them and starts loading the image
 * asynchronously. On confirm the cropped image is saved asynchronously. The completion callback
 * then finishes the activity with an intent carrying a CropImageResult. A load failure finishes it
 * with an error code. Listeners exist only between onStart and onStop, so completions are only
 * handled while the activity is started.
 */
package com.ss.ugc.android.editor.components.base.album

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.components.R
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.IOException
import unnamed.CropImageExtras.CropImageResult
import unnamed.CropOptions
import unnamed.LogUtils
import unnamed.StatusBarHelper

/**
 * CK 裁剪activity
 */
class CKCropImageActivity : AppCompatActivity(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    private lateinit var cropImageView: CropImageView

    private var sourceUri: Uri? = null
    /**
     * Only outputUri is taken from the intent; skipCrop, format, quality, size, cropRect and
     * rotation keep the values CropOptions starts with.
     */
    private val cropOptions: CropOptions = CropOptions()

    companion object {
        // Result code sent whenever an error is present; it differs from RESULT_OK (-1) and
        // RESULT_CANCELED (0).
        private const val RESULT_ERROR = -100

        private const val KEY_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE"

        private const val KEY_SOURCE_URI = "CROP_IMAGE_SOURCE_URI"

        private const val KEY_OUTPUT_URI = "CROP_IMAGE_OUTPUT_URI"

        private const val KEY_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

        fun startCrop(host: FragmentActivity, requestCode: Int, sourceUri: Uri, outputUri: Uri?) {
            // A source equal to Uri.EMPTY is only logged, and nothing is launched.
            if (sourceUri == Uri.EMPTY) {
                LogUtils.e("cannot start CropImageActivity, uri is valida: $sourceUri")
                return
            }

            val intent = Intent(host, CKCropImageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(KEY_SOURCE_URI, sourceUri)
            bundle.putParcelable(KEY_OUTPUT_URI, outputUri)
            // onCreate reads the Uris back from this same nested bundle, not from top-level
            // extras.
            intent.putExtra(KEY_EXTRA_BUNDLE, bundle)
            // The result reaches the host's onActivityResult under requestCode.
            host.startActivityForResult(intent, requestCode)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val statusBarHelper: StatusBarHelper = StatusBarHelper.from(this)
        statusBarHelper.setStatusBarColor(R.color.black)
        statusBarHelper.setNavigationBarColor(R.color.black)
        statusBarHelper.setLightStatusBar(false)
        statusBarHelper.setFullScreenLayout(true)
        statusBarHelper.applyBar()

        setContentView(R.layout.editor_album_crop_image)

        cropImageView = findViewById(R.id.crop_image_view)

        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            cropImage()
        }

        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            // Finishing without setResult makes the caller see RESULT_CANCELED.
            finish()
        }

        intent.getBundleExtra(KEY_EXTRA_BUNDLE)
            ?.also {
                sourceUri = it.getParcelable(KEY_SOURCE_URI)
                sourceUri?.also {
                    cropImageView.setImageUriAsync(sourceUri)
                }

                // A missing output Uri leaves cropOptions.outputUri unchanged.
                it.getParcelable<Uri>(KEY_OUTPUT_URI)?.also {
                    cropOptions.outputUri = it
                }
            }

    }

    override fun onStart() {
        super.onStart()
        cropImageView.setOnSetImageUriCompleteListener(this)
        cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        cropImageView.setOnSetImageUriCompleteListener(null)
        cropImageView.setOnCropImageCompleteListener(null)
    }

    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        if (error == null) {
            // After a successful load the preset crop rect and rotation are applied; a rotation of
            // 0 or 90 is applied, -1 is skipped.
            if (cropOptions.cropRect != null) {
                cropImageView.setCropRect(cropOptions.cropRect)
            }
            if (cropOptions.rotation > -1) {
                cropImageView.setRotatedDegrees(cropOptions.rotation)
            }
        } else {
            // A load failure returns RESULT_ERROR with no output Uri and a sample size of 1.
            finishWithResult(null, error, 1)
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // A non-null error in the crop result turns the result code into RESULT_ERROR.
        finishWithResult(result.elz_(), result.error, result.resizeBeatTrackingNum())
    }

    /**
     * 裁剪图片
     */
    private fun cropImage() {
        if (cropOptions.skipCrop) {
            // Skipping returns RESULT_OK with no output Uri, and nothing is saved.
            finishWithResult(null, null, 1)
        } else {
            val outputUri = createOutputUri()
            // Saving runs in the background and reports back through onCropImageComplete.
            cropImageView.saveCroppedImageAsync(
                outputUri,
                cropOptions.outputFormat,
                cropOptions.quality,
                cropOptions.reqWidth,
                cropOptions.reqHeight,
                cropOptions.options
            )
        }
    }

    /**
     * 创建图像的保存位置
     */
    private fun createOutputUri(): Uri {
        var outputUri: Uri = cropOptions.outputUri
        // A stored Uri equal to Uri.EMPTY falls back to a temp file in cacheDir: JPEG gives
        // "cropped…jpg", PNG gives ".png", and any other format gives ".webp". An IOException is
        // rethrown as RuntimeException from the click handler.
        if (outputUri == Uri.EMPTY) {
            try {
                val ext =
                    if (cropOptions.outputFormat == Bitmap.CompressFormat.JPEG) ".jpg" else if (cropOptions.outputFormat == Bitmap.CompressFormat.PNG) ".png" else ".webp"
                outputUri = Uri.fromFile(
                    File.createTempFile(
                        "cropped",
                        ext,
                        cacheDir
                    )
                )
            } catch (e: IOException) {
                throw RuntimeException("Failed to create temp file for output image", e)
            }
        }

        return outputUri
    }

    private fun finishWithResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        setResult(
            if (error == null) Activity.RESULT_OK else RESULT_ERROR,
            buildResultIntent(uri, error, sampleSize)
        )

        finish()
    }

    private fun buildResultIntent(
        uri: Uri?,
        error: Exception?,
        sampleSize: Int
    ): Intent {
        // These values are read from the view when the activity finishes, so they reflect the crop
        // state at that moment.
        val sourceUri = cropImageView.imageUri
        val points = cropImageView.cropPoints
        val rect = cropImageView.elj_()
        val rotation = cropImageView.registerStringToReplace()
        val wholeRect = cropImageView.elp_()

        val result =
            CropImageResult(sourceUri, uri, error, points, rect, rotation, wholeRect, sampleSize)
        return Intent().also {
            // data is the saved image, or null when the crop was skipped or failed.
            it.data = uri
            // Copies the launching intent's extras into the result, which includes the nested
            // bundle with both Uris.
            it.putExtras(intent)
            it.putExtra(KEY_EXTRA_RESULT, result)
        }
    }

}
