package com.drarero.network.setting

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads an int from a number or a numeric string; a fraction is cut to its whole part, and null,
 * an empty string or any other value reads as 0.
 */
class GsonIntAdapter : TypeAdapter<Int>() {

    override fun read(reader: JsonReader): Int {
        return when (reader.peek()) {
            JsonToken.NUMBER, JsonToken.STRING -> {
                val text = reader.nextString().trim()
                text.toIntOrNull() ?: text.toDoubleOrNull()?.toInt() ?: 0
            }
            JsonToken.NULL -> {
                reader.nextNull()
                0
            }
            else -> {
                reader.skipValue()
                0
            }
        }
    }

    override fun write(writer: JsonWriter, value: Int?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
