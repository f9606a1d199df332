/*
 * Pairs an int id with a log string. The only constructor requires both, so Java supplies no
 * no-argument constructor.
 */
package com.pelteno.dtmos.model;

public class ExceptionLog {

	private int id;

	private String loginfo;

	public ExceptionLog(int id, String loginfo) {
		this.id = id;
		this.loginfo = loginfo;
	}

	public int getId() {
		return id;
	}

	public String getLoginfo() {
		return loginfo;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLoginfo(String loginfo) {
		this.loginfo = loginfo;
	}

}
