package com.fenvonix.student.config

import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.ModuleData
import com.fenvonix.student.data.bean.FunctionEntranceFiveData
import com.fenvonix.student.ui.book.paper.FreeSampleBookActivity
import com.fenvonix.student.ui.book.paper.NationalPlanBookActivity
import com.fenvonix.student.ui.book.paper.NewEditionTextbookActivity
import com.fenvonix.student.ui.book.paper.SearchTextbookV2Activity
import com.fenvonix.student.ui.booklist.BookListIndexActivity
import com.fenvonix.student.ui.ebook.EBookHomepageActivity
import com.fenvonix.student.ui.homepage.teacher.ebook.EBookSortActivity
import com.fenvonix.student.ui.liveroom.LiveIndexActivity
import com.fenvonix.student.ui.online.OnlineCoursesIndexActivity
import com.fenvonix.student.ui.press.PressListActivity

// 应用功能数据配置类
object AppFunctionDataService {

    // 教师首页精选模块
    val teacherHomePageFunctionData: List<FunctionEntranceFiveData>
        get() = mutableListOf(
            FunctionEntranceFiveData(
                "50万+教材",
                R.mipmap.ic_teacher_homepage_entrance_0,
                SearchTextbookV2Activity::class.java
            ),
            FunctionEntranceFiveData(
                "免费样书",
                R.mipmap.ic_teacher_homepage_entrance_1,
                FreeSampleBookActivity::class.java
            ),
            FunctionEntranceFiveData(
                "规划教材",
                R.mipmap.ic_teacher_homepage_entrance_2,
                NationalPlanBookActivity::class.java
            ),
            FunctionEntranceFiveData(
                "新版教材",
                R.mipmap.ic_teacher_homepage_entrance_3,
                NewEditionTextbookActivity::class.java
            ),
            FunctionEntranceFiveData(
                "精选书单",
                R.mipmap.ic_teacher_homepage_entrance_4,
                BookListIndexActivity::class.java
            ),
            FunctionEntranceFiveData(
                "电子书",
                R.mipmap.ic_teacher_homepage_entrance_5,
                EBookHomepageActivity::class.java
            ),
            FunctionEntranceFiveData(
                "直播",
                R.mipmap.ic_teacher_homepage_entrance_6,
                LiveIndexActivity::class.java
            ),
            FunctionEntranceFiveData(
                "在线课程",
                R.mipmap.ic_teacher_homepage_entrance_7,
                OnlineCoursesIndexActivity::class.java
            ),
            FunctionEntranceFiveData(
                "电子教材",
                R.mipmap.ic_teacher_homepage_entrance_8,
                EBookSortActivity::class.java
            ),
            FunctionEntranceFiveData(
                "出版社",
                R.mipmap.ic_teacher_homepage_entrance_9,
                PressListActivity::class.java
            )
        )

    // 学生首页精选模块
    val studentHomepageFunctionData: List<ModuleData>
        get() = mutableListOf(
            ModuleData("福利专区", R.mipmap.ic_welfare_zone, true),
            ModuleData("电子书", R.mipmap.ic_cx_dzs_icon),
            ModuleData("在线课程", R.mipmap.ic_kqpx),
            ModuleData("直播 ", R.mipmap.ic_zb),
            ModuleData("电子教材", R.mipmap.ic_dzs)
        )
}
