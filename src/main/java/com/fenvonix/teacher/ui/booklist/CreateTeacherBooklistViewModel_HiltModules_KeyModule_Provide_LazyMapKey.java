/*
 * Class-name string for KeyModule's lazy map key, with a field that names the view model type.
 */
package com.fenvonix.teacher.ui.booklist;

@SuppressWarnings("unused")
public final class CreateTeacherBooklistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static CreateTeacherBooklistViewModel keepFieldType;
    public static String lazyClassKeyName = "com.fenvonix.teacher.ui.booklist.CreateTeacherBooklistViewModel";
}
