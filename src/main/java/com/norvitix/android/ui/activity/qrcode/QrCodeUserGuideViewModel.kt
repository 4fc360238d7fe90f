/*
 * Builds the ViewPager2 adapter for the QR code scan guide from string resources and
 * language-specific animation drawables. Each value posted to refreshTrigger re-runs the pages
 * mapping. That mapping reads fragmentManager, lifecycle and guideFlag at that moment and wraps
 * the chosen QrCodeUserGuideFragment instances in a new GuidePagerAdapter. The mapping only runs
 * while pages has an active observer, so both lateinit properties must be assigned before
 * observing, or reading them throws.
 */
package com.norvitix.android.ui.activity.qrcode

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvitix.android.R

class QrCodeUserGuideViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Passed to every adapter that pages builds; it must be set, together with lifecycle, before
     * anything emits on refreshTrigger.
     */
    lateinit var fragmentManager: FragmentManager
    lateinit var lifecycle: Lifecycle
    var clickListener: View.OnClickListener? = null
    /**
     * Read each time pages maps a value and passed to every fragment, so a change only reaches
     * adapters built after the next refreshTrigger emission.
     */
    var guideFlag = false

    val titleText = MutableLiveData<String>()
    val gifResId = MutableLiveData<Int?>()
    val poiVisibility = MutableLiveData<Int>()
    val subtitleText = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    val pageIndex = MutableLiveData<Int>()

    /**
     * A value of true yields a single pay page, while false yields three pages: pay, loyalty and
     * follow member.
     */
    val refreshTrigger = MediatorLiveData<Boolean>()

    val pages: LiveData<GuidePagerAdapter> = refreshTrigger.map { isFrom ->

        val list = ArrayList<String>()
        // Titles by page index; list2 holds the matching subtitles, so index i of both lists goes
        // to page i.
        list.add(getApplication<Application>().resources.getString(R.string.index_scanner_guide_title_1))
        list.add(getApplication<Application>().resources.getString(R.string.payment_sr1_payattable))
        list.add(getApplication<Application>().resources.getString(R.string.index_scanner_guide_title_4))

        val list2 = ArrayList<String>()
        list2.add(getApplication<Application>().resources.getString(R.string.index_scanner_guide_title_2))
        list2.add(getApplication<Application>().resources.getString(R.string.index_scanner_guide_title_3))
        list2.add(getApplication<Application>().resources.getString(R.string.index_scanner_guide_title_5))

        // Animation resources are picked by the app's language key
        val lang = application.getString(R.string.name_lang_dict_key)

        // Only the first page gets true as the second argument. For example, false with lang "sc"
        // gives three fragments using the sc pay, loyalty and follow-member animations, while true
        // with lang "en" falls to the else branch and gives one fragment with the en pay
        // animation.
        val fragments =
        if(isFrom) {
            when(lang){
                "tc-tw", "tc" -> arrayListOf(
                    QrCodeUserGuideFragment.newInstance(R.drawable.or_pay_animation_tc, true, isFrom, guideFlag, list[0], list2[0])
                )
                "sc" -> arrayListOf(
                    QrCodeUserGuideFragment.newInstance(R.drawable.or_pay_animation_sc, true, isFrom, guideFlag, list[0], list2[0])
                )
                else -> arrayListOf(
                    QrCodeUserGuideFragment.newInstance(R.drawable.or_pay_animation_en, true, isFrom, guideFlag, list[0], list2[0])
                )
            }
        } else {
            when(lang){
                "tc-tw", "tc" -> arrayListOf(
                    QrCodeUserGuideFragment.newInstance(R.drawable.or_pay_animation_tc, true, isFrom, guideFlag, list[0], list2[0]),
                    QrCodeUserGuideFragment.newInstance(R.drawable.loyalty_animation_tc, false, isFrom, guideFlag, list[1], list2[1]),
                    QrCodeUserGuideFragment.newInstance(R.drawable.follow_member_animation_tc, false, isFrom, guideFlag, list[2], list2[2])
                )
                "sc" -> arrayListOf(
                    QrCodeUserGuideFragment.newInstance(R.drawable.or_pay_animation_sc, true, isFrom, guideFlag, list[0], list2[0]),
                    QrCodeUserGuideFragment.newInstance(R.drawable.loyalty_animation_sc, false, isFrom, guideFlag, list[1], list2[1]),
                    QrCodeUserGuideFragment.newInstance(R.drawable.follow_member_animation_sc, false, isFrom, guideFlag, list[2], list2[2])
                )
                else -> arrayListOf(
                    QrCodeUserGuideFragment.newInstance(R.drawable.or_pay_animation_en, true, isFrom, guideFlag, list[0], list2[0]),
                    QrCodeUserGuideFragment.newInstance(R.drawable.loyalty_animation_en, false, isFrom, guideFlag, list[1], list2[1]),
                    QrCodeUserGuideFragment.newInstance(R.drawable.follow_member_animation_en, false, isFrom, guideFlag, list[2], list2[2])
                )
            }
        }

        GuidePagerAdapter(
            fragmentManager,
            lifecycle,
            fragments
        )
    }

    companion object {
        const val PAGE_COUNT = 8
    }

    inner class GuidePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,val fragments: ArrayList<QrCodeUserGuideFragment>): FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * This is 1 or 3, fixed when pages builds the adapter.
         */
        override fun getItemCount(): Int = fragments.size

        /**
         * Positions whose instance from pages has already been returned once.
         */
        private val handedOut = HashSet<Int>()

        /**
         * Hands back the instance built in pages the first time a position is asked for, and a
         * fresh fragment with the same arguments on every later request for that position.
         */
        override fun createFragment(position: Int): Fragment {
            val template = fragments[position]
            // HashSet.add returns true only the first time a position is seen.
            if (handedOut.add(position)) return template
            // A fresh instance keeps the pager from receiving a Fragment object it may already
            // have used and removed. The class needs a no-argument constructor, or newInstance
            // throws.
            val copy = template.javaClass.getDeclaredConstructor().newInstance().apply {
                // Bundle(it) copies the arguments so the template and the copy do not share one
                // Bundle; null arguments stay null.
                arguments = template.arguments?.let { Bundle(it) }
            }
            // The list now points at the newest instance, so fragments reflects what the pager
            // last received for that position.
            fragments[position] = copy
            return copy
        }
    }


}
