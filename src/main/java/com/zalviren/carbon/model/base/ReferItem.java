package com.zalviren.carbon.model.base;

/** The refer card, with how many people the user could refer. */
public class ReferItem implements WhatsUpItem {

    private final int referCount;

    public ReferItem(int referCount) {
        this.referCount = referCount;
    }

    public int getReferCount() {
        return referCount;
    }
}
