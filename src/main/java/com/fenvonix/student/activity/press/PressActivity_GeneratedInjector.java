/*
 * Declares one method that injects dependencies into a PressActivity instance.
 */
package com.fenvonix.student.activity.press;

public interface PressActivity_GeneratedInjector {
    void injectPressActivity(PressActivity pressActivity);
}
