/*
 * ActiveAndroid row for one day: week day plus mother and baby weights, keyed by key_date. Setting
 * date also derives keyDate, the digits-only form that serves as the table's id column; date
 * itself has no @Column.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

import vn.net.zalnenor.base.utility.StringUtil;

@Table(name = "DailyData", id = "key_date")
public class DailyData extends Model implements Serializable{

    public String date;

    @Column(name = "key_date")
    public String keyDate;

    @Column(name = "week_day")
    public int weekDay;

    @Column(name = "mumy_weight")
    public double mumyWeight;

    @Column(name = "baby_weight")
    public double babyWeight;



    public DailyData() {
        super();
    }

    /**
     * Goes through the setters so that keyDate is derived from date.
     */
    public DailyData(String date,int weekDay,double mumyWeight,double babyWeight){
        setDate(date);
        setWeekDay(weekDay);
        setMumyWeight(mumyWeight);
        setBabyWeight(babyWeight);
    }


    public String getDate() {
        return date;
    }

    /**
     * Every space is removed first, and an empty result gives keyDate "". Otherwise characters
     * 0-3, 5-6 and 8-9 are kept and the separators at 4 and 7 are skipped. A date shorter than ten
     * characters throws StringIndexOutOfBoundsException, and a null date throws
     * NullPointerException.
     */
    public void setDate(String date) {
        this.date = date.replaceAll(" ", "");
        if(StringUtil.isEmpty(this.date))
            this.keyDate = "";
        else {
            // yyyy/MM/dd -> yyyyMMdd
            this.keyDate = date.substring(0, 4) + date.substring(5, 7) + date.substring(8, 10);
        }
    }

    public String getKeyDate() {
        return keyDate;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public double getMumyWeight() {
        return mumyWeight;
    }

    public void setMumyWeight(double mumyWeight) {
        this.mumyWeight = mumyWeight;
    }

    public double getBabyWeight() {
        return babyWeight;
    }

    public void setBabyWeight(double babyWeight) {
        this.babyWeight = babyWeight;
    }
}
