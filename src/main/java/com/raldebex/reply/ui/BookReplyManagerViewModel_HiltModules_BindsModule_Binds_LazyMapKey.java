package com.raldebex.reply.ui;

public final class BookReplyManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * This name must match the view model's fully qualified class name.
     */
    public static String lazyClassKeyName = "com.raldebex.reply.ui.BookReplyManagerViewModel";

    static BookReplyManagerViewModel keepFieldType;
}
