/*
 * Holds a fixed SQL string and optional positional arguments as a SupportSQLiteQuery, binding each
 * argument by its runtime type when bindTo is called.
 */
package lorlelin;

import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class SimpleSqliteQuery implements SupportSQLiteQuery {
    public final String sql;

    @Nullable
    public final Object[] bindArgs;

    public SimpleSqliteQuery(String query) {
        this(query, null);
    }

    public SimpleSqliteQuery(String query, @Nullable Object[] bindArgs) {
        this.sql = query;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        bindAllArgs(statement, bindArgs);
    }

    @Override
    public int getArgCount() {
        // A null argument array counts as zero arguments, matching bindAllArgs, which binds
        // nothing for null.
        return bindArgs == null ? 0 : bindArgs.length;
    }

    public static void bindAllArgs(SupportSQLiteProgram writableQuery, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        final int size = bindArgs.length;
        for (int i = 0; i < size; i++) {
            // SQLite parameters are one-based, so array slot i binds to parameter i + 1. For {"a",
            // 5, null} this gives bindString(1, "a"), bindLong(2, 5) and bindNull(3).
            bindArg(writableQuery, i + 1, bindArgs[i]);
        }
    }

    // Binds a single argument according to its runtime type.
    public static void bindArg(SupportSQLiteProgram program, int index, Object arg) {
        if (arg == null) {
            program.bindNull(index);
        } else if (arg instanceof byte[]) {
            program.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            // Float is widened to double, and the integer boxes Integer, Short and Byte all widen
            // to long.
            program.bindDouble(index, (Float) arg);
        } else if (arg instanceof Double) {
            program.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            program.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            program.bindLong(index, (Integer) arg);
        } else if (arg instanceof Short) {
            program.bindLong(index, (Short) arg);
        } else if (arg instanceof Byte) {
            program.bindLong(index, (Byte) arg);
        } else if (arg instanceof String) {
            program.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            // Boolean has no SQLite storage type of its own, so it is stored as 1 for true and 0
            // for false.
            program.bindLong(index, (Boolean) arg ? 1 : 0);
        } else {
            // Any other type, such as Character or BigDecimal, is rejected here rather than
            // converted.
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                    + " Supported types: null, byte[], float, double, long, int, short, byte,"
                    + " string");
        }
    }
}
