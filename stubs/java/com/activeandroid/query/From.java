/*
 * Stand-in for ActiveAndroid, which no registry here serves: reads every row of a model's table.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class From {

    private final Class<? extends Model> type;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    /**
     * One new model per row of the @Table, each @Column field set from the column of its name.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> rows = new ArrayList<T>();
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery("SELECT * FROM " + type.getAnnotation(Table.class).name(), null);
        try {
            while (cursor.moveToNext()) {
                T row = (T) type.newInstance();
                // Only the class's own fields are filled, never the id, and all but int, long and
                // double are read as strings; ActiveAndroid also sets the id and converts more
                // types.
                for (Field field : type.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column == null) {
                        continue;
                    }
                    int index = cursor.getColumnIndexOrThrow(column.name());
                    if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(index));
                    } else if (field.getType() == long.class) {
                        field.setLong(row, cursor.getLong(index));
                    } else if (field.getType() == double.class) {
                        field.setDouble(row, cursor.getDouble(index));
                    } else {
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
