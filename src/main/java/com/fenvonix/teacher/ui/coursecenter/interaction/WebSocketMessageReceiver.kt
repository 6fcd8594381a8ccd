/*
 * Handles server push broadcasts for the running sign-in screen, acting only on interactionType 3
 * and dispatching by requestType. A start message records the interaction id and status on the
 * activity. It then swaps the not-started views for the running layout, shows the QR image, code
 * or gesture that matches signType, and refreshes counts and lists. An end message matching the
 * current id opens the detail screen and closes the activity, and a join message moves a student
 * from the unsigned list to the signed one. Any error while parsing or updating is shown to the
 * user as a toast.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.fenvonix.student.R
import com.drarero.base.ext.isVisible
import com.drarero.model.StudentSignItemBean
import com.king.zxing.util.CodeUtils
import org.json.JSONObject

/**
 * Reads and writes the activity's fields, binding and adapters directly, so each message's effect
 * depends on that activity's current state.
 */
class WebSocketMessageReceiver(private val activity: InitiateCourseSignInActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored, and intents with any action other than server2ClientAction
        // fall through without effect.
        if (intent == null) return
        if ("server2ClientAction" == intent.action) {
            val message = intent.getStringExtra("message")
            Log.e(activity.javaClass.simpleName, "onReceive: $message")
            try {
                // An empty or missing payload returns early; the return sits inside try, so no
                // toast is shown.
                if (message.isNullOrEmpty()) return
                val jo = JSONObject(message)
                // Messages without interactionType, or with any type other than 3, are dropped
                // without logging.
                if (jo.has("interactionType")) {
                    val interactionType = jo.getInt("interactionType")
                    if (interactionType == 3) {
                        // getString throws if requestType is absent, which lands in the catch
                        // below and raises a toast.
                        when (val requestType = jo.getString("requestType")) {
                            "startInteraction" -> {
                                // Declared without a value and assigned only inside the branch
                                // that uses it, so each sign type reads its own code.
                                val checkCode: String
                                val interactionId = jo.getInt("interactionId")
                                val signType = jo.getInt("signType")
                                // Stored before the UI changes so later end and join messages, and
                                // the countdown, can match against this id.
                                activity.currentInteractionStatus = true
                                activity.currentInteractionId = interactionId

                                //隐藏所有未开始签到组件
                                activity.binding.apply {
                                    llChooseSignType.isVisible(false)
                                    vLineChooseSignWay.isVisible(false)
                                    groupNoStartDefault.isVisible(false)
                                    groupNoStartVerificationCode.isVisible(false)
                                    groupNoStartGestureSign.isVisible(false)
                                    groupNoStartCommon.isVisible(false)
                                }
                                activity.binding.llContent.isVisible(true)
                                activity.binding.clBottom.isVisible(true)

                                // Types 1 and 2 only hide the title. Types 3, 4 and 5 need
                                // checkCode and show a toast if it is missing, but the start flow
                                // below still continues.
                                when (signType) {
                                    1 -> {
                                        activity.binding.tvSignTitle.isVisible(false)
                                    }
                                    2 -> {
                                        activity.binding.tvSignTitle.isVisible(false)
                                    }
                                    3 -> {
                                        if (jo.has("checkCode")) {
                                            activity.binding.tvSignTitle.isVisible(true)
                                            activity.binding.tvSignTitle.text = "签到二维码"

                                            activity.binding.ivQrCode.isVisible(true)
                                            checkCode = jo.getString("checkCode")

                                            val logoBitmap = ContextCompat.getDrawable(
                                                context!!, R.mipmap.ic_app_icon
                                            )?.toBitmap()
                                            // Encodes checkCode as a 600-pixel QR bitmap with the
                                            // app icon passed as its logo; logoBitmap is null if
                                            // the drawable cannot be loaded.
                                            val qrCodeBitmap =
                                                CodeUtils.createQRCode(checkCode, 600, logoBitmap)
                                            activity.binding.ivQrCode.setImageBitmap(qrCodeBitmap)
                                        } else {
                                            activity.toast("签到二维码信息丢失")
                                        }
                                    }
                                    4 -> {
                                        if (jo.has("checkCode")) {
                                            activity.binding.tvSignTitle.isVisible(true)
                                            activity.binding.tvCurrentVerificationCode.isVisible(true)
                                            activity.binding.tvSignTitle.text = "签到码"
                                            checkCode = jo.getString("checkCode")
                                            activity.binding.tvCurrentVerificationCode.text = checkCode
                                        } else {
                                            activity.toast("签到码信息丢失")
                                        }
                                    }
                                    5 -> {
                                        if (jo.has("checkCode")) {
                                            activity.binding.tvSignTitle.isVisible(true)
                                            activity.binding.tvSignTitle.text = "签到手势"
                                            checkCode = jo.getString("checkCode")
                                            // The gesture arrives as comma-separated point
                                            // numbers.
                                            val tempSignGesture = checkCode.split(",").toMutableList()

                                            // Three or fewer points leave the gesture view hidden
                                            // and draw nothing.
                                            if (tempSignGesture.size > 3) {
                                                //添加签到手势
                                                activity.binding.pivCurrentGestureSign.isVisible(true)
                                                val signGestureCodeList = mutableListOf<Int>()
                                                for (s in tempSignGesture) {
                                                    // Converts 1-based points to 0-based, so "1,2,3,5"
                                                    // becomes [0,1,2,4]. A non-numeric part throws
                                                    // NumberFormatException, which jumps to the catch
                                                    // and skips the count refresh below.
                                                    signGestureCodeList.add((s.toInt()) - 1)
                                                }
                                                activity.binding.pivCurrentGestureSign.updateState(signGestureCodeList, false)
                                            }
                                        } else {
                                            activity.toast("签到手势信息丢失")
                                        }
                                    }
                                }


                                //刷新已签人数、未签人数
                                activity.currentSignAllStudentCount =
                                    jo.getInt("courseStudentCount")
                                // These calls run only after courseStudentCount was read and
                                // stored; if that key is missing, getInt throws and none of them
                                // run.
                                activity.initSigningClick()
                                activity.upSign1ProgressTipTitle()
                                activity.loadUnSignStudentListData()
                            }

                            "endInteraction" -> {
                                val interactionId = jo.getInt("interactionId")
                                // A zero or negative id, or an id from another interaction, is
                                // ignored, so an end for a different sign-in cannot close this
                                // screen.
                                if (interactionId > 0 && interactionId == activity.currentInteractionId) {
                                    activity.currentInteractionStatus = false
                                    // Status is cleared first, then the detail screen opens for
                                    // the id being ended and this activity finishes.
                                    CourseSignInDetailActivity.start(activity.context, activity.currentInteractionId)
                                    activity.finish()
                                }
                            }
                            "endInteractionError" -> {
                                // Both error replies show the server's msg text; if msg is
                                // missing, the catch shows a parse-failure toast instead.
                                val msg = jo.getString("msg")
                                activity.toast(msg)
                            }
                            "startInteractionError" -> {
                                val msg = jo.getString("msg")
                                activity.toast(msg)
                            }
                            "joinInteraction" -> {
                                // Joins for any other interaction are dropped.
                                if(jo.getInt("interactionId") == activity.currentInteractionId){  //如果主动签到id和服务器返回签到id一致
                                    val studentId = jo.getInt("student_id")
                                    val studentName = jo.getString("student_name")
                                    val studentCode = jo.getString("student_code")
                                    // times is kept as the server's string, unparsed.
                                    val signTime = jo.getString("times")
                                    val studentSignItemBean = StudentSignItemBean(studentId, studentName, studentCode, signTime, 1)
                                    activity.signAdapter.addData(studentSignItemBean)

                                    // Matched by studentId; a student who is not in the unsigned
                                    // list is still added to the signed list.
                                    val targetStudent = activity.unSignAdapter.data.find { it.studentId == studentId }
                                    if (targetStudent != null) {
                                        activity.unSignAdapter.remove(targetStudent)
                                    }

                                    // The header text is refreshed only after both adapters have
                                    // been updated.
                                    activity.upSign1ProgressTipTitle()
                                    activity.upSigningHeadTipTitle()
                                }
                            }
                            else -> {
                                // Unknown request types are only logged.
                                Log.e(activity.javaClass.simpleName, "onReceive: $requestType  ")
                            }
                        }
                    }
                }
            }catch (e:Exception){
                // Any exception from parsing or a UI update becomes a toast with its message and
                // is then logged; nothing is rethrown from onReceive.
                activity.toast("签到信息解析失败,原因:${e.message}")
                Log.e(activity.javaClass.simpleName, "onReceive: ${e.message}", )
                e.printStackTrace()
            }
        }
    }

}
