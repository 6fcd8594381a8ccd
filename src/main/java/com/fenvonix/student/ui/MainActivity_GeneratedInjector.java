/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package com.fenvonix.student.ui;

public interface MainActivity_GeneratedInjector {
	void injectMainActivity(MainActivity factory) ;
}
