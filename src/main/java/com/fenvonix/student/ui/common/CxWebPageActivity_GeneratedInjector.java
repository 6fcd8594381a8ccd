/*
 * Declares one method that takes a CxWebPageActivity instance and returns nothing.
 */
package com.fenvonix.student.ui.common;

public interface CxWebPageActivity_GeneratedInjector {
    void injectCxWebPageActivity(CxWebPageActivity cxWebPageActivity);
}
