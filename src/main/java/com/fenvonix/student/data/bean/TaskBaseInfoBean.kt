/*
 * Carries a task's summary, filled from JSON by Gson through the serialized names, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the fields in one fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, because a Parcel
 * stores no field names. Adding, removing or reordering a field on one side without the other
 * shifts every later read. The nested paper info and each class entry are handled by their own
 * types' parcel code, and the class list is written after its size.
 */
package com.fenvonix.student.data.bean

import com.fenvonix.teacher.data.bean.HomeworkItemBean
import com.drarero.model.ClassItemBean
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskBaseInfoBean(
    @SerializedName("brief") val brief: String,
    @SerializedName("course_name") val courseName: String,
    @SerializedName("deadline") val deadline: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("submit_num") val submitNum: Int,
    @SerializedName("submit_rate") val submitRate: Int,
    @SerializedName("task_id") val taskId: Int,
    @SerializedName("course_teacher_id") val courseTeacherId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("total_num") val totalNum: Int,
    @SerializedName("type") val type: String,
    @SerializedName("addtime") val releaseTime: String,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("uniq_code") val uniqCode: String,
    @SerializedName("paper_info") val paperInfo: HomeworkItemBean,
    @SerializedName("class_list") val classList: List<ClassItemBean>,
) : Parcelable {
    /**
     * Writes ints and strings directly, then passes the nested objects to their own writeToParcel
     * with the same flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brief)
        parcel.writeString(courseName)
        parcel.writeString(deadline)
        parcel.writeInt(duration)
        parcel.writeInt(submitNum)
        parcel.writeInt(submitRate)
        parcel.writeInt(taskId)
        parcel.writeInt(courseTeacherId)
        parcel.writeString(title)
        parcel.writeInt(totalNum)
        parcel.writeString(type)
        parcel.writeString(releaseTime)
        parcel.writeInt(typeId)
        parcel.writeString(uniqCode)
        paperInfo.writeToParcel(parcel, flags)
        // The count comes first so the reader knows how many class records follow: 3 classes write
        // 3 and then three records, and an empty list writes just 0.
        parcel.writeInt(classList.size)
        classList.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * 0 means no special objects, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskBaseInfoBean> {
        override fun createFromParcel(parcel: Parcel): TaskBaseInfoBean {
            // The !! makes reading throw NullPointerException if a null string was written for
            // this field.
            val brief = parcel.readString()!!
            val courseName = parcel.readString()!!
            val deadline = parcel.readString()!!
            val duration = parcel.readInt()
            val submitNum = parcel.readInt()
            val submitRate = parcel.readInt()
            val taskId = parcel.readInt()
            val courseTeacherId = parcel.readInt()
            val title = parcel.readString()!!
            val totalNum = parcel.readInt()
            val type = parcel.readString()!!
            val releaseTime = parcel.readString()!!
            val typeId = parcel.readInt()
            val uniqCode = parcel.readString()!!
            // Read at the same point paperInfo was written, right after uniqCode.
            val paperInfo = HomeworkItemBean.CREATOR.createFromParcel(parcel)
            val classItemBeanSize = parcel.readInt()
            val classList = ArrayList<ClassItemBean>(classItemBeanSize).apply {
                for (i in 0 until classItemBeanSize) {
                    add(ClassItemBean.CREATOR.createFromParcel(parcel))
                }
            }
            return TaskBaseInfoBean(
                brief,
                courseName,
                deadline,
                duration,
                submitNum,
                submitRate,
                taskId,
                courseTeacherId,
                title,
                totalNum,
                type,
                releaseTime,
                typeId,
                uniqCode,
                paperInfo,
                classList
            )
        }

        override fun newArray(size: Int): Array<TaskBaseInfoBean?> {
            return arrayOfNulls(size)
        }

    }
}
