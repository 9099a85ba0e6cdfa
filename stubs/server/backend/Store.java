/*
 * Part of the backend replacement (stubs/server): the in-memory data of the replacement server,
 * seeded from stubs/server/seed.json and each file in stubs/server/seed/ (one per area of the app;
 * their tables are appended, their values added). Tables are arrays of JSON rows with an integer "id";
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
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Store {

    private final JsonObject tables;
    private final JsonObject values;

    public Store(Path seed) throws IOException {
        JsonObject root = read(seed);
        tables = root.getAsJsonObject("tables");
        values = root.getAsJsonObject("values");
        Path areas = seed.resolveSibling("seed");
        if (Files.isDirectory(areas)) {
            try (Stream<Path> files = Files.list(areas)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                    JsonObject area = read(file);
                    for (Map.Entry<String, JsonElement> e : area.getAsJsonObject("tables").entrySet()) {
                        table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    }
                    if (area.has("values")) {
                        for (Map.Entry<String, JsonElement> e : area.getAsJsonObject("values").entrySet()) {
                            values.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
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

    /** Removes the row; true when it was there. */
    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }
}
