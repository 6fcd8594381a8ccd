package com.fenvonix.teacher.config

import android.content.Context
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.FunctionEntranceFiveData
import com.fenvonix.teacher.data.bean.FunctionEntranceOneData
import com.fenvonix.teacher.data.bean.FunctionEntranceTwoData
import com.fenvonix.teacher.ui.WebPageActivity
import com.fenvonix.teacher.ui.book.style.MyStyleBookActivity
import com.fenvonix.teacher.ui.booklist.TeacherBookListActivity
import com.fenvonix.teacher.ui.courseresource.AppliedCourseResourceListActivity
import com.fenvonix.teacher.ui.mine.AccountAndSecurityActivity
import com.fenvonix.teacher.ui.mine.SettingActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.collect.UserCollectActivity
import com.fenvonix.teacher.ui.mine.feedback.UserHelpActivity
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesActivity

object CxDataService {

    /**
     * Built once on first access and shared by every caller, so edits to this mutable list stay
     * visible for the rest of the process.
     */
    val listOne by lazy {
        mutableListOf(
            FunctionEntranceOneData(
                "账号与安全",
                R.mipmap.ic_teacher_mine_account_security,
                AccountAndSecurityActivity::class.java,
                true
            ),
            FunctionEntranceOneData(
                "帮助与反馈",
                R.mipmap.ic_teacher_mine_feedback,
                UserHelpActivity::class.java,
                true
            ),
            FunctionEntranceOneData(
                "联系客服",
                R.mipmap.ic_teacher_mine_service,
                null,
                false
            ),
            FunctionEntranceOneData(
                "设置",
                R.mipmap.ic_teacher_mine_setting,
                SettingActivity::class.java,
                false
            ),
        )
    }

    /**
     * Builds a new list on each call. The invite listener keeps the context passed here. It reads
     * userId and roleType from KVManager when clicked, not when the list is built, falling back to
     * 0 and 1.
     */
    fun getList1(
        context: Context,
    ): MutableList<FunctionEntranceTwoData> {
        // Entries without a clickListener rely on relationActivity. The invite entry has none and
        // opens a web page instead.
        return mutableListOf(
            FunctionEntranceTwoData(
                backgroundRes = R.mipmap.ic_task_center,
                iconRes = R.mipmap.ic_task_icon,
                title = "任务中心",
                subTitle = "做任务兑好礼",
                relationActivity = TaskCenterActivity::class.java
            ),
            FunctionEntranceTwoData(
                backgroundRes = R.mipmap.ic_invitation_and_polite,
                iconRes = R.mipmap.ic_invite_icon,
                title = "邀请有礼",
                subTitle = "神秘礼物等你拿",
                clickListener = {
                    WebPageActivity.startActivity(
                        context,
                        "邀请有礼",
                        KtSettings.getEbookInviteAppUrl(
                            KVManager.getInt("userId", 0),
                            KVManager.getInt("roleType", 1)
                        ),
                        true,
                        false
                    )
                }
            ),
        )
    }

    /**
     * Each entry opens either an activity class or runs a click listener. The prize entry opens
     * its page through WebPageActivity with the context given here.
     */
    fun getList2(context: Context): MutableList<FunctionEntranceFiveData> {
        // A fresh list per call, so a caller can reorder or drop entries without affecting other
        // callers.
        return mutableListOf(
            FunctionEntranceFiveData(
                title = "已购资源",
                iconRes = R.mipmap.ic_mine_icon_1,
                clickActivityClass = PurchasedResourcesActivity::class.java,
                isShowRightRed = true
            ),
            FunctionEntranceFiveData(
                title = "已申请资源",
                iconRes = R.mipmap.ic_mine_icon_2,
                clickActivityClass = AppliedCourseResourceListActivity::class.java,
                isShowRightRed = true
            ),
            FunctionEntranceFiveData(
                title = "我的样书",
                iconRes = R.mipmap.ic_mine_icon_3,
                clickActivityClass = MyStyleBookActivity::class.java,
                isShowRightRed = true
            ),
            FunctionEntranceFiveData(
                title = "我的收藏",
                iconRes = R.mipmap.ic_mine_icon_4,
                clickActivityClass = UserCollectActivity::class.java,
                isShowRightRed = true
            ),
            FunctionEntranceFiveData(
                title = "我的奖品",
                iconRes = R.mipmap.ic_mine_icon_5,
                clickListener = {
                    WebPageActivity.startActivity(
                        context,
                        "我的奖品",
                        KtSettings.getMyPrizeUrl(),
                        true,
                        false
                    )
                },
                isShowRightRed = true
            ),
            FunctionEntranceFiveData(
                title = "我的书单",
                iconRes = R.mipmap.ic_mine_icon_9,
                clickActivityClass = TeacherBookListActivity::class.java,
                isShowRightRed = true
            ),
        )
    }
}
