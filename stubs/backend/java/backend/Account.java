// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). Account endpoints: login, logout, forgotten password with OTP, password change, device
// details, and the driver's profile (details, balance, alternate contact).
package backend;

import backend.Backend.HttpError;
import backend.Backend.Reply;
import backend.Backend.Request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Drivers live in the "drivers" collection (seed/drivers.json). Pending password resets live in
 * the unseeded collection "passwordResets": {_id (= the tempID), userID, phone, otp, verified,
 * attempts, expiresAt (epoch ms)}; a test can read the OTP from there instead of stdout.
 */
public final class Account {

    public static final String DRIVERS = "drivers";
    public static final String PASSWORD_RESETS = "passwordResets";

    /** How long an OTP (and a verified reset) stays usable. */
    static final long OTP_LIFETIME_MS = 10 * 60 * 1000L;
    /** Wrong OTPs allowed before the reset request is dropped. */
    static final int OTP_MAX_ATTEMPTS = 5;
    /** The app asks for at least six characters. */
    static final int MIN_PASSWORD_LENGTH = 6;

    // Phrases the app looks for (ChangePassword, FirebaseTokenGenerator, HomeScreenActivity).
    static final String MSG_PASSWORD_UPDATED = "Password updated Successfully";
    static final String MSG_PASSWORD_CHANGED = "Password Changed Successfully";
    static final String MSG_DEVICE_UPDATED = "User device details updated";

    private Account() {
    }

    public static void register() {
        Backend.route("POST", "auth/local", Account::login);
        Backend.route("PUT", "auth/local/logout/{id}", Account::logout);
        Backend.route("POST", "auth/local/forgotPassword", Account::forgotPassword);
        Backend.route("POST", "auth/local/resendOtp", Account::resendOtp);
        Backend.route("POST", "auth/local/verifyOtp", Account::verifyOtp);
        Backend.route("PUT", "auth/local/resetPassword/{tempID}/password", Account::resetPassword);
        Backend.route("PUT", "api/users/{id}/password", Account::changePassword);
        Backend.route("POST", "api/users/deviceDetails", Account::deviceDetails);
        Backend.route("GET", "api/users/{id}", Account::profile);
        Backend.route("PUT", "api/users/{id}", Account::updateProfile);
    }

    private static Store.Collection drivers() {
        return Store.collection(DRIVERS);
    }

    private static Store.Collection resets() {
        return Store.collection(PASSWORD_RESETS);
    }

    /** The driver with this phone and role, or null. */
    static JsonObject findByPhone(String phone, String role) {
        String p = phone == null ? "" : phone.trim();
        return drivers().findOne(d -> p.equals(Json.str(d, "phone"))
                && role.equalsIgnoreCase(String.valueOf(Json.str(d, "role"))));
    }

    private static String roleOf(Request req) {
        String role = req.bodyString("role");
        return role == null || role.trim().isEmpty() ? "driver" : role.trim();
    }

    // ------------------------------------------------------------------ login / logout

    /** POST auth/local {phone, password, role, deviceDetails, currentLocation}. */
    static Reply login(Request req) {
        String phone = req.bodyString("phone");
        String password = req.bodyString("password");
        if (phone == null || phone.trim().isEmpty() || password == null || password.isEmpty()) {
            return Reply.message(400, "Phone number and password are required");
        }
        JsonObject driver = findByPhone(phone, roleOf(req));
        if (driver == null || !password.equals(Json.str(driver, "password"))) {
            // Answered as a reply without data, which LoginPresenter shows as the failure.
            return Reply.message(200, "Invalid phone number or password");
        }
        String id = Json.str(driver, "_id");
        JsonObject changes = Json.obj("lastLoginAt", Json.now());
        JsonElement device = Json.get(req.body(), "deviceDetails");
        if (device != null && device.isJsonObject()) {
            changes.add("deviceDetails", device);
        }
        JsonElement location = Json.get(req.body(), "currentLocation");
        if (location != null && location.isJsonObject()) {
            changes.add("currentLocation", location);
        }
        drivers().update(id, changes);
        String token = Backend.issueToken(id);
        return Reply.ok(Json.obj(
                "message", "Login successful",
                "data", Json.obj("token", token, "userDetails", userDetails(driver))));
    }

    /** The user details LoginModel reads (all text), from a stored driver. */
    static JsonObject userDetails(JsonObject d) {
        return Json.obj(
                "driverID", text(d, "_id"),
                "firstName", text(d, "firstName"),
                "middlename", text(d, "middleName"),
                "lastname", text(d, "lastName"),
                "email", text(d, "email"),
                "phone", text(d, "phone"),
                "referralCode", text(d, "referralCode"),
                "role", text(d, "role"),
                "alternateContact", text(d, "alternateContact"),
                "rating", text(d, "rating"),
                "accountBalance", text(d, "accountBalance"));
    }

