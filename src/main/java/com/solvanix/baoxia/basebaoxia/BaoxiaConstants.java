/*
 * Holds one shared string key constant for chat information.
 */
package com.solvanix.baoxia.basebaoxia;

public class BaoxiaConstants {
    /**
     * 聊天信息
     */
    public static final String CHAT_INFO = "chatInfo";
}
