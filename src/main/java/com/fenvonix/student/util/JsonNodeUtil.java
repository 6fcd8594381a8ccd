/*
 * Wraps one shared Jackson ObjectMapper: handleResult parses a reply into a tree, then single
 * nodes or the elements of a node are bound to bean classes, or text is bound straight to a bean.
 * Parse and binding errors reach the caller as IOException.
 */
package com.fenvonix.student.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the services' raw replies as JSON trees and turns nodes into beans (unknown fields are
 * skipped).
 */
public class JsonNodeUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static JsonNode handleResult(String json) throws IOException {
        return MAPPER.readTree(json);
    }

    public static <T> T node2pojo(JsonNode node, Class<T> type) throws IOException {
        return MAPPER.treeToValue(node, type);
    }

    public static <T> List<T> node2pojoList(JsonNode node, Class<T> type) throws IOException {
        List<T> list = new ArrayList<>();
        // A null node gives an empty list; iterating a JsonNode walks an array's elements (or an
        // object's values), and each one is bound on its own.
        if (node != null) {
            for (JsonNode item : node) {
                list.add(MAPPER.treeToValue(item, type));
            }
        }
        return list;
    }

    public static <T> T json2pojo(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
