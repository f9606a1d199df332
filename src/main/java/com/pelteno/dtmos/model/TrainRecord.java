/*
 * Holds four Strings, set through the only constructor in the order studentId, beginTime, endTime,
 * trainTime. All four share one type, so swapped arguments still compile.
 */
package com.pelteno.dtmos.model;

public class TrainRecord {

	private String studentId; // 学员ID
	private String beginTime; // 开始时间
	private String endTime; // 结束时间
	/**
	 * trainTime is stored as passed and is not derived from beginTime and endTime. Each setter
	 * changes only its own field.
	 */
	private String trainTime; // 时长

	public TrainRecord(String studentId,String beginTime,String endTime,String trainTime){
		this.studentId=studentId;
		this.beginTime=beginTime;
		this.endTime=endTime;
		this.trainTime=trainTime;
	}
	
	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getTrainTime() {
		return trainTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setTrainTime(String trainTime) {
		this.trainTime = trainTime;
	}

}
