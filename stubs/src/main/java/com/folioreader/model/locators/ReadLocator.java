// Stand-in for FolioReader's ReadLocator (com.folioreader.model.locators): a reading position, kept as its JSON text.
package com.folioreader.model.locators;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadLocator {
    private final String json;

    private ReadLocator(String json) {
        this.json = json;
    }

    /** The position saved as {@code json}, or null when there is none or it is no JSON object. */
    public static ReadLocator fromJson(String json) {
        if (json == null) return null;
        try {
            new JSONObject(json);
            return new ReadLocator(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        return json;
    }
}
