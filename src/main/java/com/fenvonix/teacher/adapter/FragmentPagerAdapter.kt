package com.fenvonix.teacher.adapter

/**
 * The pages of a ViewPager2, as the base layer holds them.
 */
typealias FragmentPagerAdapter = com.drarero.base.general.recycle.FragmentPagerAdapter
