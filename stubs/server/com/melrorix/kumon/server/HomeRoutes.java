/*
 * Stand-in server routes of the student home, the subject dashboard and the level request.
 * Seed keys: "home_students" (a student's centre, terms versions and open home options),
 * "student_subjects" (subjects and levels of each student); "level_requests" is filled by the app.
 * The unread count reads the notifications area's "notifications" (user_email, read_status, data.student_id).
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeRoutes {

    static void register(StandInServer s) {
        s.post("student/status", req -> {
            JsonObject student = s.find("home_students", "student_id", req.str("studentId"));
            if (student == null) return StandInServer.Reply.error("Student not found.");
            JsonObject data = new JsonObject();
            data.addProperty("status",
                    student.get("accepted_terms_version").getAsInt() < student.get("terms_version").getAsInt() ? 1 : 0);
            data.addProperty("termsCondition", StandInServer.text(student, "terms_condition"));
            data.addProperty("termsUrl", StandInServer.text(student, "terms_url"));
            data.addProperty("centerName", StandInServer.text(student, "center_name"));
            return StandInServer.Reply.ok(data);
        });

        s.post("student/home", req -> {
            JsonObject student = s.find("home_students", "student_id", req.str("studentId"));
            if (student == null) return StandInServer.Reply.error("Student not found.");
            JsonObject data = new JsonObject();
            data.add("unlockedOptions", student.get("unlocked_options"));
            return StandInServer.Reply.ok(data);
        });

        s.post("student/dashboard", req -> {
            String studentId = req.str("studentId");
            JsonObject student = s.find("home_students", "student_id", studentId);
            if (student == null) return StandInServer.Reply.error("Student not found.");
            int unread = 0;
            for (JsonObject n : s.all("notifications", "user_email", StandInServer.text(req.user(), "email"))) {
                JsonElement about = n.get("data");
                if (!StandInServer.text(n, "read_status").equals("1") && about != null && about.isJsonObject()
                        && StandInServer.text(about.getAsJsonObject(), "student_id").equals(studentId)) {
                    unread++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("centerName", StandInServer.text(student, "center_name"));
            data.addProperty("unreadNotifications", unread);
            return StandInServer.Reply.ok(data);
        });

        s.post("student/subjects", req -> {
            String studentId = req.str("studentId");
            JsonArray subjects = new JsonArray();
            for (JsonObject subject : s.all("student_subjects", "student_id", studentId)) {
                JsonObject item = new JsonObject();
                item.addProperty("subjectCode", StandInServer.text(subject, "subject_code"));
                item.addProperty("subjectName", StandInServer.text(subject, "subject_name"));
                item.addProperty("levelCode", StandInServer.text(subject, "level_code"));
                item.addProperty("levelName", StandInServer.text(subject, "level_name"));
                item.addProperty("status", levelStatus(s, studentId, subject));
                subjects.add(item);
            }
            return StandInServer.Reply.ok(subjects);
        });

        s.post("student/level-request", req -> {
            String studentId = req.str("studentId");
            String subjectCode = req.str("subjectCode");
            JsonObject subject = null;
            for (JsonObject candidate : s.all("student_subjects", "student_id", studentId)) {
                if (StandInServer.text(candidate, "subject_code").equalsIgnoreCase(subjectCode)) subject = candidate;
            }
            if (subject == null) return StandInServer.Reply.error("This subject is not studied by the student.");
            int status = levelStatus(s, studentId, subject);
            if (status == 2) return StandInServer.Reply.error("A level request for "
                    + StandInServer.text(subject, "subject_name") + " is already pending.");
            if (status != 1) return StandInServer.Reply.error("The next level of "
                    + StandInServer.text(subject, "subject_name") + " cannot be requested yet.");
            JsonObject request = new JsonObject();
            request.addProperty("id", s.nextId("level_requests"));
            request.addProperty("student_id", studentId);
            request.addProperty("subject_code", StandInServer.text(subject, "subject_code"));
            request.addProperty("status", "pending");
            s.list("level_requests").add(request);
            s.log("level request " + request);
            return StandInServer.Reply.ok("Level " + StandInServer.text(subject, "next_level_code") + " of "
                    + StandInServer.text(subject, "subject_name") + " has been requested.", request);
        });
    }

    private static int levelStatus(StandInServer s, String studentId, JsonObject subject) {
        for (JsonObject request : s.all("level_requests", "student_id", studentId)) {
            if (StandInServer.text(request, "subject_code").equalsIgnoreCase(StandInServer.text(subject, "subject_code"))
                    && StandInServer.text(request, "status").equals("pending")) {
                return 2;
            }
        }
        JsonElement open = subject.get("level_request");
        return open != null && open.getAsInt() == 1 ? 1 : 0;
    }
}
