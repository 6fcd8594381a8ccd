// Stand-in for FolioReader's OnHighlightListener (com.folioreader.util): told of highlights made in the reader.
package com.folioreader.util;

import com.folioreader.model.HighLight;

public interface OnHighlightListener {
    void onHighlight(HighLight highlight, HighLight.HighLightAction type);
}
