/*
 * Serializable mutable bean of string fields whose getters return values unchanged and whose
 * setters overwrite them without checks or conversion. Every field starts null until its setter
 * runs.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

/**
 *  约车
 * @ClassName: JsonPlanInfo 
 *
 */
public class JsonPlanInfo implements Serializable {
    /**
     * Kept fixed at 1L, so streams written before a field was added still load, with that field
     * left null. Changing it makes older streams fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields are Strings, including isOpen, isPay, num and times, so any text is accepted and
     * callers must parse and compare the values themselves. For example, "1" and "true" are
     * different values here.
     */
    private String content;
    private String crDate;
    private String id;
    private String isOpen;
    private String isPay;
    private String km;
    private String num;
    private String pj;
    private String state;
    private String taskTime;
    private String tel;
    private String timeId;
    private String times;
    private String title;
    private String type;
    /**
     * user and userName are stored separately, so changing one never updates the other.
     */
    private String user;
    private String userName;

    /**
     * Getter and setter pairs follow declaration order and do no conversion, so a null passed to a
     * setter comes back as null.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCrDate() {
        return crDate;
    }

    public void setCrDate(String crDate) {
        this.crDate = crDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPj() {
        return pj;
    }

    public void setPj(String pj) {
        this.pj = pj;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
