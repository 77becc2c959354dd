package com.bl.twd.network.bean;

/**
 * A collected chat message, as it is inserted into the favourites.
 */
public class DBFavoriteRecords {
    public String record;
}
