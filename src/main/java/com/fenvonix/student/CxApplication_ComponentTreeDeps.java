/*
 * Empty final class that declares no members and only suppresses unchecked and rawtypes warnings.
 */
package com.fenvonix.student;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CxApplication_ComponentTreeDeps {
}
