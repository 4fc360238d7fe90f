package com.talnenor.ui.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import com.talnenor.ui.R
import com.talnenor.ui.template.viewmodel.TemplatePreviewModel
import unnamed.TemplateItem

/**
 * The template preview a feed page opens on a tapped template (missing in the tree, written from
 * its caller TemplatePageFragment): TemplatePreviewModel holds the tapped template of the page's
 * list, shown in the feed's item layout (title, number of fragments).
 */
class TemplateFeedPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_template)
        val templates = intent.getParcelableArrayListExtra<TemplateItem>(EXTRA_TEMPLATES).orEmpty()
        val template = templates.getOrNull(intent.getIntExtra(EXTRA_POSITION, 0)) ?: return finish()
        val model = ViewModelProvider(this).get(TemplatePreviewModel::class.java)
        model.selected.observe(this) {
            findViewById<TextView>(R.id.templateTitleTv).text = it.title
            findViewById<TextView>(R.id.segmentNumTv).text = getString(R.string.talnenor_feed_fragment_num, it.fragmentCount)
        }
        model.selectController(template)
    }

    companion object {
        private const val EXTRA_TEMPLATES = "templates"
        private const val EXTRA_POSITION = "position"

        /** Opens the preview on templates[position], growing from the tapped view. */
        fun start(activity: Activity, templates: List<TemplateItem>?, view: View, position: Int) {
            val intent = Intent(activity, TemplateFeedPreviewActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_TEMPLATES, ArrayList(templates.orEmpty()))
                .putExtra(EXTRA_POSITION, position)
            val options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
            activity.startActivity(intent, options.toBundle())
        }
    }
}
