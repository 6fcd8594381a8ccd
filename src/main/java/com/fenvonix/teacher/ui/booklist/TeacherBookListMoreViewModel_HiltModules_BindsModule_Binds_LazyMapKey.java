/*
 * Class-name string for BindsModule's lazy map key, with a field that names the view model type.
 */
package com.fenvonix.teacher.ui.booklist;

@SuppressWarnings("unused")
public final class TeacherBookListMoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static TeacherBookListMoreViewModel keepFieldType;
    public static String lazyClassKeyName = "com.fenvonix.teacher.ui.booklist.TeacherBookListMoreViewModel";
}
