/*
 * Lets the user pick one child classification tag from a two-level list and returns it to the
 * caller. A caller builds the launch intent with getStartIntent and registers
 * SelectCommonClassifyContract, which only yields data when this screen finishes with its own
 * result code. The data path is: loadData asks the view model, startObserve fills the left parent
 * list and sets the starting highlights, a parent click swaps the child list, and a child click
 * builds the result and finishes. The handlers share newParentSelectPosition,
 * newChildSelectPosition and selectParentId, so the parent state must be set before a child is
 * tapped.
 */
package com.fenvonix.teacher.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.ActivityCommonSelectClassifyBinding
import com.fenvonix.teacher.adapter.ResourceChildAdapter
import com.fenvonix.teacher.adapter.ResourceParentAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.courseresource.CommonClassifyViewModel
import com.drarero.base.binding.PageName
import com.drarero.base.ext.getSafeParcelableExtra
import com.dylanc.longan.intentExtras
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

/**
 *@description 选择公共分类标签,
 *同时具备返回选择标签的功能,有选择和点击两种模式，选择的情况下需要保存已选的父标签和子标签位置
 */
@PageName("选择公共分类")
@AndroidEntryPoint
class SelectCommonClassifyActivity:Hilt_SelectCommonClassifyActivity<ActivityCommonSelectClassifyBinding>() {
    companion object {


        //选择结果码
        private const val SELECTED_CLASSIFY_RESULT_CODE = 10114
        /**
         * These keys are shared by getStartIntent, the intentExtras delegates below and the result
         * contract, so a key must stay the same in all of those places.
         */
        private const val KEY_OPEN_OLD_PARENT_POSITION = "keyOpenOldPrentPosition"
        private const val KEY_OPEN_OLD_CHILD_POSITION = "keyOpenOldChildPosition"
        private const val KEY_OPEN_SELECT_STATUS = "keyOpenSelectStatus"
        private const val KEY_SELECT_CLASSIFY_DATA = "keySelectClassifyData"

//        0 点击模式
//        1 选择模式
        @JvmStatic
        fun getStartIntent(context: Context,parentPos:Int,childPos:Int,selectStatus:Int):Intent{
            return Intent(context, SelectCommonClassifyActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt(KEY_OPEN_SELECT_STATUS,selectStatus)
                    putInt(KEY_OPEN_OLD_PARENT_POSITION,parentPos)
                    putInt(KEY_OPEN_OLD_CHILD_POSITION,childPos)
                }
                putExtras(bundle)
            }
        }
    }

    /**
     * This is the result sent back to the caller. The two positions and selectStatus let the
     * caller pass its last choice back into getStartIntent the next time it opens this screen.
     */
    data class SelectClassifyResultData(
        val suitObjId:Int,
        val disciplineId:Int,
        val disciplineName:String,
        val parentSelectPos:Int = 0,
        val childSelectPos:Int = 0,
        val selectStatus:Int = 0
    ):Parcelable {
        /**
         * This constructor reads the fields in the exact order that writeToParcel writes them.
         * Reordering either side makes values land in the wrong fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(suitObjId)
            parcel.writeInt(disciplineId)
            parcel.writeString(disciplineName)
            parcel.writeInt(parentSelectPos)
            parcel.writeInt(childSelectPos)
            parcel.writeInt(selectStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Android the static CREATOR field that Parcelable
         * needs in order to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<SelectClassifyResultData> {
            override fun createFromParcel(parcel: Parcel): SelectClassifyResultData {
                return SelectClassifyResultData(parcel)
            }

            override fun newArray(size: Int): Array<SelectClassifyResultData?> {
                return arrayOfNulls(size)
            }
        }
    }

    //解析选择结果
    class SelectCommonClassifyContract : ActivityResultContract<Intent, SelectClassifyResultData?>(){
        /**
         * The intent is passed through unchanged, so callers are expected to build it with
         * getStartIntent.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SelectClassifyResultData? {
            // Any other result code returns null. That includes the cancelled result after a
            // top-bar back tap, which calls finish without setResult.
            if(resultCode== SELECTED_CLASSIFY_RESULT_CODE&&intent!=null){
                return intent.getSafeParcelableExtra(
                    KEY_SELECT_CLASSIFY_DATA,
                    SelectClassifyResultData::class.java
                )
            }
            return null
        }
    }

    //初始已选择的父标签位置,未传入时为-1
    private val oldParentPosition by intentExtras(KEY_OPEN_OLD_PARENT_POSITION,-1)
    //初始已选择的子标签位置,未传入时为-1
    private val oldChildPosition by intentExtras(KEY_OPEN_OLD_CHILD_POSITION,-1)
    //0 点击模式   1 选择模式
    private val selectStatus by intentExtras(KEY_OPEN_SELECT_STATUS,0)
    private val vm: CommonClassifyViewModel by viewModels()

    /**
     * The new positions start at 0 and are only updated by clicks or, in select mode, by the
     * loaded data.
     */
    private var newParentSelectPosition = 0

    private var newChildSelectPosition = 0

    //当前选择父标签的id
    private var selectParentId = 0

    /**
     * Parent tap handler. Example in select mode with old positions parent 2 and child 3: tapping
     * parent 2 highlights child 3 again, while tapping parent 1 clears the child highlight with
     * -1.
     */
    private val parentAdapter:ResourceParentAdapter by lazy { ResourceParentAdapter().apply {
        setOnItemClickListener { _, _, position ->
            //根据状态修改childAdapter 的选中状态 注意:按返回选中的子标签不能从childAdapter的选中当做参数,这样的位置不准确
            val classifyItem = getItem(position)
            newParentSelectPosition = position
            selectParentId = classifyItem.id
            setSelectPosition(position)
            childAdapter.setNewInstance(classifyItem.childList)
            if(selectStatus==1){
                if(oldParentPosition==position){
                    childAdapter.setSelectPosition(oldChildPosition)
                }else{
                    childAdapter.setSelectPosition(-1)
                }
            }else{
                childAdapter.setSelectPosition(-1)
            }


        }
    } }
    /**
     * Child tap handler. It builds the result from the current parent state plus the tapped child,
     * then closes the screen.
     */
    private val childAdapter:ResourceChildAdapter by lazy { ResourceChildAdapter().apply {
        setOnItemClickListener { _, _, position ->
            newChildSelectPosition = position
            // 根据不同的状态返回数据
            val childItem = getItem(position)
            //选中的子标签相关属性
            val selectDisciplineId = childItem.id
            // The title is stored as the result's disciplineName.
            val selectDiscipLineName = childItem.title
            val intent = Intent()


            // In select mode, tapping the already chosen pair returns SelectClassifyResultData(0,
            // 0, "") with positions 0 and status 0. Any other pair returns the real ids with
            // status 1.
            if(selectStatus==1){
                //选择状态
                if(oldParentPosition==newParentSelectPosition&&oldChildPosition==newChildSelectPosition){
                    //选中了原选中的选项,则返回空对象
                    intent.putExtra(KEY_SELECT_CLASSIFY_DATA, SelectClassifyResultData(0, 0,"",))
                }else{
                    //未选中已选中的选项
                    intent.putExtra(KEY_SELECT_CLASSIFY_DATA, SelectClassifyResultData(selectParentId, selectDisciplineId,selectDiscipLineName,
                        newParentSelectPosition, newChildSelectPosition,1))
                }

            }else{
                //点击状态
                intent.putExtra(KEY_SELECT_CLASSIFY_DATA, SelectClassifyResultData(selectParentId, selectDisciplineId,selectDiscipLineName,
                    newParentSelectPosition, newChildSelectPosition,1))
            }

            // A custom code is used instead of RESULT_OK because parseResult only accepts
            // SELECTED_CLASSIFY_RESULT_CODE.
            this@SelectCommonClassifyActivity.setResult(SELECTED_CLASSIFY_RESULT_CODE,intent)
            finish()

        }
    } }

    /**
     * The layout managers and adapters are attached before loadData, so the observed data has
     * lists to fill.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "选择公共分类"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        //左侧recyclerview
        binding.sortParentRecycler.layoutManager = LinearLayoutManager(context)
        binding.sortParentRecycler.adapter = parentAdapter
        // With ROW direction and WRAP, child tags flow left to right and start a new line when a
        // row is full.
        val manager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP

        }
        binding.sortChildRecycler.layoutManager = manager
        binding.sortChildRecycler.adapter = childAdapter
        loadData()
    }

    override fun startObserve() {

        //监听分类数据
        vm.classifyListData.observe(this){data ->
            data.success?.let {
                // On an empty or null list, only a toast is shown and both lists stay empty.
                if(it.data.isNullOrEmpty()){
                    toast("暂无分类,请联系管理员")
                }else{
                    parentAdapter.setNewInstance(it.data)
                    // Select mode uses oldParentPosition directly as an index into the loaded
                    // list, so the caller has to pass a position that exists in that list.
                    if (selectStatus == 1) {
                        //选择模式 给上已有值,设置父分类选中位置,子分类位置不变
                        newParentSelectPosition = oldParentPosition
                        parentAdapter.setSelectPosition(oldParentPosition)
                        selectParentId = it.data!![oldParentPosition].id
                        childAdapter.setNewInstance(it.data!![oldParentPosition].childList)
                        childAdapter.setSelectPosition(oldChildPosition)
                    } else {
                        //点击模式,默认选中第一组
                        parentAdapter.setSelectPosition(0)
                        selectParentId = it.data!![0].id
                        childAdapter.setNewInstance(it.data!![0].childList)
                    }


                }
            }

        }

    }

    private fun loadData(){

        // The request result arrives through classifyListData, which startObserve handles. Calling
        // loadData again reloads the list and resets the highlights.
        vm.getCommonClassify(AppSettings.getDefaultParamMap())
    }
}
