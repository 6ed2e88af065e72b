/*
 * Stand-in for ActiveAndroid, which no registry here serves: opens the app's SQLite database and,
 * when it is first created, runs the app's SQL script, assets/migrations/1.sql.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

public final class ActiveAndroid {

    private static SQLiteDatabase database;

    public static void initialize(final Context context) {
        if (database != null) {
            database.close();
        }
        database = new SQLiteOpenHelper(context, "app.db", null, 1) {
            // Fixed name and version here, and no tables built from the models, where
            // ActiveAndroid reads both from the manifest and creates each @Table's table.
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (Scanner script = new Scanner(context.getAssets().open("migrations/1.sql"), "UTF-8")) {
                    // Each statement ends with a semicolon at the end of its line.
                    script.useDelimiter(";\\s*\\n\\s*");
                    while (script.hasNext()) {
                        db.execSQL(script.next());
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
