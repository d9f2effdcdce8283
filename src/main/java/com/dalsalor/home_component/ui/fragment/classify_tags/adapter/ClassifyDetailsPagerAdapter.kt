/*
 * Feeds a ViewPager2 inside a ClassifyTagsFragment with one ClassifyDetailsFragment per tag, so
 * both the page count and each page's content come from the tags list.
 */
package com.dalsalor.home_component.ui.fragment.classify_tags.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.data_component.data.ClassifyTagsBean
import com.dalsalor.home_component.ui.fragment.classify_details.ClassifyDetailsFragment
import com.dalsalor.home_component.ui.fragment.classify_tags.ClassifyTagsFragment

//分类标签页
class ClassifyDetailsPagerAdapter(fragment: ClassifyTagsFragment) :
    FragmentStateAdapter(fragment) {

    /**
     * Callers fill this list, and nothing here tells the adapter when it changes.
     */
    val tags = arrayListOf<ClassifyTagsBean>()
    override fun getItemCount(): Int {
        return tags.size
    }

    override fun createFragment(position: Int): Fragment {
        return ClassifyDetailsFragment.newInstance(tags[position])
    }
}
