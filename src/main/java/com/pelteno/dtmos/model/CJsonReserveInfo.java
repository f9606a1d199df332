/*
 * Read-only holder of a booking's id and the booking user's name, both plain strings with getters
 * and no setters.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

/**
 * A trainee's booking of a coach's plan (getReserveInfos).
 */
public class CJsonReserveInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String userName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
