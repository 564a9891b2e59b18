package logging;

/** Receives log messages by level. */
public interface Logger {
    void error(String tag, String message);

    void warn(String tag, String message);

    void info(String tag, String message);

    void debug(String tag, String message);
}
