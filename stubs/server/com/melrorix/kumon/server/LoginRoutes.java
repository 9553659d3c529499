/*
 * Stand-in server routes of the login area: countries, login (password check, failed-attempt count and
 * lockout, one-time code for a device not yet verified), one-time code verify/resend, device token.
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonObject;

final class LoginRoutes {

    static final int MAX_ATTEMPTS = 5;
    static final long LOCKOUT_SECONDS = 300;
    static final long OTP_SECONDS = 300;

    static void register(StandInServer s) {
        s.get("countries", req -> StandInServer.Reply.ok(s.list("countries")));
        s.post("login", req -> login(s, req));
        s.post("otp/verify", req -> verifyOtp(s, req));
        s.post("otp/resend", req -> resendOtp(s, req));
        s.post("device-token", req -> deviceToken(s, req));
    }

    private static StandInServer.Reply login(StandInServer s, StandInServer.Request req) {
        String id = req.str("email").trim();
        String password = req.str("password");
        String country = req.str("sys_country_cd");
        String deviceId = req.str("device_id");
        if (id.isEmpty() || password.isEmpty()) {
            return StandInServer.Reply.error("Please enter your email or ID and your password.");
        }
        JsonObject user = s.find("users", "email", id);
        if (user == null) {
            user = s.find("users", "login_id", id);
        }
        if (user == null) {
            return StandInServer.Reply.error("Invalid email/ID or password.");
        }
        long now = System.currentTimeMillis();
        long lockedUntil = user.has("locked_until") ? user.get("locked_until").getAsLong() : 0L;
        if (lockedUntil > now) {
            return StandInServer.Reply.error(lockedMessage(lockedUntil - now));
        }
        if (!country.isEmpty() && !country.equalsIgnoreCase(StandInServer.text(user, "sys_country_cd"))) {
            return StandInServer.Reply.error("This account is not registered in the selected country.");
        }
        if (!password.equals(StandInServer.text(user, "password"))) {
            int failed = (user.has("failed_attempts") ? user.get("failed_attempts").getAsInt() : 0) + 1;
            if (failed >= MAX_ATTEMPTS) {
                user.addProperty("failed_attempts", 0);
                user.addProperty("locked_until", now + LOCKOUT_SECONDS * 1000L);
                s.log("account " + StandInServer.text(user, "email") + " locked for " + LOCKOUT_SECONDS + " s");
                return StandInServer.Reply.error(lockedMessage(LOCKOUT_SECONDS * 1000L));
            }
            user.addProperty("failed_attempts", failed);
            int left = MAX_ATTEMPTS - failed;
            return StandInServer.Reply.error("Invalid email/ID or password. " + left
                    + (left == 1 ? " attempt" : " attempts") + " left.");
        }
        user.addProperty("failed_attempts", 0);
        user.addProperty("locked_until", 0L);
        JsonObject device = deviceDetail(s, user, deviceId);
        if (device.get("verified").getAsBoolean()) {
            return StandInServer.Reply.ok("Login successful.", session(s, user));
        }
        String email = StandInServer.text(user, "email");
        JsonObject challenge = issueOtp(s, email, device);
        challenge.addProperty("otp_required", true);
        return StandInServer.Reply.ok("A one-time password has been sent to " + email + ".", challenge);
    }

    private static StandInServer.Reply verifyOtp(StandInServer s, StandInServer.Request req) {
        String email = req.str("email").trim();
        JsonObject device = otpDevice(s, req, email);
        if (device == null) {
            return StandInServer.Reply.error("This one-time password request is not valid. Please log in again.");
        }
        String result = s.checkCode("otp", email, req.str("otp"));
        if (result.equals("expired")) {
            return StandInServer.Reply.error("The one-time password has expired. Please request a new one.");
        }
        if (!result.equals("ok")) {
            return StandInServer.Reply.error("The one-time password is incorrect.");
        }
        device.addProperty("verified", true);
        return StandInServer.Reply.ok("Verified.", session(s, s.find("users", "email", email)));
    }

    private static StandInServer.Reply resendOtp(StandInServer s, StandInServer.Request req) {
        String email = req.str("email").trim();
        JsonObject device = otpDevice(s, req, email);
        if (device == null) {
            return StandInServer.Reply.error("This one-time password request is not valid. Please log in again.");
        }
        return StandInServer.Reply.ok("A new one-time password has been sent to " + email + ".", issueOtp(s, email, device));
    }

    private static JsonObject otpDevice(StandInServer s, StandInServer.Request req, String email) {
        JsonObject device = s.find("device_details", "id", req.str("device_detail_id"));
        return s.find("users", "email", email) == null || device == null
                || !email.equalsIgnoreCase(StandInServer.text(device, "email")) ? null : device;
    }

    private static JsonObject issueOtp(StandInServer s, String email, JsonObject device) {
        s.issueCode("otp", email, 6, OTP_SECONDS);
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.addProperty("otp_timer", String.valueOf(OTP_SECONDS));
        data.addProperty("device_detail_id", device.get("id").getAsInt());
        return data;
    }

    private static StandInServer.Reply deviceToken(StandInServer s, StandInServer.Request req) {
        JsonObject device = deviceDetail(s, req.user(), req.str("device_id"));
        device.addProperty("device_type", req.str("device_type"));
        device.addProperty("device_token", req.str("device_token"));
        return StandInServer.Reply.ok("Device token updated.", device);
    }

    private static JsonObject deviceDetail(StandInServer s, JsonObject user, String deviceId) {
        String email = StandInServer.text(user, "email");
        for (JsonObject device : s.all("device_details", "email", email)) {
            if (deviceId.equals(StandInServer.text(device, "device_id"))) {
                return device;
            }
        }
        JsonObject device = new JsonObject();
        device.addProperty("id", s.nextId("device_details"));
        device.addProperty("email", email);
        device.addProperty("device_id", deviceId);
        device.addProperty("verified", false);
        s.list("device_details").add(device);
        return device;
    }

    static JsonObject session(StandInServer s, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", s.issueToken(user));
        data.addProperty("document_url", s.fileUrl("documents"));
        return data;
    }

    private static String lockedMessage(long millisLeft) {
        long minutes = Math.max(1, (millisLeft + 59_999) / 60_000);
        return "Too many failed attempts: your account is locked. Please try again in " + minutes
                + (minutes == 1 ? " minute." : " minutes.");
    }
}
