package com.valtavan.app.customer.utils.marker;

public class DefaultMarker implements Marker2 {
}
