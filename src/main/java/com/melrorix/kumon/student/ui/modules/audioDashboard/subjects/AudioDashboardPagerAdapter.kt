/*
 * Feeds the audio dashboard's view pager from a list of PageInfo, each giving a ready-made
 * fragment and a tab title. updateList swaps the whole list and makes the pager rebuild its pages.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard.subjects

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AudioDashboardPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var mPageInfoList: List<PageInfo> = emptyList()
        private set

    fun updateList(list: MutableList<PageInfo>) {
        mPageInfoList = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mPageInfoList.size

    override fun getItem(position: Int): Fragment = mPageInfoList[position].fragment

    override fun getPageTitle(position: Int): CharSequence = mPageInfoList[position].title

    /**
     * POSITION_NONE for every item makes notifyDataSetChanged drop and recreate all pages, so a
     * new list shows even where old and new positions match.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
