/*
 * Stand-in server routes of the account area: the students and centres linked to the logged-in parent
 * (seed key "student_accounts", rows owned through "parent_email"), the session's base data (document
 * URL and the seeded "documents"), and the student photo upload (multipart JPEG, kept in a temp folder) and download.
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class AccountRoutes {

    private static File photoDir;

    static void register(StandInServer s) {
        s.get("student-accounts", req -> accounts(s, req));
        s.get("settings", req -> settings(s, req));
        s.post("student-accounts/image", req -> uploadImage(s, req));
        s.get("student-accounts/{id}/photo", req -> photo(s, req));
    }

    private static StandInServer.Reply accounts(StandInServer s, StandInServer.Request req) {
        JsonObject user = req.user();
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (JsonObject account : s.all("student_accounts", "parent_email", StandInServer.text(user, "email"))) {
            rows.add(view(s, user, account));
        }
        return StandInServer.Reply.ok(rows);
    }

    private static JsonObject view(StandInServer s, JsonObject user, JsonObject account) {
        JsonObject row = account.deepCopy();
        row.remove("parent_email");
        row.remove("photo_file");
        row.remove("photo_version");
        JsonObject parent = new JsonObject();
        parent.addProperty("first_name", StandInServer.text(user, "first_name"));
        parent.addProperty("last_name", StandInServer.text(user, "last_name"));
        row.add("parent_details", parent);
        if (account.has("photo_file")) {
            row.addProperty("profile_image", "http://127.0.0.1:" + s.port() + "/student-accounts/"
                    + StandInServer.text(account, "student_id") + "/photo?v=" + StandInServer.text(account, "photo_version"));
        }
        return row;
    }

    private static StandInServer.Reply settings(StandInServer s, StandInServer.Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("document_url", s.fileUrl("documents"));
        data.add("documents", s.list("documents").deepCopy());
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply uploadImage(StandInServer s, StandInServer.Request req) throws IOException {
        JsonObject user = req.user();
        Map<String, byte[]> parts = multipart(req);
        String studentId = parts.containsKey("student_id")
                ? new String(parts.get("student_id"), StandardCharsets.UTF_8).trim() : "";
        byte[] image = parts.get("image");
        JsonObject account = s.findOwned(user, "student_accounts", "student_id", studentId);
        if (account == null) {
            return StandInServer.Reply.error("This student is not linked to your account.");
        }
        if (image == null || image.length < 3 || (image[0] & 0xFF) != 0xFF || (image[1] & 0xFF) != 0xD8) {
            return StandInServer.Reply.error("Please choose a JPEG image.");
        }
        File file = new File(photoDir(), "student_" + studentId + ".jpeg");
        Files.write(file.toPath(), image);
        int version = account.has("photo_version") ? account.get("photo_version").getAsInt() + 1 : 1;
        account.addProperty("photo_file", file.getPath());
        account.addProperty("photo_version", version);
        s.log("photo of student " + studentId + " stored (" + image.length + " bytes)");
        return StandInServer.Reply.ok("Profile photo updated.", view(s, user, account));
    }

    private static StandInServer.Reply photo(StandInServer s, StandInServer.Request req) throws IOException {
        JsonObject account = s.find("student_accounts", "student_id", req.path("id"));
        if (account == null || !account.has("photo_file")) {
            return StandInServer.Reply.error(404, "No photo");
        }
        return StandInServer.Reply.file(new File(StandInServer.text(account, "photo_file")));
    }

    private static synchronized File photoDir() throws IOException {
        if (photoDir == null) {
            photoDir = Files.createTempDirectory("stand-in-photos").toFile();
            photoDir.deleteOnExit();
        }
        return photoDir;
    }

    private static Map<String, byte[]> multipart(StandInServer.Request req) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        byte[] raw = req.rawBody();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headerStart = start + boundary.length() + 2;
            int next = text.indexOf(boundary, headerStart);
            if (next < 0 || text.startsWith("--", start + boundary.length())) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = text.substring(headerStart, headerEnd);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    parts.put(name, Arrays.copyOfRange(raw, headerEnd + 4, next - 2));
                }
            }
            start = next;
        }
        return parts;
    }

}
