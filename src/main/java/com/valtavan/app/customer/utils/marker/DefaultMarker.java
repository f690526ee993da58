/*
 * Joins the Marker2 and SchedulerProvider types and adds no members of its own.
 */
package com.valtavan.app.customer.utils.marker;

import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public class DefaultMarker implements Marker2, SchedulerProvider {
}
