package settings;

import java.util.HashMap;
import java.util.Map;

/** The app's parameters by name (e.g. "aid", the app id as text). */
public final class AppParams {
    private final Map<String, Object> params;

    public AppParams(Map<String, Object> params) { this.params = new HashMap<>(params); }

    public Map<String, Object> getParams() { return params; }
}
