/*
 * Supplies SQL text and its argument count, and binds those arguments to a SupportSQLiteProgram.
 */
package app.sqlite;

import org.jetbrains.annotations.NotNull;

public interface BindableStatement {
  void bindTo(@NotNull androidx.sqlite.db.SupportSQLiteProgram program);

  int getArgCount();

  @NotNull
  String getSql();
}
