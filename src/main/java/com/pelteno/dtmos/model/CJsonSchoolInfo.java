/*
 * Read-only holder of nine string fields, each exposed by a getter of the same name. Nothing here
 * converts or checks them, so any field that was never set stays null.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

/**
 * A driving school's profile (getMySchInfo).
 */
public class CJsonSchoolInfo implements Serializable {
    /**
     * Held fixed at 1 so the serialized form keeps its version when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String jxmc;
    private String xkzh;
    private String xkzyxq;
    private String dh;
    private String lxr;
    private String jxdz;
    private String pxjb;
    private String jgzrs;
    private String xlczmj;

    public String getJxmc() {
        return jxmc;
    }

    public String getXkzh() {
        return xkzh;
    }

    public String getXkzyxq() {
        return xkzyxq;
    }

    public String getDh() {
        return dh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getJxdz() {
        return jxdz;
    }

    public String getPxjb() {
        return pxjb;
    }

    public String getJgzrs() {
        return jgzrs;
    }

    public String getXlczmj() {
        return xlczmj;
    }
}
