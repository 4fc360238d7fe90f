/*
 * Shows template categories as tabs over a ViewPager, fed by TemplateNetModel. onCreate binds the
 * views, wires the adapter and tabs, then obtains the view model and observes its results. The
 * pager must be set up first, because the observer writes into categoryAdapter. Each result shows
 * one of three states: retry panel, empty-category text or pager. Retry calls fetchCategories, and
 * its result comes back through the same observer.
 */
package com.talnenor.ui.template

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.talnenor.ui.R
import com.talnenor.ui.template.viewmodel.TemplateNetModel
import com.google.android.material.tabs.TabLayout

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import unnamed.AppDispatchers
import unnamed.StatusBarHelper
import unnamed.TemplateNetModelFactory
import unnamed.TemplatePagerAdapter

class TemplateFeedNetActivity : AppCompatActivity(), CoroutineScope {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + AppDispatchers.main()

    private lateinit var viewModel: TemplateNetModel

    private lateinit var categoryViewPager: ViewPager
    private lateinit var tabCategory: TabLayout

    private lateinit var retryLayout: RelativeLayout

    private lateinit var noCategoryTv: TextView
    private lateinit var backIv: ImageView
    private lateinit var retryBtn: Button

    private lateinit var categoryAdapter: TemplatePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        StatusBarHelper.setStatusTextColor(this, 0)
        setContentView(R.layout.activity_template_feed_net)

        categoryViewPager = findViewById<ViewPager>(R.id.categoryViewPager)
        tabCategory = findViewById<TabLayout>(R.id.tabCategory)
        retryLayout = findViewById<RelativeLayout>(R.id.retryLayout)
        noCategoryTv = findViewById<TextView>(R.id.noCategoryTv)
        backIv = findViewById<ImageView>(R.id.backIv)
        retryBtn = findViewById<Button>(R.id.retryBtn)

        // setup viewpager
        setupCategoryPager()

        // setup viewModel
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on every start, and each call replaces the earlier listener.
        setupClickListeners()
    }

    private fun setupCategoryPager() {
        categoryAdapter = TemplatePagerAdapter(supportFragmentManager)
        categoryViewPager.adapter = categoryAdapter
        // The tabs are built from the adapter's page titles and are rebuilt when the adapter
        // reports changed data.
        tabCategory.setupWithViewPager(categoryViewPager)
    }

    private fun setupViewModel() {
        // The activity-scoped provider returns the same model across configuration changes, so the
        // list survives rotation.
        viewModel = ViewModelProvider(this, TemplateNetModelFactory(application)).get(
            TemplateNetModel::class.java
        )

        // The observer runs only while the activity is at least started, and it is removed on
        // destroy.
        viewModel.resultLiveData.observe(this) {  list ->
            categoryAdapter.pages = list

            // A failed load shows retry even when the list is empty: loaded=false with an empty
            // list gives the retry panel, not the empty text.
            if (!viewModel.loaded) {
                categoryViewPager.visibility = View.GONE
                retryLayout.visibility = View.VISIBLE

                noCategoryTv.visibility = View.GONE
            } else if (list.isEmpty()) {
                categoryViewPager.visibility = View.GONE
                retryLayout.visibility = View.GONE

                noCategoryTv.visibility = View.VISIBLE
            } else {
                categoryViewPager.visibility = View.VISIBLE
                retryLayout.visibility = View.GONE

                noCategoryTv.visibility = View.GONE
            }
        }
    }

    private fun setupClickListeners() {
        backIv.setOnClickListener { finish() }
        retryBtn.setOnClickListener { viewModel.fetchCategories() }
    }
}
