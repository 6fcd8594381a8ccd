/*
 * Holds one book or courseware record that Gson builds from JSON through the SerializedName keys,
 * and lets that record be passed through Android Parcels. The isbn field reads either the "isbn"
 * or the "ISBN" key. writeToParcel writes all 24 fields in declaration order, and CREATOR reads
 * them back positionally in that same order with matching Int or String calls. The two lists must
 * therefore change together.
 */
package com.fenvonix.student.bean.quickbook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a record can be built with no arguments, and any
 * field left unset stays 0 or null.
 */
data class ResourceItemEntity(
	@SerializedName("flash_id")
	val flashId: Int = 0,
	@SerializedName("fu_id")
	val fuId: Int = 0,
	@SerializedName("sc_id")
	val scId: Int = 0,
	@SerializedName("cw_type")
	val cwType: Int = 0,
	@SerializedName("book_name")
	val bookName: String? = null,
	@SerializedName("isbn", alternate = ["ISBN"])
	val isbn: String? = null,
	@SerializedName("author")
	val author: String? = null,
	@SerializedName("publish_date")
	val publishDate: String? = null,
	@SerializedName("cover")
	val cover: String? = null,
	@SerializedName("press_id")
	val pressId: Int = 0,
	@SerializedName("course_id")
	val courseId: Int = 0,
	@SerializedName("course_name")
	val courseName: String? = null,
	@SerializedName("add_date")
	val addDate: Int = 0,
	@SerializedName("type")
	val type: Int = 0,
	@SerializedName("book_type")
	val bookType: Int = 0,
	@SerializedName("source")
	val source: String? = null,
	@SerializedName("batch_name")
	val batchName: Int = 0,
	@SerializedName("press_name")
	val pressName: String? = null,
	@SerializedName("link_type")
	val linkType: Int = 0,
	@SerializedName("link_uuid")
	val linkUuid: String? = null,
	@SerializedName("is_selected")
	val selectedFlag: Int = 0,
	@SerializedName("view_num")
	val viewNum: Int = 0,
	@SerializedName("suit_course_arr")
	val suitCourseArr: String? = null,
	@SerializedName("cw_type_name")
	val cwTypeName: String? = null
) : Parcelable {
	/**
	 * Zero means no flagged special objects such as file descriptors, which fits because only Ints
	 * and Strings are written.
	 */
	override fun describeContents(): Int {
		return 0;
	}

	/**
	 * The write order here is the only layout the Parcel carries, and no field names are stored.
	 * Moving two Int writes apart from their reads would swap their values without any error. A
	 * misaligned Int and String pair would shift every later read.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeInt(flashId)
			writeInt(fuId)
			writeInt(scId)
			writeInt(cwType)
			// writeString accepts null, and readString returns it as null, so the nullable String
			// fields survive the round trip unchanged.
			writeString(bookName)
			writeString(isbn)
			writeString(author)
			writeString(publishDate)
			writeString(cover)
			writeInt(pressId)
			writeInt(courseId)
			writeString(courseName)
			writeInt(addDate)
			writeInt(type)
			writeInt(bookType)
			writeString(source)
			// batchName is declared Int, so it goes through writeInt here and readInt at the
			// seventeenth position in createFromParcel.
			writeInt(batchName)
			writeString(pressName)
			writeInt(linkType)
			writeString(linkUuid)
			writeInt(selectedFlag)
			writeInt(viewNum)
			writeString(suitCourseArr)
			writeString(cwTypeName)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ResourceItemEntity> =
			object : Parcelable.Creator<ResourceItemEntity> {

				// The arguments are positional, so the first readInt fills flashId and the last
				// readString fills cwTypeName, mirroring writeToParcel one to one.
				override fun createFromParcel(parcel: Parcel): ResourceItemEntity {
					return ResourceItemEntity(
						parcel.readInt(),
						parcel.readInt(),
						parcel.readInt(),
						parcel.readInt(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readInt(),
						parcel.readInt(),
						parcel.readString(),
						parcel.readInt(),
						parcel.readInt(),
						parcel.readInt(),
						parcel.readString(),
						parcel.readInt(),
						parcel.readString(),
						parcel.readInt(),
						parcel.readString(),
						parcel.readInt(),
						parcel.readInt(),
						parcel.readString(),
						parcel.readString()
					)
				}

				// The platform fills this null array when it unparcels a typed array or list of
				// records.
				override fun newArray(size: Int): Array<ResourceItemEntity?> {
					return arrayOfNulls(size)
				}

			}
	}
}
