package com.tortarel.ui.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tortarel.ui.category.fragments.file.FileFragment
import com.tortarel.ui.category.fragments.image.ImageFragment
import com.tortarel.ui.category.fragments.text.TextFragment
import com.tortarel.ui.category.fragments.video.VideoFragment

/**
 * The pages of a category in createParts order; only the page on screen is resumed, so each loads
 * its content when it is shown.
 */
class RestTabsAdapter(fm: FragmentManager, private val tabCount: Int, private val id: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Positions follow the ContentPart ids from createParts; every position from 3 up, not only 3,
     * gives the file page.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> TextFragment(id)
        1 -> VideoFragment(id)
        2 -> ImageFragment(id)
        else -> FileFragment(id)
    }

    /**
     * A tabCount below 4 drops the last pages, and one above 4 adds more file pages.
     */
    override fun getCount(): Int = tabCount
}
