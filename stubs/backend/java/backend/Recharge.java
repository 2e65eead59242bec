// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). Wallet recharge: the record made before paying, and the payment's outcome.
package backend;

import backend.Backend.HttpError;
import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Recharge records live in the "recharges" collection, in the shape the recharge history reads:
 * {_id, driverID, rechargeAmount, rechargeTypeID, rechargeStatus, uniqueRechargeID, __v,
 * deductions[], otherDetails{deductionAmount, creditedAmount}, createdAt, modifiedAt}. A new record
 * is "Pending" until the app reports "Success" (which credits the driver's accountBalance with
 * creditedAmount) or "Failure" (nothing credited).
 */
public final class Recharge {

    public static final String RECHARGES = "recharges";
    /** The recharge type of a payment made in the app (seed/rechargeTypes.json: Online Payment). */
    static final String ONLINE_PAYMENT = "1";
    static final String PENDING = "Pending";

    private Recharge() {
    }

    public static void register() {
        Backend.route("POST", "api/rechargeHistory", Recharge::create);
        Backend.route("PUT", "api/rechargeHistory/{id}", Recharge::updateStatus);
    }

    /** POST api/rechargeHistory {driverID, rechargeAmount}: the new record in data. */
    static Reply create(Request req) {
        String driverID = req.requireString("driverID");
        req.requireSelf(driverID);
        String amount = req.requireString("rechargeAmount").trim();
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (!(value > 0) || Double.isInfinite(value)) {
            throw new HttpError(400, "The recharge amount must be more than zero");
        }
        JsonObject record = Store.collection(RECHARGES).insert(Json.obj(
                "driverID", driverID,
                "rechargeAmount", value,
                "rechargeTypeID", ONLINE_PAYMENT,
                "rechargeStatus", PENDING,
                "uniqueRechargeID", "RCH" + Backend.randomDigits(6),
                "__v", 0,
                "deductions", new JsonArray(),
                "otherDetails", Json.obj("deductionAmount", 0, "creditedAmount", value)));
        return Reply.ok(Json.obj("message", "Recharge initiated", "data", Json.copy(record)));
    }

    /** PUT api/rechargeHistory/{id} {rechargeStatus: "Success"|"Failure"}, once per record. */
    static Reply updateStatus(Request req) {
        JsonObject record = Store.collection(RECHARGES).byId(req.param("id"));
        if (record == null) {
            return Reply.message(404, "Recharge not found");
        }
        req.requireSelf(Json.str(record, "driverID"));
        String status = req.requireString("rechargeStatus");
        if (!status.equals("Success") && !status.equals("Failure")) {
            return Reply.message(400, "rechargeStatus must be Success or Failure");
        }
        if (!PENDING.equals(Json.str(record, "rechargeStatus"))) {
            return Reply.message(409, "Recharge already " + Json.str(record, "rechargeStatus"));
        }
        if (status.equals("Success")) {
            JsonObject driver = Store.collection(Account.DRIVERS).byId(Json.str(record, "driverID"));
            double balance = Json.num(driver, "accountBalance") + Json.num(record, "otherDetails.creditedAmount");
            Store.collection(Account.DRIVERS).update(Json.str(driver, "_id"),
                    Json.obj("accountBalance", Math.round(balance * 100) / 100.0));
        } else {
            Json.objAt(record, "otherDetails").addProperty("creditedAmount", 0);
        }
        Store.collection(RECHARGES).update(Json.str(record, "_id"), Json.obj("rechargeStatus", status));
        return Reply.ok(Json.obj("message", "Recharge " + status, "data", Json.copy(record)));
    }
}
