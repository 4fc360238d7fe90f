package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dalrivio.verecorder.record.demo.PreviewEffectViewModel

/** The recorder's effect selection, one for the activity that hosts its panels. */
fun FragmentActivity.getEffectModel(): PreviewEffectViewModel =
    ViewModelProvider(this)[PreviewEffectViewModel::class.java]
