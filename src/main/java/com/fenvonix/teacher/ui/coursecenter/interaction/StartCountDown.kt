/*
 * Turns the stop-sign-in label into a live countdown. Once a second it recomputes the time left
 * until endTime and shows it as a large HH:MM:SS. When less than a second remains it ends the
 * sign-in, opens the detail screen and finishes the activity.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import com.drarero.base.utils.SpanUtil
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun InitiateCourseSignInActivity.startCountDown(endTime: Long) {
    while (System.currentTimeMillis() < endTime) {
        val millisInFuture = endTime - System.currentTimeMillis()
        // Below one second the display would read 00:00:00, so the end sequence runs here instead
        // of at loop exit.
        if(millisInFuture < 1000){
            binding.tvStopSignIn.text = "签到结束"
            sendRefreshLastPageMessage()
            CourseSignInDetailActivity.start(context, currentInteractionId)
            finish()
            break
        }
        val totalSecondsInFuture = TimeUnit.MILLISECONDS.toSeconds(millisInFuture)
        val hours = totalSecondsInFuture / 3600
        val remainingSeconds = totalSecondsInFuture % 3600
        val minutes = remainingSeconds / 60
        // Example: 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as 01:02:05.
        val seconds = totalSecondsInFuture % 60
        val timeString = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)

        val signInText = "停止签到"
        val countdownText = " $timeString"
        SpanUtil.create()
            .addSection(signInText)
            .addAbsSizeSection(countdownText, 32)
            .showIn(binding.tvStopSignIn)
        delay(1000)
    }
}
