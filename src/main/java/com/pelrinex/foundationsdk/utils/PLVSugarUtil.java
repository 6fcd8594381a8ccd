package com.pelrinex.foundationsdk.utils;

/**
 * Small callback types of the SDK.
 */
public class PLVSugarUtil {

    private PLVSugarUtil() {
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    public interface Callback {
        void onCallback();
    }
}
