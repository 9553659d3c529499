/*
 * Stand-in server routes of the audio library: a student's subjects with their levels (seed key
 * "audio_subjects", owned through "parent_email"), the tracks of a level (seed key "audio_tracks"),
 * a free trial's subjects and tracks by country (seed key "audio_trial_tracks", for a trial session of
 * "free_trials"), and the app-version check (seed key "audio_app_versions"). Track files are served
 * from stubs/server/files/audio/.
 */
package com.melrorix.kumon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class AudioRoutes {

    static void register(StandInServer s) {
        s.get("audio/subjects", req -> subjects(s, req));
        s.get("audio/trial/subjects", req -> trialSubjects(s, req));
        s.get("audio/tracks", req -> tracks(s, req));
        s.get("app/version-check", req -> versionCheck(s, req));
    }

    private static StandInServer.Reply subjects(StandInServer s, StandInServer.Request req) {
        JsonArray subjects = new JsonArray();
        for (JsonObject row : s.owned(req.user(), "audio_subjects", "student_id", req.str("student_id"))) {
            JsonObject subject = new JsonObject();
            for (String field : new String[] {"subject_cd", "subject_name", "class_student_id", "current_level_cd",
                    "starting_point_level_cd"}) {
                subject.addProperty(field, StandInServer.text(row, field));
            }
            subject.addProperty("subject_audio_available", count(s, row) > 0 ? 1 : 0);
            subject.add("levels", row.get("levels").deepCopy());
            subjects.add(subject);
        }
        return StandInServer.Reply.ok(subjects);
    }

    private static StandInServer.Reply trialSubjects(StandInServer s, StandInServer.Request req) {
        if (trial(s, req) == null) {
            return StandInServer.Reply.error("Your free trial is not valid. Please log in again.");
        }
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonObject track : s.all("audio_trial_tracks", "sys_country_cd", req.str("country_code"))) {
            JsonObject subject = subjects.computeIfAbsent(StandInServer.text(track, "subject_cd"), code -> {
                JsonObject item = new JsonObject();
                item.addProperty("subject_cd", code);
                item.addProperty("subject_name", StandInServer.text(track, "subject_name"));
                item.addProperty("subject_audio_available", 1);
                item.add("levels", new JsonArray());
                return item;
            });
            subject.addProperty("subject_name", StandInServer.text(track, "subject_name"));
        }
        JsonArray list = new JsonArray();
        subjects.values().forEach(list::add);
        return StandInServer.Reply.ok(list);
    }

    private static StandInServer.Reply tracks(StandInServer s, StandInServer.Request req) {
        String subjectCode = req.str("subject_cd");
        JsonArray tracks = new JsonArray();
        if (!req.str("trial_code").isEmpty()) {
            if (trial(s, req) == null) {
                return StandInServer.Reply.error("Your free trial is not valid. Please log in again.");
            }
            for (JsonObject track : s.all("audio_trial_tracks", "sys_country_cd", req.str("country_code"))) {
                if (StandInServer.text(track, "subject_cd").equals(subjectCode)) {
                    tracks.add(track(s, track));
                }
            }
            return StandInServer.Reply.ok(tracks);
        }
        JsonObject user = req.user();
        if (user == null) {
            return s.unauthorised();
        }
        JsonObject level = null;
        for (JsonObject row : s.owned(user, "audio_subjects", "student_id", req.str("student_id"))) {
            if (StandInServer.text(row, "subject_cd").equals(subjectCode)) {
                for (JsonElement item : row.getAsJsonArray("levels")) {
                    if (StandInServer.text(item.getAsJsonObject(), "level_cd").equals(req.str("level_cd"))) {
                        level = item.getAsJsonObject();
                    }
                }
            }
        }
        if (level == null) {
            return StandInServer.Reply.error("This level is not one of the student's levels.");
        }
        if (level.get("audio_available").getAsInt() != 1) {
            return StandInServer.Reply.error("Audio for " + StandInServer.text(level, "level_name") + " is not available yet.");
        }
        for (JsonObject track : s.all("audio_tracks", "subject_cd", subjectCode)) {
            if (StandInServer.text(track, "level_cd").equals(req.str("level_cd"))) {
                tracks.add(track(s, track));
            }
        }
        return StandInServer.Reply.ok(tracks);
    }

    private static StandInServer.Reply versionCheck(StandInServer s, StandInServer.Request req) {
        JsonObject rule = s.find("audio_app_versions", "country_code", req.str("country_code"));
        if (rule == null) {
            rule = s.find("audio_app_versions", "country_code", "*");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_lower_version", rule != null
                && compare(req.str("app_version"), StandInServer.text(rule, "min_version")) < 0);
        return StandInServer.Reply.ok(data);
    }

    private static JsonObject trial(StandInServer s, StandInServer.Request req) {
        for (JsonObject trial : s.all("free_trials", "free_trial_code", req.str("trial_code"))) {
            if (StandInServer.text(trial, "sys_country_cd").equalsIgnoreCase(req.str("country_code"))) {
                return trial;
            }
        }
        return null;
    }

    private static int count(StandInServer s, JsonObject row) {
        int count = 0;
        for (JsonObject track : s.all("audio_tracks", "subject_cd", StandInServer.text(row, "subject_cd"))) {
            if (StandInServer.text(track, "level_cd").equals(StandInServer.text(row, "current_level_cd"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject track(StandInServer s, JsonObject row) {
        JsonObject track = new JsonObject();
        track.addProperty("subject_audio_id", row.get("id").getAsInt());
        track.addProperty("audio_file", s.fileUrl("audio/" + StandInServer.text(row, "file")));
        track.addProperty("audio_file_name", StandInServer.text(row, "audio_file_name"));
        track.addProperty("audio_duration", StandInServer.text(row, "duration"));
        track.addProperty("sys_country_cd", StandInServer.text(row, "sys_country_cd"));
        return track;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
