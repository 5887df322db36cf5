/*
 * A single shared holder for the setup and result of a history entry, reached through
 * getInstance(). The private constructor means every caller reads and writes the same eagerly
 * created object. Callers fill fields one by one through setters, and values stay until
 * overwritten because nothing clears them. setCurrentDate() stamps today's date, and setData
 * copies a subset of setup fields from another instance onto the shared one.
 */
package com.evralio.model;

import com.evralio.utils.LogUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SaveHistory implements Serializable {
    /**
     * Created when the class loads, so getInstance never returns null. Because no readResolve is
     * defined, deserializing a saved copy builds a new object rather than returning this one.
     */
    private static final SaveHistory ourInstance = new SaveHistory();
    /**
     * setDelay does not update formatedDelay, so each must be set on its own.
     */
    private String concealment, currentDate, distance, holsterMaterial, holsterType, pistolSize,pistolType,positionAngle,
            positionDraw, recordTime, target, formatedDelay;

    private long delay;

    public static SaveHistory getInstance() {
        return ourInstance;
    }

    private SaveHistory() {

    }

    public String getFormatedDelay() {
        return formatedDelay;
    }

    public void setFormatedDelay(String formatedDelay) {
        this.formatedDelay = formatedDelay;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getConcealment() {
        return concealment;
    }

    public void setConcealment(String concealment) {
        this.concealment = concealment;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Overload that formats the device's current time in the default time zone as two-digit day,
     * two-digit month and four-digit year, separated by dots.
     */
    public void setCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        Date date = Calendar.getInstance().getTime();

        this.currentDate = sdf.format(date);
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        // Each call also writes the value to the error-level log under the tag "@@ ".
        LogUtils.errorLog("@@ ","Distace"+distance);
        this.distance = distance;
    }

    public String getHolsterMaterial() {
        return holsterMaterial;
    }

    public void setHolsterMaterial(String holsterMaterial) {
        this.holsterMaterial = holsterMaterial;
    }

    public String getHolsterType() {
        return holsterType;
    }

    public void setHolsterType(String holsterType) {
        this.holsterType = holsterType;
    }

    public String getPistolSize() {
        return pistolSize;
    }

    public void setPistolSize(String pistolSize) {
        this.pistolSize = pistolSize;
    }

    public String getPistolType() {
        return pistolType;
    }

    public void setPistolType(String pistolType) {
        this.pistolType = pistolType;
    }

    public String getPositionAngle() {
        return positionAngle;
    }

    public void setPositionAngle(String positionAngle) {
        this.positionAngle = positionAngle;
    }

    public String getPositionDraw() {
        return positionDraw;
    }

    public void setPositionDraw(String positionDraw) {
        this.positionDraw = positionDraw;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Copies the setup (distance, position, holster, concealment and target) from the given object
     * onto the singleton.
     */
    public void setData(SaveHistory saveHistory) {
        // Writes to the singleton, not to this, so calling it on any instance has the same effect.
        // Pistol fields, draw position, delay, date, record time and formatted delay are left
        // untouched.
        SaveHistory.getInstance().setDistance(saveHistory.getDistance());
        SaveHistory.getInstance().setPositionAngle(saveHistory.getPositionAngle());
        SaveHistory.getInstance().setHolsterMaterial(saveHistory.getHolsterMaterial());
        SaveHistory.getInstance().setHolsterType(saveHistory.getHolsterType());
        SaveHistory.getInstance().setConcealment(saveHistory.getConcealment());
        SaveHistory.getInstance().setTarget(saveHistory.getTarget());
    }

    @Override
    public String toString() {
        // Example: a delay of 1500 and a distance of "7" give "Delay: 1500 Distance 7".
        return "Delay: "+getDelay()+ " Distance "+getDistance();
    }
}
