/*
 * Stand-in server routes of the student's "more" pages: the answer books of a student (seed key
 * "answer_books", owned through "parent_email"), the quick-help file of the asked contexts (seed key
 * "quick_help", falling back to the "general" context), the download address of a served file and the
 * contact-us page (seed key "contact_us_page", HTML with the billing placeholders the app fills in).
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;

final class MoreRoutes {

    static void register(StandInServer s) {
        s.get("answer-books", req -> answerBooks(s, req));
        s.get("help/quick", req -> quickHelp(s, req));
        s.get("help/file-url", req -> downloadUrl(s, req));
        s.get("terms/contact-us", req -> StandInServer.Reply.ok(StandInServer.text(s.data(), "contact_us_page")));
    }

    private static StandInServer.Reply answerBooks(StandInServer s, StandInServer.Request req) {
        JsonArray books = new JsonArray();
        for (JsonObject row : s.owned(req.user(), "answer_books", "student_id", req.str("student_id"))) {
            JsonObject book = new JsonObject();
            book.addProperty("code", StandInServer.text(row, "code"));
            book.addProperty("title", StandInServer.text(row, "title"));
            book.addProperty("level", StandInServer.text(row, "level"));
            books.add(book);
        }
        return StandInServer.Reply.ok(books);
    }

    private static StandInServer.Reply quickHelp(StandInServer s, StandInServer.Request req) {
        JsonObject help = null;
        String contexts = req.str("contexts");
        for (String context : contexts == null ? new String[0] : contexts.split(",")) {
            if (help == null) {
                help = s.find("quick_help", "context", context.trim());
            }
        }
        if (help == null) {
            help = s.find("quick_help", "context", "general");
        }
        JsonObject data = new JsonObject();
        data.addProperty("file_key", StandInServer.text(help, "file_key"));
        JsonArray slugs = new JsonArray();
        slugs.add(StandInServer.text(help, "context"));
        data.add("context_id_slugs", slugs);
        return StandInServer.Reply.ok(data);
    }

    private static StandInServer.Reply downloadUrl(StandInServer s, StandInServer.Request req) {
        String key = req.str("key");
        if (key == null || !new File(StandInServer.FILES_DIR, key).isFile()) {
            return StandInServer.Reply.error("The file was not found.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", s.fileUrl(key));
        return StandInServer.Reply.ok(data);
    }
}
