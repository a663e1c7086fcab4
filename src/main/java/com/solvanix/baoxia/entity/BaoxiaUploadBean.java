/*
 * Holds the fullurl string returned after an upload, read-only through its getter.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaUploadBean {

    private String fullurl;

    public String getFullurl() {
        return fullurl;
    }
}
