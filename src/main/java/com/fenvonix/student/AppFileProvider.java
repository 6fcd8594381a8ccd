/*
 * Subclasses FileProvider with no changes and exposes a public constant equal to its own fully
 * qualified class name.
 */
package com.fenvonix.student;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
    public static final String APP_FILE_PROVIDER="com.fenvonix.student.AppFileProvider";
}
