/*
 * Switches a page among four load states by showing the one view that matches a LoadPageStatus and
 * hiding the other three. Subclasses supply the four views for a given LoadPageViewForStatus, and
 * convert looks each one up again on every call.
 */
package com.fenvonix.student.mvvm.view.loadpage

import android.app.Activity
import android.view.View

abstract class BasePageViewForStatus {

    abstract fun getLoadingView(status: LoadPageViewForStatus): View

    abstract fun getLoadEmptyView(status: LoadPageViewForStatus): View

    abstract fun getLoadFailView(status: LoadPageViewForStatus): View

    abstract fun getLoadNoNetView(status: LoadPageViewForStatus): View

    abstract fun getRootView(activity: Activity): View

    /**
     * Every branch sets all four views, so the result does not depend on the earlier state; each
     * getter is called once per call.
     */
    open fun convert(status: LoadPageViewForStatus, loadPageStatus: LoadPageStatus) {
        when (loadPageStatus) {
            LoadPageStatus.Loading -> {
                getLoadingView(status).isVisible(true)
                getLoadFailView(status).isVisible(false)
                getLoadEmptyView(status).isVisible(false)
                getLoadNoNetView(status).isVisible(false)
            }
            LoadPageStatus.Fail -> {
                getLoadingView(status).isVisible(false)
                getLoadFailView(status).isVisible(true)
                getLoadEmptyView(status).isVisible(false)
                getLoadNoNetView(status).isVisible(false)
            }
            LoadPageStatus.Empty -> {
                getLoadingView(status).isVisible(false)
                getLoadFailView(status).isVisible(false)
                getLoadEmptyView(status).isVisible(true)
                getLoadNoNetView(status).isVisible(false)
            }
            LoadPageStatus.NoNet -> {
                getLoadingView(status).isVisible(false)
                getLoadFailView(status).isVisible(false)
                getLoadEmptyView(status).isVisible(false)
                getLoadNoNetView(status).isVisible(true)
            }
        }
    }

    /**
     * Hidden views get GONE rather than INVISIBLE, so they take no space in the layout.
     */
    private fun View.isVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
