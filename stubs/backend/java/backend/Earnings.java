// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). Earnings and statistics endpoints, worked out from the stored bookings, transactions
// and shifts.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Earnings: a completed booking (status "12") earns its fareDetails.totalAmount less
 * fareDetails.others.totalDeduction (commissionAmount + gstAmount + tripDeduction), on the local
 * day it was created. A wallet transaction's credit/debit lines with the reasons in OTHER add other
 * earnings or other deductions on the local day it completed; its other lines (recharges, trip
 * commission and GST, gateway fees) are not earnings.
 *
 * Statistics: the bookings created in the period that the driver had (driverID) or turned down
 * (his id in "rejection"): completed "12", cancelled "4"-"7", rejected; hours from the driver's
 * shifts (Drivers.SHIFTS: userID, startTime, endTime as the app sends them, "dd/M/yyyy
 * HH:mm:ss") and from the completed trips' tripStarted to tripCompletion.
 */
public final class Earnings {

    /** The transaction line reasons that count as other earnings (+) or other deductions (-). */
    static final Map<String, String> OTHER = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        OTHER.put("Km Based Bonus", "kmBasedBonus");
        OTHER.put("Referral Bonus", "referralReward");
        OTHER.put("Promotional Bonus", "promotional");
        OTHER.put("Mobile Rent", "mobileRentFee");
        OTHER.put("Cancellation Fee", "cancellationFee");
    }

    private Earnings() {
    }

    public static void register() {
        Backend.route("GET", "api/transactions/earnings/{id}", Earnings::earnings);
        Backend.route("GET", "api/statistics/{id}", Earnings::statistics);
    }

    /**
     * GET api/transactions/earnings/{driverId}/?startDate=yyyy-MM-dd&endDate=yyyy-MM-dd (both
     * optional): {status:200, message, data:{overallEarnings, overallDeduction, tripEarnings,
     * otherEarnings{kmBasedBonus, referralReward, promotional}, tripDeductions{gstDeduction,
     * commissionDeduction, tripDeduction}, otherDeductions{mobileRentFee, cancellationFee},
     * dateWiseSplitUp:[{date, earnings}] newest first, tripsList:[completed trips]}}; amounts as
     * text with two decimals, earnings per day a number.
     */
    static Reply earnings(Request req) {
        String driver = req.param("id");
        req.requireSelf(driver);
        LocalDate from = History.day(req.query("startDate"), LocalDate.MIN);
        LocalDate to = History.day(req.query("endDate"), LocalDate.MAX);

        Map<String, Double> sum = new TreeMap<>();
        Map<LocalDate, Double> perDay = new TreeMap<>(Comparator.reverseOrder());
        JsonArray trips = new JsonArray();
        for (JsonObject b : oldestFirst(Store.collection(History.BOOKINGS).find("driverID", driver))) {
            LocalDate d = localDay(Json.str(b, "createdAt"));
            if (!"12".equals(Json.str(b, "bookingStatusID")) || !within(d, from, to)) {
                continue;
            }
            double total = amount(b, "tripDetails.fareDetails.totalAmount");
            double deduction = amount(b, "tripDetails.fareDetails.others.totalDeduction");
            add(sum, "tripFare", total);
            add(sum, "tripDeductionTotal", deduction);
            add(sum, "gstDeduction", amount(b, "tripDetails.fareDetails.others.gstAmount"));
            add(sum, "commissionDeduction", amount(b, "tripDetails.fareDetails.others.commissionAmount"));
            add(sum, "tripDeduction", amount(b, "tripDetails.fareDetails.others.tripDeduction"));
            add(perDay, d, total - deduction);
            JsonObject trip = Json.pick(b, "_id", "uniqueTripID", "bookingStatusID", "driverID", "createdAt");
            trip.add("tripDetails", Json.obj("fareDetails", Json.pick(b, "tripDetails.fareDetails.totalAmount", "tripDetails.fareDetails.others")));
            trips.add(trip);
        }
        for (JsonObject t : Store.collection(History.TRANSACTIONS).find("driverID", driver)) {
            LocalDate d = localDay(completedAt(t));
            if (!within(d, from, to)) {
                continue;
            }
            for (String lines : new String[]{"credit", "debits"}) {
                JsonElement list = t.get(lines);
                for (JsonElement l : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    String key = l.isJsonObject() ? OTHER.get(String.valueOf(Json.str(l.getAsJsonObject(), "reason"))) : null;
                    if (key != null) {
                        double a = amount(l.getAsJsonObject(), "amount");
                        boolean deduction = key.equals("mobileRentFee") || key.equals("cancellationFee");
                        add(sum, key, a);
                        add(sum, deduction ? "otherDeductionTotal" : "otherEarningTotal", a);
                        add(perDay, d, deduction ? -a : a);
                    }
                }
            }
        }

        double tripEarnings = get(sum, "tripFare") - get(sum, "tripDeductionTotal");
        JsonArray dateWise = new JsonArray();
        for (Map.Entry<LocalDate, Double> e : perDay.entrySet()) {
            dateWise.add(Json.obj("date", e.getKey().toString(), "earnings", Math.round(e.getValue() * 100) / 100.0));
        }
        JsonObject data = Json.obj(
                "overallEarnings", money(tripEarnings + get(sum, "otherEarningTotal") - get(sum, "otherDeductionTotal")),
                "overallDeduction", money(get(sum, "tripDeductionTotal") + get(sum, "otherDeductionTotal")),
                "tripEarnings", money(tripEarnings),
                "otherEarnings", Json.obj("kmBasedBonus", money(get(sum, "kmBasedBonus")),
                        "referralReward", money(get(sum, "referralReward")), "promotional", money(get(sum, "promotional"))),
                "tripDeductions", Json.obj("gstDeduction", money(get(sum, "gstDeduction")),
                        "commissionDeduction", money(get(sum, "commissionDeduction")), "tripDeduction", money(get(sum, "tripDeduction"))),
                "otherDeductions", Json.obj("mobileRentFee", money(get(sum, "mobileRentFee")),
                        "cancellationFee", money(get(sum, "cancellationFee"))),
                "dateWiseSplitUp", dateWise,
                "tripsList", trips);
        return Reply.ok(Json.obj("status", 200, "message", "Earnings", "data", data));
    }

    /**
     * GET api/statistics/{driverId}/?startDate=yyyy-MM-dd&endDate=yyyy-MM-dd (empty: all time):
     * {status:200, message, data:{totalTrips, completedTrips, rejectedTrips, cancelledTrips,
     * loginHours, breakHours, inTripHours, idleHours}}, counts as text and hours as "HH:mm".
     */
    static Reply statistics(Request req) {
        String driver = req.param("id");
        req.requireSelf(driver);
        LocalDate from = History.day(req.query("startDate"), LocalDate.MIN);
        LocalDate to = History.day(req.query("endDate"), LocalDate.MAX);

        int total = 0, completed = 0, rejected = 0, cancelled = 0;
        long inTrip = 0;
        for (JsonObject b : Store.collection(History.BOOKINGS).all()) {
            boolean had = driver.equals(Json.str(b, "driverID"));
            boolean turnedDown = b.has("rejection") && b.get("rejection").isJsonArray()
                    && b.getAsJsonArray("rejection").toString().contains("\"" + driver + "\"");
            if (!(had || turnedDown) || !within(localDay(Json.str(b, "createdAt")), from, to)) {
                continue;
            }
            total++;
            String status = String.valueOf(Json.str(b, "bookingStatusID"));
            if (turnedDown && !had) {
                rejected++;
            } else if (status.equals("12")) {
                completed++;
                inTrip += millis(Json.str(b, "tripDetails.time.tripStarted"), Json.str(b, "tripDetails.time.tripCompletion"));
            } else if (status.matches("[4-7]")) {
                cancelled++;
            }
        }

        // Shifts that began in the period; a shift still open counts up to now. A break is the gap
        // between one shift's end and the next one's start on the same day.
        List<long[]> shifts = new ArrayList<>();
        for (JsonObject s : Store.collection(Drivers.SHIFTS).find("userID", driver)) {
            Date start = shiftTime(Json.str(s, "startTime"));
            Date end = shiftTime(Json.str(s, "endTime"));
            if (start != null && within(start.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), from, to)) {
                shifts.add(new long[]{start.getTime(), end != null ? end.getTime() : System.currentTimeMillis()});
            }
        }
        shifts.sort(Comparator.comparingLong(s -> s[0]));
        long login = 0, breaks = 0;
        for (int i = 0; i < shifts.size(); i++) {
            login += Math.max(0, shifts.get(i)[1] - shifts.get(i)[0]);
            if (i > 0 && sameDay(shifts.get(i - 1)[1], shifts.get(i)[0])) {
                breaks += Math.max(0, shifts.get(i)[0] - shifts.get(i - 1)[1]);
            }
        }

        JsonObject data = Json.obj("totalTrips", String.valueOf(total), "completedTrips", String.valueOf(completed),
                "rejectedTrips", String.valueOf(rejected), "cancelledTrips", String.valueOf(cancelled),
                "loginHours", hours(login), "breakHours", hours(breaks), "inTripHours", hours(inTrip),
                "idleHours", hours(Math.max(0, login - inTrip)));
        return Reply.ok(Json.obj("status", 200, "message", "Statistics", "data", data));
    }

    private static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return d != null && !d.isBefore(from) && !d.isAfter(to);
    }

    /** The local day of a stored UTC date, or null. */
    private static LocalDate localDay(String iso) {
        try {
            return Instant.parse(iso).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String completedAt(JsonObject t) {
        String at = Json.str(t, "transactionCompletedAt");
        return at != null ? at : Json.str(t, "createdAt");
    }

    private static long millis(String fromIso, String toIso) {
        try {
            return Math.max(0, Instant.parse(toIso).toEpochMilli() - Instant.parse(fromIso).toEpochMilli());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Date shiftTime(String text) {
        try {
            return text == null ? null : new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean sameDay(long a, long b) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochMilli(a).atZone(zone).toLocalDate().equals(Instant.ofEpochMilli(b).atZone(zone).toLocalDate());
    }

    private static List<JsonObject> oldestFirst(List<JsonObject> docs) {
        List<JsonObject> l = new ArrayList<>(docs);
        l.sort(Comparator.comparing(d -> String.valueOf(Json.str(d, "createdAt"))));
        return l;
    }

    private static double amount(JsonObject o, String path) {
        Double v = Json.num(o, path);
        return v == null ? 0 : v;
    }

    private static <K> void add(Map<K, Double> sums, K key, double value) {
        sums.merge(key, value, Double::sum);
    }

    private static double get(Map<String, Double> sums, String key) {
        return sums.getOrDefault(key, 0.0);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0 + 0.0);
    }

    private static String hours(long millis) {
        long minutes = millis / 60000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
