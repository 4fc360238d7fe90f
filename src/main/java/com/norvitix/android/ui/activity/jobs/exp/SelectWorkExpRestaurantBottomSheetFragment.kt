/*
 * Lets the user pick or type a company for a work-experience entry, with debounced search
 * suggestions, and hands the choice back to the host activity as its result. Each keystroke goes
 * through SearchTextWatcher to searchKeyword, which schedules a delayed message on SearchHandler;
 * handleSearchMessage then starts the search, whose response handler fills the shared view model.
 * A tapped result or the submit button reaches returnResult, which sets RESULT_OK and finishes the
 * activity. loadData must run before searches can start, because it creates the handler and resets
 * the shared view model state.
 */
package com.norvitix.android.ui.activity.jobs.exp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import unnamed.FragmentWorkExpRestaurantBinding
import com.norvitix.android.network.ApiManager
import com.norvitix.android.network.manager.QuickSearchManager
import com.norvitix.android.network.models.QuickSearchPoiModel
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.RegisterFragment
import java.lang.ref.WeakReference

class SelectWorkExpRestaurantBottomSheetFragment : NorviTixSuperFragment() {

  private lateinit var binding: FragmentWorkExpRestaurantBinding
  /**
   * Scoped to the host activity, so it is null while the fragment has no activity. The factory
   * receives ResultClickListener, the path by which tapped results come back to this fragment.
   */
  private val viewModel: SelectWorkExpViewModel? by lazy {
      activity?.run {
          AndroidViewModelFactory(application, ResultClickListener())
              .let { ViewModelProvider(this, it) }
              .get(SelectWorkExpViewModel::class.java)
      }
  }


  /**
   * Stays null until loadData runs, so searchKeyword does nothing before that.
   */
  private var messageHandler: SearchHandler? = null

  override fun getRootViewLayoutId(): Int {
    return R.layout.fragment_work_exp_restaurant
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // The binding must exist before initView and the listener setup below, because both
    // dereference it.
    binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
    binding.viewModel = viewModel
    binding.lifecycleOwner = this
    rootView = binding.root

    initView()

    binding.companyName.addTextChangedListener(SearchTextWatcher())
    binding.companyName.imeOptions = EditorInfo.IME_ACTION_NEXT
    binding.companyName.setOnEditorActionListener(EditorActionListener())
    binding.backButton.setOnClickListener(BackClickListener())
    binding.submitButton.setOnClickListener(SubmitClickListener())
    binding.recyclerView.addOnScrollListener(HideKeyboardOnScrollListener())


    return binding.root
  }


  override fun initView() {

    //add asterisk to indicate required field
    binding.companyNameInputLayout.hint = getString(R.string.job_application_form_workexp_company) + "*"

    context?.let {
      with(binding) {
        val mLayoutManager = LinearLayoutManager(it)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = mLayoutManager
      }
    }
  }

  private inner class FocusRunnable : Runnable {
    override fun run() {
      // The runnable is posted, so it can run after the fragment has been removed; it quits early
      // in that case.
      if (!isAdded || isDetached || isRemoving) {
        return
      }
      val imm = rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
      if (imm != null) {
        binding.companyName.requestFocus()
        imm.showSoftInput(binding.companyName, 0)
      }
      // Places the cursor after any prefilled name; null text gives position 0.
      binding.companyName.setSelection(binding.companyName.text?.length?:0)
    }
  }

  /**
   * Sets RESULT_OK even when restModel is null, so a caller gets OK with a null extra for an empty
   * submit.
   */
  private fun returnResult(restModel: QuickSearchPoiModel.ItemModel?) {
    val data = Intent()
    data.putExtra(RESTAURANT_MODEL_KEY, restModel)
    activity?.let { activity ->
      activity.setResult(Activity.RESULT_OK, data)
      activity.finish()
    }
  }

  override fun onDestroy() {
    // Drops any pending delayed search so that no query starts after destruction.
    messageHandler?.removeMessages(MSG_SEARCH)
    super.onDestroy()
  }

  companion object {
    private const val MSG_SEARCH = 1
    private const val RESTAURANT_MODEL_KEY = "RestaurantModel"
  }

  /**
   * The activity-scoped view model can still hold values from an earlier use, so every field is
   * reset before new input arrives.
   */
  override fun loadData() {
    viewModel?.searchResults?.value = null
    viewModel?.selectedItem?.value = null
    viewModel?.adapter?.value = null
    viewModel?.isLoading?.value = false

    messageHandler = SearchHandler(this)

    arguments?.let {
      viewModel?.selectedItem?.value = it.getParcelable(RESTAURANT_MODEL_KEY)
      binding.companyName.setText(viewModel?.selectedItem?.value?.name)
      // Posted so that focus and the soft keyboard are requested after the view is attached.
      rootView.post(FocusRunnable())
    }
  }

