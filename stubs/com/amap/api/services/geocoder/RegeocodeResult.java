// Stand-in for the AMap search SDK's RegeocodeResult: only named by the geocode listener; nothing here
// asks for reverse geocoding, so it carries nothing.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
