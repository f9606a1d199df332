/*
 * Mutable bean for one record holding IDs, display names, times, a total and a state. Getters
 * return fields as stored and setters overwrite them without checks or derivation.
 */
package com.pelteno.dtmos.model;

import java.util.Date;

/**
 *  训练记录
 * @ClassName: TrainInfo 
 *
 */
public class TrainInfo {
    /**
     * Each ID (coach, student, subject) sits beside a separate name String. Setting an ID never
     * refreshes its name, so the caller must keep each pair in step.
     */
    private Long coach;//教练
    private String coachname;
    private String code;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same object reference, so
     * changing the returned Date changes this record. starttime and endtime, by contrast, are
     * Strings.
     */
    private Date addtime;
    private String starttime;//开始时间
    private String endtime;//结束时间
    private Long examsubject;
    /**
     * Stored as given rather than computed from starttime and endtime, so it can disagree with
     * them.
     */
    private Long totaltime;//训练总时长
    private Long student;//学员
    private String studentname;
    private Long subject;//科目
    private String subjectname;
    /**
     * A primitive int, so an unset state reads 0, whereas the Long fields read null.
     */
    private int state;//状态

    public Date getAddtime() {
        return addtime;
    }

    public void setAddtime(Date addtime) {
        this.addtime = addtime;
    }

    public Long getCoach() {
        return coach;
    }

    public void setCoach(Long coach) {
        this.coach = coach;
    }

    public String getCoachname() {
        return coachname;
    }

    public void setCoachname(String coachname) {
        this.coachname = coachname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public Long getExamsubject() {
        return examsubject;
    }

    public void setExamsubject(Long examsubject) {
        this.examsubject = examsubject;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getStudent() {
        return student;
    }

    public void setStudent(Long student) {
        this.student = student;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public Long getSubject() {
        return subject;
    }

    public void setSubject(Long subject) {
        this.subject = subject;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public Long getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(Long totaltime) {
        this.totaltime = totaltime;
    }
}
