package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The row mapper shared by the hand-written DAO implementations (the generated *Dao_Impl classes
 * did not survive, and no entity annotations are left for room-compiler). A column maps to the
 * model field of the same name; a column "prefix_name" maps to field "name" of the embedded object
 * the prefix names (the field of that name, or the one ALIASES gives for the model class); a TEXT
 * column over a list, map or other object holds it as Gson JSON. Columns the model has no field
 * for take the values the DAO passes as extra (column, value) pairs, else NULL, or 0 when NOT NULL.
 */
public final class RoomRows {
    /**
     * One Gson instance serves both directions, so JSON written by put is read back by value with
     * the same default settings.
     */
    private static final Gson GSON = new Gson();

    /** "ModelClass.prefix" -> the embedded field that Room stored under that column prefix. */
    private static final Map<String, String> ALIASES = new HashMap<>();

    static {
        // Keys are the model's simple class name, a dot and the column prefix. The map is filled
        // once here and only read afterwards.
        ALIASES.put("PhotoModel.url", "urls");
        ALIASES.put("PhotoModel.logo", "logoUrls");
        // A key with nothing after the dot serves resolve's last attempt. A PhotoModel column that
        // matches no field and no split prefix is looked up inside the videoUrls field.
        ALIASES.put("PhotoModel.", "videoUrls");
        ALIASES.put("PoiLightModel.photo", "doorPhoto");
        ALIASES.put("QuickSearchTipModel.doorPhoto", "photo");
        ALIASES.put("QuickSearchBoostModel.quicksearch", "district");
        ALIASES.put("SearchDistrictMetaDataModel.photo", "photoModel");
        ALIASES.put("NewsSr1NewsModel.photo", "coverPhoto");
        ALIASES.put("AuthorObjModel.avatar_author", "avatarAuthorPhoto");
        ALIASES.put("AuthorObjModel.author", "authorPhoto");
        ALIASES.put("OfferModel.offer", "tmOfferDetail");
    }

    /**
     * Maps the database class name plus table name to the table's column names and their NOT NULL
     * flags, in table order.
     */
    private static final Map<String, Map<String, Boolean>> TABLE_COLUMNS = new ConcurrentHashMap<>();
    /**
     * Maps class name plus "#" plus column to a field path. An empty array records a column with
     * no matching field, so the lookup is not repeated.
     */
    private static final Map<String, Field[]> PATHS = new ConcurrentHashMap<>();
    private static final Field[] NONE = new Field[0];

    private RoomRows() {
    }

