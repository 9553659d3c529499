/*
 * Stand-in server routes of the student's state page: the welcome text and context-id slogan, and the
 * honour code, of a student of the logged-in parent (seed key "user_states", rows owned through
 * "parent_email").
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonObject;

final class UserStateRoutes {

    private UserStateRoutes() {
    }

    static void register(StandInServer s) {
        s.get("user-state/{studentId}", req -> state(s, req));
        s.get("honour-code/{studentId}", req -> honourCode(s, req));
    }

    private static StandInServer.Reply state(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return s.unauthorised();
        }
        JsonObject row = row(s, user, req.path("studentId"));
        if (row == null) {
            return StandInServer.Reply.error("This student is not linked to your account.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("welcome_text", "Welcome, " + StandInServer.text(row, "student_name") + "! Signed in as "
                + StandInServer.text(user, "first_name") + " " + StandInServer.text(user, "last_name") + ".");
        data.addProperty("context_id_slogan", StandInServer.text(row, "context_id_slogan"));
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply honourCode(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return s.unauthorised();
        }
        JsonObject row = row(s, user, req.path("studentId"));
        if (row == null) {
            return StandInServer.Reply.error("This student is not linked to your account.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg", StandInServer.text(row, "honour_code"));
        return StandInServer.Reply.ok(data);
    }

    /** The state row of the student, when the student belongs to the user. */
    private static JsonObject row(StandInServer s, JsonObject user, String studentId) {
        for (JsonObject row : s.all("user_states", "student_id", studentId)) {
            if (StandInServer.text(row, "parent_email").equalsIgnoreCase(StandInServer.text(user, "email"))) {
                return row;
            }
        }
        return null;
    }
}
