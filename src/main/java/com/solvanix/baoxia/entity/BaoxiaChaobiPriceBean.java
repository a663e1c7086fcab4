/*
 * Carries price figures as a plain mutable bean with getters and setters and no logic of its own.
 */
package com.solvanix.baoxia.entity;

import java.math.BigDecimal;

public class BaoxiaChaobiPriceBean {

    private int isSynthesis;
    /**
     * BigDecimal keeps the two coin amounts exact in decimal, so a value like 0.1 does not pick up
     * the rounding a double would. Both stay null until they are set.
     */
    private BigDecimal tidalCoin;
    private BigDecimal sellCoin;
    private String sellRate;
    private int chipNum;

    public int getIsSynthesis() {
        return isSynthesis;
    }

    public void setIsSynthesis(int isSynthesis) {
        this.isSynthesis = isSynthesis;
    }

    public BigDecimal getTidalCoin() {
        return tidalCoin;
    }

    public void setTidalCoin(BigDecimal tidalCoin) {
        this.tidalCoin = tidalCoin;
    }

    public BigDecimal getSellCoin() {
        return sellCoin;
    }

    public void setSellCoin(BigDecimal sellCoin) {
        this.sellCoin = sellCoin;
    }

    public String getSellRate() {
        return sellRate;
    }

    public void setSellRate(String sellRate) {
        this.sellRate = sellRate;
    }

    public int getChipNum() {
        return chipNum;
    }

    public void setChipNum(int chipNum) {
        this.chipNum = chipNum;
    }
}
