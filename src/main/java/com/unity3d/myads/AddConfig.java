package com.unity3d.myads;

/**
 * Ad settings that JsonTask builds: which ads are on, their delays in seconds and the ad units.
 */
public class AddConfig {
    private final boolean show_ads;
    private final boolean show_inter;
    private final int first_delay;
    private final int time_interval;
    private final String ad_unit_id_1;
    private final String ad_unit_id_2;

    public AddConfig(boolean show_ads, boolean show_inter, int first_delay, int time_interval,
                     String ad_unit_id_1, String ad_unit_id_2) {
        this.show_ads = show_ads;
        this.show_inter = show_inter;
        this.first_delay = first_delay;
        this.time_interval = time_interval;
        this.ad_unit_id_1 = ad_unit_id_1;
        this.ad_unit_id_2 = ad_unit_id_2;
    }

    public int getTime_interval() {
        return time_interval;
    }
}
