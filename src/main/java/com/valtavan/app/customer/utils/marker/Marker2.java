/*
 * Empty interface, implemented by DefaultMarker.
 */
package com.valtavan.app.customer.utils.marker;

public interface Marker2 {

}
