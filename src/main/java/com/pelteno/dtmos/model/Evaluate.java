/*
 * Serializable bean holding a title, a type, two String IDs and a list of Option entries. Nothing
 * here checks that the IDs refer to each other or that any exist.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;
import java.util.List;

public class Evaluate implements Serializable{
	
    private static final long serialVersionUID = 1L;
    private String EVA_TITLE;  //标题
	private String TYPE;	//类型
	private String PARENT_NUM; //父节点ID
	private String INNER_NUM;  //节点ID
	/**
	 * setOPTIONS stores the caller's list itself, so later changes to that list show through
	 * getOPTIONS. Serialization also needs the list implementation to be serializable.
	 */
	private List<Option> OPTIONS; //下拉数据
	public String getEVA_TITLE() {
		return EVA_TITLE;
	}
	public String getINNER_NUM() {
		return INNER_NUM;
	}
	public List<Option> getOPTIONS() {
		return OPTIONS;
	}
	public String getPARENT_NUM() {
		return PARENT_NUM;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setEVA_TITLE(String eVATITLE) {
		EVA_TITLE = eVATITLE;
	}
	public void setINNER_NUM(String iNNERNUM) {
		INNER_NUM = iNNERNUM;
	}
	public void setOPTIONS(List<Option> oPTIONS) {
		OPTIONS = oPTIONS;
	}
	public void setPARENT_NUM(String pARENTNUM) {
		PARENT_NUM = pARENTNUM;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	
	
}
