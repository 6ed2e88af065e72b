/*
 * ActiveAndroid mapping for the Exercises table: an exercise's id, its short and full names, an
 * image base name and an image count. toString shows only the short name.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Exercises")
public class Exercises extends Model implements Serializable{

    @Column(name = "Id")
    public int exerciseId;

    @Column(name = "name")
    public String exerciseName;

    @Column(name= "full_name")
    public String exerciseFullName;

    @Column(name = "image_name")
    public String imageName;

    @Column(name = "count_images")
    public int imageCount;

    @Override
    public String toString() {
        return "Name: "+exerciseName;
    }
}
