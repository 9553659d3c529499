/*
 * Stand-in server routes of the new-student registration: the wizard's configuration (seed key
 * "registration_config") and centres ("registration_centres"), the draft kept as the user moves
 * through the steps, the submit that turns it into a request to the centre, and that request's
 * summary, cancel and delete. Registrations are kept under "registrations" (owned through
 * "parent_email"); each one also shows as a row of the account listing ("student_accounts"):
 * approval status 10 while a draft, 1 once submitted (pending), 4 once cancelled.
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RegistrationRoutes {

    static final int DRAFT = 10;
    static final int PENDING = 1;
    static final int CANCELLED = 4;

    static void register(StandInServer s) {
        for (JsonElement element : s.list("registrations")) {
            JsonObject registration = element.getAsJsonObject();
            if (s.find("student_accounts", "parent_student_id", StandInServer.text(registration, "parent_student_id")) == null) {
                s.list("student_accounts").add(accountRow(registration));
            }
        }
        s.get("registration/config", req -> config(s, req));
        s.get("registration/centres", req -> centres(s, req));
        s.post("registration/preferences", req -> preferences(s, req));
        s.post("registration/draft", req -> draft(s, req));
        s.post("registration/submit", req -> submit(s, req));
        s.get("registration/postal-code", req -> postalCode(s, req));
        s.get("registration/summary", req -> summary(s, req));
        s.post("registration/cancel", req -> cancel(s, req));
        s.post("registration/delete", req -> delete(s, req));
    }

    private static StandInServer.Reply config(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        JsonObject info = info(s, user);
        JsonObject draft = draftOf(s, user);
        if (draft != null) {
            info.add("draft", draft.get("data").deepCopy());
            info.addProperty("centre", StandInServer.text(draft.getAsJsonObject("data"), "centre"));
        }
        return StandInServer.Reply.ok(info);
    }

    private static StandInServer.Reply centres(StandInServer s, StandInServer.Request req) {
        String country = StandInServer.text(req.user(), "sys_country_cd");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject centre : s.all("registration_centres", "sys_country_cd", country)) {
            groups.computeIfAbsent(StandInServer.text(centre, "region"), k -> new JsonArray()).add(centre.deepCopy());
        }
        JsonArray list = new JsonArray();
        groups.forEach((region, entries) -> {
            JsonObject group = new JsonObject();
            group.addProperty("name", region);
            group.add("entries", entries);
            list.add(group);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("country", country);
        answer.addProperty("countryName", countryName(s, country));
        answer.add("groups", list);
        return StandInServer.Reply.ok(answer);
    }

    private static StandInServer.Reply preferences(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        String error = keepDraft(s, user, req.body());
        if (error != null) {
            return StandInServer.Reply.error(error);
        }
        JsonObject info = info(s, user);
        info.addProperty("centre", StandInServer.text(req.body(), "centre"));
        return StandInServer.Reply.ok(info);
    }

    private static StandInServer.Reply draft(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        String error = keepDraft(s, user, req.body());
        return error != null ? StandInServer.Reply.error(error)
                : StandInServer.Reply.ok("Saved.", draftOf(s, user).get("data"));
    }

    private static StandInServer.Reply submit(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        JsonObject data = req.body();
        String error = keepDraft(s, user, data);
        if (error == null) {
            error = incomplete(s, data);
        }
        if (error != null) {
            return StandInServer.Reply.error(error);
        }
        JsonObject registration = draftOf(s, user);
        setStatus(s, registration, PENDING, "Awaiting approval");
        s.log("registration " + StandInServer.text(registration, "parent_student_id") + " submitted to centre "
                + StandInServer.text(data, "centre"));
        return StandInServer.Reply.ok("Your registration has been sent to the centre.", registration.get("data"));
    }

    private static StandInServer.Reply postalCode(StandInServer s, StandInServer.Request req) {
        String zip = req.str("zip").trim();
        for (JsonObject code : s.all("postal_codes", "country", req.str("country"))) {
            if (StandInServer.text(code, "zip").equalsIgnoreCase(zip)) {
                return StandInServer.Reply.ok(code);
            }
        }
        return StandInServer.Reply.error("Postal code " + zip + " was not found.");
    }

    private static StandInServer.Reply summary(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        JsonObject registration = s.findOwned(user, "registrations", "parent_student_id", req.str("studentId"));
        if (registration == null) {
            return StandInServer.Reply.error("This registration request was not found.");
        }
        JsonObject data = registration.getAsJsonObject("data").deepCopy();
        JsonObject info = info(s, user);
        if (!data.has("title") || data.get("title").isJsonNull()) {
            data.add("title", info.get("title"));
        }
        if (!data.has("fieldSettings") || data.get("fieldSettings").isJsonNull()) {
            data.add("fieldSettings", info.get("fieldSettings"));
        }
        data.add("requestStatus", registration.get("status").deepCopy());
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply cancel(StandInServer s, StandInServer.Request req) {
        JsonObject registration = s.findOwned(req.user(), "registrations", "parent_student_id", req.str("studentId"));
        if (registration == null) {
            return StandInServer.Reply.error("This registration request was not found.");
        }
        if (status(registration) != PENDING) {
            return StandInServer.Reply.error("Only a pending request can be cancelled.");
        }
        setStatus(s, registration, CANCELLED, "Cancelled");
        return StandInServer.Reply.ok("The registration request has been cancelled.", null);
    }

    private static StandInServer.Reply delete(StandInServer s, StandInServer.Request req) {
        String id = req.str("studentId");
        JsonObject registration = s.findOwned(req.user(), "registrations", "parent_student_id", id);
        if (registration == null) {
            return StandInServer.Reply.error("This registration request was not found.");
        }
        if (status(registration) == PENDING) {
            return StandInServer.Reply.error("A pending request has to be cancelled first.");
        }
        s.list("registrations").remove(registration);
        JsonObject row = s.find("student_accounts", "parent_student_id", id);
        if (row != null) {
            s.list("student_accounts").remove(row);
        }
        return StandInServer.Reply.ok("The registration request has been deleted.", null);
    }

    private static String keepDraft(StandInServer s, JsonObject user, JsonObject data) {
        String centre = StandInServer.text(data, "centre");
        JsonObject known = s.find("registration_centres", "ksn", centre);
        if (centre.isEmpty() || known == null
                || !StandInServer.text(known, "sys_country_cd").equalsIgnoreCase(StandInServer.text(user, "sys_country_cd"))) {
            return "Please select a centre";
        }
        JsonObject registration = draftOf(s, user);
        if (registration == null) {
            int id = s.nextId("registrations");
            registration = new JsonObject();
            registration.addProperty("id", id);
            registration.addProperty("parent_email", StandInServer.text(user, "email"));
            registration.addProperty("parent_student_id", "R" + (9000 + id));
            registration.addProperty("student_id", "N" + (9000 + id));
            JsonObject status = new JsonObject();
            status.addProperty("status", DRAFT);
            status.addProperty("label", "Draft");
            registration.add("status", status);
            s.list("registrations").add(registration);
            s.list("student_accounts").add(accountRow(registration));
        }
        JsonObject copy = data.deepCopy();
        copy.remove("requestStatus");
        registration.add("data", copy);
        registration.addProperty("centre_name", StandInServer.text(known, "name"));
        JsonObject row = s.find("student_accounts", "parent_student_id", StandInServer.text(registration, "parent_student_id"));
        JsonObject student = object(copy, "studentDetails");
        row.addProperty("first_name", StandInServer.text(student, "firstName"));
        row.addProperty("last_name", StandInServer.text(student, "lastName"));
        row.addProperty("center_id", centre);
        row.addProperty("center_name", StandInServer.text(known, "name"));
        return null;
    }

    private static String incomplete(StandInServer s, JsonObject data) {
        JsonObject student = object(data, "studentDetails");
        for (String field : new String[] {"firstName", "lastName", "dateOfBirth"}) {
            if (StandInServer.text(student, field).isEmpty()) {
                return "The student's personal details are not complete.";
            }
        }
        JsonObject address = object(data, "address");
        if (StandInServer.text(address, "address1").isEmpty() || StandInServer.text(address, "zipCode").isEmpty()) {
            return "The student's address is not complete.";
        }
        if (!data.has("guardians") || !data.get("guardians").isJsonArray() || data.getAsJsonArray("guardians").size() == 0) {
            return "Please add at least one guardian.";
        }
        List<String> accepted = new ArrayList<>();
        if (data.has("savedConsents") && data.get("savedConsents").isJsonArray()) {
            for (JsonElement consent : data.getAsJsonArray("savedConsents")) {
                if ("yes".equals(StandInServer.text(consent.getAsJsonObject(), "value"))) {
                    accepted.add(StandInServer.text(consent.getAsJsonObject(), "key"));
                }
            }
        }
        for (JsonElement item : s.data().getAsJsonObject("registration_config")
                .getAsJsonObject("consentSection").getAsJsonArray("items")) {
            if (!accepted.contains(StandInServer.text(item.getAsJsonObject(), "key"))) {
                return "Please accept every consent.";
            }
        }
        return null;
    }

    private static JsonObject info(StandInServer s, JsonObject user) {
        JsonObject info = s.data().getAsJsonObject("registration_config").deepCopy();
        info.add("guardianFieldConfig", info.getAsJsonObject("fieldSettings").get("guardianFields"));
        String country = StandInServer.text(user, "sys_country_cd");
        info.addProperty("country", country);
        info.addProperty("countryName", countryName(s, country));
        return info;
    }

    private static String countryName(StandInServer s, String country) {
        JsonObject found = s.find("countries", "sys_country_cd", country);
        return found == null ? country : StandInServer.text(found, "name");
    }

    private static JsonObject draftOf(StandInServer s, JsonObject user) {
        for (JsonObject registration : s.all("registrations", "parent_email", StandInServer.text(user, "email"))) {
            if (status(registration) == DRAFT) {
                return registration;
            }
        }
        return null;
    }

    private static int status(JsonObject registration) {
        return registration.getAsJsonObject("status").get("status").getAsInt();
    }

    private static void setStatus(StandInServer s, JsonObject registration, int code, String label) {
        JsonObject status = registration.getAsJsonObject("status");
        status.addProperty("status", code);
        status.addProperty("label", label);
        JsonObject row = s.find("student_accounts", "parent_student_id", StandInServer.text(registration, "parent_student_id"));
        if (row != null) {
            row.add("approval_status", approval(code, label));
        }
    }

    private static JsonObject accountRow(JsonObject registration) {
        JsonObject data = object(registration, "data");
        JsonObject student = object(data, "studentDetails");
        JsonObject status = registration.getAsJsonObject("status");
        JsonObject row = new JsonObject();
        row.addProperty("student_id", StandInServer.text(registration, "student_id"));
        row.addProperty("parent_student_id", StandInServer.text(registration, "parent_student_id"));
        row.addProperty("parent_email", StandInServer.text(registration, "parent_email"));
        row.addProperty("center_id", StandInServer.text(data, "centre"));
        row.addProperty("center_name", StandInServer.text(registration, "centre_name"));
        row.addProperty("country_code", StandInServer.text(data, "country"));
        row.addProperty("first_name", StandInServer.text(student, "firstName"));
        row.addProperty("last_name", StandInServer.text(student, "lastName"));
        row.add("approval_status", approval(status.get("status").getAsInt(), StandInServer.text(status, "label")));
        return row;
    }

    private static JsonObject object(JsonObject data, String key) {
        return data.has(key) && data.get(key).isJsonObject() ? data.getAsJsonObject(key) : new JsonObject();
    }

    static JsonObject approval(int code, String name) {
        JsonObject approval = new JsonObject();
        approval.addProperty("code", code);
        approval.addProperty("name", name);
        return approval;
    }
}
