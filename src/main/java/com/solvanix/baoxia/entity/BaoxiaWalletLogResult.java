/*
 * Wraps a page of wallet log entries one level deep: wallet_logs holds a total and a data list, so
 * readers call getWallet_logs() before reaching entries. Each entry has wallet_text, memo,
 * after_text and a long createtime.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaWalletLogResult {

    /**
     * Stays null if the response has no wallet_logs object, so getWallet_logs().getData() needs a
     * null check first.
     */
    private WalletLogsBean wallet_logs;

    public WalletLogsBean getWallet_logs() {
        return wallet_logs;
    }

    public static class WalletLogsBean {

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String wallet_text;
            private String memo;
            private String after_text;
            private long createtime;

            public String getWallet_text() {
                return wallet_text;
            }

            public String getMemo() {
                return memo;
            }

            public String getAfter_text() {
                return after_text;
            }

            public long getCreatetime() {
                return createtime;
            }
        }
    }
}
