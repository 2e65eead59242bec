// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). A reverse-geocoding look-up in the shape of the public geocoding web service.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET maps/api/geocode/json?latlng=LAT,LNG answers from seed/places.json: the places whose
 * radiusKm covers the point, nearest first, each as a result with formatted_address,
 * address_components (route, sublocality, locality, administrative_area_level_2/1, country,
 * postal_code), geometry and place_id. No place in range gives status ZERO_RESULTS.
 */
public final class Geocoder {

    public static final String PLACES = "places";
    static final double DEFAULT_RADIUS_KM = 25;

    private Geocoder() {
    }

    public static void register() {
        Backend.route("GET", "maps/api/geocode/json", Geocoder::reverse);
    }

    static Reply reverse(Request req) {
        // Only latlng is read here; an API key or any other parameter is ignored, whereas the
        // public geocoding service refuses requests without a valid key.
        String latlng = req.query("latlng");
        double lat;
        double lng;
        try {
            String[] parts = latlng.split(",");
            if (parts.length != 2) {
                throw new IllegalArgumentException();
            }
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            return Reply.of(400, Json.obj("status", "INVALID_REQUEST",
                    "error_message", "latlng must be LAT,LNG", "results", new JsonArray()));
        }
        List<JsonObject> near = new ArrayList<>();
        List<Double> dist = new ArrayList<>();
        for (JsonObject p : Store.collection(PLACES).all()) {
            Double plat = Json.num(p, "lat");
            Double plng = Json.num(p, "lng");
            if (plat == null || plng == null) {
                continue;
            }
            Double radius = Json.num(p, "radiusKm");
            double d = distanceKm(lat, lng, plat, plng);
            // Only seeded places within their radiusKm (default 25 km) of the point are answered,
            // so a point far from every seed place gives ZERO_RESULTS, whereas the public service
            // answers for any point it has address data for.
            if (d <= (radius == null ? DEFAULT_RADIUS_KM : radius)) {
                near.add(p);
                dist.add(d);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < near.size(); i++) {
            order.add(i);
        }
        order.sort(Comparator.comparingDouble(dist::get));
        JsonArray results = new JsonArray();
        for (int i : order) {
            results.add(result(near.get(i)));
        }
        return Reply.ok(Json.obj("status", results.size() == 0 ? "ZERO_RESULTS" : "OK", "results", results));
    }

    private static JsonObject result(JsonObject p) {
        JsonArray comps = new JsonArray();
        addComponent(comps, Json.str(p, "route"), null, "route");
        addComponent(comps, Json.str(p, "name"), null, "sublocality_level_1", "sublocality", "political");
        addComponent(comps, Json.str(p, "locality"), null, "locality", "political");
        addComponent(comps, Json.str(p, "district"), null, "administrative_area_level_2", "political");
        addComponent(comps, Json.str(p, "state"), null, "administrative_area_level_1", "political");
        addComponent(comps, Json.str(p, "country"), Json.str(p, "countryCode"), "country", "political");
        addComponent(comps, Json.str(p, "postalCode"), null, "postal_code");

        StringBuilder address = new StringBuilder();
        appendPart(address, Json.str(p, "route"));
        appendPart(address, Json.str(p, "name"));
        appendPart(address, Json.str(p, "locality"));
        String state = Json.str(p, "state");
        String postal = Json.str(p, "postalCode");
        appendPart(address, state == null ? postal : postal == null ? state : state + " " + postal);
        appendPart(address, Json.str(p, "country"));

        // location_type and types are fixed values here and place_id is the seed record's _id,
        // whereas the public service sets these per result.
        return Json.obj(
                "formatted_address", address.toString(),
                "address_components", comps,
                "geometry", Json.obj(
                        "location", Json.obj("lat", Json.num(p, "lat"), "lng", Json.num(p, "lng")),
                        "location_type", "APPROXIMATE"),
                "place_id", Json.str(p, "_id"),
                "types", Json.arr("sublocality", "political"));
    }

    private static void addComponent(JsonArray comps, String longName, String shortName, String... types) {
        if (longName == null || longName.trim().isEmpty()) {
            return;
        }
        comps.add(Json.obj("long_name", longName,
                "short_name", shortName == null ? longName : shortName,
                "types", Json.arr((Object[]) types)));
    }

    private static void appendPart(StringBuilder sb, String part) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(", ");
        }
        sb.append(part);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
