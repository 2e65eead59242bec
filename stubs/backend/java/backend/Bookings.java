// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). Bookings: a passenger's booking, the driver's trip check, tracking and each status step
// from accept to payment collected.
package backend;

import backend.Backend.HttpError;
import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

/**
 * Bookings live in the "bookings" collection (the history and earnings areas read the same
 * records), in the shape the app's pojo.Data reads: bookingStatusID text "1".."12" (1 created,
 * 2 assigned, 3 reassign, 4-7 cancelled, 8 driver arrived, 9 started, 10 trip end, 11 payment
 * pending, 12 completed), driverID, rejection (ids of drivers who declined), tripDetails
 * {pickupLocation, dropLocation ({formattedAddress, type, coordinates [lng, lat]}), distance,
 * fareDetails, time}, tripCompletionDetails {arrivedLocation, startedLocation, pickedUpLocation,
 * droppedLocation ({formattedAddress, latitude, longitude, time}), distance {distance,
 * distanceUnits, tripDuration {waitingMinutes, travelMinutes}}}. Fare data per city and vehicle
 * type lives in "fares" (seed/fares.json) and is copied into the booking when it is made. The
 * driver's availability is the driver record's driverStatusID ("3" available).
 */
public final class Bookings {

    public static final String BOOKINGS = "bookings";
    public static final String FARES = "fares";

    /** Driver statuses in which the app polls for trips: available, and the two it also polls in. */
    static final List<String> DRIVER_ONLINE = Arrays.asList("3", "6", "7");
    /** Booking statuses waiting for a driver: created and reassign. */
    static final List<String> WAITING = Arrays.asList("1", "3");

    private Bookings() {
    }

    public static void register() {
        // A passenger app makes bookings; this stand-in has no passenger logins, so it is open.
        Backend.publicRoute("POST", "api/bookings", Bookings::create);
        Backend.route("POST", "api/bookings/tripCheck", Bookings::tripCheck);
        Backend.route("GET", "api/bookings/{id}", Bookings::get);
        Backend.route("PUT", "api/bookings/{id}", Bookings::update);
    }

    private static Store.Collection bookings() {
        return Store.collection(BOOKINGS);
    }

    private static Reply booking(String message, JsonObject b) {
        return Reply.ok(Json.obj("message", message, "data", Json.copy(b)));
    }

    /** The reply the app reads as "nothing for you" (it looks for noDataAvailable in the body). */
    private static Reply noData(String message) {
        return Reply.of(404, Json.obj("error", "noDataAvailable", "message", message));
    }

    // ------------------------------------------------------------------ passenger

    /**
     * POST api/bookings, a passenger app's book-now request (pojo.BookNowPojo): {passengerID,
     * travelingPersonDetails, vehichleDetails {vehicleType}, bookingBy, deviceDetails, locationID,
     * tripDetails {pickupLocation, dropLocation}}; each location {formattedAddress, coordinates
     * [lng, lat]}.
     */
    static Reply create(Request req) {
        JsonObject body = req.body();
        String locationID = req.requireString("locationID");
        if (Store.collection(Masters.SERVICE_LOCATIONS).byId(locationID) == null) {
            throw new HttpError(400, "Unknown locationID");
        }
        JsonObject trip = Json.objAt(body, "tripDetails");
        if (trip == null || point(Json.objAt(trip, "pickupLocation")) == null
                || Json.str(trip, "pickupLocation.formattedAddress") == null) {
            throw new HttpError(400, "tripDetails.pickupLocation is required");
        }
        String vehicleType = Json.str(body, "vehichleDetails.vehicleType");
        JsonObject fare = Store.collection(FARES).findOne(f -> locationID.equals(Json.str(f, "locationID"))
                && (vehicleType == null || vehicleType.equalsIgnoreCase(Json.str(f, "vehicleType"))));
        if (fare == null) {
            throw new HttpError(400, "No fare for this vehicle type in this city");
        }
        JsonObject fareDetails = Json.pick(fare, "baseFare", "kmFare", "minimumDistance", "perMinuteFare", "waitingFare");
        fareDetails.addProperty("fareType", "distance");
        fareDetails.addProperty("isFixed", false);
        fareDetails.add("others", Json.pick(fare, "gstPercentage", "commissionPercentage"));
        trip = Json.copy(trip);
        trip.add("fareDetails", fareDetails);
        trip.addProperty("isFutureBooking", false);
        trip.addProperty("isPromoApplied", false);
        double[] drop = point(Json.objAt(trip, "dropLocation"));
        if (drop != null) {
            trip.addProperty("distance", round(km(point(Json.objAt(trip, "pickupLocation")), drop)));
            trip.addProperty("distanceUnits", "km");
        }
        trip.add("time", new JsonObject());

        JsonObject traveller = Json.objAt(body, "travelingPersonDetails");
        JsonObject b = Json.obj(
                "uniqueTripID", "TRIP" + Backend.randomDigits(8),
                "locationID", locationID,
                "passengerID", Json.str(body, "passengerID"),
                "passengerDetails", Json.obj(
                        "firstName", traveller == null ? "" : Json.str(traveller, "travelingPersonName"),
                        "lastName", "",
                        "phone", traveller == null ? "" : Json.str(traveller, "travelingPersonPhone"),
                        "passengerImage", ""),
                "travelingPersonDetails", traveller,
                "vehichleDetails", Json.objAt(body, "vehichleDetails"),
                "bookingBy", Json.objAt(body, "bookingBy"),
                "deviceDetails", Json.objAt(body, "deviceDetails"),
                "tripDetails", trip,
                "bookingStatusID", "1",
                "rejection", new JsonArray(),
                "status", true);
        b.entrySet().removeIf(e -> e.getValue().isJsonNull());
        return booking("Booking created", bookings().insert(b));
    }

