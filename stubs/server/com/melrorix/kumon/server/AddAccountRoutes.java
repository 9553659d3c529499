/*
 * Stand-in server routes of adding a student, the centre request and the Australian registration:
 * the centres ("centres"), the centres' own student records looked up by student ID ("centre_students"),
 * terms acceptances, the linking of a student to the parent (rows of "student_accounts", the list the
 * account listing shows), centre requests ("centre_requests"), and the Australian registration with its
 * centre QR codes ("aus_qr_code_groups", "aus_registration", stored in "aus_registrations").
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AddAccountRoutes {

    static void register(StandInServer s) {
        s.get("centres/lookup", req -> lookup(s, req));
        s.post("terms/accept", req -> acceptTerms(s, req));
        s.post("student-accounts/link", req -> link(s, req));
        s.get("centre-requests/centres", req -> requestableCentres(s, req));
        s.post("centre-requests", req -> centreRequest(s, req));
        s.get("aus-registration", req -> ausSettings(s, req));
        s.get("aus-registration/qr-codes", req -> qrCodeGroups(s, req));
        s.post("aus-registration", req -> ausRegister(s, req));
    }

    private static String trimmed(JsonObject object, String field) {
        return StandInServer.text(object, field).trim();
    }

    private static StandInServer.Reply lookup(StandInServer s, StandInServer.Request req) {
        String studentId = req.str("student_id").trim();
        JsonArray centres = new JsonArray();
        JsonObject student = null;
        for (JsonObject record : s.all("centre_students", "student_id", studentId)) {
            JsonObject centre = s.find("centres", "center_id", trimmed(record, "center_id"));
            if (centre != null) {
                centres.add(centre.deepCopy());
                student = record;
            }
        }
        if (student == null) {
            return StandInServer.Reply.error("No student was found with this student ID. Please check the ID.");
        }
        JsonObject shown = new JsonObject();
        for (String field : new String[] {"student_id", "first_name", "last_name", "date_of_birth", "sys_country_cd"}) {
            shown.addProperty(field, trimmed(student, field));
        }
        JsonObject data = new JsonObject();
        data.add("student", shown);
        data.add("centers", centres);
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply acceptTerms(StandInServer s, StandInServer.Request req) {
        String country = req.str("country_code").trim();
        if (country.isEmpty() || s.find("countries", "sys_country_cd", country) == null) {
            return StandInServer.Reply.error("The terms and conditions of this country are not available.");
        }
        JsonObject acceptance = new JsonObject();
        acceptance.addProperty("email", trimmed(req.user(), "email"));
        acceptance.addProperty("document_type_id", req.str("document_type_id"));
        acceptance.addProperty("country_code", country);
        s.list("terms_acceptances").add(acceptance);
        return StandInServer.Reply.ok("Terms accepted.", acceptance);
    }

    private static StandInServer.Reply link(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        String email = trimmed(user, "email");
        String studentId = req.str("student_id").trim();
        String centerId = req.str("center_id").trim();
        String country = req.str("country_code").trim();
        boolean accepted = false;
        for (JsonObject acceptance : s.all("terms_acceptances", "email", email)) {
            accepted |= country.isEmpty() || country.equalsIgnoreCase(trimmed(acceptance, "country_code"));
        }
        if (!accepted) {
            return StandInServer.Reply.error("Please accept the terms and conditions.");
        }
        JsonObject record = null;
        for (JsonObject candidate : s.all("centre_students", "student_id", studentId)) {
            if (centerId.isEmpty() || centerId.equalsIgnoreCase(trimmed(candidate, "center_id"))) {
                record = candidate;
                break;
            }
        }
        if (record == null) {
            return StandInServer.Reply.error("No student was found with this student ID. Please check the ID.");
        }
        if (!req.str("first_name").trim().equalsIgnoreCase(trimmed(record, "first_name"))
                || !req.str("last_name").trim().equalsIgnoreCase(trimmed(record, "last_name"))) {
            return StandInServer.Reply.error("The name does not match the centre's records for this student ID.");
        }
        if (s.findOwned(user, "student_accounts", "student_id", studentId) != null) {
            return StandInServer.Reply.error("This student is already linked to your account.");
        }
        JsonObject centre = s.find("centres", "center_id", trimmed(record, "center_id"));
        JsonObject account = newAccount(s, email, studentId, trimmed(record, "first_name"), trimmed(record, "last_name"), centre,
                1, "Awaiting approval");
        s.log("student " + studentId + " linked to " + email + " (awaiting the centre's approval)");
        return StandInServer.Reply.ok("The student has been added. The centre will approve the link.", account);
    }

    private static JsonObject newAccount(StandInServer s, String email, String studentId, String first, String last,
                                         JsonObject centre, int status, String statusName) {
        int parentStudentId = 500;
        for (JsonElement row : s.list("student_accounts")) {
            try {
                parentStudentId = Math.max(parentStudentId, Integer.parseInt(trimmed(row.getAsJsonObject(), "parent_student_id")));
            } catch (NumberFormatException ignored) {
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("student_id", studentId);
        account.addProperty("parent_student_id", String.valueOf(parentStudentId + 1));
        account.addProperty("first_name", first);
        account.addProperty("last_name", last);
        account.addProperty("center_id", trimmed(centre, "center_id"));
        account.addProperty("center_name", trimmed(centre, "name"));
        account.addProperty("country_code", trimmed(centre, "sys_country_cd"));
        account.add("approval_status", RegistrationRoutes.approval(status, statusName));
        account.addProperty("parent_email", email);
        s.list("student_accounts").add(account);
        return account;
    }

    private static StandInServer.Reply requestableCentres(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        JsonObject student = s.findOwned(user, "student_accounts", "student_id", req.str("student_id").trim());
        String current = req.str("current_center_id").trim();
        String country = student != null ? trimmed(student, "country_code") : trimmed(user, "sys_country_cd");
        JsonArray centres = new JsonArray();
        for (JsonObject centre : s.all("centres", "sys_country_cd", country)) {
            if (!trimmed(centre, "center_id").equalsIgnoreCase(current)) {
                centres.add(centre.deepCopy());
            }
        }
        return StandInServer.Reply.ok(centres);
    }

    private static StandInServer.Reply centreRequest(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        String studentId = req.str("student_id").trim();
        JsonObject student = s.findOwned(user, "student_accounts", "student_id", studentId);
        if (student == null) {
            return StandInServer.Reply.error("This student is not linked to your account.");
        }
        JsonObject centre = s.find("centres", "center_id", req.str("center_id").trim());
        if (centre == null || !trimmed(centre, "sys_country_cd").equalsIgnoreCase(trimmed(student, "country_code"))) {
            return StandInServer.Reply.error("Please select a centre from the list.");
        }
        if (trimmed(centre, "center_id").equalsIgnoreCase(trimmed(student, "center_id"))) {
            return StandInServer.Reply.error("The student already attends this centre.");
        }
        for (JsonObject pending : s.all("centre_requests", "student_id", studentId)) {
            if (trimmed(pending, "status").equals("pending")) {
                return StandInServer.Reply.error("A centre request for this student is already waiting for the centre's answer.");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", s.nextId("centre_requests"));
        request.addProperty("student_id", studentId);
        request.addProperty("parent_email", trimmed(user, "email"));
        request.addProperty("from_center_id", trimmed(student, "center_id"));
        request.addProperty("center_id", trimmed(centre, "center_id"));
        request.addProperty("center_name", trimmed(centre, "name"));
        request.addProperty("status", "pending");
        s.list("centre_requests").add(request);
        s.log("centre request " + request.get("id") + ": student " + studentId + " to " + trimmed(centre, "name"));
        return StandInServer.Reply.ok("Your request to move to " + trimmed(centre, "name") + " has been sent to the centre.", request);
    }

    private static StandInServer.Reply ausSettings(StandInServer s, StandInServer.Request req) {
        JsonObject settings = s.data().has("aus_registration") ? s.data().getAsJsonObject("aus_registration") : new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("terms_path", trimmed(settings, "terms_path"));
        data.add("documents", s.list("documents").deepCopy());
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply qrCodeGroups(StandInServer s, StandInServer.Request req) {
        return StandInServer.Reply.ok(s.list("aus_qr_code_groups").deepCopy());
    }

    private static JsonObject qrEntry(StandInServer s, String code) {
        for (JsonElement group : s.list("aus_qr_code_groups")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("entries")) {
                if (!code.isEmpty() && code.equals(trimmed(entry.getAsJsonObject(), "code"))) {
                    return entry.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static StandInServer.Reply ausRegister(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        String first = req.str("first_name").trim();
        String last = req.str("last_name").trim();
        String instructor = req.str("instructor_name").trim();
        if (first.isEmpty() || last.isEmpty() || instructor.isEmpty()) {
            return StandInServer.Reply.error("Please enter the student's names and the instructor's name.");
        }
        if (!"true".equals(req.str("terms_accepted"))) {
            return StandInServer.Reply.error("Please accept the terms and conditions.");
        }
        JsonObject entry = qrEntry(s, req.str("qr_code").trim());
        JsonObject centre = entry == null ? null : s.find("centres", "center_id", trimmed(entry, "center_id"));
        if (centre == null) {
            return StandInServer.Reply.error("This QR code is not valid.");
        }
        if (!instructor.replace(" ", "").equalsIgnoreCase(trimmed(centre, "instructor_name").replace(" ", ""))) {
            return StandInServer.Reply.error("The instructor's name does not match the centre of this QR code.");
        }
        JsonObject registration = new JsonObject();
        int id = s.nextId("aus_registrations");
        registration.addProperty("id", id);
        registration.addProperty("first_name", first);
        registration.addProperty("last_name", last);
        registration.addProperty("instructor_name", instructor);
        registration.addProperty("center_id", trimmed(centre, "center_id"));
        registration.addProperty("parent_email", trimmed(user, "email"));
        s.list("aus_registrations").add(registration);
        JsonObject account = newAccount(s, trimmed(user, "email"), "AUSNEW" + String.format("%06d", id), first, last, centre,
                10, "Registration not finished");
        registration.addProperty("student_id", trimmed(account, "student_id"));
        s.log("Australian registration " + id + ": " + first + " " + last + " at " + trimmed(centre, "name"));
        return StandInServer.Reply.ok("The student has been registered with " + trimmed(centre, "name") + ".", registration);
    }
}
