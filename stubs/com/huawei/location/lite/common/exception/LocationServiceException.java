// Stand-in for Huawei location-lite's LocationServiceException: an unchecked location-service failure
// with its error code (10100: a parameter check failed).
package com.huawei.location.lite.common.exception;

public class LocationServiceException extends RuntimeException {
    private final int errorCode;

    public LocationServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
