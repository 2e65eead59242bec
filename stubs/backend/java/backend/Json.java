// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). Small Gson helpers shared by the core and the area files.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/** Building and reading Gson trees. */
public final class Json {

    /** Writes replies; null members are left out. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Parses any JSON text; throws com.google.gson.JsonParseException when it is not JSON. */
    public static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    /** Object from key/value pairs: obj("message", "ok", "data", someJsonObject). */
    public static JsonObject obj(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("obj() needs key/value pairs");
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add(String.valueOf(keysAndValues[i]), of(keysAndValues[i + 1]));
        }
        return o;
    }

    /** Array of the given values (each converted with of()). */
    public static JsonArray arr(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(of(v));
        }
        return a;
    }

    /** Array of the given values (each converted with of()). */
    public static JsonArray arr(Object... values) {
        return arr(java.util.Arrays.asList(values));
    }

    /** A Java value as JSON: null, String, Number, Boolean, Character, JsonElement, Map, Iterable. */
    public static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Character) {
            return new JsonPrimitive((Character) v);
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), of(e.getValue()));
            }
            return o;
        }
        if (v instanceof Iterable) {
            return arr((Iterable<?>) v);
        }
        return GSON.toJsonTree(v);
    }

    /** The element at a dotted path ("locationDetails.support.driver.phone"), or null. */
    public static JsonElement get(JsonObject o, String path) {
        JsonElement cur = o;
        for (String part : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) {
                return null;
            }
            cur = cur.getAsJsonObject().get(part);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    /** The value at a dotted path as text (numbers and booleans as written), or null. */
    public static String str(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e == null) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value at a dotted path as a number (also from numeric text), or null. */
    public static Double num(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            return Double.valueOf(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** The object at a dotted path, or null. */
    public static JsonObject objAt(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Whether a stored element equals a plain value: text equal, or both numbers of equal value. */
    public static boolean matches(JsonElement e, Object value) {
        if (value == null) {
            return e == null || e.isJsonNull();
        }
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (value instanceof JsonElement) {
            return e.equals(value);
        }
        if (!e.isJsonPrimitive()) {
            return false;
        }
        String a = e.getAsString();
        String b = String.valueOf(value);
        if (a.equals(b)) {
            return true;
        }
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** A deep copy, so a reply can be shaped without touching the stored record. */
    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** A copy of the object with only the named (dotted paths allowed) fields, under their last name. */
    public static JsonObject pick(JsonObject o, String... paths) {
        JsonObject out = new JsonObject();
        for (String p : paths) {
            JsonElement e = get(o, p);
            if (e != null) {
                String name = p.substring(p.lastIndexOf('.') + 1);
                out.add(name, e.deepCopy());
            }
        }
        return out;
    }

    /** The current time as the server writes dates: UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    public static String now() {
        return isoDate(new Date());
    }

    /** A date as UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    public static String isoDate(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
