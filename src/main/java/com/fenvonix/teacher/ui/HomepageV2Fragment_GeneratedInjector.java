/*
 * Interface with one method that takes a HomepageV2Fragment for member injection.
 */
package com.fenvonix.teacher.ui;

public interface HomepageV2Fragment_GeneratedInjector {
  void injectHomepageV2Fragment(HomepageV2Fragment homepageV2Fragment);
}
