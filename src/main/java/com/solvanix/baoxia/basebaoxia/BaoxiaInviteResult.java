/*
 * Read-only holder for invite data: an image URL, an original_id, an invite URL and a title, with
 * getters only.
 */
package com.solvanix.baoxia.basebaoxia;

public class BaoxiaInviteResult {

    private String image_url;
    private String original_id;
    private String invite_url;
    private String title;

    public String getImage_url() {
        return image_url;
    }

    public String getOriginal_id() {
        return original_id;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public String getTitle() {
        return title;
    }
}
