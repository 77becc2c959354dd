/*
 * One class models both the reply and each route. The outer object is read for routeStatuses, and
 * each element for name, route, statusStr and busy.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * The subtitle-removal routes (1081): {routeStatuses:[{name, route, statusStr, busy}]}.
 */
public class RouteStatusesBean {
    private List<RouteStatusesBean> routeStatuses;
    private String name;
    private String route;
    private String statusStr;
    private boolean busy;

    public List<RouteStatusesBean> getRouteStatuses() {
        return routeStatuses;
    }

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public boolean isBusy() {
        return busy;
    }
}
