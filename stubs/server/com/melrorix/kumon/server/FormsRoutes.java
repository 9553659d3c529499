/*
 * Stand-in server routes of the forms area: a student's application forms per centre (seed key
 * "kc_application_forms") and other forms (seed key "kc_forms"), both owned through "parent_email";
 * the e-application form of one centre, its submission (stored, the status becomes 1 = submitted),
 * and the page of another form, generated from the stored form.
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

final class FormsRoutes {

    static void register(StandInServer s) {
        s.get("kc/forms", req -> listing(s, req));
        s.post("kc/application-form", req -> applicationForm(s, req));
        s.post("kc/application-form/submit", req -> submit(s, req));
        s.get("kc/forms/{id}/page", req -> page(s, req));
    }

    private static StandInServer.Reply listing(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        String studentId = req.str("student_id");
        JsonArray applications = new JsonArray();
        for (JsonObject row : s.owned(user, "kc_application_forms", "student_id", studentId)) {
            JsonObject item = new JsonObject();
            item.addProperty("center_kidzdb_id", StandInServer.text(row, "center_kidzdb_id"));
            item.addProperty("center_name", StandInServer.text(row, "center_name"));
            item.addProperty("application_status", row.get("application_status").getAsInt());
            JsonObject documents = new JsonObject();
            documents.addProperty("tc_pdf", StandInServer.text(row, "tc_pdf"));
            documents.addProperty("application_form_pdf", StandInServer.text(row, "application_form_pdf"));
            item.add("documents", documents);
            applications.add(item);
        }
        JsonArray forms = new JsonArray();
        for (JsonObject row : s.owned(user, "kc_forms", "student_id", studentId)) {
            JsonObject item = new JsonObject();
            item.addProperty("form_name", StandInServer.text(row, "form_name"));
            item.addProperty("form_link", "http://127.0.0.1:" + s.port() + "/kc/forms/"
                    + StandInServer.text(row, "id") + "/page");
            forms.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("application_forms", applications);
        data.add("kc_forms", forms);
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply applicationForm(StandInServer s, StandInServer.Request req) {
        JsonObject row = application(s, req);
        if (row == null) {
            return StandInServer.Reply.error("No application form was found for this centre.");
        }
        return StandInServer.Reply.ok(form(row));
    }

    private static StandInServer.Reply submit(StandInServer s, StandInServer.Request req) {
        JsonObject row = application(s, req);
        if (row == null) {
            return StandInServer.Reply.error("No application form was found for this centre.");
        }
        for (String field : new String[] {"guardian_name", "phone", "email"}) {
            if (req.str(field).trim().isEmpty()) {
                return StandInServer.Reply.error("Please fill in every required field.");
            }
        }
        if (!"true".equals(req.str("terms_accepted"))) {
            return StandInServer.Reply.error("Please accept the Terms and Conditions.");
        }
        for (String field : new String[] {"guardian_name", "phone", "email"}) {
            row.addProperty(field, req.str(field).trim());
        }
        row.addProperty("application_status", 1);
        s.log("application of student " + StandInServer.text(row, "student_id") + " at centre "
                + StandInServer.text(row, "center_kidzdb_id") + " submitted");
        return StandInServer.Reply.ok("Your application has been submitted.", form(row));
    }

    private static StandInServer.Reply page(StandInServer s, StandInServer.Request req) {
        JsonObject row = s.find("kc_forms", "id", req.path("id"));
        if (row == null) {
            return StandInServer.Reply.error(404, "No such form");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(StandInServer.text(row, "form_name"))).append("</title></head><body><h1>")
                .append(escape(StandInServer.text(row, "form_name"))).append("</h1><p>")
                .append(escape(StandInServer.text(row, "intro"))).append("</p><form>");
        int number = 0;
        for (JsonElement question : row.getAsJsonArray("questions")) {
            number++;
            html.append("<p><label for=\"q").append(number).append("\">").append(escape(question.getAsString()))
                    .append("</label><br><input id=\"q").append(number).append("\" name=\"q").append(number)
                    .append("\"></p>");
        }
        html.append("</form></body></html>");
        return StandInServer.Reply.content("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject application(StandInServer s, StandInServer.Request req) {
        for (JsonObject row : s.owned(req.user(), "kc_application_forms", "student_id", req.str("student_id"))) {
            if (StandInServer.text(row, "center_kidzdb_id").equals(req.str("center_kidzdb_id"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject form(JsonObject row) {
        JsonObject details = new JsonObject();
        details.addProperty("document_path", StandInServer.text(row, "tc_pdf"));
        for (String field : new String[] {"document_title", "student_name", "center_name", "guardian_name", "phone", "email"}) {
            details.addProperty(field, StandInServer.text(row, field));
        }
        JsonObject form = new JsonObject();
        form.add("details", details);
        return form;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
