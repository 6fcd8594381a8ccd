/*
 * Holds the class name that lazily keys BindsModule's map entry, plus a typed field.
 */
package com.drarero.reply.ui;

public final class BookReplyManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.drarero.reply.ui.BookReplyManagerViewModel";

    static BookReplyManagerViewModel keepFieldType;
}
