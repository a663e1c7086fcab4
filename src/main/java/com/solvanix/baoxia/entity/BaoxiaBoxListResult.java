/*
 * Wraps a list of BaoxiaBoxListBean entries under the boxList field.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaBoxListResult {

    private List<BaoxiaBoxListBean> boxList;

    public List<BaoxiaBoxListBean> getBoxList() {
        return boxList;
    }
}
