package com.fenvonix.teacher.config

import com.fenvonix.teacher.data.bean.FunctionEntranceOneData
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.ModuleData
import com.fenvonix.teacher.data.bean.FunctionEntranceFiveData
import com.fenvonix.teacher.ui.book.digital.DigitalBookIndexActivity
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexActivity
import com.fenvonix.teacher.ui.book.paper.FreeSampleBookActivity
import com.fenvonix.teacher.ui.book.paper.NationalPlanBookActivity
import com.fenvonix.teacher.ui.book.paper.NewEditionBookActivity
import com.fenvonix.teacher.ui.booklist.BookListIndexActivity
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity
import com.drarero.online.ui.OnlineIndexActivity
import com.fenvonix.teacher.ui.press.PressListActivity

// 应用功能数据配置类: the entrances the home page and the "mine" page list.
object AppFunctionDataService {

    /**
     * 我的-功能入口: the entries of [CxDataService.listOne].
     */
    fun getListOne() = CxDataService.getListOne()

    /**
     * 首页顶部入口
     */
    fun getHomeTopEntranceList(): List<FunctionEntranceFiveData> = listOf(
        FunctionEntranceFiveData("50万+教材", R.mipmap.ic_teacher_homepage_entrance_0, CxgBookIndexActivity::class.java),
        FunctionEntranceFiveData("免费样书", R.mipmap.ic_teacher_homepage_entrance_1, FreeSampleBookActivity::class.java),
        FunctionEntranceFiveData("规划教材", R.mipmap.ic_teacher_homepage_entrance_2, NationalPlanBookActivity::class.java),
        FunctionEntranceFiveData("新版教材", R.mipmap.ic_teacher_homepage_entrance_3, NewEditionBookActivity::class.java),
        FunctionEntranceFiveData("精选书单", R.mipmap.ic_teacher_homepage_entrance_4, BookListIndexActivity::class.java),
        FunctionEntranceFiveData("电子书", R.mipmap.ic_teacher_homepage_entrance_5, EpubBookIndexActivity::class.java),
        FunctionEntranceFiveData("直播", R.mipmap.ic_teacher_homepage_entrance_6, LiveIndexActivity::class.java),
        FunctionEntranceFiveData("在线课程", R.mipmap.ic_teacher_homepage_entrance_7, OnlineIndexActivity::class.java),
        FunctionEntranceFiveData("电子教材", R.mipmap.ic_teacher_homepage_entrance_8, DigitalBookIndexActivity::class.java),
        FunctionEntranceFiveData("出版社", R.mipmap.ic_teacher_homepage_entrance_9, PressListActivity::class.java)
    )

    /**
     * 学生首页精选模块
     */
    val studentHomepageFunctionData: MutableList<ModuleData>
        get() = mutableListOf(
            ModuleData("福利专区", R.mipmap.ic_welfare_zone, true),
            ModuleData("电子书", R.mipmap.ic_cx_dzs_icon),
            ModuleData("在线课程", R.mipmap.ic_kqpx),
            ModuleData("直播 ", R.mipmap.ic_zb),
            ModuleData("电子教材", R.mipmap.ic_dzs)
        )
}
