/*
 * A serializable data holder for a single history entry: the setup fields (distance, draw position
 * and angle, holster type and material, concealment, pistol type and size, target) plus date,
 * record time and a numeric delay. It carries the same fields as SaveHistory except the formatted
 * delay, but it is an ordinary class, so each instance is independent. No setter validates its
 * input, so any field may hold null or any string.
 */
package com.evralio.model;

import java.io.Serializable;

public class HistoryModel implements Serializable {
    /**
     * Every text field is null until its setter is called, and each getter returns the stored
     * value unchanged.
     */
    private String concealment, currentDate, distance, holsterMaterial, holsterType, pistolSize,pistolType,positionAngle,positionDraw, recordTime, target;
    /**
     * Starts at 0 rather than null, so an unset delay cannot be told apart from a real zero delay.
     */
    private long delay;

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

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
