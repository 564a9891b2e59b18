package errors;

/** The text for a location-service error code. */
public final class ErrorMessages {
    private ErrorMessages() {}

    public static String getMessage(int code) {
        return code == 10100 ? "PARAM_ERROR" : "UNKNOWN_ERROR(" + code + ")";
    }
}
