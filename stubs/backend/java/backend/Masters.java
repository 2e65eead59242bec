// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). Master data: service locations and recharge types.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Lists read from seed/serviceLocations.json and seed/rechargeTypes.json. */
public final class Masters {

    public static final String SERVICE_LOCATIONS = "serviceLocations";
    public static final String RECHARGE_TYPES = "rechargeTypes";

    private Masters() {
    }

    public static void register() {
        // The login screen asks for the service locations before anyone has logged in (it sends
        // "Bearer null"), so this one list is served without a token.
        Backend.publicRoute("GET", "api/serviceLocations", Masters::serviceLocations);
        Backend.route("GET", "api/rechargeTypeMaster", Masters::rechargeTypes);
    }

    /** GET api/serviceLocations/: {data:[{_id, locationDetails:{...}, driverMinimumBalance, ...}]}. */
    static Reply serviceLocations(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject loc : Store.collection(SERVICE_LOCATIONS).all()) {
            JsonElement status = loc.get("status");
            if (status != null && status.isJsonPrimitive() && !status.getAsBoolean()) {
                continue;
            }
            data.add(Json.copy(loc));
        }
        return Reply.ok(Json.obj("message", "Service locations", "data", data));
    }

    /** GET api/rechargeTypeMaster/: {data:[{_id, rechargeTypeID, name}]}. */
    static Reply rechargeTypes(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject t : Store.collection(RECHARGE_TYPES).all()) {
            data.add(Json.pick(t, "_id", "rechargeTypeID", "name"));
        }
        return Reply.ok(Json.obj("message", "Recharge types", "data", data));
    }
}
