// Stand-in for FolioReader's ReadLocatorListener (com.folioreader.util): gets the reading position to keep.
package com.folioreader.util;

import com.folioreader.model.locators.ReadLocator;

public interface ReadLocatorListener {
    void saveReadLocator(ReadLocator readLocator);
}
