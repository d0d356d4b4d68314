package com.zalnotec.androidx.videoplayer.models;

/**
 * A premium plan of the config's premiumModelArrayList: its title ("Six Month", "Yearly",
 * "Lifetime") and the store product id it is sold under.
 */
public class PremiumModel {
    private String title;
    private String sku;

    public String getTitle() {
        return title;
    }

    public String getSku() {
        return sku;
    }
}
