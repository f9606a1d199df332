/*
 * Enumerates the four exam subjects. Each has a 0-based subjectId, a 1-based subjectNumber, a
 * title taken from MenuItems.subjectNames at the same index, and SubjectFragment as its screen.
 */
package com.pelteno.dtmos;

import com.pelteno.dtmos.fragment.SubjectFragment;
import com.pelteno.dtmos.menu.MenuItems;

public enum SubjectType {
	SUBJECT1(0, 1, MenuItems.subjectNames[0], SubjectFragment.class), 
	SUBJECT2(1, 2, MenuItems.subjectNames[1], SubjectFragment.class),
	SUBJECT3(2, 3, MenuItems.subjectNames[2], SubjectFragment.class), 
	SUBJECT4(3, 4, MenuItems.subjectNames[3], SubjectFragment.class);

	private int subjectId;
	private String title;
	private int subjectNumber;
	private Class<?> fragmentClass;

	SubjectType(int index, int id, String title, Class<?> fragmentClass) {
		this.subjectId = index;
		this.fragmentClass = fragmentClass;
		this.setSubjectNumber(id);
		this.setTitle(title);
	}

	/**
	 * Matches on the 0-based subjectId, so fromId(2) gives SUBJECT3; any unmatched value falls
	 * back to SUBJECT1.
	 */
	public static SubjectType fromId(int index) {
		for (SubjectType subject : SubjectType.values()) {
			if (subject.getSubjectId() == index) {
				return subject;
			}
		}
		return SUBJECT1;
	}

	public Class<?> getFragmentClass() {
		return fragmentClass;
	}

	/**
	 * Setters change the shared enum constant for the whole process.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectNumber(int subjectNumber) {
		this.subjectNumber = subjectNumber;
	}

	public String getTitle() {
		return title;
	}

	public int getSubjectNumber() {
		return subjectNumber;
	}

}
