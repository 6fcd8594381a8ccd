package com.fenvonix.student.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * JSON text to beans and back (Gson), and the text of a JSON file among the app's assets.
 */
public class JsonDataUtil {

    private static final Gson GSON = new Gson();

    /**
     * The asset's text; empty when it can't be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static <T> List<T> stringToList(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static <T> T stringToObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String objectToString(Object object) {
        return GSON.toJson(object);
    }
}
