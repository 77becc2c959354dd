package com.bl.twd.network.bean;

/**
 * Reply of 1042: the user's coins, VIP state and the writing quotas and their use.
 */
public class ConsumeInfo {
    public String status;
    public String descinfo;
    public String coins;
    public String vipendtime;
    public String vipStatus;
    public String aiWriteLimit;
    public String aiWriteNum;
    public String seniorLimit;
    public String seniorNum;
    public String originalLimit;
    public String originalNum;
}
