/*
 * Class-name string for BindsModule's lazy key, with a field typed as the view model.
 */
package com.fenvonix.teacher.ui.booklist;

@SuppressWarnings("unused")
public final class TeacherBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static TeacherBookListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.fenvonix.teacher.ui.booklist.TeacherBookListViewModel";
}
