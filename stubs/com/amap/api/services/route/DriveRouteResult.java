// Stand-in for AMap search SDK's DriveRouteResult (com.amap.api.services; not served by any registry).
// The RouteSearch stand-in plans walking routes only, so this type only completes the listener's
// signature.
package com.amap.api.services.route;

public class DriveRouteResult {
}
