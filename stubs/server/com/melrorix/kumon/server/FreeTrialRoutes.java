/*
 * Stand-in server routes of the free trial: a free-trial code is issued for a device in a country that
 * offers a trial (printed on the log in place of mail), and checked; a right code opens a trial session.
 * Requests and sessions are kept under the seed keys "free_trial_requests" and "free_trials".
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonObject;

final class FreeTrialRoutes {

    static final long CODE_SECONDS = 600;

    static void register(StandInServer s) {
        s.post("free-trial/code", req -> requestCode(s, req));
        s.post("free-trial/verify", req -> verify(s, req));
    }

    private static StandInServer.Reply requestCode(StandInServer s, StandInServer.Request req) {
        String countryCode = req.str("country_code").trim();
        String deviceId = req.str("device_id").trim();
        if (deviceId.isEmpty()) {
            return StandInServer.Reply.error("This device could not be identified.");
        }
        JsonObject country = s.find("countries", "sys_country_cd", countryCode);
        if (country == null || !"1".equals(StandInServer.text(country, "trial_available"))) {
            return StandInServer.Reply.error("A free trial is not available in the selected country.");
        }
        JsonObject request = s.find("free_trial_requests", "device_id", deviceId);
        if (request == null) {
            request = new JsonObject();
            request.addProperty("id", s.nextId("free_trial_requests"));
            request.addProperty("device_id", deviceId);
            s.list("free_trial_requests").add(request);
        }
        request.addProperty("sys_country_cd", StandInServer.text(country, "sys_country_cd"));
        s.issueCode("free-trial", deviceId, 6, CODE_SECONDS);
        return StandInServer.Reply.ok("A free-trial code for " + StandInServer.text(country, "name") + " has been sent.", null);
    }

    private static StandInServer.Reply verify(StandInServer s, StandInServer.Request req) {
        String deviceId = req.str("device_id").trim();
        JsonObject request = s.find("free_trial_requests", "device_id", deviceId);
        if (request == null) {
            return StandInServer.Reply.error("No free-trial code has been sent to this device. Please tap Resend code.");
        }
        String result = s.checkCode("free-trial", deviceId, req.str("code"));
        if (result.equals("expired")) {
            return StandInServer.Reply.error("The free-trial code has expired. Please request a new one.");
        }
        if (!result.equals("ok")) {
            return StandInServer.Reply.error("The free-trial code is incorrect.");
        }
        String code = req.str("code").trim();
        JsonObject trial = new JsonObject();
        trial.addProperty("id", s.nextId("free_trials"));
        trial.addProperty("email", "free-trial-" + deviceId);
        trial.addProperty("device_id", deviceId);
        trial.addProperty("device_token", req.str("device_token"));
        trial.addProperty("sys_country_cd", StandInServer.text(request, "sys_country_cd"));
        trial.addProperty("free_trial_code", code);
        s.list("free_trials").add(trial);
        s.list("free_trial_requests").remove(request);
        JsonObject data = LoginRoutes.session(s, trial);
        data.addProperty("free_trial_code", code);
        data.addProperty("country_code", StandInServer.text(request, "sys_country_cd"));
        return StandInServer.Reply.ok("Your free trial has started.", data);
    }
}
