/*
 * Holds one appliance row of a theme as plain mutable state: ids that place it on a board, switch,
 * room and remote, its current load values, and the start and end state and speed the theme
 * applies, plus a checked flag. Lists of these are handed on through
 * ViewThemeInterFace.onViewTheme. No method checks or derives anything; each getter returns what
 * the matching setter last stored. Because the class implements Serializable, every field must
 * stay a serializable type for Java serialization of a row to succeed.
 */
package com.soldanex.subtlelabs.talkinghomes.entities;

import java.io.Serializable;

/**
 * One appliance of a theme or scene, with its chosen start and end settings.
 */
public class ThemeRoomList implements Serializable {

    /**
     * The applianceId, boardId and switchId triple is the same identification the list callbacks
     * pass as type and the dashboard looks rows up by.
     */
    private String applianceId;
    private String boardId;
    private String switchId;
    private String roomId;
    private String applianceName;
    private String loadStatus;
    private String isLock;
    private String speed;
    private String unitReading;
    private String remoteId;
    /**
     * The start and end states are primitive booleans, so a row that never had them set reads
     * false rather than null.
     */
    private boolean startState;
    private boolean endState;
    private boolean isChecked;
    /**
     * The speeds are Strings and stay null until set, so readers must handle null before comparing
     * or parsing them.
     */
    private String startSpeed;
    private String endSpeed;
    private String themeName;
    /**
     * The dates are kept as plain text; nothing here checks or parses their format, so writers and
     * readers must agree on it.
     */
    private String start_Date;
    private String end_Date;

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getSwitchId() {
        return switchId;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setUnitReading(String unitReading) {
        this.unitReading = unitReading;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public boolean getStartState() {
        return startState;
    }

    public void setStartState(boolean startState) {
        this.startState = startState;
    }

    public boolean getEndState() {
        return endState;
    }

    public void setEndState(boolean endState) {
        this.endState = endState;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getStartSpeed() {
        return startSpeed;
    }

    public void setStartSpeed(String startSpeed) {
        this.startSpeed = startSpeed;
    }

    public String getEndSpeed() {
        return endSpeed;
    }

    public void setEndSpeed(String endSpeed) {
        this.endSpeed = endSpeed;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getStart_Date() {
        return start_Date;
    }

    public void setStart_Date(String start_Date) {
        this.start_Date = start_Date;
    }

    public String getEnd_Date() {
        return end_Date;
    }

    public void setEnd_Date(String end_Date) {
        this.end_Date = end_Date;
    }
}
