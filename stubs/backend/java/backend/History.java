// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). History endpoints: the driver's trips, one trip, wallet transactions with their
// reasons, and recharges over a date range.
package backend;

import backend.Backend.HttpError;
import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Collections: "bookings" (seed/bookings.json; the trip screens add to it), "transactions",
 * "transactionReasons" and "recharges" (the recharge screens add to it).
 *
 * Seed dates: bookings, transactions and recharges are written as if the seed were loaded on
 * SEED_DAY (2024-01-31), their "...Z" text read as local wall time. {@link #seedDates()} moves
 * every such date (any on or before SEED_DAY) forward by the days from SEED_DAY to today, keeping
 * the time of day, and stores it as UTC; later dates (records made at run time) are left alone.
 * Store.load() calls it, so every reader sees dates around today.
 */
public final class History {

    public static final String BOOKINGS = "bookings";
    public static final String TRANSACTIONS = "transactions";
    public static final String TRANSACTION_REASONS = "transactionReasons";
    public static final String RECHARGES = "recharges";

    static final LocalDate SEED_DAY = LocalDate.of(2024, 1, 31);
    static final List<String> ONGOING = Arrays.asList("2", "8", "9", "10", "11");
    static final List<String> PAST = Arrays.asList("4", "5", "6", "7", "12");

    private History() {
    }

    public static void register() {
        Backend.route("GET", "api/bookings/driverTripHistory/{id}", History::tripHistory);
        Backend.route("GET", "api/bookings/tripDetails/{id}", History::tripDetails);
        Backend.route("GET", "api/transactions/driver/{id}", History::transactions);
        Backend.route("GET", "api/transactionReasons", History::transactionReasons);
        Backend.route("GET", "api/rechargeHistory/getDriverRechargeHistory/{id}", History::recharges);
    }

    /**
     * GET api/bookings/driverTripHistory/{driverId}: {message, data:[{ongoingTrips, pastTrips}]},
     * newest first; passengerDetails and driverDetails as lists, fareDetails.totalAmount a number.
     */
    static Reply tripHistory(Request req) {
        req.requireSelf(req.param("id"));
        JsonArray ongoing = new JsonArray();
        JsonArray past = new JsonArray();
        for (JsonObject b : newestFirst(Store.collection(BOOKINGS).find("driverID", req.param("id")), "createdAt")) {
            String status = Json.str(b, "bookingStatusID");
            if (ONGOING.contains(status)) {
                ongoing.add(historyTrip(b));
            } else if (PAST.contains(status)) {
                past.add(historyTrip(b));
            }
        }
        return Reply.ok(Json.obj("message", "Trip history", "data",
                Json.arr(Json.obj("ongoingTrips", ongoing, "pastTrips", past))));
    }

    private static JsonObject historyTrip(JsonObject booking) {
        JsonObject t = Json.copy(booking);
        for (String list : new String[]{"passengerDetails", "driverDetails"}) {
            JsonElement e = t.get(list);
            if (e == null || e.isJsonNull()) {
                t.add(list, new JsonArray());
            } else if (!e.isJsonArray()) {
                t.add(list, Json.arr(e));
            }
        }
        JsonObject fare = Json.objAt(t, "tripDetails.fareDetails");
        Double total = Json.num(t, "tripDetails.fareDetails.totalAmount");
        if (fare != null && total != null) {
            fare.addProperty("totalAmount", total);
        }
        return t;
    }

    /** GET api/bookings/tripDetails/{bookingId}: {message, data:{the booking}} of the caller's trip. */
    static Reply tripDetails(Request req) {
        req.requireUser();
        JsonObject b = Store.collection(BOOKINGS).byId(req.param("id"));
        if (b == null || !req.userId().equals(Json.str(b, "driverID"))) {
            return Reply.message(404, "Trip not found");
        }
        return Reply.ok(Json.obj("message", "Trip details", "data", Json.copy(b)));
    }

    /** GET api/transactions/driver/{driverId}: {message, data:[transactions, newest first]}. */
    static Reply transactions(Request req) {
        req.requireSelf(req.param("id"));
        JsonArray data = new JsonArray();
        for (JsonObject t : newestFirst(Store.collection(TRANSACTIONS).find("driverID", req.param("id")), "transactionCompletedAt")) {
            data.add(Json.copy(t));
        }
        return Reply.ok(Json.obj("message", "Transaction history", "data", data));
    }

    /** GET api/transactionReasons/: {message, data:[{transactionStatusID, statusName}]}. */
    static Reply transactionReasons(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject r : Store.collection(TRANSACTION_REASONS).all()) {
            data.add(Json.pick(r, "_id", "transactionStatusID", "statusName"));
        }
        return Reply.ok(Json.obj("message", "Transaction reasons", "data", data));
    }

    /**
     * GET api/rechargeHistory/getDriverRechargeHistory/{driverId}/?startDate=yyyy-MM-dd&endDate=..:
     * {status:200, message, data:[recharges made on those local days, newest first]}; without
     * dates, all of them.
     */
    static Reply recharges(Request req) {
        req.requireSelf(req.param("id"));
        LocalDate from = day(req.query("startDate"), LocalDate.MIN);
        LocalDate to = day(req.query("endDate"), LocalDate.MAX);
        JsonArray data = new JsonArray();
        for (JsonObject r : newestFirst(Store.collection(RECHARGES).find("driverID", req.param("id")), "createdAt")) {
            LocalDate made = localDay(Json.str(r, "createdAt"));
            if (made != null && !made.isBefore(from) && !made.isAfter(to)) {
                data.add(Json.copy(r));
            }
        }
        return Reply.ok(Json.obj("status", 200, "message", "Recharge history", "data", data));
    }

    /** The yyyy-MM-dd date of a query parameter; none when it is empty. */
    static LocalDate day(String text, LocalDate none) {
        if (text == null || text.trim().isEmpty()) {
            return none;
        }
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "Dates must be yyyy-MM-dd");
        }
    }

    /** The local day of a stored UTC date, or null. */
    private static LocalDate localDay(String iso) {
        try {
            return java.time.Instant.parse(iso).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> docs, String dateField) {
        List<JsonObject> l = new ArrayList<>(docs);
        l.sort(Comparator.comparing((JsonObject d) -> {
            String s = Json.str(d, dateField);
            return s != null ? s : String.valueOf(Json.str(d, "createdAt"));
        }).reversed());
        return l;
    }

    /** Moves the seed-day dates of bookings, transactions and recharges to the load day (see above). */
    static void seedDates() {
        long days = ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now());
        for (String c : new String[]{BOOKINGS, TRANSACTIONS, RECHARGES}) {
            for (JsonObject d : Store.collection(c).all()) {
                shift(d, days);
            }
        }
    }

    private static void shift(JsonElement e, long days) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                shift(x, days);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                String s = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : null;
                if (s != null && s.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z")
                        && s.compareTo(SEED_DAY.plusDays(1).toString()) < 0) {
                    LocalDateTime t = LocalDateTime.parse(s.substring(0, 23)).plusDays(days);
                    m.setValue(new JsonPrimitive(Json.isoDate(Date.from(t.atZone(ZoneId.systemDefault()).toInstant()))));
                } else {
                    shift(v, days);
                }
            }
        }
    }
}
