// Stand-in for GsonFactory's ParseExceptionCallback (com.hjq.gson.factory): told of each JSON value whose type does not
// fit the field it is parsed into; the value is skipped and the parse goes on.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface ParseExceptionCallback {
    /** A field of {@code typeToken} got a JSON value of type {@code jsonToken} that does not fit it. */
    void onParseObjectException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);

    /** An item of the list field {@code fieldName} of {@code typeToken} does not fit the list's item type. */
    void onParseListItemException(TypeToken<?> typeToken, String fieldName, JsonToken listItemJsonToken);

    /** The value under {@code mapItemKey} of the map field {@code fieldName} of {@code typeToken} does not fit. */
    void onParseMapItemException(TypeToken<?> typeToken, String fieldName, String mapItemKey, JsonToken mapItemJsonToken);
}
