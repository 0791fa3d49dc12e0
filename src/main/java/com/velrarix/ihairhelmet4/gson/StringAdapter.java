/*
 * Gson adapter that maps JSON null to Java null in both directions and logs every read and write
 * through HeLog.
 */
package com.velrarix.ihairhelmet4.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velrarix.ihairhelmet4.util.HeLog;

import java.io.IOException;

/**
 * String 的读写适配,null 值按 null 读写
 */

public class StringAdapter extends TypeAdapter<String> {
    private static final String TAG = "StringAdapter";

    @Override
    public String read(JsonReader jsonReader) throws IOException {
        HeLog.i(TAG, "read:" + jsonReader.toString());
        // peek does not consume the token, so the null must be taken with nextNull, or the reader
        // stays stuck on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextString also returns a JSON number as text, but throws on a boolean, object or array.
        return jsonReader.nextString();
    }

    @Override
    public void write(final JsonWriter writer, final String value) throws IOException {
        HeLog.i(TAG, "write:" + value);
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }

}
