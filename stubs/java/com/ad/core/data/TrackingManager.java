// Stand-in for the in-house ad module (com.ad.core): keeps the tracking entries of the last config.
package com.ad.core.data;

import java.util.List;

public class TrackingManager {

    private static final TrackingManager INSTANCE = new TrackingManager();
    private List<Tracking> trackings;

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    public void setTrackings(List<Tracking> trackings) {
        this.trackings = trackings;
    }
}
