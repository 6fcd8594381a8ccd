package com.fenvonix.teacher.adapter

/**
 * 选用该教材的学校: the school list of [CommonSchoolListAdapter].
 */
typealias BookSelectSchoolListAdapter = CommonSchoolListAdapter
