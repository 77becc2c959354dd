package com.bl.twd.network.bean;

import java.util.List;

/**
 * The ban notice: {users:[{status}]}; status "0" means the account is no longer banned.
 */
public class BanBean {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
