// Stand-in for GsonFactory (com.hjq.gson.factory): one shared Gson, and builders for more, whose adapters for the
// program's classes report a field (or list or map item) whose JSON type does not fit to the registered
// ParseExceptionCallback and skip that value, instead of failing the whole parse.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GsonFactory {
    private static volatile Gson singletonGson;
    private static volatile ParseExceptionCallback parseExceptionCallback;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) singletonGson = newGsonBuilder().create();
            }
        }
        return singletonGson;
    }

    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder().registerTypeAdapterFactory(new TolerantObjectFactory());
    }

    public static void setParseExceptionCallback(ParseExceptionCallback callback) {
        parseExceptionCallback = callback;
    }

    /** Takes over the classes that Gson would read field by field (its reflective adapter). */
    private static final class TolerantObjectFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            String name = type.getRawType().getName();
            // Collections and maps are left to Gson's own adapters, so a bad item in a top-level
            // list or map fails the whole parse, while GsonFactory's own collection and map
            // adapters report and skip such items.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("kotlin.")) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) return null;
            Map<String, BoundField> fields = new LinkedHashMap<>();
            for (Class<?> c = type.getRawType(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (gson.excluder().excludeField(field, false)) continue;
                    BoundField bound = new BoundField(gson, field, $Gson$Types.resolve(type.getType(), c, field.getGenericType()));
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    String fieldName = serializedName != null ? serializedName.value() : gson.fieldNamingStrategy().translateName(field);
                    fields.putIfAbsent(fieldName, bound);
                    if (serializedName != null) for (String alternate : serializedName.alternate()) fields.putIfAbsent(alternate, bound);
                }
            }
            return new TolerantObjectAdapter<>(gson, type, delegate, fields);
        }
    }

    private static final class BoundField {
        final Field field;
        final TypeAdapter<?> adapter;
        final TypeAdapter<?> itemAdapter; // list items or map values, else null
        final boolean isList;

        BoundField(Gson gson, Field field, Type type) {
            this.field = field;
            field.setAccessible(true);
            adapter = gson.getAdapter(TypeToken.get(type));
            Class<?> raw = $Gson$Types.getRawType(type);
            isList = Collection.class.isAssignableFrom(raw);
            if (isList) {
                itemAdapter = gson.getAdapter(TypeToken.get($Gson$Types.getCollectionElementType(type, raw)));
            } else if (Map.class.isAssignableFrom(raw) && $Gson$Types.getMapKeyAndValueTypes(type, raw)[0] == String.class) {
                itemAdapter = gson.getAdapter(TypeToken.get($Gson$Types.getMapKeyAndValueTypes(type, raw)[1]));
            } else {
                itemAdapter = null;
            }
        }
    }

    private static final class TolerantObjectAdapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final TypeToken<T> type;
        private final TypeAdapter<T> delegate;
        private final Map<String, BoundField> fields;

        TolerantObjectAdapter(Gson gson, TypeToken<T> type, TypeAdapter<T> delegate, Map<String, BoundField> fields) {
            this.gson = gson;
            this.type = type;
            this.delegate = delegate;
            this.fields = fields;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonElement tree = gson.getAdapter(JsonElement.class).read(in);
            if (tree == null || tree.isJsonNull()) return null;
            if (!tree.isJsonObject()) return delegate.fromJsonTree(tree); // fails as Gson does; a field's owner reports it
            T instance = delegate.fromJsonTree(new JsonObject()); // made the way Gson makes it
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                BoundField field = fields.get(entry.getKey());
                if (field == null) continue;
                JsonElement value = entry.getValue();
                try {
                    if (value.isJsonNull()) {
                        if (!field.field.getType().isPrimitive()) field.field.set(instance, null);
                    } else if (field.itemAdapter != null && field.isList && value.isJsonArray()) {
                        field.field.set(instance, readList(entry.getKey(), field, value.getAsJsonArray()));
                    } else if (field.itemAdapter != null && !field.isList && value.isJsonObject()) {
                        field.field.set(instance, readMap(entry.getKey(), field, value.getAsJsonObject()));
                    } else {
                        // Gson's boolean adapter rejects a JSON number, so such a value is
                        // reported and skipped here, while GsonFactory's own boolean adapter reads
                        // a number as a boolean.
                        Object read = readOrReport(field.adapter, value);
                        if (read != MISMATCH) field.field.set(instance, read);
                        else report(cb -> cb.onParseObjectException(type, entry.getKey(), tokenOf(value)));
                    }
                } catch (IllegalAccessException e) {
                    throw new JsonParseException(e);
                }
            }
            return instance;
        }

        @SuppressWarnings("unchecked")
        private Object readList(String fieldName, BoundField field, JsonArray array) {
            Collection<Object> list = (Collection<Object>) field.adapter.fromJsonTree(new JsonArray());
            for (JsonElement item : array) {
                Object read = item.isJsonNull() ? null : readOrReport(field.itemAdapter, item);
                if (read != MISMATCH) list.add(read);
                else report(cb -> cb.onParseListItemException(type, fieldName, tokenOf(item)));
            }
            return list;
        }

        @SuppressWarnings("unchecked")
        private Object readMap(String fieldName, BoundField field, JsonObject object) {
            Map<String, Object> map = (Map<String, Object>) field.adapter.fromJsonTree(new JsonObject());
            for (Map.Entry<String, JsonElement> item : object.entrySet()) {
                Object read = item.getValue().isJsonNull() ? null : readOrReport(field.itemAdapter, item.getValue());
                if (read != MISMATCH) map.put(item.getKey(), read);
                else report(cb -> cb.onParseMapItemException(type, fieldName, item.getKey(), tokenOf(item.getValue())));
            }
            return map;
        }
    }

    private static final Object MISMATCH = new Object();

    private static Object readOrReport(TypeAdapter<?> adapter, JsonElement value) {
        try {
            return adapter.fromJsonTree(value);
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
            return MISMATCH;
        }
    }

    private interface Report {
        void to(ParseExceptionCallback callback);
    }

    private static void report(Report report) {
        ParseExceptionCallback callback = parseExceptionCallback;
        if (callback != null) report.to(callback);
    }

    private static JsonToken tokenOf(JsonElement element) {
        if (element.isJsonObject()) return JsonToken.BEGIN_OBJECT;
        if (element.isJsonArray()) return JsonToken.BEGIN_ARRAY;
        if (element.isJsonNull()) return JsonToken.NULL;
        if (element.getAsJsonPrimitive().isBoolean()) return JsonToken.BOOLEAN;
        return element.getAsJsonPrimitive().isNumber() ? JsonToken.NUMBER : JsonToken.STRING;
    }
}
