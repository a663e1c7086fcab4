/*
 * Describes an available update: version and package-size texts, release content, a download URL,
 * and an enforce flag held as an int. Nothing here limits which values enforce may take.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaUpdateResult {

    private String newversion;
    private String packagesize;
    private String content;
    private String downloadurl;
    private int enforce;

    public String getNewversion() {
        return newversion;
    }

    public String getPackagesize() {
        return packagesize;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public int getEnforce() {
        return enforce;
    }
}
