// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): the answer to a forward geocoding, which the app never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
