// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). The driver at work: status and location, go home, shifts, vehicles, and the store page
// the app's update check reads.
package backend;

import backend.Backend.HttpError;
import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Drivers' status ("3" online, "5" offline, "6" going home; location updates send the status the
 * app holds), shift history, the vehicles a driver may use (seed/vehicles.json) and the store
 * listing of the app (seed/storeApps.json).
 */
public final class Drivers {

    public static final String VEHICLES = "vehicles";
    public static final String VEHICLE_ACCESS = "vehicleAccessedHistory";
    public static final String SHIFTS = "shiftHistory";
    public static final String GO_HOMES = "goHomeHistory";
    public static final String STORE_APPS = "storeApps";
    /** Go-home requests a driver may make per (UTC) day. */
    public static final int GO_HOME_LIMIT = 2;

    private Drivers() {
    }

    public static void register() {
        Backend.route("PUT", "api/driverStatus/{id}", Drivers::status);
        Backend.route("PUT", "api/driverStatus/goHome/{id}", Drivers::goHome);
        Backend.route("POST", "api/shiftHistory", Drivers::shiftIn);
        Backend.route("PUT", "api/shiftHistory/{id}", Drivers::shiftOut);
        Backend.route("GET", "api/vehicles/getVehicleForDriver/{id}", Drivers::vehicles);
        Backend.route("POST", "api/vehicleAccessedHistory", Drivers::chooseVehicle);
        Backend.route("GET", "store/apps/details", Drivers::storePage);
    }

    /** PUT api/driverStatus/{id} {driverStatusID, currentLocation:[{latitude, longitutde, formattedAddress}], comments}. */
    static Reply status(Request req) {
        req.requireSelf(req.param("id"));
        String status = req.requireString("driverStatusID");
        setStatus(req, status);
        String message = "3".equals(status) ? "You are online now"
                : "5".equals(status) ? "You are offline now" : "Driver status updated";
        return Reply.statusMessage(200, message);
    }

    /**
     * PUT api/driverStatus/goHome/{id} {driverStatusID:"6", currentLocation:[...]}. Past the daily
     * limit it answers 200 with {error:["GO_HOME_LIMIT_EXCEEDED"], message}, as the app reads it.
     */
    static Reply goHome(Request req) {
        req.requireSelf(req.param("id"));
        String today = Json.now().substring(0, 10);
        int used = Store.collection(GO_HOMES).find(h -> Json.matches(h.get("userID"), req.userId())
                && String.valueOf(Json.str(h, "createdAt")).startsWith(today)).size();
        if (used >= GO_HOME_LIMIT) {
            return Reply.ok(Json.obj("error", Json.arr("GO_HOME_LIMIT_EXCEEDED"),
                    "message", "You can go home only " + GO_HOME_LIMIT + " times a day"));
        }
        Store.collection(GO_HOMES).insert(Json.obj("userID", req.userId()));
        setStatus(req, "6");
        return Reply.statusMessage(200, "Go home is on");
    }

    private static void setStatus(Request req, String status) {
        JsonObject changes = Json.obj("driverStatusID", status);
        JsonElement location = req.body().get("currentLocation");
        if (location != null && location.isJsonArray() && location.getAsJsonArray().size() > 0) {
            changes.add("currentLocation", location.getAsJsonArray().get(0).deepCopy());
        }
        Store.collection(Backend.USERS).update(req.userId(), changes);
    }

    /** POST api/shiftHistory {shiftType, startTime, userID}: data is the new shift, with its _id. */
    static Reply shiftIn(Request req) {
        req.requireSelf(req.requireString("userID"));
        JsonObject shift = Store.collection(SHIFTS).insert(Json.obj("userID", req.userId(),
                "shiftType", req.requireString("shiftType"), "startTime", req.requireString("startTime")));
        return Reply.ok(Json.obj("status", 200, "message", "Shift started", "data", Json.copy(shift)));
    }

    /** PUT api/shiftHistory/{id} {shiftType, endTime, userID}. */
    static Reply shiftOut(Request req) {
        JsonObject shift = Store.collection(SHIFTS).byId(req.param("id"));
        if (shift == null) {
            return Reply.statusMessage(404, "Shift not found");
        }
        req.requireSelf(Json.str(shift, "userID"));
        Store.collection(SHIFTS).update(req.param("id"), Json.obj("shiftType", req.requireString("shiftType"),
                "endTime", req.requireString("endTime")));
        return Reply.ok(Json.obj("status", 200, "message", "Shift ended", "data", Json.copy(shift)));
    }

    /** GET api/vehicles/getVehicleForDriver/{id}: {dataArray:[{vehicleID, model, ..., status}]}. */
    static Reply vehicles(Request req) {
        req.requireSelf(req.param("id"));
        JsonArray list = new JsonArray();
        for (JsonObject v : Store.collection(VEHICLES).find(v -> allows(v, req.userId()))) {
            JsonObject item = Json.pick(v, "model", "registrationNumber", "brand", "colour", "vehicleType", "status");
            item.addProperty("vehicleID", Json.str(v, "_id"));
            list.add(item);
        }
        return Reply.ok(Json.obj("message", "Vehicles", "dataArray", list));
    }

    /**
     * POST api/vehicleAccessedHistory {driverID, vehicleID, accessLocation:{start:{...}}}: the
     * driver takes an active vehicle of theirs and stands offline ("5") until going online.
     */
    static Reply chooseVehicle(Request req) {
        req.requireSelf(req.requireString("driverID"));
        JsonObject vehicle = Store.collection(VEHICLES).byId(req.requireString("vehicleID"));
        if (vehicle == null || !allows(vehicle, req.userId())) {
            throw new HttpError(404, "Vehicle not found");
        }
        if (!Json.matches(vehicle.get("status"), true)) {
            throw new HttpError(400, "Vehicle is inactive");
        }
        Store.collection(VEHICLE_ACCESS).insert(Json.obj("driverID", req.userId(),
                "vehicleID", Json.str(vehicle, "_id"), "accessLocation", req.body().get("accessLocation")));
        JsonObject data = Json.obj("driverStatusID", "5", "vehicleType", Json.str(vehicle, "vehicleType"),
                "vehicleID", Json.str(vehicle, "_id"));
        Store.collection(Backend.USERS).update(req.userId(), Json.copy(data));
        return Reply.ok(Json.obj("status", 200, "message", "Vehicle selected", "data", data));
    }

    private static boolean allows(JsonObject vehicle, String driverId) {
        JsonElement drivers = vehicle.get("driverIDs");
        return drivers != null && drivers.isJsonArray() && drivers.getAsJsonArray().contains(Json.of(driverId));
    }

    /** GET store/apps/details?id=PACKAGE: the listing page, with its softwareVersion element. */
    static Reply storePage(Request req) {
        JsonObject app = Store.collection(STORE_APPS).byId(String.valueOf(req.query("id")));
        if (app == null) {
            return Reply.message(404, "App not found");
        }
        return Reply.html("<!DOCTYPE html><html><head><title>" + Json.str(app, "name") + "</title></head><body>"
                + "<h1>" + Json.str(app, "name") + "</h1>"
                + "<div itemprop=\"softwareVersion\"> " + Json.str(app, "softwareVersion") + " </div>"
                + "</body></html>");
    }
}
