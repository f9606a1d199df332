/*
 * Read-only holder of nine string fields, including id and uuid, each returned unchanged by its
 * getter; fields that were never set stay null.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

/**
 * A trainee as the service sends it (stuLogin, getMySchInfoBySfzhm, getMyStudentInfos).
 */
public class CJsonStuInfo implements Serializable {
    /**
     * Fixed version for Java serialization, so stored or passed instances survive field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String xm;
    private String sfzmhm;
    /**
     * Kept apart from id; neither is derived from the other here.
     */
    private String uuid;
    private String lxdh;
    private String jxmc;
    private String jxbh;
    private String cx;
    private String zp;

    public String getId() {
        return id;
    }

    public String getXm() {
        return xm;
    }

    public String getSfzmhm() {
        return sfzmhm;
    }

    public String getUuid() {
        return uuid;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getJxmc() {
        return jxmc;
    }

    public String getJxbh() {
        return jxbh;
    }

    public String getCx() {
        return cx;
    }

    public String getZp() {
        return zp;
    }
}