    /** INSERT OR REPLACE of every row; extra holds (column, value) pairs for columns with no field. */
    public static void insert(RoomDatabase db, String table, Collection<?> rows, Object... extra) {
        // A null or empty collection returns before the database is opened or a transaction is
        // started.
        if (rows == null || rows.isEmpty()) {
            return;
        }
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // The key includes the database class name, so equal table names in two database classes
        // keep separate column lists.
        Map<String, Boolean> columns = columns(sql, db.getClass().getName() + "." + table, table);
        db.beginTransaction();
        try {
            for (Object row : rows) {
                if (row == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                for (Map.Entry<String, Boolean> column : columns.entrySet()) {
                    String name = column.getKey();
                    // The path is looked up by each row's runtime class, so mixed subclasses in
                    // one collection each resolve their own fields.
                    Field[] path = path(row.getClass(), name);
                    Object value = path.length > 0 ? read(row, path) : null;
                    // An extra pair is used only when the field is missing or null, so a non-null
                    // field value wins over an extra of the same name.
                    if (value == null) {
                        value = extra(name, extra);
                    }
                    // NOT NULL columns still empty get "" when the last field is a String,
                    // otherwise 0. A column with no field at all, and no extra, therefore gets 0.
                    if (value == null && column.getValue()) {
                        value = path.length > 0 && path[path.length - 1].getType() == String.class ? "" : 0;
                    }
                    put(values, name, value);
                }
                // CONFLICT_REPLACE deletes any row that clashes on a unique or primary key before
                // inserting the new one.
                sql.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            // If any row throws, this is skipped and endTransaction rolls back every row of the
            // call.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** UPDATE or DELETE with bound args. */
    public static void exec(RoomDatabase db, String statement, Object... args) {
        db.beginTransaction();
        try {
            // Commits only if execSQL returns; an exception leaves the transaction unmarked, so it
            // rolls back.
            db.getOpenHelper().getWritableDatabase().execSQL(statement, bindable(args));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The rows of a SELECT, each as a new model of the type. */
    public static <T> List<T> query(RoomDatabase db, Class<T> type, String select, Object... args) {
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(select, bindable(args));
        try {
            String[] names = cursor.getColumnNames();
            Field[][] paths = new Field[names.length][];
            for (int i = 0; i < names.length; i++) {
                // Paths are resolved once per result column, not once per row.
                paths[i] = path(type, names[i]);
            }
            while (cursor.moveToNext()) {
                T item = newInstance(type);
                for (int i = 0; i < names.length; i++) {
                    if (paths[i].length > 0 && !cursor.isNull(i)) {
                        write(item, paths[i], value(cursor, i, paths[i][paths[i].length - 1]));
                    } else if (paths[i].length == 1 && !paths[i][0].getType().isPrimitive()) {
                        write(item, paths[i], null);
                    }
                }
                result.add(item);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Map<String, Boolean> columns(SupportSQLiteDatabase sql, String key, String table) {
        Map<String, Boolean> columns = TABLE_COLUMNS.get(key);
        if (columns == null) {
            columns = new java.util.LinkedHashMap<>();
            Cursor cursor = sql.query("PRAGMA table_info(`" + table + "`)");
            try {
                while (cursor.moveToNext()) {
                    columns.put(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0);
                }
            } finally {
                cursor.close();
            }
            TABLE_COLUMNS.put(key, columns);
        }
        return columns;
    }

    private static Object extra(String column, Object[] extra) {
        // The bound i + 1 < length ignores a trailing key with no value. Example: with {"a", 1,
        // "b"}, "a" yields 1 and "b" yields null.
        for (int i = 0; i + 1 < extra.length; i += 2) {
            if (column.equals(extra[i])) {
                return extra[i + 1];
            }
        }
        return null;
    }

    private static Object[] bindable(Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // SQLite has no boolean type, so true binds as 1 and false as 0, matching how put
            // stores them.
            out[i] = args[i] instanceof Boolean ? (((Boolean) args[i]) ? 1 : 0) : args[i];
        }
        return out;
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(name, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Enum) {
            // Enums are stored by name(), and enumValue turns the name back. A stored name the
            // enum no longer declares makes Enum.valueOf throw IllegalArgumentException.
            values.put(name, ((Enum<?>) value).name());
        } else {
            // Everything else, such as lists, maps and nested objects, is stored as JSON text.
            // value parses it back using the field's generic type.
            values.put(name, GSON.toJson(value));
        }
    }

    private static Object value(Cursor cursor, int i, Field field) {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        // Cursor has no byte getter, so the int is narrowed; a stored 300 reads back as 44.
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        if (t == double.class || t == Double.class) return cursor.getDouble(i);
        if (t == String.class) return cursor.getString(i);
        if (t.isEnum()) return enumValue(t, cursor.getString(i));
        // The field's generic type lets a List<Foo> column come back with Foo elements, not Gson's
        // default maps.
        return GSON.fromJson(cursor.getString(i), field.getGenericType());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> t, String name) {
        return Enum.valueOf((Class) t, name);
    }

    private static Object read(Object row, Field[] path) {
        try {
            Object value = row;
            for (Field field : path) {
                if (value == null) {
                    return null;
                }
                // A null link ends the walk with null, so every column under a missing embedded
                // object reads as null.
                value = field.get(value);
            }
            return value;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the field at the end of the path, creating the embedded objects on the way. */
    private static void write(Object row, Field[] path, Object value) {
        try {
            Object target = row;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = path[i].get(target);
                if (next == null) {
                    // Writing null never creates an embedded object; the path simply stops.
                    if (value == null) {
                        return;
                    }
                    next = newInstance(path[i].getType());
                    path[i].set(target, next);
                }
                target = next;
            }
            path[path.length - 1].set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, and
            // setAccessible lets a private one run.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                // Without a no-argument constructor, the object is allocated without running any
                // constructor. Its fields then hold 0, false or null until written.
                return UnsafeAllocator.INSTANCE.newInstance(type);
            } catch (Exception e2) {
                throw new IllegalStateException("Cannot create " + type.getName(), e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /** The field path of a column in a model class, or an empty path. */
    private static Field[] path(Class<?> type, String column) {
        String key = type.getName() + "#" + column;
        Field[] path = PATHS.get(key);
        if (path == null) {
            path = resolve(type, column);
            // ConcurrentHashMap rejects null values, so NONE records a column with no matching
            // field.
            PATHS.put(key, path == null ? NONE : path);
            path = path == null ? NONE : path;
        }
        return path;
    }

    private static Field[] resolve(Class<?> type, String column) {
        // An exact field name wins before any split at an underscore is tried.
        Field field = field(type, column);
        if (field != null) {
            return new Field[] {field};
        }
        // Splits are tried left to right: "a_b_c" tries prefix "a" with "b_c", then "a_b" with
        // "c". A column starting with '_' gets index 0, which ends the loop at once.
        for (int i = column.indexOf('_'); i > 0; i = column.indexOf('_', i + 1)) {
            Field[] rest = embedded(type, column.substring(0, i), column.substring(i + 1));
            if (rest != null) {
                return rest;
            }
        }
        return embedded(type, "", column);
    }

    private static Field[] embedded(Class<?> type, String prefix, String column) {
        // For example, for PoiLightModel the column "photo_url" looks up field doorPhoto, then
        // "url" inside that field's class.
        String alias = ALIASES.get(type.getSimpleName() + "." + prefix);
        Field field = field(type, alias != null ? alias : prefix);
        // Fields of value types, such as strings, numbers, collections and maps, cannot hold
        // embedded columns, so a prefix naming one is rejected.
        if (field == null || isValue(field.getType())) {
            return null;
        }
        // The recursion lets one column reach through several embedded levels.
        Field[] rest = resolve(field.getType(), column);
        if (rest == null) {
            return null;
        }
        Field[] path = new Field[rest.length + 1];
        path[0] = field;
        System.arraycopy(rest, 0, path, 1, rest.length);
        return path;
    }

    private static boolean isValue(Class<?> t) {
        return t.isPrimitive() || t.isEnum() || t.isArray() || t == String.class || Number.class.isAssignableFrom(t)
                || t == Boolean.class || Collection.class.isAssignableFrom(t) || Map.class.isAssignableFrom(t)
                || t == Object.class;
    }

    private static Field field(Class<?> type, String name) {
        if (name.isEmpty()) {
            return null;
        }
        // Walks up the superclass chain and stops before Object, so inherited fields map too. A
        // subclass field hides a superclass field of the same name.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // A static field of that name is skipped, and the search goes on in the
                // superclass.
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            }
        }
        return null;
    }
}
