/*
 * Takes a user-info response and, when its error code is 200, copies the profile fields into
 * key-value storage, deriving school, prepay, monitor and SGS flags from the returned numbers. The
 * role type given at construction decides whether the student-only keys are written. Any other
 * error code leaves storage untouched.
 */
package com.fenvonix.student.activity

import androidx.appcompat.app.AppCompatActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.drarero.model.UserInfoBean
import io.reactivex.rxjava3.functions.Consumer

internal class AppUserInfoHandler(private val roleType: Int, private val activity: AppCompatActivity) : Consumer<BaseObjectBean<UserInfoBean>> {
    @Throws(Throwable::class)
    override fun accept(userInfoBeanBaseObjectBean: BaseObjectBean<UserInfoBean>) {
        if (userInfoBeanBaseObjectBean.error == 200) {
            KVManager.put("userName", userInfoBeanBaseObjectBean.data.userName)
            KVManager.put("userNickname", userInfoBeanBaseObjectBean.data.nickname)
            KVManager.put("userSchoolId", userInfoBeanBaseObjectBean.data.schoolId)
            KVManager.put("userHeadImg", userInfoBeanBaseObjectBean.data.userHeadImg)
            KVManager.put(KVManager.settingsKv, "mobileNum", userInfoBeanBaseObjectBean.data.mobile)
            KVManager.put("userSchoolName", userInfoBeanBaseObjectBean.data.schoolName)
            //学校状态
            if (userInfoBeanBaseObjectBean.data.status == 1 && userInfoBeanBaseObjectBean.data.schoolId != 2) {
                KVManager.put("school_stake", 1)
            } else {
                KVManager.put("school_stake", 2)
            }
            if (roleType == 2) { //添加学生监考权、预缴费
                // Both flags test the same studentPrepay code against different sets: 5 or 6 makes
                // both true, 2 or 8 only isMonitor, 3 or 4 only studentPrepay, and anything else
                // both false.
                KVManager.put("isMonitor", arrayOf(2, 5, 6, 8).contains(userInfoBeanBaseObjectBean.data.studentPrepay))
                KVManager.put("studentPrepay", arrayOf(3, 4, 5, 6).contains(userInfoBeanBaseObjectBean.data.studentPrepay))
            }
            // This uses the schoolId, status and cerStatus from the response; as in the older launcher,
            // a certified user whose roleType is not 1 gets 4 instead of 3.
            val SGSState = CxBusinessUtils.getUserSgsStake(userInfoBeanBaseObjectBean.data.schoolId, userInfoBeanBaseObjectBean.data.status, userInfoBeanBaseObjectBean.data.cerStatus).let { if (it == 3 && roleType != 1) 4 else it }
            KVManager.put("SGSType", SGSState)
            if (roleType == 2) {
                KVManager.put("userClassId", userInfoBeanBaseObjectBean.data.classId)
            }
            if (userInfoBeanBaseObjectBean.data.loginMode == 1) {
                // The flag is only ever set to true here, so a loginMode other than 1 leaves any
                // earlier stored value in place.
                KVManager.put("userNeedSetPassword", true)
            }
        }
    }
}
