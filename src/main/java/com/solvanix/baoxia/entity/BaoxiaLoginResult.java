/*
 * Wraps a nested user record whose fields are public and are set or read directly, without
 * accessors.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaLoginResult {

    public UserinfoBean userinfo;

    /**
     * Static, so it can be created without an outer BaoxiaLoginResult instance.
     */
    public static class UserinfoBean {

        public int id;
        public int user_id;
        public long expires_in;
        public long expiretime;
        public String token;
        public long createtime;
        public String username;
        public String nickname;
        public String avatar;
        public String mobile;
        public int score;
    }
}
