// Stand-in for FolioReader's HighLight (com.folioreader.model): a passage the reader marked.
package com.folioreader.model;

public interface HighLight {
    enum HighLightAction {
        NEW, DELETE, MODIFY
    }
}
