/*
 * Stand-in server routes of the notifications, settings and profile area: the user's notifications
 * (paged, marked read, deleted), a student's notification setting, deleting a student, the user's
 * profile with the students' enrollment documents, and saving the user's contact details.
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

final class ProfileRoutes {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    static void register(StandInServer s) {
        s.get("notifications", req -> notifications(s, req));
        s.post("notifications/read", req -> markRead(s, req));
        s.post("notifications/delete", req -> deleteNotifications(s, req));
        s.post("settings/notification", req -> notificationSetting(s, req));
        s.post("student/delete", req -> deleteStudent(s, req));
        s.get("profile", req -> profile(s, req));
        s.post("profile/contact-details", req -> contactDetails(s, req));
    }

    private static StandInServer.Reply notifications(StandInServer s, StandInServer.Request req) {
        List<JsonObject> mine = s.all("notifications", "user_email", StandInServer.text(req.user(), "email"));
        mine.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        int offset = number(req.query("offset"), 0);
        int limit = number(req.query("limit"), 10);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < mine.size() && i < offset + limit; i++) {
            page.add(mine.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", mine.size());
        data.add("notifications", page);
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply markRead(StandInServer s, StandInServer.Request req) {
        List<JsonObject> found = owned(s, req.user(), ids(req));
        if (found.isEmpty()) {
            return StandInServer.Reply.error("No such notification.");
        }
        for (JsonObject notification : found) {
            notification.addProperty("read_status", "1");
        }
        return StandInServer.Reply.ok(found.size() + " marked as read.", found.size());
    }

    private static StandInServer.Reply deleteNotifications(StandInServer s, StandInServer.Request req) {
        List<JsonObject> found = owned(s, req.user(), ids(req));
        if (found.isEmpty()) {
            return StandInServer.Reply.error("Please select the notifications to delete.");
        }
        JsonArray list = s.list("notifications");
        for (JsonObject notification : found) {
            list.remove(notification);
        }
        return StandInServer.Reply.ok(found.size() + " deleted.", found.size());
    }

    private static StandInServer.Reply notificationSetting(StandInServer s, StandInServer.Request req) {
        String studentId = req.str("student_id");
        String status = req.str("notification_status");
        if (studentId.isEmpty() || !(status.equals("0") || status.equals("1"))) {
            return StandInServer.Reply.error("Invalid notification setting.");
        }
        JsonObject setting = s.find("notification_settings", "student_id", studentId);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("student_id", studentId);
            s.list("notification_settings").add(setting);
        }
        setting.addProperty("notification_status", Integer.parseInt(status));
        return StandInServer.Reply.ok("Notification setting updated.", setting);
    }

    private static StandInServer.Reply deleteStudent(StandInServer s, StandInServer.Request req) {
        JsonObject student = s.find("student_accounts", "student_id", req.str("student_id"));
        if (student == null || !StandInServer.text(req.user(), "email").equalsIgnoreCase(StandInServer.text(student, "parent_email"))) {
            return StandInServer.Reply.error("This student could not be found.");
        }
        s.list("student_accounts").remove(student);
        return StandInServer.Reply.ok("The student has been deleted.", student);
    }

    private static StandInServer.Reply profile(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        String email = StandInServer.text(user, "email");
        JsonObject data = new JsonObject();
        data.addProperty("first_name", StandInServer.text(user, "first_name"));
        data.addProperty("last_name", StandInServer.text(user, "last_name"));
        data.addProperty("email", email);
        JsonObject stored = profileOf(s, email);
        for (String field : new String[] {"mobile_number", "address_line1", "address_line2", "city", "zip"}) {
            data.addProperty(field, StandInServer.text(stored, field));
        }
        JsonObject saved = stored.has("contact_details") ? stored.getAsJsonObject("contact_details") : null;
        if (saved != null) {
            JsonObject contact = saved.deepCopy();
            contact.remove("social_media_type_id");
            contact.add("social_media_type", s.find("social_media_types", "id", StandInServer.text(saved, "social_media_type_id")));
            data.add("contact_details", contact);
        } else {
            data.add("contact_details", null);
        }
        data.add("social_media_types", s.list("social_media_types").deepCopy());
        JsonArray students = new JsonArray();
        for (JsonObject document : s.all("enrollment_documents", "parent_email", email)) {
            students.add(document);
        }
        data.add("students", students);
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply contactDetails(StandInServer s, StandInServer.Request req) {
        String mobile = req.str("mobile_number").trim();
        String countryCode = req.str("country_code").trim();
        String typeId = req.str("social_media_type_id").trim();
        String account = req.str("social_media_account").trim();
        String email = req.str("email").trim();
        if (mobile.isEmpty() || countryCode.isEmpty()) {
            return StandInServer.Reply.error("Please enter your mobile number and country code.");
        }
        if (!typeId.isEmpty() && s.find("social_media_types", "id", typeId) == null) {
            return StandInServer.Reply.error("Unknown social media type.");
        }
        if (!typeId.isEmpty() && account.isEmpty()) {
            return StandInServer.Reply.error("Please enter your social media account.");
        }
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) {
            return StandInServer.Reply.error("Please enter a valid email address.");
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile_number", mobile);
        contact.addProperty("country_code", countryCode);
        contact.addProperty("social_media_account", typeId.isEmpty() ? "" : account);
        contact.addProperty("social_media_type_id", typeId);
        contact.addProperty("email", email);
        contact.addProperty("phone", req.str("phone").trim());
        contact.addProperty("contact_name", req.str("contact_name").trim());
        profileOf(s, StandInServer.text(req.user(), "email")).add("contact_details", contact);
        return StandInServer.Reply.ok("Contact details saved.", contact);
    }

    private static JsonObject profileOf(StandInServer s, String email) {
        JsonObject profile = s.find("profiles", "email", email);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("email", email);
            s.list("profiles").add(profile);
        }
        return profile;
    }

    private static List<JsonObject> owned(StandInServer s, JsonObject user, Set<Integer> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notification : s.all("notifications", "user_email", StandInServer.text(user, "email"))) {
            if (ids.contains(notification.get("id").getAsInt())) {
                found.add(notification);
            }
        }
        return found;
    }

    private static Set<Integer> ids(StandInServer.Request req) {
        Set<Integer> ids = new HashSet<>();
        JsonElement list = req.body().get("ids");
        if (list != null && list.isJsonArray()) {
            for (JsonElement id : list.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
