package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the dish photo viewer: one BookingMenuDishPhotoFragment per photo. Each page gets a copy
 * of the viewer's extras plus its "position"; the page reads its photo from the list stored under
 * the "hashcode" extra.
 */
class PhotoPagerAdapter(fm: FragmentManager, private var count: Int, private val extras: Bundle?) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = BookingMenuDishPhotoFragment().apply {
        arguments = Bundle().apply {
            extras?.let { putAll(it) }
            putInt("position", position)
        }
    }

    override fun getCount(): Int = count

    /**
     * The pager notices a new size only through notifyDataSetChanged.
     */
    fun updatePhotoCount(count: Int) {
        this.count = count
        notifyDataSetChanged()
    }
}
