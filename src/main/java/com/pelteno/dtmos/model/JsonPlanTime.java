/*
 * Read-only holder of a time slot's id and display label, both strings returned as stored.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

/**
 * A coach's time slot (getPlanTimes): its id and its label.
 */
public class JsonPlanTime implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String time;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
