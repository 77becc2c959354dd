package com.bl.twd.manager.bean;

/**
 * How often an account was banned: number counts the bans, state "1" once the limit is reached.
 */
public class BanInfo {
    public String userid;
    public String number;
    public String state;
}
