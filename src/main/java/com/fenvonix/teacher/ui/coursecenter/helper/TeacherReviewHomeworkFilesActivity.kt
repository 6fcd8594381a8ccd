/*
 * Shows a teacher the uploaded homework files of one student at a time, paging through a student
 * list that arrives as a JSON string, and submits a 1 to 100 score for the student in view.
 * mOnCreate parses that list into studentList and opens the starting student. The previous and
 * next buttons move currentBrowsePos, and each move rebuilds the preview fragment from that
 * student's attachment JSON. The score dialog records the score and the graded position before
 * calling the view model. startObserve writes the score back into studentList only when the
 * request succeeds, so paging away and back still shows it.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.fenvonix.student.databinding.ActivityFilePreviewBinding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.getFileExtension
import com.drarero.base.utils.FileUtils
import com.drarero.feature.common.file.FilePreviewItem
import com.drarero.feature.common.file.FilePreviewParentFragment
import com.drarero.ui.widget.dialog.ScoreCommentInputDialog
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

@PageName("老师批阅学生作业")
@AndroidEntryPoint
class TeacherReviewHomeworkFilesActivity : Hilt_TeacherReviewHomeworkFilesActivity<ActivityFilePreviewBinding>() {

    private val vm by viewModels<TeacherReviewHomeworkFilesViewModel>()

    private val studentList = mutableListOf<ReviewHomeworkItem>() //传递进来的学生列表

    /**
     * Falls back to the literal "[]" when the extra is absent, which mOnCreate treats as invalid
     * input.
     */
    private val openBaseInfo by intentExtras(KEY_STUDENT_BASE_INFO, "[]")

    /**
     * Only the upper bound is checked against studentList.size before this index is used.
     */
    private val openBrowsePos by intentExtras(KEY_OPEN_STUDENT_POS, 0)

    private var currentBrowsePos = -1 //当前浏览的学生位置

    private var commentScore = 0 //刚刚给的分数,当提交成功后就赋值给被评分的学生

    private var commentPos = -1 //被评分的学生位置,提交时记下,结果返回前可能已翻到别的学生

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        if (openBaseInfo == "[]") {
            toast("信息有误")
            finish()
        }

        //解析 list 内容
        try {
            val gson = GsonBuilder().create()
            // TypeToken keeps the generic element type, so Gson builds ReviewHomeworkItem objects
            // rather than untyped maps.
            val list = gson.fromJson<List<ReviewHomeworkItem>>(
                openBaseInfo,
                object : TypeToken<List<ReviewHomeworkItem>>() {}.type
            )
            if (list.isEmpty()) {
                toast("暂无学生信息内容")
                finish()
            }
            studentList.clear()
            studentList.addAll(list)
        } catch (e: Exception) {
            e.printStackTrace()
            toast("解析学生上传内容错误")
            finish()
        }


        // An index past the end opens the first student, so passing 5 with three students shows
        // student 0.
        if (openBrowsePos >= studentList.size) {
            toast("默认打开的学生有误,将显示第一个学生")
            setStudentInfo(0)
        } else {
            setStudentInfo(openBrowsePos)
        }


        //点击上一个
        binding.tvPrevious.setOnClickListener {
            // The buttons stop at either end of the list rather than wrapping around.
            if (currentBrowsePos > 0) {
                setStudentInfo(currentBrowsePos - 1)
            } else {
                toast("没有其他学生啦")
            }
        }

        //点击下一个
        binding.tvNext.setOnClickListener {
            if (currentBrowsePos < studentList.size - 1) {
                setStudentInfo(currentBrowsePos + 1)
            } else {
                toast("没有其他学生啦")
            }
        }

        //点击评分
        binding.tvPaperScore.setOnClickListener {
            showInputScoreDialog()
        }

    }

    override fun startObserve() {
        // Each result may carry a success value, a tip message and a coded error, and every
        // non-null one shows its own toast.
        vm.gradeStudentsResult.observe(this) {
            it.success?.run {
                toast("操作成功")
                // commentScore is 0 whenever no dialog score is pending, so a success with nothing
                // pending leaves every stored score unchanged.
                if (commentScore > 0) {
                    // Uses commentPos rather than currentBrowsePos, because the teacher may have
                    // paged to another student before the result arrived.
                    studentList[commentPos].score = commentScore
                    // The score shows only while the graded student is still the one in view.
                    if (commentPos == currentBrowsePos) binding.tvPaperScore.text = commentScore.toString()
                    commentScore = 0
                }
            }

            it.tipErrorMsg?.run {
                toast(this)
            }

            it.errorWithCode?.run {
                toast(this.msg)
            }
        }
    }

    /**
     * currentBrowsePos changes only after the index lookup succeeds, so a bad index leaves the
     * position as it was and reaches the catch toast.
     */
    private fun setStudentInfo(browsePos: Int) {
        try {
            val student = studentList[browsePos]
            currentBrowsePos = browsePos
            binding.topBar.setTitle(student.studentName)
            if (student.score > 0) {
                binding.tvPaperScore.text = student.score.toString()
            } else {
                binding.tvPaperScore.text = "评分"
            }
            //解析加载的文件类型
            val attachment = student.attachment
            //解析 list 内容
            val gson = GsonBuilder().create()
            // The attachment field is itself a JSON array string of TempFileItem, and it is parsed
            // again on every page change.
            val fileList = gson.fromJson<List<TempFileItem>>(
                attachment,
                object : TypeToken<List<TempFileItem>>() {}.type
            )
            // This returns before the fragment is replaced. The title and score have already
            // switched to this student, so the previous student's preview is removed.
            if (fileList.isEmpty()) {
                toast("当前学生暂无学生上传内容")
                supportFragmentManager.findFragmentById(binding.flFragmentContainer.id)?.let {
                    supportFragmentManager.commit { remove(it) }
                }
                return
            }

            val parentFileList = mutableListOf<FilePreviewItem>()
            fileList.forEach {
                // The preview type is derived from the extension of the path.
                val extension = it.path.getFileExtension()
                // Each preview URL is a fixed host prefix joined to the stored relative path.
                parentFileList.add(
                    FilePreviewItem(
                        it.name,
                        "https://files.cdn-host.example/" + it.path,
                        // 通用文件类型 3 -> 预览类型 1, 4 -> 2, 其余(含无后缀) -> 3
                        if (extension.isNullOrEmpty()) {
                            3
                        } else {
                            // For example, an extension that getCommonFileType classes as 3
                            // previews as type 1.
                            when (FileUtils.getCommonFileType(extension)) {
                                3 -> {
                                    1
                                }
                                4 -> {
                                    2
                                }
                                else -> {
                                    3
                                }
                            }
                        }
                    )
                )
            }

            val preFragment =
                FilePreviewParentFragment.newInstance(parentFileList)

            // Replacing the fragment discards the previous student's preview in the container.
            supportFragmentManager.commit {
                replace(binding.flFragmentContainer.id, preFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("解析当前学生数据有误")
        }
    }

    private fun showInputScoreDialog() {
        // The title names the student who is in view when the dialog opens.
        ScoreCommentInputDialog(context)
            .setTitleText("给${studentList[currentBrowsePos].studentName}评分")
            .setScoreHintText("请输入1-100的整数")
            .setCommentHintText("请输入评语（可为空）")
            .setOnConfirmClick { dialog, score, comment ->
                try {
                    // Blank or non-numeric text makes toInt throw, and the catch shows the same
                    // hint while the dialog stays open.
                    val scoreInt = score.toInt()
                    // Rejects 0 and 101 as examples; the dialog stays open because dismiss comes
                    // after this check.
                    if (scoreInt !in 1..100) {
                        toast("请输入1-100的整数")
                        return@setOnConfirmClick
                    }
                    dialog.dismiss()
                    // Both values are stored before the request so that startObserve can apply the
                    // score to the right student once success arrives.
                    commentScore = scoreInt
                    commentPos = currentBrowsePos
                    // A null comment is sent as an empty string.
                    gradeStudents(scoreInt, comment ?: "")
                } catch (e: Exception) {
                    toast("请输入1-100的整数")
                    e.printStackTrace()
                }
            }
            .show()
    }


    private fun gradeStudents(score: Int, commentText: String) {
        // The record is identified by the in-view student's dataId, which matches commentPos
        // because this runs straight after it is set.
        val map = mapOf(
            "data_id" to studentList[currentBrowsePos].dataId,
            "score" to score,
            "comment_text" to commentText
        )
        vm.gradeStudents(map)
    }


    /**
     * score is mutable so that a successful grade can update it in place; an int missing from the
     * JSON reads as 0, which is displayed as not yet scored.
     */
    data class ReviewHomeworkItem(
        val dataId: Int,
        val studentId: Int,
        val studentName: String,
        val attachment: String,
        var score: Int = 0
    )


    /**
     * One uploaded file taken from a student's attachment JSON.
     */
    data class TempFileItem(
        val path: String,
        val name: String,
        val fileType: String
    )


    companion object {

        /**
         * JvmStatic lets Java callers invoke start as a plain static method.
         */
        @JvmStatic
        fun start(context: Context, filesList: String, openPos: Int) {
            val intent =
                Intent(context, TeacherReviewHomeworkFilesActivity::class.java).putExtras(
                    bundleOf(
                        KEY_STUDENT_BASE_INFO to filesList,
                        KEY_OPEN_STUDENT_POS to openPos
                    )
                )
            context.startActivity(intent)
        }


        /**
         * Both the start method and the intentExtras delegates read this key, so the two must stay
         * identical.
         */
        private const val KEY_STUDENT_BASE_INFO = "keyStudentBaseInfo"

        private const val KEY_OPEN_STUDENT_POS = "keyOpenStudentPos"

    }


}
