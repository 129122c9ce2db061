/*
 * Supplies the open helper with the schema of a local database of four entity tables. It creates
 * and drops them, runs the database's create, open and destructive-migration callbacks, and checks
 * that the tables on disk match the expected columns and indices. Validation checks the tables in
 * a fixed order, stops at the first mismatch, and reports the expected and found descriptions.
 */
package lorlelin;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.platform.tuhuahua.database.LocalDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final LocalDatabase_Impl database;

    public OpenHelperDelegate(LocalDatabase_Impl database, int version) {
        // The schema version is kept by the base delegate.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each primary key autoincrements. The unique index on that same key must match the index
        // that validation expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_IDENTIFY_CODE` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `count` INTEGER NOT NULL, `desc` TEXT, `type` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TABLE_IDENTIFY_CODE_uniqueId` ON `TABLE_IDENTIFY_CODE` (`uniqueId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_USER_BEAN` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `image` TEXT, `nickName` TEXT, `token` TEXT, `phone` TEXT, `randomSeq` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TABLE_USER_BEAN_uniqueId` ON `TABLE_USER_BEAN` (`uniqueId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_MESSAGE_READ` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` TEXT, `typeId` TEXT, `needNotice` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TABLE_MESSAGE_READ_id` ON `TABLE_MESSAGE_READ` (`id`)");
        // This table gets no index, and validation expects none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_STEP_COUNT` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `curDate` TEXT, `step` TEXT)");
        // The master table keeps a single fixed-id row holding the schema identity hash. INSERT OR
        // REPLACE overwrites that row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c909f1db13f1dd48e068aa73c2afc08a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped. The master table stays, and its hash row is
        // rewritten if createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `TABLE_IDENTIFY_CODE`");
        db.execSQL("DROP TABLE IF EXISTS `TABLE_USER_BEAN`");
        db.execSQL("DROP TABLE IF EXISTS `TABLE_MESSAGE_READ`");
        db.execSQL("DROP TABLE IF EXISTS `TABLE_STEP_COUNT`");
        // Destructive-migration callbacks run after the drops, in list order, and a null list
        // skips them. The size is read once before the loop, so the list must not change while the
        // loop runs.
        if (LocalDatabase_Impl.getDropCallbacks(this.database) != null) {
            int _size = LocalDatabase_Impl.getDropCallbacksForSize(this.database).size();
            for (int _i = 0; _i < _size; _i++) {
                LocalDatabase_Impl.getDropCallbacksForItem(this.database).get(_i).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Create callbacks run in list order with the new database handle, and a null list means
        // there are none.
        if (LocalDatabase_Impl.getCreateCallbacks(this.database) != null) {
            int _size = LocalDatabase_Impl.getCreateCallbacksForSize(this.database).size();
            for (int _i = 0; _i < _size; _i++) {
                LocalDatabase_Impl.getCreateCallbacksForItem(this.database).get(_i).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The order is: store the database on its owner, run internal setup, then run the open
        // callbacks, each given the same handle.
        LocalDatabase_Impl.setDatabase(this.database, db);
        LocalDatabase_Impl.initInternal(this.database, db);
        if (LocalDatabase_Impl.getOpenCallbacks(this.database) != null) {
            int _size = LocalDatabase_Impl.getOpenCallbacksForSize(this.database).size();
            for (int _i = 0; _i < _size; _i++) {
                LocalDatabase_Impl.getOpenCallbacksForItem(this.database).get(_i).onOpen(db);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are dropped before a migration runs, and nothing is done
        // afterwards.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked the same way: expected columns keyed by name, no foreign keys, the
        // expected indices, then a comparison with what TableInfo.read finds on disk. The map's
        // initial size equals the column count, here 5.
        HashMap<String, TableInfo.Column> _columnsTABLEIDENTIFYCODE = new HashMap<>(5);
        // The arguments are name, type, not-null, position in the primary key (1 for the key, 0
        // otherwise) and no default value.
        _columnsTABLEIDENTIFYCODE.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
        _columnsTABLEIDENTIFYCODE.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTABLEIDENTIFYCODE.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // TEXT columns are nullable, so their not-null flag is false, matching the CREATE TABLE
        // statement.
        _columnsTABLEIDENTIFYCODE.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsTABLEIDENTIFYCODE.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTABLEIDENTIFYCODE = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTABLEIDENTIFYCODE = new HashSet<>(1);
        _indicesTABLEIDENTIFYCODE.add(new TableInfo.Index("index_TABLE_IDENTIFY_CODE_uniqueId", true, Arrays.asList(new String[]{"uniqueId"})));
        TableInfo _infoTABLEIDENTIFYCODE = new TableInfo("TABLE_IDENTIFY_CODE", _columnsTABLEIDENTIFYCODE, _foreignKeysTABLEIDENTIFYCODE, _indicesTABLEIDENTIFYCODE);
        TableInfo _existingTABLEIDENTIFYCODE = TableInfo.read(db, "TABLE_IDENTIFY_CODE");
        // A mismatch returns at once with the table name, entity class and both descriptions, and
        // the later tables are not checked.
        if (!_infoTABLEIDENTIFYCODE.equals(_existingTABLEIDENTIFYCODE)) {
            return new RoomOpenHelper.ValidationResult(false, "TABLE_IDENTIFY_CODE(com.platform.tuhuahua.database.entity.IdentifyCodeBean).\n Expected:\n" + _infoTABLEIDENTIFYCODE + "\n Found:\n" + _existingTABLEIDENTIFYCODE);
        }
        HashMap<String, TableInfo.Column> _columnsTABLEUSERBEAN = new HashMap<>(7);
        _columnsTABLEUSERBEAN.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
        _columnsTABLEUSERBEAN.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTABLEUSERBEAN.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsTABLEUSERBEAN.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsTABLEUSERBEAN.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsTABLEUSERBEAN.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsTABLEUSERBEAN.put("randomSeq", new TableInfo.Column("randomSeq", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTABLEUSERBEAN = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTABLEUSERBEAN = new HashSet<>(1);
        _indicesTABLEUSERBEAN.add(new TableInfo.Index("index_TABLE_USER_BEAN_uniqueId", true, Arrays.asList(new String[]{"uniqueId"})));
        TableInfo _infoTABLEUSERBEAN = new TableInfo("TABLE_USER_BEAN", _columnsTABLEUSERBEAN, _foreignKeysTABLEUSERBEAN, _indicesTABLEUSERBEAN);
        TableInfo _existingTABLEUSERBEAN = TableInfo.read(db, "TABLE_USER_BEAN");
        if (!_infoTABLEUSERBEAN.equals(_existingTABLEUSERBEAN)) {
            return new RoomOpenHelper.ValidationResult(false, "TABLE_USER_BEAN(com.platform.tuhuahua.database.entity.UserInfoBean).\n Expected:\n" + _infoTABLEUSERBEAN + "\n Found:\n" + _existingTABLEUSERBEAN);
        }
        HashMap<String, TableInfo.Column> _columnsTABLEMESSAGEREAD = new HashMap<>(4);
        _columnsTABLEMESSAGEREAD.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTABLEMESSAGEREAD.put("mailId", new TableInfo.Column("mailId", "TEXT", false, 0, null, 1));
        _columnsTABLEMESSAGEREAD.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, 1));
        // needNotice is a NOT NULL integer, so its flag is true, like the key's.
        _columnsTABLEMESSAGEREAD.put("needNotice", new TableInfo.Column("needNotice", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTABLEMESSAGEREAD = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTABLEMESSAGEREAD = new HashSet<>(1);
        _indicesTABLEMESSAGEREAD.add(new TableInfo.Index("index_TABLE_MESSAGE_READ_id", true, Arrays.asList(new String[]{"id"})));
        TableInfo _infoTABLEMESSAGEREAD = new TableInfo("TABLE_MESSAGE_READ", _columnsTABLEMESSAGEREAD, _foreignKeysTABLEMESSAGEREAD, _indicesTABLEMESSAGEREAD);
        TableInfo _existingTABLEMESSAGEREAD = TableInfo.read(db, "TABLE_MESSAGE_READ");
        if (!_infoTABLEMESSAGEREAD.equals(_existingTABLEMESSAGEREAD)) {
            return new RoomOpenHelper.ValidationResult(false, "TABLE_MESSAGE_READ(com.platform.tuhuahua.database.entity.MessageReadBean).\n Expected:\n" + _infoTABLEMESSAGEREAD + "\n Found:\n" + _existingTABLEMESSAGEREAD);
        }
        HashMap<String, TableInfo.Column> _columnsTABLESTEPCOUNT = new HashMap<>(3);
        _columnsTABLESTEPCOUNT.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTABLESTEPCOUNT.put("curDate", new TableInfo.Column("curDate", "TEXT", false, 0, null, 1));
        _columnsTABLESTEPCOUNT.put("step", new TableInfo.Column("step", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTABLESTEPCOUNT = new HashSet<>(0);
        // An empty index set is passed here, matching the table created without one.
        TableInfo _infoTABLESTEPCOUNT = new TableInfo("TABLE_STEP_COUNT", _columnsTABLESTEPCOUNT, _foreignKeysTABLESTEPCOUNT, new HashSet<>(0));
        TableInfo _existingTABLESTEPCOUNT = TableInfo.read(db, "TABLE_STEP_COUNT");
        // Reaching this table means the first three matched, so a match here makes the whole
        // schema valid.
        if (_infoTABLESTEPCOUNT.equals(_existingTABLESTEPCOUNT)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // A mismatch on the last table is reported the same way as the others.
        return new RoomOpenHelper.ValidationResult(false, "TABLE_STEP_COUNT(com.platform.tuhuahua.database.entity.StepCountBean).\n Expected:\n" + _infoTABLESTEPCOUNT + "\n Found:\n" + _existingTABLESTEPCOUNT);
    }
}
