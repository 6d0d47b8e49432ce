/*
 * Extends SupportSQLiteProgram with execute, insert, update/delete and single-value query calls;
 * the string query may return null.
 */
package app.sqlite;

import org.jetbrains.annotations.Nullable;

public interface SqliteStatement extends androidx.sqlite.db.SupportSQLiteProgram {
  void execute();

  long executeInsert();

  int executeUpdateDelete();

  @Nullable
  String simpleQueryForString();

  long simpleQueryForLong();
}
