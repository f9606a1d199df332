/*
 * Holds the fields of one student record, as its field comments label them, in a mutable bean with
 * no constructor logic. Getters return values unchanged and setters overwrite them without checks.
 * It is not Serializable, and every field starts null.
 */
package com.pelteno.dtmos.model;

//学员信息对象
public class StudentInfo {

	/**
	 * activeTime and openTime are Strings, so their format is whatever the caller stored.
	 * Comparing them as text orders correctly only when they share one fixed-width layout; for
	 * example, "10:00" sorts before "9:05" as text.
	 */
	private String activeTime; // 激活时间
	private String address; // 地址
	private String area; // 区县
	private String carType; // 准教车型
	private String cardNum; // 学员卡号
	private String cardType; // 证件类型
	private String innerNum; // 本机同步号
	/**
	 * Flags such as isActive, isFinish and isToback are Strings, not booleans, so any text is
	 * accepted. Callers must agree on the values they use, since "1", "Y" and "true" are all
	 * distinct here.
	 */
	private String isActive; // 是否激活
	private String isAppraise; // 是否评审
	private String isFinish; // 是否结业
	private String isUseMachine; // 是否刷脸
	private String isUsePhone; // 是否使用手机
	private String name; // 姓名
	private String openTime; // 开通时间
	/**
	 * Stored as the plain string passed to its setter and returned unchanged by its getter;
	 * nothing in this class transforms it.
	 */
	private String passWord; // 密码
	private String sex; // 性别
	private String telephone; // 电话
	private String siPhoto; // 头像
	private String theoryCoach; // 理论教练
	private String isToback; // 是否返训
	private String school; // 学校
	
	/**
	 * Getters and then setters are listed by field name rather than in declaration order.
	 */
	public String getActiveTime() {
		return activeTime;
	}
	public String getAddress() {
		return address;
	}
	public String getArea() {
		return area;
	}
	public String getCarType() {
		return carType;
	}
	public String getCardNum() {
		return cardNum;
	}
	public String getCardType() {
		return cardType;
	}
	public String getInnerNum() {
		return innerNum;
	}
	public String getIsActive() {
		return isActive;
	}
	public String getIsAppraise() {
		return isAppraise;
	}
	public String getIsFinish() {
		return isFinish;
	}
	public String getIsToback() {
		return isToback;
	}
	public String getIsUseMachine() {
		return isUseMachine;
	}
	public String getIsUsePhone() {
		return isUsePhone;
	}
	public String getName() {
		return name;
	}
	public String getOpenTime() {
		return openTime;
	}
	public String getPassWord() {
		return passWord;
	}
	public String getSchool() {
		return school;
	}
	public String getSex() {
		return sex;
	}
	public String getSiPhoto() {
		return siPhoto;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getTheoryCoach() {
		return theoryCoach;
	}
	public void setActiveTime(String activeTime) {
		this.activeTime = activeTime;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setInnerNum(String innerNum) {
		this.innerNum = innerNum;
	}
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
	public void setIsAppraise(String isAppraise) {
		this.isAppraise = isAppraise;
	}
	public void setIsFinish(String isFinish) {
		this.isFinish = isFinish;
	}
	public void setIsToback(String isToback) {
		this.isToback = isToback;
	}
	public void setIsUseMachine(String isUseMachine) {
		this.isUseMachine = isUseMachine;
	}
	public void setIsUsePhone(String isUsePhone) {
		this.isUsePhone = isUsePhone;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSiPhoto(String siPhoto) {
		this.siPhoto = siPhoto;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setTheoryCoach(String theoryCoach) {
		this.theoryCoach = theoryCoach;
	}	
}
