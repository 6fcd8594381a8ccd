/*
 * Declares a single method that takes a PressActivity instance.
 */
package com.fenvonix.student.ui.press;

public interface PressActivity_GeneratedInjector {

    void injectPressActivity(PressActivity activity);

}
