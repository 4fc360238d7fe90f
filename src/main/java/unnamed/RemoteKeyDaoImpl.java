/*
 * Room data access for remoteKeyModel rows, which hold hash, nextPageKey and pageToken. The
 * constructor prepares an insert adapter and one shared delete statement. saveKey, deleteKey and
 * loadKey each run their work through CoroutinesRoom.execute as suspend calls. Both writes run
 * inside a transaction, and a load maps at most the first matching row.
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

import com.norvitix.android.network.models.RemoteKeyModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RemoteKeyDaoImpl implements RemoteKeyRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteKeyModel> __insertionAdapterOfRemoteKeyModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  public RemoteKeyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeyModel = new EntityInsertionAdapter<RemoteKeyModel>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a unique or primary-key constraint, SQLite deletes the old row and
        // inserts the new one instead of failing, so saving again acts as an update.
        return "INSERT OR REPLACE INTO `remoteKeyModel` (`hash`,`nextPageKey`,`pageToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteKeyModel value) {
        // Placeholders are 1-based and follow the column order in the query; each null property
        // binds SQL NULL.
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        if (value.getNextPageKey() == null) {
          stmt.bindNull(2);
        } else {
          // Bound as a long here, but loadKey reads it back with getInt into an Integer.
          stmt.bindLong(2, value.getNextPageKey());
        }
        if (value.getPageToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageToken());
        }
      }
    };
    this.__preparedStmtOfDeleteByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remoteKeyModel WHERE hash = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveKey(final RemoteKeyModel remoteKey,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally commits only if setTransactionSuccessful was reached, so
        // an exception from insert rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteKeyModel.insert(remoteKey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteKey(final String hash,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement comes from acquire, and the outer finally hands it back through
        // release so the next deleteKey can reuse it, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
        int _argIndex = 1;
        // A null hash binds NULL, and hash = NULL is never true in SQL, so no row is deleted;
        // loadKey with a null hashtag likewise finds nothing.
        if (hash == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, hash);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByHash.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object loadKey(final String hashtag,
      Continuation<? super RemoteKeyModel> $completion) {
    final String _sql = "SELECT * FROM remoteKeyModel WHERE hash = ?";
    // 1 is the number of bind arguments; the query object is released in the finally, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hashtag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hashtag);
    }
    // The signal lets cancelling the coroutine stop the running query; false in the call below
    // means this read opens no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKeyModel>() {
      @Override
      public RemoteKeyModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up before any row is read, and the lookup throws if the
          // result lacks that column.
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfNextPageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPageKey");
          final int _cursorIndexOfPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pageToken");
          final RemoteKeyModel _result;
          // Only the first row is mapped, and when no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final Integer _tmpNextPageKey;
            if (_cursor.isNull(_cursorIndexOfNextPageKey)) {
              _tmpNextPageKey = null;
            } else {
              _tmpNextPageKey = _cursor.getInt(_cursorIndexOfNextPageKey);
            }
            final String _tmpPageToken;
            if (_cursor.isNull(_cursorIndexOfPageToken)) {
              _tmpPageToken = null;
            } else {
              _tmpPageToken = _cursor.getString(_cursorIndexOfPageToken);
            }
            _result = new RemoteKeyModel(_tmpHash,_tmpNextPageKey,_tmpPageToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so this DAO names no dependency classes.
   */
  public static List<Class<?>> getDependencyClasses() {
    return Collections.emptyList();
  }
}
