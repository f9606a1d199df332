/*
 * Serializable bean for one entry of an Evaluate option list, holding an int and four Strings with
 * plain accessors.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

public class Option implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * As a primitive int, this reads 0 when never set and cannot signal "missing" the way the null
	 * String fields can.
	 */
	private int EO_INNER_NUM;  //下拉ID
	private String EO_EVA_ID;  //节点ID
	private String EO_OPTION_TEXT;
	private String EO_TYPE;
	private String EO_OPTION_VALUE;
	/**
	 * Under JavaBeans naming, these getters expose property names such as EO_EVA_ID unchanged,
	 * because names starting with two capitals are not decapitalised.
	 */
	public String getEO_EVA_ID() {
		return EO_EVA_ID;
	}
	public int getEO_INNER_NUM() {
		return EO_INNER_NUM;
	}




	public String getEO_OPTION_TEXT() {
		return EO_OPTION_TEXT;
	}
	public String getEO_OPTION_VALUE() {
		return EO_OPTION_VALUE;
	}
	public String getEO_TYPE() {
		return EO_TYPE;
	}
	public void setEO_EVA_ID(String eO_EVA_ID) {
		EO_EVA_ID = eO_EVA_ID;
	}
	public void setEO_INNER_NUM(int eO_INNER_NUM) {
		EO_INNER_NUM = eO_INNER_NUM;
	}
	public void setEO_OPTION_TEXT(String eO_OPTION_TEXT) {
		EO_OPTION_TEXT = eO_OPTION_TEXT;
	}
	public void setEO_OPTION_VALUE(String eO_OPTION_VALUE) {
		EO_OPTION_VALUE = eO_OPTION_VALUE;
	}
	public void setEO_TYPE(String eO_TYPE) {
		EO_TYPE = eO_TYPE;
	}
	
}
