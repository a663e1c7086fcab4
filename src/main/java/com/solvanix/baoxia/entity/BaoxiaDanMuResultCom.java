/*
 * Groups two lists whose elements are the nested BoxDataOneBean type from BaoxiaDanMuResult.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaDanMuResultCom {

    private List<BaoxiaDanMuResult.BoxDataOneBean> compositeDataOne;
    private List<BaoxiaDanMuResult.BoxDataOneBean> compositeDataTwo;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object. It is null until set.
     */
    public List<BaoxiaDanMuResult.BoxDataOneBean> getCompositeDataOne() {
        return compositeDataOne;
    }

    public void setCompositeDataOne(List<BaoxiaDanMuResult.BoxDataOneBean> compositeDataOne) {
        this.compositeDataOne = compositeDataOne;
    }

    public List<BaoxiaDanMuResult.BoxDataOneBean> getCompositeDataTwo() {
        return compositeDataTwo;
    }

    public void setCompositeDataTwo(List<BaoxiaDanMuResult.BoxDataOneBean> compositeDataTwo) {
        this.compositeDataTwo = compositeDataTwo;
    }
}