    private static String text(JsonObject o, String path) {
        String s = Json.str(o, path);
        return s == null ? "" : s;
    }

    /** PUT auth/local/logout/{id}, with the bearer token to drop. */
    static Reply logout(Request req) {
        req.requireSelf(req.param("id"));
        Backend.dropToken(req.token());
        return Reply.statusMessage(200, "Logged out successfully");
    }

    // ------------------------------------------------------------------ forgotten password

    /** POST auth/local/forgotPassword {phone, role}. */
    static Reply forgotPassword(Request req) {
        String phone = req.requireString("phone");
        JsonObject driver = findByPhone(phone, roleOf(req));
        if (driver == null) {
            // A reply with a message and no tempID, which the screen shows as the reason.
            return Reply.message(200, "No account is registered with this phone number");
        }
        String userId = Json.str(driver, "_id");
        resets().removeWhere(r -> Json.matches(r.get("userID"), userId));
        JsonObject reset = resets().insert(Json.obj("userID", userId, "phone", Json.str(driver, "phone")));
        sendNewOtp(reset);
        return Reply.ok(Json.obj("message", "OTP sent to your registered mobile number",
                "tempID", Json.str(reset, "_id")));
    }

    /** POST auth/local/resendOtp {phone, type:"resend"}: a new OTP for the pending request. */
    static Reply resendOtp(Request req) {
        String phone = req.requireString("phone");
        String type = req.bodyString("type");
        if (type != null && !type.equalsIgnoreCase("resend")) {
            return Reply.message(400, "Unsupported type: " + type);
        }
        JsonObject driver = findByPhone(phone, roleOf(req));
        if (driver == null) {
            // A reply with a message and no tempID, which the screen shows as the reason.
            return Reply.message(200, "No account is registered with this phone number");
        }
        String userId = Json.str(driver, "_id");
        JsonObject reset = resets().findOne("userID", userId);
        if (reset == null) {
            reset = resets().insert(Json.obj("userID", userId, "phone", Json.str(driver, "phone")));
        }
        sendNewOtp(reset);
        return Reply.ok(Json.obj("message", "OTP resent to your registered mobile number",
                "tempID", Json.str(reset, "_id")));
    }

    /** Gives the reset request a fresh 4-digit OTP and "texts" it (prints it). */
    private static void sendNewOtp(JsonObject reset) {
        String otp = Backend.randomDigits(4);
        resets().update(Json.str(reset, "_id"), Json.obj(
                "otp", otp,
                "verified", false,
                "attempts", 0,
                "expiresAt", System.currentTimeMillis() + OTP_LIFETIME_MS));
        System.out.println("[backend] SMS to " + Json.str(reset, "phone") + ": your OTP is " + otp
                + " (tempID " + Json.str(reset, "_id") + ")");
    }

    /** The pending reset request with this tempID; answers 404/400 when unknown or expired. */
    private static JsonObject liveReset(String tempId) {
        JsonObject reset = resets().byId(tempId);
        if (reset == null) {
            throw new HttpError(404, "Invalid or expired request, please ask for a new OTP");
        }
        Double expires = Json.num(reset, "expiresAt");
        if (expires == null || expires < System.currentTimeMillis()) {
            resets().remove(tempId);
            throw new HttpError(400, "OTP has expired, please ask for a new one");
        }
        return reset;
    }

    /** POST auth/local/verifyOtp {tempID, otp, role}. */
    static Reply verifyOtp(Request req) {
        String tempId = req.requireString("tempID");
        String otp = req.requireString("otp").trim();
        JsonObject reset;
        try {
            reset = liveReset(tempId);
        } catch (HttpError e) {
            // Refusals are replies with a message and no tempID, which OtpVerification shows.
            return Reply.message(200, e.getMessage());
        }
        JsonObject driver = drivers().byId(Json.str(reset, "userID"));
        if (driver == null || !roleOf(req).equalsIgnoreCase(String.valueOf(Json.str(driver, "role")))) {
            return Reply.message(400, "Invalid request for this role");
        }
        if (!otp.equals(Json.str(reset, "otp"))) {
            Double attempts = Json.num(reset, "attempts");
            int n = (attempts == null ? 0 : attempts.intValue()) + 1;
            if (n >= OTP_MAX_ATTEMPTS) {
                resets().remove(tempId);
                return Reply.message(200, "Too many wrong OTPs, please ask for a new one");
            }
            resets().update(tempId, Json.obj("attempts", n));
            return Reply.message(200, "Invalid OTP");
        }
        resets().update(tempId, Json.obj("verified", true,
                "expiresAt", System.currentTimeMillis() + OTP_LIFETIME_MS));
        return Reply.ok(Json.obj("message", "OTP verified successfully", "tempID", tempId));
    }

