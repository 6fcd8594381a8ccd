/*
 * Holds the class name that BindsModule's lazy map key uses, plus a field typed as the view model.
 */
package com.fenvonix.teacher.ui.booklist;

@SuppressWarnings("unused")
public final class BookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static BookListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.fenvonix.teacher.ui.booklist.BookListViewModel";
}
