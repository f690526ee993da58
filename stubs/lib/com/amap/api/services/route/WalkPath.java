// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): a walking route, its length in metres, duration in seconds and steps.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {

    private final float distance;

    private final long duration;

    private final List<WalkStep> steps;

    WalkPath(float distance, long duration, List<WalkStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
