/*
 * Holds one record of string values in a plain mutable bean with no constructor logic, validation
 * or derived fields; each getter returns its field unchanged and each setter overwrites it. Every
 * field starts null, so readers must allow for null until the matching setter has run. Unlike
 * several other model classes here, it does not implement Serializable.
 */
package com.pelteno.dtmos.model;

public class CJsonStuScore {
	   /**
	    * All fields are Strings, so values such as kscj or ksrq are kept as text, and any parsing
	    * or comparison is left to the caller.
	    */
	   private String id; 
	   private String ykrq; 
	   private String jxmc; 
	   private String ksrq;
	   private String kszt;
	   private String kscj;
	   private String uuid;
	   private String jxbh; 
	   private String dqbh; 
	   private String kscs;
	   private String kscx;
	   private String xm;
	   private String qxmc;
	   private String dqmc;
	   private String sfzhm;
	   private String qxbh;
	   private String sfzlx;
	   private String kskm;
	   
	   /**
	    * Getters come first and setters after, each group sorted by field name rather than kept in
	    * declaration order.
	    */
	   public String getDqbh() {
			return dqbh;
		}
		public String getDqmc() {
			return dqmc;
		}
		public String getId() {
			return id;
		}
		public String getJxbh() {
			return jxbh;
		}
		public String getJxmc() {
			return jxmc;
		}
		public String getKscj() {
			return kscj;
		}
		public String getKscs() {
			return kscs;
		}
		public String getKscx() {
			return kscx;
		}
		public String getKskm() {
			return kskm;
		}
		public String getKsrq() {
			return ksrq;
		}
		public String getKszt() {
			return kszt;
		}
		public String getQxbh() {
			return qxbh;
		}
		public String getQxmc() {
			return qxmc;
		}
		public String getSfzhm() {
			return sfzhm;
		}
		public String getSfzlx() {
			return sfzlx;
		}
		public String getUuid() {
			return uuid;
		}
		public String getXm() {
			return xm;
		}
		public String getYkrq() {
			return ykrq;
		}
		/**
		 * Setters accept null and empty strings alike, and nothing keeps any two fields consistent
		 * with each other.
		 */
		public void setDqbh(String dqbh) {
			this.dqbh = dqbh;
		}
		public void setDqmc(String dqmc) {
			this.dqmc = dqmc;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setJxbh(String jxbh) {
			this.jxbh = jxbh;
		}
		public void setJxmc(String jxmc) {
			this.jxmc = jxmc;
		}
		public void setKscj(String kscj) {
			this.kscj = kscj;
		}
		public void setKscs(String kscs) {
			this.kscs = kscs;
		}
		public void setKscx(String kscx) {
			this.kscx = kscx;
		}
		public void setKskm(String kskm) {
			this.kskm = kskm;
		}
		public void setKsrq(String ksrq) {
			this.ksrq = ksrq;
		}
		public void setKszt(String kszt) {
			this.kszt = kszt;
		}
		public void setQxbh(String qxbh) {
			this.qxbh = qxbh;
		}
		public void setQxmc(String qxmc) {
			this.qxmc = qxmc;
		}
		public void setSfzhm(String sfzhm) {
			this.sfzhm = sfzhm;
		}
		public void setSfzlx(String sfzlx) {
			this.sfzlx = sfzlx;
		}
		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
		public void setXm(String xm) {
			this.xm = xm;
		}
		public void setYkrq(String ykrq) {
			this.ykrq = ykrq;
		}
}
