package unnamed

import android.app.Activity
import android.os.Bundle

/** AlbumConfig's default finish target: no further screen, it closes at once with the picks' result. */
class FinishActivity : Activity(), FinishTarget {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, intent)
        finish()
    }
}
