// Stand-in for CommonManager of the private library com.mingyang.common (not served), written
// from the app's calls. It holds the logged-in user's ids for this process: the app hands them in
// when the profile is saved (login) and when the mine tab refreshes, and the base activities read
// getSession() to tell a restored activity in a fresh process (no session yet) from a live one.
package com.mingyang.common;

public class CommonManager {
    private static CommonManager instance;

    private UserConfig userConfig;

    public static synchronized CommonManager getInstance() {
        if (instance == null) {
            instance = new CommonManager();
        }
        return instance;
    }

    /**
     * The user's ids, created on first use.
     */
    public synchronized UserConfig getUserConfig() {
        if (userConfig == null) {
            userConfig = new UserConfig();
        }
        return userConfig;
    }

    /**
     * Null until the app has handed in the user's ids in this process.
     */
    public synchronized UserConfig getSession() {
        return userConfig;
    }

    public static class UserConfig {
        private String userId;
        private String sessionId;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
