/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.fenvonix.teacher;

public final class TeacherApplication_ComponentTreeDeps {
}
