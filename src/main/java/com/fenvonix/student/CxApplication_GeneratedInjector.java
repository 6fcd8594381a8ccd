/*
 * Interface with a single method that receives a CxApplication instance to inject into.
 */
package com.fenvonix.student;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public interface CxApplication_GeneratedInjector {
    void injectCxApplication(CxApplication cxApplication);
}