    // ------------------------------------------------------------------ driver

    /**
     * POST api/bookings/tripCheck {currentLocation {latitude, longitude}} (the app's timer spells
     * it "longitutde"): the waiting booking of the driver's city nearest to the driver, for a
     * driver who is online; 404 noDataAvailable otherwise.
     */
    static Reply tripCheck(Request req) {
        JsonObject driver = req.requireUser();
        String driverId = Json.str(driver, "_id");
        if (!DRIVER_ONLINE.contains(String.valueOf(Json.str(driver, "driverStatusID")))) {
            return noData("Driver is not online");
        }
        double[] at = point(Json.objAt(req.body(), "currentLocation"));
        if (at == null) {
            JsonElement last = driver.get("currentLocation");
            if (last != null && last.isJsonArray() && last.getAsJsonArray().size() > 0) {
                last = last.getAsJsonArray().get(0);
            }
            at = last != null && last.isJsonObject() ? point(last.getAsJsonObject()) : null;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject b : bookings().all()) {
            if (!WAITING.contains(Json.str(b, "bookingStatusID"))
                    || !String.valueOf(Json.str(driver, "locationID")).equals(Json.str(b, "locationID"))
                    || rejectedBy(b, driverId)) {
                continue;
            }
            double[] pickup = point(Json.objAt(b, "tripDetails.pickupLocation"));
            double d = at == null || pickup == null ? 0 : km(at, pickup);
            if (nearest == null || d < best) {
                nearest = b;
                best = d;
            }
        }
        return nearest == null ? noData("No booking available") : booking("Booking found", nearest);
    }

    /** GET api/bookings/{id}: the booking, for tracking. */
    static Reply get(Request req) {
        req.requireUser();
        JsonObject b = bookings().byId(req.param("id"));
        return b == null ? noData("Booking not found") : booking("Booking details", b);
    }

    /**
     * PUT api/bookings/{id} {bookingStatusID, ...}: "2" accept (pojo.DriverConformationPojo),
     * "3" decline, "8" arrived {arrivedLocation}, "9" started {startedLocation}, "10" trip end
     * {waitingSecs, droppedLocation}, which computes the fare, "12" payment collected
     * {paymentCollected}.
     */
    static Reply update(Request req) {
        JsonObject driver = req.requireUser();
        String driverId = Json.str(driver, "_id");
        JsonObject b = bookings().byId(req.param("id"));
        if (b == null) {
            return noData("Booking not found");
        }
        JsonObject body = req.body();
        String status = req.requireString("bookingStatusID");
        String current = Json.str(b, "bookingStatusID");
        JsonObject time = child(child(b, "tripDetails"), "time");
        String now = Json.now();
        String driverStatus;
        switch (status) {
            case "2":
            case "3":
                if (!WAITING.contains(current) || rejectedBy(b, driverId)) {
                    throw new HttpError(409, "This booking is no longer available");
                }
                if (status.equals("2")) {
                    b.addProperty("driverID", driverId);
                    b.add("vehicleDetails", body.has("vehicleDetails") ? body.get("vehicleDetails") : new JsonObject());
                    b.add("driverDetails", Json.pick(driver, "_id", "firstName", "lastName", "phone", "photo", "rating"));
                    time.addProperty("tripAccepted", now);
                    driverStatus = "8";
                } else {
                    JsonArray rejection = b.has("rejection") ? b.getAsJsonArray("rejection") : new JsonArray();
                    rejection.add(driverId);
                    b.add("rejection", rejection);
                    driverStatus = "3";
                }
                break;
            case "8":
                step(b, driverId, "2");
                completion(b).add("arrivedLocation", place(Json.objAt(body, "arrivedLocation"), now));
                time.addProperty("tripArrived", now);
                driverStatus = "9";
                break;
            case "9":
                step(b, driverId, "8");
                completion(b).add("startedLocation", place(Json.objAt(body, "startedLocation"), now));
                completion(b).add("pickedUpLocation", place(Json.objAt(body, "startedLocation"), now));
                time.addProperty("tripStarted", now);
                driverStatus = "10";
                break;
            case "10":
                step(b, driverId, "9");
                completion(b).add("droppedLocation", place(Json.objAt(body, "droppedLocation"), now));
                Double waitingSecs = Json.num(body, "waitingSecs");
                computeFare(b, waitingSecs == null ? 0 : waitingSecs, now);
                driverStatus = "10";
                break;
            case "12":
                step(b, driverId, "10", "11");
                b.addProperty("paymentCollected", Json.str(body, "paymentCollected"));
                time.addProperty("paymentCollected", now);
                time.addProperty("tripCompletion", now);
                driverStatus = "3";
                break;
            default:
                throw new HttpError(400, "bookingStatusID " + status + " cannot be set here");
        }
        b.addProperty("bookingStatusID", status);
        b.addProperty("modifiedAt", now);
        Store.collection(Account.DRIVERS).update(driverId, Json.obj("driverStatusID", driverStatus));
        return booking("Booking updated", b);
    }

