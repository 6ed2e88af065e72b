/*
 * Reads every row of the Exercises table through ActiveAndroid, with no filter, in the order the
 * query returns them.
 */
package vn.net.zalnenor.base.dbmanager;

import com.activeandroid.query.Select;

import java.util.List;

import vn.net.zalnenor.base.dbmanager.model.Exercises;

public class ExerciseRepository {

    public static List<Exercises> getAll() {
        return new Select().from(Exercises.class).execute();
    }
}
