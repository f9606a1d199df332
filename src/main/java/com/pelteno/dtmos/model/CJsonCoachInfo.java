/*
 * Data holder that adds three permit and licence strings, read through getters only; there are no
 * setters or constructor arguments.
 */
package com.pelteno.dtmos.model;

/**
 * A coach as the service sends it (coachLogin, getCoachInfo, getMyCoachInfos, getMySchCoachs):
 * CoachBean's fields plus the driving and permit numbers. Gson fills the fields by their JSON keys.
 */
public class CJsonCoachInfo extends CoachBean {
    /**
     * Fixed at 1 so the serialized form keeps its version when fields are added.
     */
    private static final long serialVersionUID = 1L;

    private String ciDrivingNum;
    private String ciPermitCarType;
    private String ciPermitNum;

    public String getCiDrivingNum() {
        return ciDrivingNum;
    }

    public String getCiPermitCarType() {
        return ciPermitCarType;
    }

    public String getCiPermitNum() {
        return ciPermitNum;
    }
}
