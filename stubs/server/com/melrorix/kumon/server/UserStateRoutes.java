/*
 * Stand-in server routes of the student's state page: the welcome text and context-id slogan, and the
 * honour code, of a student of the logged-in parent (seed key "user_states", rows owned through
 * "parent_email").
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonObject;

final class UserStateRoutes {

    static void register(StandInServer s) {
        s.get("user-state/{studentId}", req -> state(s, req, false));
        s.get("honour-code/{studentId}", req -> state(s, req, true));
    }

    private static StandInServer.Reply state(StandInServer s, StandInServer.Request req, boolean honourCode) {
        JsonObject user = req.user();
        JsonObject row = s.findOwned(user, "user_states", "student_id", req.path("studentId"));
        if (row == null) {
            return StandInServer.Reply.error("This student is not linked to your account.");
        }
        JsonObject data = new JsonObject();
        if (honourCode) {
            data.addProperty("msg", StandInServer.text(row, "honour_code"));
        } else {
            data.addProperty("welcome_text", "Welcome, " + StandInServer.text(row, "student_name") + "! Signed in as "
                    + StandInServer.text(user, "first_name") + " " + StandInServer.text(user, "last_name") + ".");
            data.addProperty("context_id_slogan", StandInServer.text(row, "context_id_slogan"));
        }
        return StandInServer.Reply.ok(data);
    }
}
