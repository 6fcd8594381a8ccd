/*
 * Declares a hook that takes one DigitalBookKnowledgeGraphFragment and fills its injected members.
 */
package com.fenvonix.student.ui.book.digital;

public interface DigitalBookKnowledgeGraphFragment_GeneratedInjector {
  void injectDigitalBookKnowledgeGraphFragment(
      DigitalBookKnowledgeGraphFragment digitalBookKnowledgeGraphFragment);
}
