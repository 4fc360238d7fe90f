package unnamed

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.dalrivio.verecorder.record.demo.PreviewEffectViewModel
import com.dalrivio.verecorder.record.demo.PreviewViewModel

/**
 * This throws ClassCastException unless the receiver is a FragmentActivity, and the instance is
 * scoped to that activity.
 */
fun Context.previewEffectViewModel(): PreviewEffectViewModel =
    ViewModelProvider(this as FragmentActivity).get(PreviewEffectViewModel::class.java)

/** The demo recorder's panels share this activity-scoped view model (same receiver rule as above). */
fun Context.getFilterModel(): PreviewViewModel =
    ViewModelProvider(this as FragmentActivity).get(PreviewViewModel::class.java)
