/*
 * Read-only holder of an opinion's title, content, creation date text and sender name. The date
 * stays a raw string, so any parsing or ordering is up to the caller.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

/**
 * An opinion sent to a coach or a school (getMySuggestInfos, getMySchSuggestInfos).
 */
public class CJsonSuggestInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String crDate;
    private String fromUserName;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCrDate() {
        return crDate;
    }

    public String getFromUserName() {
        return fromUserName;
    }
}
