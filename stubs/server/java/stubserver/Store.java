// Stub server (stands in for the driving-school web service): the data it holds, loaded from the seed
// file stubs/server/data/seed.json and changed in memory by what the app sends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Store {
    final JsonObject app;
    private final JsonObject tables;

    Store(File seed) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        resolveDates(root);
        app = root.getAsJsonObject("app");
        tables = root.getAsJsonObject("tables");
    }

    /** The rows of a table; a table the seed lacks starts empty. */
    List<JsonObject> all(String table) {
        if (!tables.has(table)) {
            tables.add(table, new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : tables.getAsJsonArray(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The first row whose field equals the value, ignoring case (ID-card numbers end in x or X). */
    JsonObject find(String table, String field, String value) {
        for (JsonObject row : all(table)) {
            if (!value.isEmpty() && value.equalsIgnoreCase(s(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row under the next free integer id and returns that id. */
    String insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : all(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(r, "id")));
            } catch (NumberFormatException e) {
                // rows without a numeric id take no part in the numbering
            }
        }
        String id = String.valueOf(max + 1);
        row.addProperty("id", id);
        tables.getAsJsonArray(table).add(row);
        return id;
    }

    void remove(String table, JsonObject row) {
        all(table);
        tables.getAsJsonArray(table).remove(row);
    }

    /** A field as text; "" when absent or null. */
    static String s(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<String> list(JsonObject row, String field) {
        List<String> out = new ArrayList<String>();
        if (row != null && row.has(field)) {
            for (JsonElement e : row.getAsJsonArray(field)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Seed values "@today" and "@today+N" / "@today-N" become dates, so the seed plans stay current. */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                resolveDates(c);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("@today")) {
                    String n = v.getAsString().substring(6);
                    long days = n.isEmpty() ? 0 : Long.parseLong(n.replace("+", ""));
                    f.setValue(new com.google.gson.JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd")
                            .format(new Date(System.currentTimeMillis() + days * 86400000L))));
                } else {
                    resolveDates(v);
                }
            }
        }
    }
}
