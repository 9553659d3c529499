/*
 * Stand-in server routes of the worksheets: a student's worksheets by subject (seed key "worksheets",
 * optionally of one date), the upload of a worksheet's scanned pages (kept in temp files, recorded under
 * "worksheet_records"), a record and its page images. Students are the user's through "student_accounts".
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

final class WorksheetRoutes {

    private WorksheetRoutes() {
    }

    static void register(StandInServer s) {
        s.get("worksheets", req -> list(s, req));
        s.post("worksheets/records", req -> upload(s, req));
        s.get("worksheets/records/{id}", req -> {
            JsonObject record = record(s, req);
            return record == null ? StandInServer.Reply.error("This worksheet record was not found.")
                    : StandInServer.Reply.ok(view(s, record));
        });
        s.get("worksheets/records/{id}/pages/{page}", req -> {
            JsonObject record = record(s, req);
            return record == null ? StandInServer.Reply.error(404, "No page") : StandInServer.Reply.file(
                    new File(record.getAsJsonArray("pages").get(Integer.parseInt(req.path("page"))).getAsString()));
        });
    }

    private static StandInServer.Reply list(StandInServer s, StandInServer.Request req) {
        String studentId = req.str("student_id");
        if (!owns(s, req.user(), studentId)) {
            return StandInServer.Reply.error("This student is not linked to your account.");
        }
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonObject row : s.all("worksheets", "studentId", studentId)) {
            if (req.str("date").isEmpty() || req.str("date").equals(StandInServer.text(row, "date"))) {
                JsonObject subject = subjects.computeIfAbsent(StandInServer.text(row, "subjectId"), id -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.addProperty("name", StandInServer.text(row, "subjectName"));
                    item.add("options", new JsonArray());
                    return item;
                });
                JsonObject option = new JsonObject();
                option.addProperty("value", label(row));
                option.addProperty("date", StandInServer.text(row, "date"));
                subject.getAsJsonArray("options").add(option);
            }
        }
        JsonArray list = new JsonArray();
        subjects.values().forEach(list::add);
        return StandInServer.Reply.ok(list);
    }

    private static StandInServer.Reply upload(StandInServer s, StandInServer.Request req) throws IOException {
        String studentId = req.str("student_id");
        JsonObject sheet = null;
        for (JsonObject row : s.all("worksheets", "studentId", studentId)) {
            if (StandInServer.text(row, "subjectId").equals(req.str("subject_id")) && label(row).equals(req.str("worksheet").trim())) {
                sheet = row;
            }
        }
        if (!owns(s, req.user(), studentId) || sheet == null) {
            return StandInServer.Reply.error("Please choose one of the worksheets of this subject.");
        }
        if (req.str("date").isEmpty()) {
            return StandInServer.Reply.error("Please choose the date of the worksheet.");
        }
        Map<String, byte[]> parts = AccountRoutes.multipart(req);
        JsonArray pages = new JsonArray();
        for (int i = 0; parts.containsKey("page" + i); i++) {
            File file = File.createTempFile("worksheet", ".jpg");
            file.deleteOnExit();
            Files.write(file.toPath(), parts.get("page" + i));
            pages.add(file.getPath());
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", s.nextId("worksheet_records"));
        record.addProperty("date", req.str("date"));
        for (String field : new String[] {"studentId", "subjectName", "grade", "startPage", "endPage"}) {
            record.addProperty(field, StandInServer.text(sheet, field));
        }
        record.add("pages", pages);
        s.list("worksheet_records").add(record);
        s.log("worksheet record " + StandInServer.text(record, "id") + " stored with " + pages.size() + " pages");
        return StandInServer.Reply.ok(view(s, record));
    }

    private static JsonObject record(StandInServer s, StandInServer.Request req) {
        JsonObject record = s.find("worksheet_records", "id", req.path("id"));
        return record != null && owns(s, req.user(), StandInServer.text(record, "studentId")) ? record : null;
    }

    private static JsonObject view(StandInServer s, JsonObject record) {
        JsonObject view = record.deepCopy();
        JsonArray pages = new JsonArray();
        for (int i = 0; i < record.getAsJsonArray("pages").size(); i++) {
            pages.add("http://127.0.0.1:" + s.port() + "/worksheets/records/" + StandInServer.text(record, "id") + "/pages/" + i);
        }
        view.add("pages", pages);
        return view;
    }

    private static String label(JsonObject row) {
        return StandInServer.text(row, "grade") + " " + StandInServer.text(row, "startPage") + "-" + StandInServer.text(row, "endPage");
    }

    private static boolean owns(StandInServer s, JsonObject user, String studentId) {
        return s.findOwned(user, "student_accounts", "student_id", studentId) != null;
    }
}
