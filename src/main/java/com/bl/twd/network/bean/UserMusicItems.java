package com.bl.twd.network.bean;

/**
 * Reply of 1019 (the user's music).
 */
public class UserMusicItems {
    public String status;
}
