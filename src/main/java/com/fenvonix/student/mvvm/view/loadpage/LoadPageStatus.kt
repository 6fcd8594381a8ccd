/*
 * The four states that convert in BasePageViewForStatus switches among.
 */
package com.fenvonix.student.mvvm.view.loadpage

enum class LoadPageStatus {
    Loading,
    Fail,
    Empty,
    NoNet,
}
