/*
 * Pairs an int event code, such as one of the constants declared here, with an optional stock data
 * item; the code can be changed afterwards through setEvent, while the item is fixed once
 * constructed.
 */
package com.solvanix.baoxia.entity.baoxiaevent;

import com.solvanix.baoxia.entity.BaoxiaStockBean;

public class BaoxiaEventBusBean {
    public static final int LOGIN_SUCCESS = 1;
    public static final int REFRESH_FOCUS_LIST = 2;
    public static final int EVENT_WX_PAY_RESULT = 3;
    public static final int EVENT_SEND_DAOJU = 4;
    public static final int EVENT_BUY_DAOJU = 5;
    public static final int REFRESH_INDEX = 6;
    public static final int REFRESH_BOX = 7;
    public static final int UNREGIST_SUC = 8;
    public static final int REFRESH_GOODS = 9;

    private BaoxiaStockBean.DataBean dataBean;

    public BaoxiaStockBean.DataBean getDataBean() {
        return dataBean;
    }

    public BaoxiaEventBusBean(BaoxiaStockBean.DataBean dataBean, int event) {
        this.dataBean = dataBean;
        this.event = event;

    }

    private int event;

    /**
     * Leaves dataBean null, so getDataBean returns null for events made this way.
     */
    public BaoxiaEventBusBean(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

}
