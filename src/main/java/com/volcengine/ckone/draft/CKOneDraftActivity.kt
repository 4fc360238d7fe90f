/*
 * Shows the saved edit drafts in a two-column grid, opens a tapped draft only when all its
 * resource files exist, and lets the user mark drafts and delete them after a confirmation dialog.
 * On each resume, draftViewModel.getAuthRequestContext() runs on the IO dispatcher, and loadDrafts
 * then rebuilds the adapter items and switches between the list and the empty layout. The manage
 * button toggles the adapter's selectable mode together with the delete button. The tap, delete
 * and reload paths all work through the shared adapter and view model.
 */
package com.volcengine.ckone.draft

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.ss.ugc.android.editor.core.draft.DraftItem
import com.ss.ugc.android.editor.main.draft.DraftViewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ActivityScope
import unnamed.ConfirmDialog
import unnamed.ConsentDebugSettingsBuilder
import unnamed.DraftGridDecoration
import unnamed.DraftAdapter
import unnamed.SelectableDraftItem
import unnamed.SystemBarHelper
import unnamed.copyToExternalStorage

class CKOneDraftActivity : AppCompatActivity() {

    /**
     * Created on first access through the application's AndroidViewModelFactory, so the same
     * DraftViewModel instance survives configuration changes of this activity.
     */
    private val draftViewModel: DraftViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(DraftViewModel::class.java)
    }
    private val scope = ActivityScope()

    private lateinit var draftListView: RecyclerView
    private lateinit var titleView: TextView
    private lateinit var deleteButton: View
    private lateinit var manageButton: TextView
    private lateinit var draftAdapter: DraftAdapter
    private lateinit var notDraftLayout: ConstraintLayout
    private lateinit var dividerView: View

    /**
     * Every lateinit view and the adapter must be bound here, because onResume calls loadDrafts,
     * which reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bar settings are collected on the helper and take effect in apply(); the black decor
        // background matches the black bar color.
        val systemBar = SystemBarHelper.with(this)
        systemBar.applyTransparentBar()
        systemBar.setBarColor(R.color.black)
        systemBar.setDarkIcons(false)
        systemBar.apply()
        window?.decorView?.setBackgroundColor(Color.BLACK)
        setContentView(R.layout.activity_ckone_draft)

        deleteButton = findViewById(R.id.ckone_draft_delete)
        deleteButton.setOnClickListener { onDeleteClick(it) }
        findViewById<View>(R.id.ckone_draft_back).setOnClickListener { onBackClick(it) }
        manageButton = findViewById(R.id.ckone_info_optimize_button)
        manageButton.setOnClickListener { onManageClick(it) }
        titleView = findViewById(R.id.ckone_draft_title)

        draftAdapter = DraftAdapter()
        // The listener gets the adapter position i and the tapped item. A draft with a missing
        // file is not opened; it is passed to getAuthRequestContext and removed at that position,
        // so the grid updates without a full reload.
        draftAdapter.setOnItemSelectedListener { i, draftUIData ->
            if (isDraftValid(draftUIData.draftItem)) {
                ConsentDebugSettingsBuilder.openDraft(
                    this,
                    draftUIData.draftItem.uuid
                )
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.ck_editor_draft_not_exise_tip),
                    Toast.LENGTH_LONG
                ).show()
                draftViewModel.getAuthRequestContext(draftUIData.draftItem)
                draftAdapter.removeItem(i, draftUIData)
            }
        }

        draftListView = findViewById(R.id.ckone_draft_list_view)
        draftListView.setHasFixedSize(true)
        draftListView.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        draftListView.adapter = draftAdapter
        draftListView.addItemDecoration(
            DraftGridDecoration()
        )
        // Any nonzero vertical delta, up or down, shows the divider under the header.
        draftListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) {
                    dividerView.visibility = View.VISIBLE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hide the divider once the list is back at the top
                if (!draftListView.canScrollVertically(-1)) {
                    dividerView.visibility = View.INVISIBLE
                }
            }
        })
        notDraftLayout = findViewById(R.id.ckone_not_draft_layout)
        dividerView = findViewById(R.id.divide_view)
    }

    /**
     * Only the adapter's current selection is used; with nothing selected, the click does nothing
     * and no dialog appears.
     */
    private fun onDeleteClick(view: View) {
        val selectItems = draftAdapter.selectedItems()
        if (selectItems.isNotEmpty()) {
            val dialog = ConfirmDialog.Builder(this)
            dialog.setTitle(getString(R.string.ck_delete_draft_title))
                .setMessage(getString(R.string.ck_delete_draft_text))
                .setConfirmText(getString(R.string.ck_delete))
                .setOnConfirmListener(object :
                    ConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        // selectItems is the list captured when the dialog was built, not re-read
                        // at confirm time.
                        for (item in selectItems) {
                            draftViewModel.getAuthRequestContext(item.draftItem)
                        }
                        // The reload rebuilds every item as unselected, so marks are cleared after
                        // deletion.
                        loadDrafts()
                    }
                })
                .setCancelText(getString(R.string.ck_cancel))
                .show()

        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The button's current text acts as the mode flag. When it reads the manage string, selection
     * turns on and the button shows cancel; any other text turns selection off and hides delete.
     */
    private fun onManageClick(view: View) {
        if (manageButton.text == getString(R.string.ck_editor_draft_manage)) {
            manageButton.text = resources.getString(R.string.ck_cancel)
            draftAdapter.setSelectable(true)
            deleteButton.visibility = View.VISIBLE
        } else {
            manageButton.text = getString(R.string.ck_editor_draft_manage)
            draftAdapter.setSelectable(false)
            deleteButton.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        scope.launch {
            withContext(Dispatchers.IO) {
                // loadDrafts waits for this off-main-thread call to return before reading the
                // draft list.
                draftViewModel.getAuthRequestContext()
            }
            loadDrafts()
        }
    }

    private fun loadDrafts() {
        // Every draft starts unselected, so a reload discards any marks made in manage mode.
        val draftItemList = draftViewModel.isCompatVectorFromResourcesEnabled().map {
            SelectableDraftItem(it, false)
        }
        draftAdapter.setItems(draftItemList)
        titleView.text = when (draftItemList.isEmpty()) {
            true -> titleView.resources.getString(R.string.ck_editor_draft_no_draft_title)
            else -> titleView.resources.getString(R.string.ck_home_drafts)
        }
        // With no drafts, the manage button, delete button and title are hidden and the empty
        // layout is shown. With drafts, the delete button's visibility is left as the manage mode
        // set it.
        if (draftItemList.isEmpty()) {
            manageButton.visibility = View.GONE
            deleteButton.visibility = View.GONE
            notDraftLayout.visibility = View.VISIBLE
            titleView.visibility = View.GONE
        } else {
            manageButton.visibility = View.VISIBLE
            notDraftLayout.visibility = View.GONE
            titleView.visibility = View.VISIBLE
        }
    }

    // A draft is usable only if every resource file it references still exists
    private fun isDraftValid(draftItem: DraftItem): Boolean {
        // A fresh NLEEditor is restored from the draft's stored data on each tap, only to list its
        // resources.
        val nleEditor = NLEEditor()
        nleEditor.restore(draftItem.draftData)
        for (nleResourceNode in nleEditor.getAllResources()) {
            // Resources with an empty file path, and AUTO_FILL_FRAME resources, are not checked.
            // For example, a draft with a deleted video file returns false at that video. If only
            // an auto-fill frame's file is gone, it returns true.
            if (!TextUtils.isEmpty(nleResourceNode.getResourceFile()) && nleResourceNode.getResourceType() != NLEResType.AUTO_FILL_FRAME) {
                if (!File(nleResourceNode.getResourceFile()).exists()) {
                    return false
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without result data there is no path to read, so the method returns early for any
        // request code.
        if (data == null) {
            return
        }
        // Only a successful result for request code 20001 is handled. Its extra_compile_video_path
        // extra, which defaults to empty, names the produced video file.
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            val path = data.getStringExtra("extra_compile_video_path") ?: ""
            if (path.isNotEmpty()) {
                // The broadcast asks the system media scanner to index the file.
                // copyToExternalStorage is then given the same file with the flag false.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.fromFile(File(path))
                sendBroadcast(mediaScanIntent)
                copyToExternalStorage(File(path), this, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is closed here because onResume launches work into it each time the activity
        // resumes.
        scope.close()
    }
}