  private inner class ResultClickListener : View.OnClickListener {
    override fun onClick(v: View) {
      val restModel = v.tag
      // Taps on views whose tag is not an ItemModel are ignored.
      if (restModel is QuickSearchPoiModel.ItemModel) {
        returnResult(restModel)
      }
    }
  }

  private inner class HideKeyboardOnScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      val imm = rootView.context.getSystemService(Context
          .INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
      if (imm.isActive) {
        imm.hideSoftInputFromWindow(binding.companyName.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS)
      }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
  }

  private class SearchHandler(fragment: SelectWorkExpRestaurantBottomSheetFragment) : Handler() {

    /**
     * A weak reference lets a pending message avoid keeping a destroyed fragment alive; once it is
     * cleared, the message is dropped.
     */
    private val fragmentRef: WeakReference<SelectWorkExpRestaurantBottomSheetFragment> = WeakReference(fragment)

    override fun handleMessage(msg: Message) {
      fragmentRef.get()?.handleSearchMessage(msg)
    }
  }

  internal fun handleSearchMessage(msg: Message) {
    // obj is always the query string set in searchKeyword.
    val what = msg.obj as String
    val tag = binding.companyName.tag
    // A stale RestaurantModel tag is cleared once the typed text no longer matches its name.
    if (tag is RestaurantTipsWithKeywordModelRoot.RestaurantModel) {
      if (what != tag.name) {
        binding.companyName.tag = null
      }
    }
    viewModel?.let { viewModel ->
      QuickSearchManager.getInstance().searchWhatWithKeyword(what, mRegionID.toString(),
          SelectWorkExpViewModel.SearchResponseHandler(viewModel, what), SelectWorkExpRestaurantBottomSheetFragment::class.java.name)
    }
  }

  private inner class SearchTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Empty text clears results. A single character searches only when containsChinese is true, so
     * "a" clears while "ab" searches.
     */
    override fun afterTextChanged(s: Editable?) {
      if (s.isNullOrEmpty()) {
        clearResults()
      } else {
        when {
          s.length == 1 -> if (!RegisterFragment.containsChinese(s.toString())) {
            clearResults()
          } else {
            searchKeyword(s.toString())
          }
          s.length >= 2 -> searchKeyword(s.toString())
        }
      }
    }
  }

  /**
   * Debounce: every call cancels the pending message and in-flight requests, then schedules a new
   * one 400 ms later. Typing "ab" and then "abc" within 400 ms sends only "abc".
   */
  fun searchKeyword(str: String) {
    messageHandler?.let { handler ->
      viewModel?.selectedItem?.value = null
      viewModel?.isLoading?.value = true
      // The message is obtained before removeMessages runs, but it is not queued yet, so the
      // removal does not touch it.
      val msg = handler.obtainMessage()
      handler.removeMessages(MSG_SEARCH)
      ApiManager.getRequestQueue().cancelAll(SelectWorkExpRestaurantBottomSheetFragment::class.java.name)
      msg.what = MSG_SEARCH
      msg.obj = str
      handler.sendMessageDelayed(msg, 400)
    }
  }

  private inner class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
      // The keyboard's Next action acts as submit. Returning false still lets the default editor
      // handling run.
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        binding.submitButton.performClick()
      }
      return false
    }
  }

  private fun clearResults() {
    ApiManager.getRequestQueue().cancelAll(SelectWorkExpRestaurantBottomSheetFragment::class.java.name)
    viewModel?.isLoading?.value = false
    messageHandler?.removeMessages(MSG_SEARCH)
    viewModel?.searchResults?.value = null
    // The adapter is refreshed so the list redraws after searchResults is set to null.
    viewModel?.adapter?.value?.notifyDataSetChanged()
  }

  private inner class BackClickListener : View.OnClickListener {
    override fun onClick(v: View) {
      activity?.onBackPressed()
    }
  }

  private inner class SubmitClickListener : View.OnClickListener {
    override fun onClick(v: View) {
      // Null text does nothing. Empty text returns a null model, and any other text returns a new
      // ItemModel with only its name set.
      binding.companyName.text?.run {
        if (isNotEmpty()) {
          val model = QuickSearchPoiModel.ItemModel()
          model.name = this.toString()
          returnResult(model)
        } else {
          returnResult(null)
        }
      }
    }
  }

}
