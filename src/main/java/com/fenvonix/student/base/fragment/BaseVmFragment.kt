/*
 * Base fragment that builds a data binding for its layout in onCreateView and binds it to the view
 * lifecycle. Once the view exists, it runs the subclass's initView and then startObserve. It reads
 * the saved user, role, class, school and login values from KVManager each time they are accessed.
 * The binding is released in onDestroy.
 */
package com.fenvonix.student.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.drarero.base.enmus.RoleType
import com.fenvonix.teacher.config.KVManager
import com.hjq.toast.ToastUtils
import com.cyronia.base.binding.BaseBinding
import com.cyronia.base.ext.getViewBinding

/**
 * 基类Fragment
 */
abstract class BaseVmFragment<V : ViewDataBinding> : Fragment(), BaseBinding<V> {

    /**
     * Set in onAttach; reading it before the fragment is attached throws, since it is lateinit.
     */
    lateinit var currentContext: Context
        protected set

    /**
     * Reassigned on every onCreateView, so it always points to the binding of the current view.
     */
    lateinit var binding: V
        private set

    val TAG: String = javaClass.simpleName

    /**
     * Custom getters query KVManager on each access, so they reflect the latest stored values;
     * when unset, userId falls back to 0 and roleType to 1.
     */
    val userId get() = KVManager.getInt("userId", 0)
    val roleType get() = KVManager.getInt("roleType", 1)

    /**
     * Visible only to subclasses; it falls back to 0 when no class id has been stored.
     */
    protected val classId get() = KVManager.getInt("userClassId", 0)

    val schoolId get() = KVManager.getInt("userSchoolId", 0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        currentContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding is built on each onCreateView. Its lifecycleOwner is the fragment's view lifecycle.
        binding = getViewBinding<V>(this@BaseVmFragment, inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        if (null == context) {
            return binding.root
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, so initBinding sees the inflated layout.
        binding.initBinding(savedInstanceState)
    }


    /**
     * initView runs before startObserve, so the view setup is done before any observers attach.
     */
    override fun V.initBinding(savedInstanceState: Bundle?) {
        initView()
        startObserve()
    }

    /**
     * 初始化view以及事件
     */
    abstract fun initView()

    /**
     * 观察者模式
     */
    abstract fun startObserve()

    /**
     * 弹出简单提示
     */
    fun toast(tip: String?) {
        // A null tip is ignored without showing a toast.
        if (null != tip) ToastUtils.show(tip)
    }

    fun isLogin(): Boolean {
        return KVManager.getBoolean("login_state", false)
    }

    fun getRole(): RoleType {
        // Only a stored value of 2 maps to STUDENT; the default 1 or any other value maps to
        // TEACHER.
        return if (KVManager.getInt("roleType", 1) == 2)
            RoleType.STUDENT
        else
            RoleType.TEACHER
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids the lateinit exception if onCreateView never ran before destruction.
        if (this::binding.isInitialized) {
            binding.unbind()
        }
    }

}
