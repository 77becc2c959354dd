package com.bl.twd.network.bean;

/**
 * The user's free drawing count.
 */
public class FreeNumBean {
}
