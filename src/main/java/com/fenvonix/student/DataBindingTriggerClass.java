/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.fenvonix.student;

public class DataBindingTriggerClass {
}
