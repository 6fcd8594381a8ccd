/*
 * Base fragment that inflates its layout through a FragmentBindingDelegate and exposes the
 * resulting binding. onAttach stores the context, onCreateView hands inflation to the delegate,
 * and onViewCreated then calls initView before startObserve, so subclasses can use binding views
 * in both hooks.
 */
package com.drarero.base.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster

abstract class BaseBindingFragment<V : ViewBinding> : Fragment(), FragmentBinding<V> {

    lateinit var currentContext: Context
        protected set

    private val bindingDelegate = FragmentBindingDelegate<V>()

    protected val TAG = javaClass.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.currentContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createViewWithBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startObserve()
    }

    abstract fun initView()

    abstract fun startObserve()


    fun toast(tip: String?) {
        tip?.let { Toaster.show(it) }
    }


    /**
     * Runs the call inside with(bindingDelegate) so the delegate's own createViewWithBinding is
     * resolved on this fragment, instead of this override calling itself.
     */
    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return with(bindingDelegate) {
            this@createViewWithBinding.createViewWithBinding(inflater, container)
        }
    }

    override val binding: V
        get() = bindingDelegate.binding
}