    /** PUT auth/local/resetPassword/{tempID}/password {tempID, newPassword, role}. */
    static Reply resetPassword(Request req) {
        String tempId = req.param("tempID");
        String bodyTempId = req.bodyString("tempID");
        if (bodyTempId != null && !bodyTempId.isEmpty() && !bodyTempId.equals(tempId)) {
            return Reply.message(400, "tempID in the body does not match the address");
        }
        String newPassword = req.requireString("newPassword");
        JsonObject reset = liveReset(tempId);
        if (!Boolean.TRUE.equals(bool(reset, "verified"))) {
            return Reply.message(403, "OTP not verified");
        }
        JsonObject driver = drivers().byId(Json.str(reset, "userID"));
        if (driver == null || !roleOf(req).equalsIgnoreCase(String.valueOf(Json.str(driver, "role")))) {
            return Reply.message(400, "Invalid request for this role");
        }
        checkNewPassword(newPassword);
        drivers().update(Json.str(driver, "_id"), Json.obj("password", newPassword));
        resets().remove(tempId);
        return Reply.ok(Json.obj("message", MSG_PASSWORD_CHANGED));
    }

    private static Boolean bool(JsonObject o, String path) {
        JsonElement e = Json.get(o, path);
        return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : null;
    }

    private static void checkNewPassword(String newPassword) {
        if (newPassword.length() < MIN_PASSWORD_LENGTH) {
            throw new HttpError(400, "New password must have at least " + MIN_PASSWORD_LENGTH + " characters");
        }
    }

    // ------------------------------------------------------------------ logged-in account

    /** PUT api/users/{id}/password {oldPassword, newPassword}, bearer of that user. */
    static Reply changePassword(Request req) {
        String id = req.param("id");
        req.requireSelf(id);
        String oldPassword = req.requireString("oldPassword");
        String newPassword = req.requireString("newPassword");
        if (!oldPassword.equals(Json.str(req.user(), "password"))) {
            // A reply without the success phrase, whose message ChangePassword shows.
            return Reply.message(200, "Old password is incorrect");
        }
        checkNewPassword(newPassword);
        drivers().update(id, Json.obj("password", newPassword));
        return Reply.ok(Json.obj("message", MSG_PASSWORD_UPDATED));
    }

    /** POST api/users/deviceDetails {deviceDetails:{...}, userID, userType}, bearer. */
    static Reply deviceDetails(Request req) {
        JsonElement device = Json.get(req.body(), "deviceDetails");
        if (device == null || !device.isJsonObject()) {
            return Reply.statusMessage(400, "deviceDetails is required");
        }
        String userId = req.bodyString("userID");
        if (userId != null && !userId.trim().isEmpty() && !userId.trim().equals(req.userId())) {
            return Reply.statusMessage(403, "Forbidden");
        }
        String userType = req.bodyString("userType");
        if (userType != null && !userType.equalsIgnoreCase(String.valueOf(Json.str(req.user(), "role")))) {
            return Reply.statusMessage(400, "userType does not match the user");
        }
        drivers().update(req.userId(), Json.obj("deviceDetails", device));
        return Reply.statusMessage(200, MSG_DEVICE_UPDATED);
    }

    // ------------------------------------------------------------------ profile

    /**
     * GET api/users/{id}, bearer of that user: the profile (MyProfileActivity) and the wallet
     * balance (HomeScreenActivity reads data.accountBalance as a number). The vehicle is the one
     * the driver took last (vehicleAccessedHistory), if any.
     */
    static Reply profile(Request req) {
        String id = req.param("id");
        req.requireSelf(id);
        JsonObject data = Json.pick(req.user(), "_id", "role", "firstName", "middleName", "lastName", "email",
                "phone", "alternateContact", "referralCode", "rating", "photo", "accountBalance");
        List<JsonObject> taken = Store.collection(Drivers.VEHICLE_ACCESS).find("driverID", id);
        JsonObject vehicle = taken.isEmpty() ? null
                : Store.collection(Drivers.VEHICLES).byId(Json.str(taken.get(taken.size() - 1), "vehicleID"));
        if (vehicle != null) {
            data.addProperty("vehicleType", Json.str(vehicle, "vehicleType"));
            data.addProperty("registrationNumber", Json.str(vehicle, "registrationNumber"));
        }
        return Reply.ok(Json.obj("message", "Driver details", "data", data));
    }

    /** PUT api/users/{id} {alternateContact}, bearer of that user. */
    static Reply updateProfile(Request req) {
        String id = req.param("id");
        req.requireSelf(id);
        String alternate = req.requireString("alternateContact").trim();
        if (!alternate.matches("[0-9]{10}")) {
            return Reply.message(400, "Alternate contact must be a 10 digit number");
        }
        drivers().update(id, Json.obj("alternateContact", alternate));
        return Reply.ok(Json.obj("message", "Alternate contact updated successfully",
                "data", Json.obj("alternateContact", alternate)));
    }
}
