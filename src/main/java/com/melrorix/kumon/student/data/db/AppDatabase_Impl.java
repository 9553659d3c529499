package com.melrorix.kumon.student.data.db;

import android.content.Context;

import b0.v.i;
import b0.v.k;
import b0.v.n;
import b0.v.v.d;

import com.learning.app.student.data.db.dao.AudioDao;
import com.learning.app.student.data.db.dao.AudioDaoImpl;
import com.learning.app.student.data.db.dao.CountryDao;
import com.learning.app.student.data.db.dao.CountryDaoImpl;
import com.learning.app.student.data.db.dao.LevelStudentDao;
import com.learning.app.student.data.db.dao.LevelStudentDaoImpl;
import com.learning.app.student.data.db.dao.StudentDao;
import com.learning.app.student.data.db.dao.StudentDaoImpl;
import com.learning.app.student.data.db.dao.SubjectDao;
import com.learning.app.student.data.db.dao.SubjectDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Creates, checks and clears the five tables Country, Student, Subject, LevelStudent and Audio,
 * and hands out one DAO instance per table, each built on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile CountryDao _countryDao;

    public volatile StudentDao _studentDao;

    public volatile SubjectDao _subjectDao;

    public volatile LevelStudentDao _levelStudentDao;

    public volatile AudioDao _audioDao;

    @Override
    public b0.y.a.c_2 f(b0.v.c_2 configuration) {
        // The first string after the callback must equal the hash written into room_master_table
        // further down. Editing one without the other leaves the two out of step. The 8 is passed
        // along with the callback and the two strings.
        final n _openCallback = new n(configuration, new n.a(8) {
            @Override
            public void a(b0.y.a.b _db) {
                b0.y.a.f.a _frameworkDb = (b0.y.a.f.a) _db;
                // Country rows are keyed by countryCode alone. sysCountryCd is a separate NOT NULL
                // column and is not part of the key.
                _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`name` TEXT NOT NULL, `sysCountryCd` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `trial_available` TEXT NOT NULL, `enrollmentStatus` INTEGER NOT NULL, `betaAccess` INTEGER NOT NULL, PRIMARY KEY(`countryCode`))");
                // The Student key is parentStudentId, not studentId. studentId is only NOT NULL,
                // so two rows may share it.
                _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `Student` (`additionalName` TEXT, `avatar` TEXT, `firstName` TEXT, `gradeLevel` TEXT, `lastName` TEXT, `parentStudentId` TEXT NOT NULL, `studentId` TEXT NOT NULL, `subject` TEXT, `level` TEXT, `sysCountryCode` TEXT NOT NULL, `studentKidzdbId` TEXT, `statusid` INTEGER NOT NULL, `statusstatus` TEXT NOT NULL, PRIMARY KEY(`parentStudentId`))");
                // Subject has a composite key in the order (studentId, subjectCode). The check
                // below records these as key positions 1 and 2.
                _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`status` INTEGER NOT NULL, `classStudentId` TEXT NOT NULL, `currentLevelCode` TEXT NOT NULL, `startingPointLevelCode` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `levelRequest` INTEGER NOT NULL, `subjectStatusCode` TEXT NOT NULL, `countryAudioStatus` INTEGER NOT NULL, `subjectAudioStatus` INTEGER NOT NULL, `topic` TEXT, `subjectAudioAvailable` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `studentId` TEXT NOT NULL, PRIMARY KEY(`studentId`, `subjectCode`))");
                // The LevelStudent key order is id, studentId, subjectCode, levelCode. The check
                // below must give them positions 1, 2, 3 and 4 in that same order.
                _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `LevelStudent` (`id` INTEGER NOT NULL, `colorCode` TEXT NOT NULL, `levelCode` TEXT NOT NULL, `levelName` TEXT NOT NULL, `audioAvailable` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `studentId` TEXT NOT NULL, `daysPlayed` INTEGER NOT NULL, `dbUpdatedTime` INTEGER NOT NULL, `status_id` INTEGER, `status_name` TEXT, PRIMARY KEY(`id`, `studentId`, `subjectCode`, `levelCode`))");
                // This index must match the one declared for LevelStudent in the check below, name
                // and column included. Otherwise that table fails the comparison.
                _frameworkDb.g.execSQL("CREATE INDEX IF NOT EXISTS `index_LevelStudent_subjectCode` ON `LevelStudent` (`subjectCode`)");
                // The Audio key is (studentId, subjectAudioId). levelCode and subjectCd are NOT
                // NULL but are not part of the key.
                _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `Audio` (`audioFile` TEXT NOT NULL, `oldAudioFile` TEXT, `audioFileName` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `isPlayed` INTEGER NOT NULL, `isSkitCompleted` INTEGER NOT NULL, `subjectAudioId` INTEGER NOT NULL, `subjectCd` TEXT NOT NULL, `sysCountryCd` TEXT NOT NULL, `audioDuration` TEXT, `studentId` TEXT NOT NULL, `levelCode` TEXT NOT NULL, `isSkitPlaySynced` INTEGER, `skitPlayedDate` TEXT, `skitPlayedTimeZone` TEXT, `skit_audioFile` TEXT, `skit_oldAudioFile` TEXT, `skit_audioFileName` TEXT, `skit_audioDuration` TEXT, PRIMARY KEY(`studentId`, `subjectAudioId`))");
                // IF NOT EXISTS plus INSERT OR REPLACE on the fixed id 42 keep exactly one hash
                // row, however many times this runs.
                _frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _frameworkDb.g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acfe92b7f834280d7ccfd796f963aec9')");
            }

            @Override
            public void b(b0.y.a.b _db) {
                b0.y.a.f.a _frameworkDb = (b0.y.a.f.a) _db;
                // No table declares foreign keys (every foreign-key set in the check is empty), so
                // the order of these drops does not matter.
                _frameworkDb.g.execSQL("DROP TABLE IF EXISTS `Country`");
                _frameworkDb.g.execSQL("DROP TABLE IF EXISTS `Student`");
                _frameworkDb.g.execSQL("DROP TABLE IF EXISTS `Subject`");
                _frameworkDb.g.execSQL("DROP TABLE IF EXISTS `LevelStudent`");
                _frameworkDb.g.execSQL("DROP TABLE IF EXISTS `Audio`");
                // Registered callbacks have no work here; each is only checked for null
                List<k.b> _callbacks = AppDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void c(b0.y.a.b _db) {
                List<k.b> _callbacks = AppDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void d(b0.y.a.b _db) {
                // The handle is stored before i(_db) is called, so anything reached from i already
                // sees it.
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.i(_db);
                List<k.b> _callbacks = AppDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void f(b0.y.a.b _db) {
                // This step only forwards the handle to b0.v.v.b.a and does no work of its own.
                b0.v.v.b.a(_db);
            }

            @Override
            public n.b g(b0.y.a.b _db) {
                // The tables are compared in a fixed order and the first mismatch returns at once,
                // so later tables are not checked in that pass. In each entry, true means NOT
                // NULL. A position of 0 means the column is not in the primary key, and 1 or more
                // gives its place in the key.
                final HashMap<String, d.a> _columnsCountry = new HashMap<String, d.a>(6);
                _columnsCountry.put("name", new d.a("name", "TEXT", true, 0, null, 1));
                _columnsCountry.put("sysCountryCd", new d.a("sysCountryCd", "TEXT", true, 0, null, 1));
                _columnsCountry.put("countryCode", new d.a("countryCode", "TEXT", true, 1, null, 1));
                _columnsCountry.put("trial_available", new d.a("trial_available", "TEXT", true, 0, null, 1));
                _columnsCountry.put("enrollmentStatus", new d.a("enrollmentStatus", "INTEGER", true, 0, null, 1));
                _columnsCountry.put("betaAccess", new d.a("betaAccess", "INTEGER", true, 0, null, 1));
                final HashSet<d.b> _foreignKeysCountry = new HashSet<d.b>(0);
                final HashSet<d.d_2> _indicesCountry = new HashSet<d.d_2>(0);
                final d _infoCountry = new d("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final d _existingCountry = d.a(_db, "Country");
                // The comparison covers columns, foreign keys and indices together. The returned
                // text shows both sides so the exact difference can be read from it.
                if (! _infoCountry.equals(_existingCountry)) {
                    return new n.b(false, "Country(com.melrorix.kumon.student.model.Country).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                // There are 13 entries, one per column in the Student CREATE statement. Adding a
                // column means updating both places.
                final HashMap<String, d.a> _columnsStudent = new HashMap<String, d.a>(13);
                _columnsStudent.put("additionalName", new d.a("additionalName", "TEXT", false, 0, null, 1));
                _columnsStudent.put("avatar", new d.a("avatar", "TEXT", false, 0, null, 1));
                _columnsStudent.put("firstName", new d.a("firstName", "TEXT", false, 0, null, 1));
                _columnsStudent.put("gradeLevel", new d.a("gradeLevel", "TEXT", false, 0, null, 1));
                _columnsStudent.put("lastName", new d.a("lastName", "TEXT", false, 0, null, 1));
                _columnsStudent.put("parentStudentId", new d.a("parentStudentId", "TEXT", true, 1, null, 1));
                _columnsStudent.put("studentId", new d.a("studentId", "TEXT", true, 0, null, 1));
                _columnsStudent.put("subject", new d.a("subject", "TEXT", false, 0, null, 1));
                _columnsStudent.put("level", new d.a("level", "TEXT", false, 0, null, 1));
                _columnsStudent.put("sysCountryCode", new d.a("sysCountryCode", "TEXT", true, 0, null, 1));
                _columnsStudent.put("studentKidzdbId", new d.a("studentKidzdbId", "TEXT", false, 0, null, 1));
                _columnsStudent.put("statusid", new d.a("statusid", "INTEGER", true, 0, null, 1));
                _columnsStudent.put("statusstatus", new d.a("statusstatus", "TEXT", true, 0, null, 1));
                final HashSet<d.b> _foreignKeysStudent = new HashSet<d.b>(0);
                final HashSet<d.d_2> _indicesStudent = new HashSet<d.d_2>(0);
                final d _infoStudent = new d("Student", _columnsStudent, _foreignKeysStudent, _indicesStudent);
                final d _existingStudent = d.a(_db, "Student");
                if (! _infoStudent.equals(_existingStudent)) {
                    return new n.b(false, "Student(com.melrorix.kumon.student.model.Student).\n"
                            + " Expected:\n" + _infoStudent + "\n"
                            + " Found:\n" + _existingStudent);
                }
                // subjectCode is key position 2 and studentId is position 1, which mirrors PRIMARY
                // KEY(`studentId`, `subjectCode`).
                final HashMap<String, d.a> _columnsSubject = new HashMap<String, d.a>(14);
                _columnsSubject.put("status", new d.a("status", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("classStudentId", new d.a("classStudentId", "TEXT", true, 0, null, 1));
                _columnsSubject.put("currentLevelCode", new d.a("currentLevelCode", "TEXT", true, 0, null, 1));
                _columnsSubject.put("startingPointLevelCode", new d.a("startingPointLevelCode", "TEXT", true, 0, null, 1));
                _columnsSubject.put("subjectCode", new d.a("subjectCode", "TEXT", true, 2, null, 1));
                _columnsSubject.put("subjectName", new d.a("subjectName", "TEXT", true, 0, null, 1));
                _columnsSubject.put("levelRequest", new d.a("levelRequest", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("subjectStatusCode", new d.a("subjectStatusCode", "TEXT", true, 0, null, 1));
                _columnsSubject.put("countryAudioStatus", new d.a("countryAudioStatus", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("subjectAudioStatus", new d.a("subjectAudioStatus", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("topic", new d.a("topic", "TEXT", false, 0, null, 1));
                _columnsSubject.put("subjectAudioAvailable", new d.a("subjectAudioAvailable", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("isSelected", new d.a("isSelected", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("studentId", new d.a("studentId", "TEXT", true, 1, null, 1));
                final HashSet<d.b> _foreignKeysSubject = new HashSet<d.b>(0);
                final HashSet<d.d_2> _indicesSubject = new HashSet<d.d_2>(0);
                final d _infoSubject = new d("Subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
                final d _existingSubject = d.a(_db, "Subject");
                if (! _infoSubject.equals(_existingSubject)) {
                    return new n.b(false, "Subject(com.melrorix.kumon.student.model.Subject).\n"
                            + " Expected:\n" + _infoSubject + "\n"
                            + " Found:\n" + _existingSubject);
                }
                // status_id and status_name are the only nullable LevelStudent columns. Every
                // other column is NOT NULL.
                final HashMap<String, d.a> _columnsLevelStudent = new HashMap<String, d.a>(11);
                _columnsLevelStudent.put("id", new d.a("id", "INTEGER", true, 1, null, 1));
                _columnsLevelStudent.put("colorCode", new d.a("colorCode", "TEXT", true, 0, null, 1));
                _columnsLevelStudent.put("levelCode", new d.a("levelCode", "TEXT", true, 4, null, 1));
                _columnsLevelStudent.put("levelName", new d.a("levelName", "TEXT", true, 0, null, 1));
                _columnsLevelStudent.put("audioAvailable", new d.a("audioAvailable", "INTEGER", true, 0, null, 1));
                _columnsLevelStudent.put("subjectCode", new d.a("subjectCode", "TEXT", true, 3, null, 1));
                _columnsLevelStudent.put("studentId", new d.a("studentId", "TEXT", true, 2, null, 1));
                _columnsLevelStudent.put("daysPlayed", new d.a("daysPlayed", "INTEGER", true, 0, null, 1));
                _columnsLevelStudent.put("dbUpdatedTime", new d.a("dbUpdatedTime", "INTEGER", true, 0, null, 1));
                _columnsLevelStudent.put("status_id", new d.a("status_id", "INTEGER", false, 0, null, 1));
                _columnsLevelStudent.put("status_name", new d.a("status_name", "TEXT", false, 0, null, 1));
                final HashSet<d.b> _foreignKeysLevelStudent = new HashSet<d.b>(0);
                // LevelStudent is the only table that declares an index. It is a non-unique index
                // over subjectCode.
                final HashSet<d.d_2> _indicesLevelStudent = new HashSet<d.d_2>(1);
                _indicesLevelStudent.add(new d.d_2("index_LevelStudent_subjectCode", false, Arrays.asList("subjectCode")));
                final d _infoLevelStudent = new d("LevelStudent", _columnsLevelStudent, _foreignKeysLevelStudent, _indicesLevelStudent);
                final d _existingLevelStudent = d.a(_db, "LevelStudent");
                if (! _infoLevelStudent.equals(_existingLevelStudent)) {
                    // This label names a different package path from the other four tables. It is
                    // only message text and does not affect the comparison.
                    return new n.b(false, "LevelStudent(com.melrorix.kumon.LevelStudent).\n"
                            + " Expected:\n" + _infoLevelStudent + "\n"
                            + " Found:\n" + _existingLevelStudent);
                }
                // The 19 entries here must match the 19 columns in the Audio CREATE statement. The
                // skit_ columns are all nullable.
                final HashMap<String, d.a> _columnsAudio = new HashMap<String, d.a>(19);
                _columnsAudio.put("audioFile", new d.a("audioFile", "TEXT", true, 0, null, 1));
                _columnsAudio.put("oldAudioFile", new d.a("oldAudioFile", "TEXT", false, 0, null, 1));
                _columnsAudio.put("audioFileName", new d.a("audioFileName", "TEXT", true, 0, null, 1));
                _columnsAudio.put("isDownloaded", new d.a("isDownloaded", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("isPlayed", new d.a("isPlayed", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("isSkitCompleted", new d.a("isSkitCompleted", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("subjectAudioId", new d.a("subjectAudioId", "INTEGER", true, 2, null, 1));
                _columnsAudio.put("subjectCd", new d.a("subjectCd", "TEXT", true, 0, null, 1));
                _columnsAudio.put("sysCountryCd", new d.a("sysCountryCd", "TEXT", true, 0, null, 1));
                _columnsAudio.put("audioDuration", new d.a("audioDuration", "TEXT", false, 0, null, 1));
                _columnsAudio.put("studentId", new d.a("studentId", "TEXT", true, 1, null, 1));
                _columnsAudio.put("levelCode", new d.a("levelCode", "TEXT", true, 0, null, 1));
                _columnsAudio.put("isSkitPlaySynced", new d.a("isSkitPlaySynced", "INTEGER", false, 0, null, 1));
                _columnsAudio.put("skitPlayedDate", new d.a("skitPlayedDate", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skitPlayedTimeZone", new d.a("skitPlayedTimeZone", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_audioFile", new d.a("skit_audioFile", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_oldAudioFile", new d.a("skit_oldAudioFile", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_audioFileName", new d.a("skit_audioFileName", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_audioDuration", new d.a("skit_audioDuration", "TEXT", false, 0, null, 1));
                final HashSet<d.b> _foreignKeysAudio = new HashSet<d.b>(0);
                final HashSet<d.d_2> _indicesAudio = new HashSet<d.d_2>(0);
                final d _infoAudio = new d("Audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
                final d _existingAudio = d.a(_db, "Audio");
                if (! _infoAudio.equals(_existingAudio)) {
                    return new n.b(false, "Audio(com.melrorix.kumon.student.model.Audio).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }
                // This is reached only when all five tables matched.
                return new n.b(true, null);
            }

            @Override
            public void e(b0.y.a.b _db) {
            }
        }, "acfe92b7f834280d7ccfd796f963aec9", "51b50525b53e504826bea3256a0cf89d");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context is rejected here, before the object built from the callback is returned.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b0.y.a.f.d _factory = (b0.y.a.f.d) configuration.a;
        return new b0.y.a.f.c_2(_context, _name, _openCallback);
    }

    @Override
    public i e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Every table must be listed here. A table missing from this list is simply absent from
        // the tracker this object builds.
        return new i(this, _shadowTablesMap, _viewTables, "Country","Student","Subject","LevelStudent","Audio");
    }

    /**
     * Empties all five tables but keeps them and their schema.
     */
    @Override
    public void d() {
        super.a();
        final b0.y.a.b _db = d_4.b();
        try {
            // l() is reached only if every DELETE succeeds. g() in the finally runs either way, so
            // a failed delete skips l().
            super.c();
            ((b0.y.a.f.a) _db).g.execSQL("DELETE FROM `Country`");
            ((b0.y.a.f.a) _db).g.execSQL("DELETE FROM `Student`");
            ((b0.y.a.f.a) _db).g.execSQL("DELETE FROM `Subject`");
            ((b0.y.a.f.a) _db).g.execSQL("DELETE FROM `LevelStudent`");
            ((b0.y.a.f.a) _db).g.execSQL("DELETE FROM `Audio`");
            super.l();
        } finally {
            super.g();
            final b0.y.a.f.a _frameworkDb = (b0.y.a.f.a) _db;
            _frameworkDb.c(new b0.y.a.a("PRAGMA wal_checkpoint(FULL)")).close();
            // VACUUM sits after g() and outside the try, because SQLite rejects VACUUM while a
            // transaction is open. It runs only when b() returns false.
            if (!_frameworkDb.b()) {
                _frameworkDb.g.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CountryDao getCountryDao() {
        // The field is volatile, so this unlocked read sees a fully built DAO. Only the first
        // callers take the lock, and the second null check inside it keeps two threads from
        // building two instances.
        if (_countryDao != null) {
            return _countryDao;
        } else {
            synchronized(this) {
                if(_countryDao == null) {
                    _countryDao = new CountryDaoImpl(this);
                }
                return _countryDao;
            }
        }
    }

    @Override
    public StudentDao getStudentDao() {
        // Uses the same double-checked, lazily built single instance as getCountryDao.
        if (_studentDao != null) {
            return _studentDao;
        } else {
            synchronized(this) {
                if(_studentDao == null) {
                    _studentDao = new StudentDaoImpl(this);
                }
                return _studentDao;
            }
        }
    }

    @Override
    public SubjectDao getSubjectDao() {
        // Uses the same double-checked, lazily built single instance as getCountryDao.
        if (_subjectDao != null) {
            return _subjectDao;
        } else {
            synchronized(this) {
                if(_subjectDao == null) {
                    _subjectDao = new SubjectDaoImpl(this);
                }
                return _subjectDao;
            }
        }
    }

    @Override
    public LevelStudentDao getLevelStudentDao() {
        // Uses the same double-checked, lazily built single instance as getCountryDao.
        if (_levelStudentDao != null) {
            return _levelStudentDao;
        } else {
            synchronized(this) {
                if(_levelStudentDao == null) {
                    _levelStudentDao = new LevelStudentDaoImpl(this);
                }
                return _levelStudentDao;
            }
        }
    }

    @Override
    public AudioDao getAudioDao() {
        // Uses the same double-checked, lazily built single instance as getCountryDao.
        if (_audioDao != null) {
            return _audioDao;
        } else {
            synchronized(this) {
                if(_audioDao == null) {
                    _audioDao = new AudioDaoImpl(this);
                }
                return _audioDao;
            }
        }
    }
}
