/*
 * Declares one method that takes a ZoomablePictureActivity for injection.
 */
package com.fenvonix.teacher.ui.common;

public interface ZoomablePictureActivity_GeneratedInjector {
  void injectZoomablePictureActivity(ZoomablePictureActivity zoomablePictureActivity);
}
