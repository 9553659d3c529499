/*
 * Defines the SQLite schema behind AppDatabase for five tables (Country, Student, Subject,
 * LevelStudent and Audio) plus room_master_table. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and validates that schema and passes lifecycle events on to the
 * callbacks in mCallbacks. createInvalidationTracker names the same five tables so observers hear
 * of writes to them, and clearAllTables empties them inside one transaction. Each DAO getter
 * builds its implementation at most once, hands it this database, and returns that same instance
 * on every later call.
 */
package com.melrorix.kumon.student.data.db;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
 * Each table name appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. Adding a table or column means editing all of them
 * together, or the schema check on open will no longer match the file.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The five DAO caches start null and are filled by their getters. Volatile makes a fully built
     * instance visible to threads that read the field outside the synchronized block, and the
     * unlocked fast path in each getter depends on that.
     */
    public volatile CountryDao _countryDao;

    public volatile StudentDao _studentDao;

    public volatile SubjectDao _subjectDao;

    public volatile LevelStudentDao _levelStudentDao;

    public volatile AudioDao _audioDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper drives the open sequence and calls back into this anonymous Delegate. The
        // 8 is the version given to the Delegate constructor. The two strings after the delegate
        // are the identity hash values that RoomOpenHelper compares with the one stored in
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Country is keyed by countryCode alone, so a second row with the same code hits
                // the primary-key constraint. How that conflict resolves is up to the statement
                // doing the insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`name` TEXT NOT NULL, `sysCountryCd` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `trial_available` TEXT NOT NULL, `enrollmentStatus` INTEGER NOT NULL, `betaAccess` INTEGER NOT NULL, PRIMARY KEY(`countryCode`))");
                // Student is keyed by parentStudentId, not studentId. studentId is NOT NULL but
                // has no uniqueness here, so two rows may share a studentId as long as their
                // parentStudentId values differ.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Student` (`additionalName` TEXT, `avatar` TEXT, `firstName` TEXT, `gradeLevel` TEXT, `lastName` TEXT, `parentStudentId` TEXT NOT NULL, `studentId` TEXT NOT NULL, `subject` TEXT, `level` TEXT, `sysCountryCode` TEXT NOT NULL, `studentKidzdbId` TEXT, `statusid` INTEGER NOT NULL, `statusstatus` TEXT NOT NULL, PRIMARY KEY(`parentStudentId`))");
                // Subject has a composite key in the order (studentId, subjectCode), giving one
                // row per subject per student. For example, ('s1','MATH') and ('s1','READ') can
                // coexist, but a second ('s1','MATH') clashes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`status` INTEGER NOT NULL, `classStudentId` TEXT NOT NULL, `currentLevelCode` TEXT NOT NULL, `startingPointLevelCode` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `levelRequest` INTEGER NOT NULL, `subjectStatusCode` TEXT NOT NULL, `countryAudioStatus` INTEGER NOT NULL, `subjectAudioStatus` INTEGER NOT NULL, `topic` TEXT, `subjectAudioAvailable` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `studentId` TEXT NOT NULL, PRIMARY KEY(`studentId`, `subjectCode`))");
                // LevelStudent's four-column key lets the same id repeat across students, subjects
                // or levels. status_id and status_name are its only nullable columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LevelStudent` (`id` INTEGER NOT NULL, `colorCode` TEXT NOT NULL, `levelCode` TEXT NOT NULL, `levelName` TEXT NOT NULL, `audioAvailable` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `studentId` TEXT NOT NULL, `daysPlayed` INTEGER NOT NULL, `dbUpdatedTime` INTEGER NOT NULL, `status_id` INTEGER, `status_name` TEXT, PRIMARY KEY(`id`, `studentId`, `subjectCode`, `levelCode`))");
                // This non-unique index must also appear in the index set built in
                // onValidateSchema, because TableInfo.read returns indices and the equality check
                // compares them.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LevelStudent_subjectCode` ON `LevelStudent` (`subjectCode`)");
                // Audio is keyed by (studentId, subjectAudioId). The skit_ columns and the sync
                // and played fields are nullable, so a row without skit data stores NULL in them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Audio` (`audioFile` TEXT NOT NULL, `oldAudioFile` TEXT, `audioFileName` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `isPlayed` INTEGER NOT NULL, `isSkitCompleted` INTEGER NOT NULL, `subjectAudioId` INTEGER NOT NULL, `subjectCd` TEXT NOT NULL, `sysCountryCd` TEXT NOT NULL, `audioDuration` TEXT, `studentId` TEXT NOT NULL, `levelCode` TEXT NOT NULL, `isSkitPlaySynced` INTEGER, `skitPlayedDate` TEXT, `skitPlayedTimeZone` TEXT, `skit_audioFile` TEXT, `skit_oldAudioFile` TEXT, `skit_audioFileName` TEXT, `skit_audioDuration` TEXT, PRIMARY KEY(`studentId`, `subjectAudioId`))");
                // room_master_table holds the identity hash that RoomOpenHelper reads on later
                // opens. The INSERT OR REPLACE below overwrites any earlier row under the same id
                // rather than adding another.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acfe92b7f834280d7ccfd796f963aec9')");
            }

            // Drops the five data tables but leaves room_master_table in place. When
            // RoomOpenHelper recreates the schema instead of migrating it, createAllTables follows
            // this call, and its INSERT OR REPLACE then rewrites the stored hash.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Country`");
                _db.execSQL("DROP TABLE IF EXISTS `Student`");
                _db.execSQL("DROP TABLE IF EXISTS `Subject`");
                _db.execSQL("DROP TABLE IF EXISTS `LevelStudent`");
                _db.execSQL("DROP TABLE IF EXISTS `Audio`");
                // Each registered callback is told of the destructive migration
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs for a newly created file after createAllTables has built the schema, so
            // registered callbacks already find every table present.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the invalidation tracker is initialised, and both
                // happen before any onOpen callback runs. Callback code therefore sees a usable
                // database and a ready tracker.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // This step only forwards the handle to DBUtil.dropFtsSyncTriggers and does no work
                // of its own.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the live schema, as read back by TableInfo.read, with the expected schema
            // one table at a time, and returns at the first mismatch. RoomOpenHelper treats a
            // false result as a failed open. The message holds both the expected and found
            // descriptions.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column takes the name, the SQLite type, a NOT NULL flag, a
                // 1-based primary-key position (0 when the column is outside the key) and a
                // default value. These must agree with the CREATE TABLE text in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(6);
                _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCountry.put("sysCountryCd", new TableInfo.Column("sysCountryCd", "TEXT", true, 0, null, 1));
                // countryCode has position 1 as the single primary-key column, and every other
                // Country column has 0.
                _columnsCountry.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 1, null, 1));
                _columnsCountry.put("trial_available", new TableInfo.Column("trial_available", "TEXT", true, 0, null, 1));
                _columnsCountry.put("enrollmentStatus", new TableInfo.Column("enrollmentStatus", "INTEGER", true, 0, null, 1));
                _columnsCountry.put("betaAccess", new TableInfo.Column("betaAccess", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(_db, "Country");
                // TableInfo.equals compares name, columns, foreign keys and indices. A table
                // missing from the file reads back with no columns, so it also fails here.
                if (! _infoCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "Country(com.melrorix.kumon.student.model.Country).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                final HashMap<String, TableInfo.Column> _columnsStudent = new HashMap<String, TableInfo.Column>(13);
                _columnsStudent.put("additionalName", new TableInfo.Column("additionalName", "TEXT", false, 0, null, 1));
                _columnsStudent.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsStudent.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsStudent.put("gradeLevel", new TableInfo.Column("gradeLevel", "TEXT", false, 0, null, 1));
                _columnsStudent.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                // parentStudentId has position 1 and studentId has 0, mirroring PRIMARY
                // KEY(parentStudentId) rather than a key on studentId.
                _columnsStudent.put("parentStudentId", new TableInfo.Column("parentStudentId", "TEXT", true, 1, null, 1));
                _columnsStudent.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0, null, 1));
                _columnsStudent.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
                _columnsStudent.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
                _columnsStudent.put("sysCountryCode", new TableInfo.Column("sysCountryCode", "TEXT", true, 0, null, 1));
                _columnsStudent.put("studentKidzdbId", new TableInfo.Column("studentKidzdbId", "TEXT", false, 0, null, 1));
                _columnsStudent.put("statusid", new TableInfo.Column("statusid", "INTEGER", true, 0, null, 1));
                _columnsStudent.put("statusstatus", new TableInfo.Column("statusstatus", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStudent = new TableInfo("Student", _columnsStudent, _foreignKeysStudent, _indicesStudent);
                final TableInfo _existingStudent = TableInfo.read(_db, "Student");
                if (! _infoStudent.equals(_existingStudent)) {
                    return new RoomOpenHelper.ValidationResult(false, "Student(com.melrorix.kumon.student.model.Student).\n"
                            + " Expected:\n" + _infoStudent + "\n"
                            + " Found:\n" + _existingStudent);
                }
                final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(14);
                _columnsSubject.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("classStudentId", new TableInfo.Column("classStudentId", "TEXT", true, 0, null, 1));
                _columnsSubject.put("currentLevelCode", new TableInfo.Column("currentLevelCode", "TEXT", true, 0, null, 1));
                _columnsSubject.put("startingPointLevelCode", new TableInfo.Column("startingPointLevelCode", "TEXT", true, 0, null, 1));
                // subjectCode has position 2 and studentId, further down, has position 1, matching
                // the order in PRIMARY KEY(studentId, subjectCode).
                _columnsSubject.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 2, null, 1));
                _columnsSubject.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 0, null, 1));
                _columnsSubject.put("levelRequest", new TableInfo.Column("levelRequest", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("subjectStatusCode", new TableInfo.Column("subjectStatusCode", "TEXT", true, 0, null, 1));
                _columnsSubject.put("countryAudioStatus", new TableInfo.Column("countryAudioStatus", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("subjectAudioStatus", new TableInfo.Column("subjectAudioStatus", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
                _columnsSubject.put("subjectAudioAvailable", new TableInfo.Column("subjectAudioAvailable", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsSubject.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubject = new TableInfo("Subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
                final TableInfo _existingSubject = TableInfo.read(_db, "Subject");
                if (! _infoSubject.equals(_existingSubject)) {
                    return new RoomOpenHelper.ValidationResult(false, "Subject(com.melrorix.kumon.student.model.Subject).\n"
                            + " Expected:\n" + _infoSubject + "\n"
                            + " Found:\n" + _existingSubject);
                }
                final HashMap<String, TableInfo.Column> _columnsLevelStudent = new HashMap<String, TableInfo.Column>(11);
                // Key positions run id 1, studentId 2, subjectCode 3 and levelCode 4, the same
                // order as the PRIMARY KEY clause of LevelStudent.
                _columnsLevelStudent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLevelStudent.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
                _columnsLevelStudent.put("levelCode", new TableInfo.Column("levelCode", "TEXT", true, 4, null, 1));
                _columnsLevelStudent.put("levelName", new TableInfo.Column("levelName", "TEXT", true, 0, null, 1));
                _columnsLevelStudent.put("audioAvailable", new TableInfo.Column("audioAvailable", "INTEGER", true, 0, null, 1));
                _columnsLevelStudent.put("subjectCode", new TableInfo.Column("subjectCode", "TEXT", true, 3, null, 1));
                _columnsLevelStudent.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 2, null, 1));
                _columnsLevelStudent.put("daysPlayed", new TableInfo.Column("daysPlayed", "INTEGER", true, 0, null, 1));
                _columnsLevelStudent.put("dbUpdatedTime", new TableInfo.Column("dbUpdatedTime", "INTEGER", true, 0, null, 1));
                _columnsLevelStudent.put("status_id", new TableInfo.Column("status_id", "INTEGER", false, 0, null, 1));
                _columnsLevelStudent.put("status_name", new TableInfo.Column("status_name", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLevelStudent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLevelStudent = new HashSet<TableInfo.Index>(1);
                // The index is named, non-unique and covers only subjectCode, matching the CREATE
                // INDEX statement in createAllTables.
                _indicesLevelStudent.add(new TableInfo.Index("index_LevelStudent_subjectCode", false, Arrays.asList("subjectCode")));
                final TableInfo _infoLevelStudent = new TableInfo("LevelStudent", _columnsLevelStudent, _foreignKeysLevelStudent, _indicesLevelStudent);
                final TableInfo _existingLevelStudent = TableInfo.read(_db, "LevelStudent");
                if (! _infoLevelStudent.equals(_existingLevelStudent)) {
                    return new RoomOpenHelper.ValidationResult(false, "LevelStudent(com.melrorix.kumon.LevelStudent).\n"
                            + " Expected:\n" + _infoLevelStudent + "\n"
                            + " Found:\n" + _existingLevelStudent);
                }
                final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(19);
                _columnsAudio.put("audioFile", new TableInfo.Column("audioFile", "TEXT", true, 0, null, 1));
                _columnsAudio.put("oldAudioFile", new TableInfo.Column("oldAudioFile", "TEXT", false, 0, null, 1));
                _columnsAudio.put("audioFileName", new TableInfo.Column("audioFileName", "TEXT", true, 0, null, 1));
                _columnsAudio.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("isPlayed", new TableInfo.Column("isPlayed", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("isSkitCompleted", new TableInfo.Column("isSkitCompleted", "INTEGER", true, 0, null, 1));
                // The Audio key reads studentId 1 and subjectAudioId 2. Every other column,
                // including levelCode, has 0, so it does not take part in row identity.
                _columnsAudio.put("subjectAudioId", new TableInfo.Column("subjectAudioId", "INTEGER", true, 2, null, 1));
                _columnsAudio.put("subjectCd", new TableInfo.Column("subjectCd", "TEXT", true, 0, null, 1));
                _columnsAudio.put("sysCountryCd", new TableInfo.Column("sysCountryCd", "TEXT", true, 0, null, 1));
                _columnsAudio.put("audioDuration", new TableInfo.Column("audioDuration", "TEXT", false, 0, null, 1));
                _columnsAudio.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 1, null, 1));
                _columnsAudio.put("levelCode", new TableInfo.Column("levelCode", "TEXT", true, 0, null, 1));
                _columnsAudio.put("isSkitPlaySynced", new TableInfo.Column("isSkitPlaySynced", "INTEGER", false, 0, null, 1));
                _columnsAudio.put("skitPlayedDate", new TableInfo.Column("skitPlayedDate", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skitPlayedTimeZone", new TableInfo.Column("skitPlayedTimeZone", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_audioFile", new TableInfo.Column("skit_audioFile", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_oldAudioFile", new TableInfo.Column("skit_oldAudioFile", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_audioFileName", new TableInfo.Column("skit_audioFileName", "TEXT", false, 0, null, 1));
                _columnsAudio.put("skit_audioDuration", new TableInfo.Column("skit_audioDuration", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAudio = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAudio = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAudio = new TableInfo("Audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
                final TableInfo _existingAudio = TableInfo.read(_db, "Audio");
                if (! _infoAudio.equals(_existingAudio)) {
                    return new RoomOpenHelper.ValidationResult(false, "Audio(com.melrorix.kumon.student.model.Audio).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }
                // Reached only when all five tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work is done after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "acfe92b7f834280d7ccfd796f963aec9", "51b50525b53e504826bea3256a0cf89d");
        // The configuration's context and name go into the SupportSQLiteOpenHelper configuration.
        // The name is passed to the factory unchanged, even when null.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // This null check runs after the callback is built but before the factory is used, so a
        // missing context throws IllegalArgumentException without any file being opened.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Factory _factory = configuration.sqliteOpenHelperFactory;
        // The factory only creates the helper. The file opens on the first getWritableDatabase or
        // getReadableDatabase call, and that is when the callback's create, migrate, validate and
        // open steps run.
        return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so both maps start empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker watches exactly these five table names. A table added to the schema but left
        // out of this list would not notify observers when it is written to.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Country","Student","Subject","LevelStudent","Audio");
    }

    /**
     * Deletes every row but keeps the schema and room_master_table, so the next open needs no
     * re-creation.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database builder allowed main-thread queries, since
        // the deletes, checkpoint and VACUUM below can block.
        super.assertNotMainThread();
        // The writable handle is taken before the transaction begins, so the finally block can
        // still use it for the checkpoint and VACUUM if a delete throws.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // setTransactionSuccessful() is reached only if every DELETE succeeds. endTransaction() in
            // the finally runs either way, so a failed delete skips setTransactionSuccessful().
            super.beginTransaction();
            // The five DELETEs share one transaction. Either every table ends up empty, or on
            // failure none of the deletions is committed.
            _db.execSQL("DELETE FROM `Country`");
            _db.execSQL("DELETE FROM `Student`");
            _db.execSQL("DELETE FROM `Subject`");
            _db.execSQL("DELETE FROM `LevelStudent`");
            _db.execSQL("DELETE FROM `Audio`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
            // VACUUM sits after endTransaction() and outside the try, because SQLite rejects VACUUM
            // while a transaction is open. It runs only when inTransaction() returns false.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file to reclaim the pages freed by the deletes. If a
                // caller's outer transaction is still open, the rebuild is skipped and the file
                // keeps its size.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Uses double-checked locking. The unlocked read returns an existing instance cheaply. The
     * second null check inside synchronized(this) makes sure only one CountryDaoImpl is built when
     * two threads pass the first check together.
     */
    @Override
    public CountryDao getCountryDao() {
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

    /**
     * Uses the same once-only pattern as getCountryDao on the same monitor, so building one DAO
     * briefly holds up the first creation of any other.
     */
    @Override
    public StudentDao getStudentDao() {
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

    /**
     * Builds SubjectDaoImpl at most once. Later calls return the cached instance without taking
     * the lock.
     */
    @Override
    public SubjectDao getSubjectDao() {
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

    /**
     * Uses the same double-checked creation. Every caller shares the single LevelStudentDaoImpl
     * bound to this database.
     */
    @Override
    public LevelStudentDao getLevelStudentDao() {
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

    /**
     * Builds AudioDaoImpl lazily under the shared monitor. The volatile field lets later readers
     * skip the lock safely.
     */
    @Override
    public AudioDao getAudioDao() {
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
