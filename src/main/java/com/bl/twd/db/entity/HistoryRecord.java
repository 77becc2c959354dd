package com.bl.twd.db.entity;

/**
 * A saved text as the history and favourites screens read it back: content is a saved writing
 * result, text a collected message; time is in milliseconds.
 */
public class HistoryRecord {
    public int id;
    public String content;
    public String text;
    public long time;
}
