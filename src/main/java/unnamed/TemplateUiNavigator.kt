package unnamed

import android.content.Context
import android.content.Intent

/**
 * Opens the template ("cut same") UI: the template feed of com.talnenor.ui.
 */
object TemplateUiNavigator {
    private const val TEMPLATE_FEED_ACTIVITY = "com.talnenor.ui.template.TemplateFeedNetActivity"

    fun createTemplateIntent(context: Context): Intent =
        Intent().setClassName(context, TEMPLATE_FEED_ACTIVITY)
}
