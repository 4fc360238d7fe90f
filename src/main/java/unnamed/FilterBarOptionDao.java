/*
 * Stores and reads FilterBarOptionModel rows in the filterBarOptionModel table, using the regionId
 * and hash pair as the key for reads and deletes. Saves go through an insertion adapter that binds
 * 26 columns into an INSERT OR REPLACE. Deletes reuse one shared prepared statement, and reads map
 * cursor rows back into models sorted by indexInResponse. Each public operation takes a
 * Continuation and runs through Room's coroutine helpers. saveResult instead opens a Room
 * transaction and hands off to the interface's default implementation. The exclusiveFilterIds list
 * is flattened to a single text column and restored by the same RoomTypeConverters instance in
 * both directions.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel;
import com.norvitix.android.utils.room.RoomTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FilterBarOptionDao implements FilterRepository {
    /**
     * The database that every statement here is prepared against and every transaction is opened
     * on.
     */
    private final RoomDatabase __db;
    /**
     * Builds and binds the upsert for one model; insert(list) reuses it for each element of the
     * list.
     */
    private final EntityInsertionAdapter<FilterBarOptionModel> __insertionAdapterOfAnyClass;
    /**
     * Shared by both directions: bind writes exclusiveFilterIds with stringListToString and
     * getOptions reads them with stringToStringList, so the two conversions must stay inverse for
     * a stored list to come back unchanged.
     */
    private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();
    /**
     * Compiled once, then acquired and released on each delete so the same statement can be reused
     * across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByRegionAndHash;

    public FilterBarOptionDao(RoomDatabase __db2) {
        this.__db = __db2;
        // With OR REPLACE, a row that conflicts on a key or unique constraint replaces the
        // existing row instead of raising an error.
        this.__insertionAdapterOfAnyClass = new EntityInsertionAdapter<FilterBarOptionModel>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `filterBarOptionModel` (`id`,`type`,`name`,`searchKey`,`icon`,`selected`,`showAlways`,`isEnabled`,`loginRequired`,`locationRequired`,`allowMultiSelect`,`bgColor`,`textColor`,`fixed`,`nameLang1`,`nameLang2`,`nameLang3`,`filterId`,`exclusiveFilterIds`,`hide`,`count`,`regionId`,`hash`,`parentType`,`parentName`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and must follow the column order listed in createQuery. For
            // example, name binds to 3 because it is the third column listed. Nullable strings
            // become SQL NULL, and booleans are stored as 1 or 0.
            @Override
            public void bind(SupportSQLiteStatement stmt, FilterBarOptionModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getType());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getSearchKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSearchKey());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIcon());
                }
                stmt.bindLong(6, value.getSelected() ? 1 : 0);
                stmt.bindLong(7, value.getShowAlways() ? 1 : 0);
                stmt.bindLong(8, value.isEnabled() ? 1 : 0);
                stmt.bindLong(9, value.getLoginRequired() ? 1 : 0);
                stmt.bindLong(10, value.getLocationRequired() ? 1 : 0);
                stmt.bindLong(11, value.getAllowMultiSelect() ? 1 : 0);
                if (value.getBgColor() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBgColor());
                }
                if (value.getTextColor() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTextColor());
                }
                stmt.bindLong(14, value.getFixed() ? 1 : 0);
                if (value.getNameLang1() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getNameLang1());
                }
                if (value.getNameLang2() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNameLang2());
                }
                if (value.getNameLang3() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNameLang3());
                }
                if (value.getFilterId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFilterId());
                }
                // The converter may return null for the list, and that is stored as NULL instead
                // of a string.
                String _tmp = FilterBarOptionDao.this.__roomTypeConverters.stringListToString(value.getExclusiveFilterIds());
                if (_tmp == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp);
                }
                stmt.bindLong(20, value.getHide() ? 1 : 0);
                stmt.bindLong(21, value.getCount());
                // regionId here and hash at 23 form the pair that getOptions and deleteOptions
                // filter on.
                stmt.bindLong(22, value.getRegionId());
                if (value.getHash() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getHash());
                }
                if (value.getParentType() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getParentType());
                }
                if (value.getParentName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getParentName());
                }
                // getOptions sorts ascending on this value, so it sets the order in which saved
                // options are read back.
                stmt.bindLong(26, value.getIndexInResponse());
            }
        };
        this.__preparedStmtOfDeleteByRegionAndHash = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "DELETE FROM filterBarOptionModel WHERE regionId = ? AND hash = ?";
            }
        };
    }

    @Override
    public Object saveOptions(List<FilterBarOptionModel> list, Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the block on its transaction executor; the Unit result or
        // the exception is delivered through the continuation.
        return CoroutinesRoom.execute(this.__db, true, () -> insertAllInTransaction(list), continuation);
    }

    /**
     * The transaction makes the whole list commit together. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls every row back. An empty list
     * commits an empty transaction.
     */
    private Unit insertAllInTransaction(List<FilterBarOptionModel> list) throws Exception {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAnyClass.insert(list);
            this.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object saveResult(NewsFilterResultModel newsFilterResultModel, int i, String str, Continuation<? super Unit> continuation) {
        // withTransaction makes the statements issued by the delegated default implementation
        // through this DAO share one Room transaction.
        return RoomDatabaseKt.withTransaction(this.__db,
                _cont -> replaceAllInTransaction(newsFilterResultModel, i, str, _cont), continuation);
    }

    private Object replaceAllInTransaction(NewsFilterResultModel newsFilterResultModel, int i, String str, Continuation _cont) {
        // Passes this DAO as the receiver, along with the continuation that withTransaction
        // supplies.
        return FilterRepository.DefaultImpls.saveResult(this, newsFilterResultModel, i, str, _cont);
    }

    @Override
    public Object deleteOptions(int i, String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, () -> deleteByRegionAndHashInTransaction(i, str), continuation);
    }

    /**
     * The statement is acquired and bound before the transaction, and the outer finally releases
     * it even when the delete throws. A null hash binds NULL, and because hash = NULL is never
     * true in SQL, such a call deletes no rows.
     */
    private Unit deleteByRegionAndHashInTransaction(int i, String str) throws Exception {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByRegionAndHash.acquire();
        _stmt.bindLong(1, i);
        if (str == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, str);
        }
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteByRegionAndHash.release(_stmt);
        }
    }

    @Override
    public Object getOptions(int i, String str, Continuation<? super List<FilterBarOptionModel>> continuation) {
        // The query is created with two arguments and bound right away on the calling thread. It
        // is released only in the callable's finally, after its cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM filterBarOptionModel WHERE regionId = ? AND hash = ? ORDER BY indexInResponse ASC", 2);
        _statement.bindLong(1, i);
        if (str == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, str);
        }
        // Passing false skips Room's transaction wrapper, which suits a single read. The created
        // cancellation signal lets the coroutine's cancellation reach the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<FilterBarOptionModel>>() {
            @Override
            public List<FilterBarOptionModel> call() throws Exception {
                boolean hide;
                Cursor query = DBUtil.query(FilterBarOptionDao.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    // Column indexes are looked up once by name before the loop.
                    // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch
                    // fails at once instead of reading the wrong column.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(query, "searchKey");
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(query, "selected");
                    int _cursorIndexOfShowAlways = CursorUtil.getColumnIndexOrThrow(query, "showAlways");
                    int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(query, "isEnabled");
                    int _cursorIndexOfLoginRequired = CursorUtil.getColumnIndexOrThrow(query, "loginRequired");
                    int _cursorIndexOfLocationRequired = CursorUtil.getColumnIndexOrThrow(query, "locationRequired");
                    int _cursorIndexOfAllowMultiSelect = CursorUtil.getColumnIndexOrThrow(query, "allowMultiSelect");
                    int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(query, "bgColor");
                    int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(query, "textColor");
                    int _cursorIndexOfFixed = CursorUtil.getColumnIndexOrThrow(query, "fixed");
                    int _cursorIndexOfNameLang1 = CursorUtil.getColumnIndexOrThrow(query, "nameLang1");
                    int _cursorIndexOfNameLang2 = CursorUtil.getColumnIndexOrThrow(query, "nameLang2");
                    int _cursorIndexOfNameLang3 = CursorUtil.getColumnIndexOrThrow(query, "nameLang3");
                    int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(query, "filterId");
                    int _cursorIndexOfExclusiveFilterIds = CursorUtil.getColumnIndexOrThrow(query, "exclusiveFilterIds");
                    int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(query, "hide");
                    int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(query, "count");
                    int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(query, "regionId");
                    int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(query, "hash");
                    int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(query, "parentType");
                    int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(query, "parentName");
                    int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(query, "indexInResponse");
                    // The list is sized to the row count, so no matching rows gives an empty list,
                    // not null.
                    List<FilterBarOptionModel> _result = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(_cursorIndexOfId);
                        int type = query.getInt(_cursorIndexOfType);
                        String name = query.isNull(_cursorIndexOfName) ? null : query.getString(_cursorIndexOfName);
                        String searchKey = query.isNull(_cursorIndexOfSearchKey) ? null : query.getString(_cursorIndexOfSearchKey);
                        String icon = query.isNull(_cursorIndexOfIcon) ? null : query.getString(_cursorIndexOfIcon);
                        // Any non-zero stored value decodes as true, mirroring the 1 or 0 written
                        // by bind.
                        boolean selected = query.getInt(_cursorIndexOfSelected) != 0;
                        boolean showAlways = query.getInt(_cursorIndexOfShowAlways) != 0;
                        boolean isEnabled = query.getInt(_cursorIndexOfIsEnabled) != 0;
                        boolean loginRequired = query.getInt(_cursorIndexOfLoginRequired) != 0;
                        boolean locationRequired = query.getInt(_cursorIndexOfLocationRequired) != 0;
                        boolean allowMultiSelect = query.getInt(_cursorIndexOfAllowMultiSelect) != 0;
                        String bgColor = query.isNull(_cursorIndexOfBgColor) ? null : query.getString(_cursorIndexOfBgColor);
                        String textColor = query.isNull(_cursorIndexOfTextColor) ? null : query.getString(_cursorIndexOfTextColor);
                        boolean fixed = query.getInt(_cursorIndexOfFixed) != 0;
                        String nameLang1 = query.isNull(_cursorIndexOfNameLang1) ? null : query.getString(_cursorIndexOfNameLang1);
                        String nameLang2 = query.isNull(_cursorIndexOfNameLang2) ? null : query.getString(_cursorIndexOfNameLang2);
                        String nameLang3 = query.isNull(_cursorIndexOfNameLang3) ? null : query.getString(_cursorIndexOfNameLang3);
                        String filterId = query.isNull(_cursorIndexOfFilterId) ? null : query.getString(_cursorIndexOfFilterId);
                        String _tmp = query.isNull(_cursorIndexOfExclusiveFilterIds) ? null : query.getString(_cursorIndexOfExclusiveFilterIds);
                        // A NULL column reaches the converter as null, and the converter decides
                        // what list, if any, comes back.
                        List<String> _tmp2 = FilterBarOptionDao.this.__roomTypeConverters.stringToStringList(_tmp);
                        if (query.getInt(_cursorIndexOfHide) != 0) {
                            hide = true;
                        } else {
                            hide = false;
                        }
                        // The constructor takes the first 21 columns. regionId, hash, parentType,
                        // parentName and indexInResponse are applied through setters afterwards.
                        FilterBarOptionModel _item = new FilterBarOptionModel(id, type, name, searchKey, icon, selected, showAlways, isEnabled, loginRequired, locationRequired, allowMultiSelect, bgColor, textColor, fixed, nameLang1, nameLang2, nameLang3, filterId, _tmp2, hide, query.getInt(_cursorIndexOfCount));
                        _item.setRegionId(query.getInt(_cursorIndexOfRegionId));
                        _item.setHash(query.isNull(_cursorIndexOfHash) ? null : query.getString(_cursorIndexOfHash));
                        _item.setParentType(query.isNull(_cursorIndexOfParentType) ? null : query.getString(_cursorIndexOfParentType));
                        _item.setParentName(query.isNull(_cursorIndexOfParentName) ? null : query.getString(_cursorIndexOfParentName));
                        _item.setIndexInResponse(query.getInt(_cursorIndexOfIndexInResponse));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released on every path, including when
                    // mapping throws.
                    query.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are reported, because this class creates the RoomTypeConverters
        // instance it uses itself.
        return Collections.emptyList();
    }
}
