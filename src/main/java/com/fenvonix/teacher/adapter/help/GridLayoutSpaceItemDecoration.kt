package com.fenvonix.teacher.adapter.help

/**
 * 网格间距: the grid spacing of the base layer.
 */
typealias GridLayoutSpaceItemDecoration = com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
