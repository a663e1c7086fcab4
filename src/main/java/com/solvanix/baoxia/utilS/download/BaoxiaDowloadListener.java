package com.solvanix.baoxia.utilS.download;

/**
 * Gets percent progress, a failure notice, or the saved file's path.
 */
public interface BaoxiaDowloadListener {

    void progress(int progress);

    void onfail();

    void complete(String apkPath);
}
