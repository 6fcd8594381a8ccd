/*
 * Parses each Retrofit reply body into the method's declared type with the wrapped Gson. Before
 * reading, it marks the current thread with the request path and type name through
 * GsonParseContext, so code reached during the read can report which reply failed.
 */
package com.drarero.network.setting

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Reads replies with the given Gson. While a reply is read, [GsonParseContext] names its request
 * path and type.
 */
class CxGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // Uses the path from the first @POST or @GET annotation, or an empty string when the
        // method has neither.
        val api = annotations.firstNotNullOfOrNull {
            when (it) {
                is POST -> it.value
                is GET -> it.value
                else -> null
            }
        }.orEmpty()
        val entry = GsonParseContext.Entry(api, type.typeName)
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                // within puts the previous entry back even when the read throws.
                GsonParseContext.within(entry) {
                    val reader = gson.newJsonReader(it.charStream())
                    val result = adapter.read(reader)
                    // Text left after the first JSON value fails the parse, so it is never
                    // silently dropped.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    result
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(gson: Gson): CxGsonConverterFactory = CxGsonConverterFactory(gson)
    }
}
