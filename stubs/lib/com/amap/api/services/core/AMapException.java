// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): the result code of a search; the stand-in searches always succeed.
package com.amap.api.services.core;

/**
 * Holds only the success code. The real exception also carries an error code and a message for
 * each failure.
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
