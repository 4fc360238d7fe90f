/*
 * Returns a new, unconfigured SQLiteQueryBuilder on every call, so no two callers share one.
 */
package unnamed;

import android.database.sqlite.SQLiteQueryBuilder;

public class QueryBuilderFactory {

    public static SQLiteQueryBuilder createQueryBuilder() {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        return sqLiteQueryBuilder;
    }

}