    /** Answers 409 unless the booking is this driver's and stands at one of the given statuses. */
    private static void step(JsonObject b, String driverId, String... from) {
        if (!String.valueOf(driverId).equals(Json.str(b, "driverID"))) {
            throw new HttpError(403, "This booking is not assigned to you");
        }
        if (!Arrays.asList(from).contains(Json.str(b, "bookingStatusID"))) {
            throw new HttpError(409, "The booking is not at that step");
        }
    }

    /**
     * The fare from the booking's fare data: base fare, the distance beyond the minimum at the km
     * fare, the travel minutes at the per-minute fare and the waiting minutes at the waiting fare,
     * plus GST; the driver's deduction is the GST and the commission. The distance is the straight
     * line from the start to the drop point.
     */
    static void computeFare(JsonObject b, double waitingSecs, String now) {
        JsonObject done = completion(b);
        double[] from = point(Json.objAt(done, "startedLocation"));
        double[] to = point(Json.objAt(done, "droppedLocation"));
        double km = round(from == null || to == null ? 0 : km(from, to));
        String started = Json.str(done, "startedLocation.time");
        double travelMinutes = round(started == null ? 0
                : (Instant.parse(now).toEpochMilli() - Instant.parse(started).toEpochMilli()) / 60000.0);
        double waitingMinutes = round(waitingSecs / 60.0);

        JsonObject fare = child(child(b, "tripDetails"), "fareDetails");
        double minutesFare = round(travelMinutes * value(fare, "perMinuteFare"));
        double subTotal = round(value(fare, "baseFare")
                + Math.max(0, km - value(fare, "minimumDistance")) * value(fare, "kmFare")
                + minutesFare + waitingMinutes * value(fare, "waitingFare"));
        JsonObject others = child(fare, "others");
        double gst = round(subTotal * value(others, "gstPercentage") / 100);
        double total = round(subTotal + gst);
        double commission = round(total * value(others, "commissionPercentage") / 100);
        fare.addProperty("minutesFare", minutesFare);
        fare.addProperty("subTotal", subTotal);
        fare.addProperty("tax", gst);
        fare.addProperty("totalAmount", total);
        others.addProperty("gstAmount", gst);
        others.addProperty("commissionAmount", commission);
        others.addProperty("tripDeduction", 0);
        others.addProperty("totalDeduction", round(gst + commission));
        done.add("distance", Json.obj("distance", km, "distanceUnits", "km",
                "tripDuration", Json.obj("waitingMinutes", waitingMinutes, "travelMinutes", travelMinutes)));
    }

    private static JsonObject completion(JsonObject b) {
        return child(b, "tripCompletionDetails");
    }

    /** The object under this key, added empty when missing. */
    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    /** A location the app sent ({formattedAddress, latitude, longitude}) with the time of the step. */
    private static JsonObject place(JsonObject sent, String now) {
        JsonObject p = sent == null ? new JsonObject() : Json.copy(sent);
        if (!p.has("formattedAddress")) {
            p.addProperty("formattedAddress", "");
        }
        p.addProperty("time", now);
        return p;
    }

    private static boolean rejectedBy(JsonObject b, String driverId) {
        JsonElement r = b.get("rejection");
        return r != null && r.isJsonArray() && r.getAsJsonArray().contains(Json.of(driverId));
    }

    private static double value(JsonObject o, String field) {
        Double d = o == null ? null : Json.num(o, field);
        return d == null ? 0 : d;
    }

    /**
     * {lat, lng} of a location: GeoJSON "coordinates" [lng, lat], or "latitude" with "longitude"
     * (or the app's "longitutde"); null when it has none.
     */
    static double[] point(JsonObject o) {
        if (o == null) {
            return null;
        }
        try {
            JsonElement c = o.get("coordinates");
            if (c != null && c.isJsonArray() && c.getAsJsonArray().size() == 2) {
                return new double[]{c.getAsJsonArray().get(1).getAsDouble(), c.getAsJsonArray().get(0).getAsDouble()};
            }
            Double lat = Json.num(o, "latitude");
            Double lng = Json.num(o, "longitude") != null ? Json.num(o, "longitude") : Json.num(o, "longitutde");
            return lat == null || lng == null ? null : new double[]{lat, lng};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
