// Stand-in for FolioReader (com.folioreader), an EPUB reader screen that is not rebuilt here: opening a book shows no
// reader; the reader closes at once, handing back the reading position it was given (the book's start when it was given
// none), as a reader does on close.
package com.folioreader;

import android.os.Handler;
import android.os.Looper;

import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;

public class FolioReader {
    public interface OnClosedListener {
        void onFolioReaderClosed();
    }

    private static FolioReader instance;
    private ReadLocator readLocator;
    private ReadLocatorListener readLocatorListener;
    private OnClosedListener onClosedListener;

    public static synchronized FolioReader get() {
        if (instance == null) instance = new FolioReader();
        return instance;
    }

    /** Drops the shared reader with its listeners. */
    public static synchronized void clear() {
        instance = null;
    }

    public FolioReader setOnHighlightListener(OnHighlightListener listener) {
        return this;
    }

    public FolioReader setReadLocatorListener(ReadLocatorListener listener) {
        readLocatorListener = listener;
        return this;
    }

    public FolioReader setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
        return this;
    }

    public FolioReader setConfig(Config config, boolean overrideConfig) {
        return this;
    }

    public FolioReader setReadLocator(ReadLocator readLocator) {
        this.readLocator = readLocator;
        return this;
    }

    public FolioReader openBook(String assetOrSdcardPath) {
        ReadLocator position = readLocator != null ? readLocator : ReadLocator.fromJson("{\"href\":\"\",\"locations\":{\"progression\":0}}");
        ReadLocatorListener locatorListener = readLocatorListener;
        OnClosedListener closedListener = onClosedListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (position != null && locatorListener != null) locatorListener.saveReadLocator(position);
            if (closedListener != null) closedListener.onFolioReaderClosed();
        });
        return this;
    }
}
