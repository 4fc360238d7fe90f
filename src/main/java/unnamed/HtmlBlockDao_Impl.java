/*
 * Implements HtmlBlockDataDao on a Room database for the htmlBlockData table, storing and loading
 * HtmlBlockModel rows by region. The constructor builds two reusable write statements on the same
 * db: an insert-or-replace adapter used by insertAll and a shared delete statement used by
 * deleteByRegion. Every public operation runs through CoroutinesRoom.execute, which completes
 * through the given continuation; both writes wrap their work in an explicit transaction, while
 * getByRegion reads outside a transaction with a cancellation signal and returns rows ordered by
 * indexInResponse.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvitix.android.ui.activity.search.data.model.HtmlBlockModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtmlBlockDao_Impl implements HtmlBlockDataDao {
  private final RoomDatabase db;

  // Reused for every insertAll call; the column list in its query and the positions in bind must
  // stay in the same order.
  private final EntityInsertionAdapter<HtmlBlockModel> insertionAdapter;

  // Compiled once and handed out through acquire and release, so each use in deleteByRegion must
  // release it afterwards.
  private final SharedSQLiteStatement deleteByRegionStatement;

  public HtmlBlockDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<HtmlBlockModel>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row on a unique or primary key
        // constraint deletes that row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `htmlBlockData` (`htmlBlockId`,`htmlBlockGroupId`,`status`,`name`,`body`,`remarks`,`metadata`,`sortOrder`,`createTime`,`publishTime`,`expireTime`,`modifyTime`,`boUsername`,`regionId`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HtmlBlockModel value) {
        // Placeholders are 1-based and follow the column list: ids, status and sortOrder bind as
        // longs, and each nullable string binds NULL when absent, e.g. a model whose name is null
        // binds NULL at position 4.
        stmt.bindLong(1, value.getHtmlBlockId());
        stmt.bindLong(2, value.getHtmlBlockGroupId());
        stmt.bindLong(3, value.getStatus());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMetadata());
        }
        stmt.bindLong(8, value.getSortOrder());
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateTime());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPublishTime());
        }
        if (value.getExpireTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpireTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModifyTime());
        }
        if (value.getBoUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBoUsername());
        }
        // regionId and indexInResponse fill the last two placeholders, 14 and 15, matching the
        // final two columns.
        stmt.bindLong(14, value.getRegionId());
        stmt.bindLong(15, value.getIndexInResponse());
      }
    };
    // Single-placeholder delete; the region value is bound on each call in deleteByRegion.
    this.deleteByRegionStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM htmlBlockData WHERE regionId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<HtmlBlockModel> models,
      Continuation<? super Unit> continuation) {
    // The true flag marks this as a write transaction for CoroutinesRoom; inside, the explicit
    // begin, success and end calls make the whole list insert together or not at all.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(models);
          // Success is marked only after every model is inserted; if insert throws, this is
          // skipped and endTransaction rolls the batch back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByRegion(final int regionId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByRegionStatement.acquire();
        int _argIndex = 1;
        // Binds regionId to the single placeholder at index 1.
        _stmt.bindLong(_argIndex, regionId);
        try {
          db.beginTransaction();
          try {
            // Deletes every row with this regionId; a region with no rows simply deletes nothing.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement is returned even when the delete
          // or the transaction throws.
          deleteByRegionStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByRegion(final int regionId,
      Continuation<? super List<HtmlBlockModel>> continuation) {
    // Ascending indexInResponse restores stored order, e.g. rows with indexes 2, 0, 1 come back as
    // 0, 1, 2.
    final String _sql = "SELECT * FROM htmlBlockData WHERE regionId = ? ORDER BY indexInResponse ASC";
    // Pooled query sized for one argument; it is released in the finally below once the cursor has
    // been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, regionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HtmlBlockModel>>() {
      @Override
      public List<HtmlBlockModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfHtmlBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlBlockId");
          final int _cursorIndexOfHtmlBlockGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlBlockGroupId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfBoUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "boUsername");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
          // Presized to the row count; a region with no rows yields an empty list, not null.
          final List<HtmlBlockModel> _result = new ArrayList<HtmlBlockModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HtmlBlockModel _item;
            final int _tmpHtmlBlockId;
            _tmpHtmlBlockId = _cursor.getInt(_cursorIndexOfHtmlBlockId);
            final int _tmpHtmlBlockGroupId;
            _tmpHtmlBlockGroupId = _cursor.getInt(_cursorIndexOfHtmlBlockGroupId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpName;
            // Each nullable text column is checked with isNull so a SQL NULL becomes a null field
            // in the model.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpPublishTime;
            if (_cursor.isNull(_cursorIndexOfPublishTime)) {
              _tmpPublishTime = null;
            } else {
              _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
            }
            final String _tmpExpireTime;
            if (_cursor.isNull(_cursorIndexOfExpireTime)) {
              _tmpExpireTime = null;
            } else {
              _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
            }
            final String _tmpModifyTime;
            if (_cursor.isNull(_cursorIndexOfModifyTime)) {
              _tmpModifyTime = null;
            } else {
              _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
            }
            final String _tmpBoUsername;
            if (_cursor.isNull(_cursorIndexOfBoUsername)) {
              _tmpBoUsername = null;
            } else {
              _tmpBoUsername = _cursor.getString(_cursorIndexOfBoUsername);
            }
            // The constructor takes only the first thirteen columns; regionId and indexInResponse
            // are applied afterwards through setters.
            _item = new HtmlBlockModel(_tmpHtmlBlockId,_tmpHtmlBlockGroupId,_tmpStatus,_tmpName,_tmpBody,_tmpRemarks,_tmpMetadata,_tmpSortOrder,_tmpCreateTime,_tmpPublishTime,_tmpExpireTime,_tmpModifyTime,_tmpBoUsername);
            final int _tmpRegionId;
            _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
            _item.setRegionId(_tmpRegionId);
            final int _tmpIndexInResponse;
            _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
            _item.setIndexInResponse(_tmpIndexInResponse);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen on every path, including when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
