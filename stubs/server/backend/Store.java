/*
 * Part of the backend replacement (stubs/server): the in-memory data of the replacement server,
 * seeded from stubs/server/seed.json. Tables are arrays of JSON rows with an integer "id";
 * values are single JSON documents (an agreement text, the current app version ...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Store {

    private final JsonObject tables;
    private final JsonObject values;

    public Store(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            tables = root.getAsJsonObject("tables");
            values = root.getAsJsonObject("values");
        }
    }

    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    public synchronized JsonElement value(String name) {
        return values.get(name);
    }

    public synchronized void putValue(String name, JsonElement value) {
        values.add(name, value);
    }

    /** Rows whose fields equal every given filter (compared as text). */
    public synchronized List<JsonObject> select(String table, Map<String, String> filters) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> f : filters.entrySet()) {
                JsonElement v = row.get(f.getKey());
                if (v == null || !v.isJsonPrimitive() || !v.getAsString().equals(f.getValue())) {
                    match = false;
                    break;
                }
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds the row with the next free id and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null) {
                max = Math.max(max, id.getAsInt());
            }
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }
}
