/*
 * Holds the descriptive fields of one record, as its own field comments label them, in a mutable
 * bean with no constructor logic. Getters return fields unchanged and setters overwrite them
 * without checks. It is not Serializable.
 */
package com.pelteno.dtmos.model;

//驾校对象
public class DriverSchool {

	private String dsName; // 驾校名字
	private String countyId; // 区县ID
	private String countyName; // 区县名字
	private String dsShortName; // 驾校简称
	private String telephone; // 电话
	private String address; // 地址
	private String areaCode; // 区号
	private String trainLevel; // 教学级别
	/**
	 * This is the only non-String field. Because it is an Integer, it is null until set, and
	 * unboxing a null value to int throws NullPointerException.
	 */
	private Integer innerNum; // 同步编号

	public String getAddress() {
		return address;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getCountyId() {
		return countyId;
	}

	public String getCountyName() {
		return countyName;
	}

	public String getDsName() {
		return dsName;
	}

	public String getDsShortName() {
		return dsShortName;
	}

	public Integer getInnerNum() {
		return innerNum;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getTrainLevel() {
		return trainLevel;
	}

	/**
	 * Setters accept null and do no trimming or format checks.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public void setDsName(String dsName) {
		this.dsName = dsName;
	}

	public void setDsShortName(String dsShortName) {
		this.dsShortName = dsShortName;
	}

	public void setInnerNum(Integer innerNum) {
		this.innerNum = innerNum;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTrainLevel(String trainLevel) {
		this.trainLevel = trainLevel;
	}

}
