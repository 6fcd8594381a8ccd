/*
 * Shows a bottom dialog, as wide as the screen and 80% of its height, in which the user picks one
 * target folder from a tree of FolderNode items. The tree is shown as a flat RecyclerView list:
 * FolderTreeAdapter inserts a node's children right after it on expand, removes them on collapse,
 * and keeps each row's indent level in a map. The adapter holds the single selected id. The
 * confirm button reads that id, looks up its title depth-first in the tree, calls onConfirm and
 * dismisses, while the close button calls onCancel and dismisses.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.databinding.DialogMoveFolderSelectBinding
import com.fenvonix.student.databinding.ItemMoveFolderBinding
import com.drarero.base.ext.screenHeight
import com.drarero.base.ext.screenWidth
import com.drarero.feature.epub.R
import com.drarero.model.FolderNode
import com.hjq.toast.Toaster

class MoveFolderSelectDialog(
    context: Context,
    private val rootFolderList: List<FolderNode>,
    private val onConfirm: (folderId: String, folderTitle: String) -> Unit,
    private val onCancel: (() -> Unit)? = null
) : Dialog(context, R.style.CustomDialog) {

    private val binding = DialogMoveFolderSelectBinding.inflate(layoutInflater)
    private lateinit var folderAdapter: FolderTreeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        // 强制弹窗宽高：宽铺满屏幕、高80%屏幕
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            width = context.screenWidth()  // 宽度 = 屏幕宽度
            // Height is 80% of the screen height, truncated to an int; e.g. a 2400 px screen gives
            // 1920 px.
            height = (context.screenHeight() * 0.8).toInt()
        }
        // Assigning the edited copy back to the window is what applies the new width and height;
        // editing the copy alone would change nothing.
        window?.attributes = layoutParams

        // 关闭按钮点击（取消）
        binding.ivClose.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }

        // 确定按钮点击
        binding.tvConfirm.setOnClickListener {
            // Null means no title row has been tapped yet, because the adapter is built with no
            // initial selection.
            val selectedId = folderAdapter.getSelectedFolderId()
            if (selectedId != null) {
                // 回调选中信息（ID + 标题）
                val selectedTitle = findFolderTitleById(rootFolderList, selectedId) ?: ""
                onConfirm(selectedId, selectedTitle)
                dismiss()
            } else {
                Toaster.show("请选择要移动的文件夹")
            }
        }

        // 初始化 Adapter 并设置 RecyclerView
        initAdapter()
    }

    /**
     * 初始化 Adapter
     */
    private fun initAdapter() {
        // 复制根节点避免修改原数据（如需）
        val adapterDataList = rootFolderList.toMutableList()
        // toMutableList copies only the list, not the FolderNode objects, so expand flags the
        // adapter sets on nodes also change the nodes in rootFolderList.
        folderAdapter = FolderTreeAdapter(context, adapterDataList)

        // 配置 RecyclerView
        binding.rvFolderList.apply {
            layoutManager = LinearLayoutManager(this@MoveFolderSelectDialog.context)
            adapter = folderAdapter
        }
    }


    /**
     * 根据 ID 查找文件夹标题（用于确定时回调）
     */
    private fun findFolderTitleById(folderList: List<FolderNode>, folderId: String): String? {
        // Pre-order depth-first search: a node is checked before its children, so if an id appears
        // twice the first one met wins.
        for (node in folderList) {
            if (node.id == folderId) return node.title
            val childTitle = findFolderTitleById(node.children, folderId)
            if (childTitle != null) return childTitle
        }
        return null
    }

    /**
     * 树形结构 Adapter（核心逻辑，适配弹窗场景）
     */
    class FolderTreeAdapter(
        private val context: Context,
        private val dataList: MutableList<FolderNode>,
        private var selectedFolderId: String? = null  // 选中的文件夹ID（供弹窗外获取）
    ) : RecyclerView.Adapter<FolderTreeAdapter.FolderViewHolder>() {

        // 缓存节点层级（记录每个节点对应的 level）
        private val nodeLevelMap = mutableMapOf<String, Int>()
        // 缓存展开的节点ID（记录所有展开的节点）
        private val expandedNodeIds = mutableSetOf<String>()

        // ViewHolder（使用 ItemMoveFolderBinding）
        inner class FolderViewHolder(val binding: ItemMoveFolderBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * 构造方法：自动展开根节点（level=0）
         */
        init {
            // Only nodes with a blank pid or pid "0" get level 0 here. Deeper nodes get their
            // level when their parent is expanded, and a node missing from the map is drawn at
            // level 0.
            dataList.filter { it.pid.isBlank() || it.pid == "0" }.forEach { rootNode ->
                nodeLevelMap[rootNode.id] = 0
                expandedNodeIds.add(rootNode.id)  // 自动展开根节点，保留展开状态
            }

        }

        // 创建 ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
            val binding = ItemMoveFolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FolderViewHolder(binding)
        }

        // 绑定数据
        override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
            val node = dataList[position]
            val level = nodeLevelMap[node.id] ?: 0
            // The indent is 16 dp per level, converted with the system display metrics; e.g. level
            // 2 at density 3.0 gives 2 × 48 = 96 px.
            val paddingView = level * TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            )

            holder.binding.vIndent.layoutParams.width = paddingView.toInt()
            holder.binding.vIndent.requestLayout() // 刷新布局

            holder.binding.tvFolderTitle.text = node.title
            val hasChild = node.children.isNotEmpty()


            // 设置展开/折叠状态（向下:已展开,向右:未展开）
            if (hasChild) {
                holder.binding.ivExpandStatus.visibility = View.VISIBLE
                holder.binding.ivExpandStatus.setImageResource(
                    if (node.expandStatus) com.drarero.core.ui.R.drawable.ic_arrow_down_blue_16
                    else com.drarero.core.ui.R.drawable.ic_arrow_right_24_aeaeae
                )
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so leaf titles line up with
                // titles that show an arrow.
                holder.binding.ivExpandStatus.visibility = View.INVISIBLE
            }

            // 切换选中状态
            holder.binding.ivSelect.visibility =
                if (node.id == selectedFolderId) View.VISIBLE else View.GONE

            // 点击展开/折叠
            holder.binding.ivExpandStatus.setOnClickListener {
                if (!hasChild) return@setOnClickListener

                // 切换节点展开状态
                node.expandStatus = !node.expandStatus

                if (node.expandStatus) {
                    // 展开节点：记录ID，插入子节点并设置层级
                    expandedNodeIds.add(node.id)
                    // Children are placed directly below their parent, which keeps the flat list
                    // in tree pre-order. Their level is set before the insert so their rows bind
                    // with the right indent.
                    val insertPosition = position + 1
                    // 为子节点设置层级（当前节点层级 + 1）
                    node.children.forEach { child ->
                        nodeLevelMap[child.id] = level + 1
                    }
                    dataList.addAll(insertPosition, node.children)
                    notifyItemRangeInserted(insertPosition, node.children.size)
                } else {
                    // 折叠节点：移除ID，递归删除所有子节点
                    expandedNodeIds.remove(node.id)
                    val removeStart = position + 1
                    // Scans from the row below to the end of the list, removing each row whose pid
                    // equals this node's id, along with its descendants. E.g. for rows [A, a1,
                    // a1x, a2, B], collapsing A removes a1, a1x and a2 and returns 3.
                    val totalRemoved = removeChildNodes(removeStart, node.id, node)
                    // The full refresh that follows rebinds every row, so each click listener
                    // captures its row's current position again after the shift.
                    notifyItemRangeRemoved(removeStart, totalRemoved)
                }
                // 刷新当前节点图标
                notifyDataSetChanged()
            }

            // 点击选中文件夹
            holder.binding.tvFolderTitle.setOnClickListener {
                // Tapping a title only changes the selection; expanding and collapsing happen only
                // through the arrow.
                updateSelectedFolder(node.id)
            }
        }

        override fun getItemCount(): Int = dataList.size

        /**
         * 递归删除子节点
         * @param start 起始删除位置
         * @param parentId 父节点ID（用于匹配子节点）
         * @param parentNode 父节点对象（用于更新展开状态）
         * @return 删除的节点总数
         */
        private fun removeChildNodes(start: Int, parentId: String, parentNode: FolderNode): Int {
            // Removal happens in place: after removeAt(i) the next row moves into index i, so i
            // only advances on a row that does not match, and the recursive call starts at that
            // same index. This relies on each child's pid being equal to its parent's id.
            var total = 0
            var i = start
            while (i < dataList.size) {
                val child = dataList[i]
                // 只处理当前父节点的子节点
                if (child.pid == parentId) {
                    // 移除子节点的展开状态和层级缓存
                    resetChildExpandStatus(child)
                    nodeLevelMap.remove(child.id)
                    dataList.removeAt(i)
                    total++
                    // 递归删除子节点
                    total += removeChildNodes(i, child.id, child)
                } else {
                    i++ // 不匹配则继续遍历
                }
            }
            // 折叠父节点时，重置其展开状态
            parentNode.expandStatus = false
            return total
        }

        /**
         * 递归重置子节点的展开状态
         */
        private fun resetChildExpandStatus(node: FolderNode) {
            // Clears the flag on the whole subtree, so a node that is shown again later starts
            // collapsed.
            node.expandStatus = false
            node.children.forEach { resetChildExpandStatus(it) }
        }

        /**
         * 更新选中的文件夹ID，并刷新UI
         */
        private fun updateSelectedFolder(folderId: String) {
            selectedFolderId = folderId
            // A full refresh hides the check mark on the previously selected row and shows it on
            // the new one.
            notifyDataSetChanged() // 刷新列表显示选中状态
        }

        /**
         * 提供给弹窗获取选中ID的公共方法
         */
        fun getSelectedFolderId(): String? = selectedFolderId
    }
}
