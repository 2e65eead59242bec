// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). The in-memory data store, loaded from the seed JSON files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Named collections of JSON records. Each seed file stubs/backend/seed/NAME.json becomes the
 * collection NAME; it is an object {"_comment": "...", "items": [ {...}, ... ]} (a bare array is
 * accepted too). Every record has a string "_id" (given in the seed or generated).
 *
 * Records handed out are the stored objects themselves: change them only through update() or
 * while holding the store's lock (every route handler already runs under it). Copy them
 * (Json.copy / Json.pick) before shaping a reply.
 *
 * Collections that no seed file names (for example "tokens") start empty and vanish on reset.
 */
public final class Store {

    /** Held while a request is handled and by every store method. */
    static final Object LOCK = new Object();

    private static final Map<String, Collection> COLLECTIONS = new LinkedHashMap<>();
    private static long idCounter;
    private static boolean loaded;

    private Store() {
    }

    /**
     * The seed folder: the system property "backend.seed" if set, else stubs/backend/seed under the
     * working directory (the project root), else ./seed.
     */
    public static Path seedDir() {
        String prop = System.getProperty("backend.seed");
        if (prop != null && !prop.trim().isEmpty()) {
            return Paths.get(prop.trim());
        }
        Path fromRoot = Paths.get("stubs", "backend", "seed");
        if (Files.isDirectory(fromRoot)) {
            return fromRoot;
        }
        return Paths.get("seed");
    }

    /** Drops every collection and loads all *.json files of the seed folder again. */
    public static void load() {
        synchronized (LOCK) {
            Path dir = seedDir();
            if (!Files.isDirectory(dir)) {
                throw new IllegalStateException("Seed folder not found: " + dir.toAbsolutePath()
                        + " (run from the project root or set -Dbackend.seed=DIR)");
            }
            COLLECTIONS.clear();
            idCounter = 0;
            TreeSet<Path> files = new TreeSet<>();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.json")) {
                for (Path p : ds) {
                    files.add(p);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (Path p : files) {
                String name = p.getFileName().toString();
                name = name.substring(0, name.length() - ".json".length());
                Collection c = collection(name);
                for (JsonElement e : readItems(p)) {
                    if (!e.isJsonObject()) {
                        throw new IllegalStateException(p + ": every item must be a JSON object");
                    }
                    JsonObject doc = e.getAsJsonObject();
                    if (Json.str(doc, "_id") == null) {
                        doc.addProperty("_id", newId());
                    }
                    c.docs.add(doc);
                }
            }
            History.seedDates();
            loaded = true;
        }
    }

    /** Loads the seed unless it is loaded already. */
    public static void ensureLoaded() {
        synchronized (LOCK) {
            if (!loaded) {
                load();
            }
        }
    }

    private static JsonArray readItems(Path p) {
        JsonElement root;
        try {
            root = Json.parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Seed file is not valid JSON: " + p, e);
        }
        if (root.isJsonArray()) {
            return root.getAsJsonArray();
        }
        if (root.isJsonObject() && root.getAsJsonObject().has("items")
                && root.getAsJsonObject().get("items").isJsonArray()) {
            return root.getAsJsonObject().getAsJsonArray("items");
        }
        throw new IllegalStateException(p + ": expected {\"_comment\": ..., \"items\": [...]}");
    }

    /** The named collection, created empty if it does not exist yet. */
    public static Collection collection(String name) {
        synchronized (LOCK) {
            Collection c = COLLECTIONS.get(name);
            if (c == null) {
                c = new Collection(name);
                COLLECTIONS.put(name, c);
            }
            return c;
        }
    }

    /** A fresh 24-hex-digit id, like a database object id. */
    public static String newId() {
        synchronized (LOCK) {
            idCounter++;
            long secs = System.currentTimeMillis() / 1000L;
            return String.format("%08x%016x", secs & 0xffffffffL, idCounter);
        }
    }

    /** One collection of records. */
    public static final class Collection {
        private final String name;
        private final List<JsonObject> docs = new ArrayList<>();

        private Collection(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }

        /** All records, in seed/insert order (a new list of the stored objects). */
        public List<JsonObject> all() {
            synchronized (LOCK) {
                return new ArrayList<>(docs);
            }
        }

        public int size() {
            synchronized (LOCK) {
                return docs.size();
            }
        }

        /** The record with this _id, or null. */
        public JsonObject byId(String id) {
            return id == null ? null : findOne("_id", id);
        }

        /** The first record whose field (dotted path allowed) equals the value, or null. */
        public JsonObject findOne(String field, Object value) {
            List<JsonObject> l = find(field, value);
            return l.isEmpty() ? null : l.get(0);
        }

        /** Records whose field (dotted path allowed) equals the value (text, or equal numbers). */
        public List<JsonObject> find(String field, Object value) {
            return find(d -> Json.matches(Json.get(d, field), value));
        }

        /** The first record matching the test, or null. */
        public JsonObject findOne(Predicate<JsonObject> test) {
            List<JsonObject> l = find(test);
            return l.isEmpty() ? null : l.get(0);
        }

        /** Records matching the test. */
        public List<JsonObject> find(Predicate<JsonObject> test) {
            synchronized (LOCK) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : docs) {
                    if (test.test(d)) {
                        out.add(d);
                    }
                }
                return out;
            }
        }

        /**
         * Stores the record (the object itself) and returns it. Adds "_id" when missing, and
         * "createdAt"/"modifiedAt" (UTC ISO text) when missing. An _id already present is an error.
         */
        public JsonObject insert(JsonObject doc) {
            synchronized (LOCK) {
                String id = Json.str(doc, "_id");
                if (id == null) {
                    doc.addProperty("_id", newId());
                } else if (byId(id) != null) {
                    throw new IllegalStateException(name + ": duplicate _id " + id);
                }
                String now = Json.now();
                if (!doc.has("createdAt")) {
                    doc.addProperty("createdAt", now);
                }
                if (!doc.has("modifiedAt")) {
                    doc.addProperty("modifiedAt", now);
                }
                docs.add(doc);
                return doc;
            }
        }

        /**
         * Sets the given top-level fields on the record with this _id (a JSON null removes the
         * field; _id is never changed) and stamps "modifiedAt". Returns the record, or null if
         * there is none.
         */
        public JsonObject update(String id, JsonObject changes) {
            synchronized (LOCK) {
                JsonObject doc = byId(id);
                if (doc == null) {
                    return null;
                }
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    if (e.getKey().equals("_id")) {
                        continue;
                    }
                    if (e.getValue() == null || e.getValue().isJsonNull()) {
                        doc.remove(e.getKey());
                    } else {
                        doc.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                doc.addProperty("modifiedAt", Json.now());
                return doc;
            }
        }

        /** Removes the record with this _id; false if there was none. */
        public boolean remove(String id) {
            return removeWhere(d -> Json.matches(d.get("_id"), id)) > 0;
        }

        /** Removes every record matching the test; returns how many. */
        public int removeWhere(Predicate<JsonObject> test) {
            synchronized (LOCK) {
                int n = 0;
                for (Iterator<JsonObject> it = docs.iterator(); it.hasNext(); ) {
                    if (test.test(it.next())) {
                        it.remove();
                        n++;
                    }
                }
                return n;
            }
        }
    }
}
