// Stand-in for LitePal (org.litepal.guolindev:core, not served here): rows kept as JSON in SharedPreferences,
// one list a class; order("id desc") gives the newest first.
package org.litepal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LitePal {
    private static final Gson GSON = new Gson();
    static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    static SharedPreferences prefs() {
        if (context == null) context = com.velrarix.core_common.base.BaseApp.Companion.getAppInstance();
        return context.getSharedPreferences("litepal", Context.MODE_PRIVATE);
    }

    static JsonArray rows(Class<?> type) {
        String json = prefs().getString(type.getName(), "[]");
        return GSON.fromJson(json, JsonArray.class);
    }

    public static void save(Object row) {
        JsonArray rows = rows(row.getClass());
        rows.add(GSON.toJsonTree(row));
        prefs().edit().putString(row.getClass().getName(), rows.toString()).apply();
    }

    public static FluentQuery order(String column) {
        // Only a trailing "desc" is read and the column is ignored: rows come back in insertion
        // order or reversed, while LitePal sorts by the named column in SQL.
        return new FluentQuery(column != null && column.trim().endsWith("desc"));
    }

    public static <T> List<T> findAll(Class<T> type) {
        return order(null).find(type);
    }

    public static int deleteAll(Class<?> type) {
        int count = rows(type).size();
        prefs().edit().remove(type.getName()).apply();
        return count;
    }

    public static class FluentQuery {
        private final boolean newestFirst;

        FluentQuery(boolean newestFirst) {
            this.newestFirst = newestFirst;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> result = new ArrayList<>();
            for (JsonElement row : rows(type)) result.add(GSON.fromJson(row, type));
            if (newestFirst) Collections.reverse(result);
            return result;
        }
    }
}
