package com.cyronia.base.general.recycle

/** 与 com.drarero.base.general.recycle.LineRecycleViewDivider 相同 */
typealias LineRecycleViewDivider = com.drarero.base.general.recycle.LineRecycleViewDivider
