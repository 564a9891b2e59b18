package functions;

import org.json.JSONObject;

/** A value worked out from JSON parameters and arguments. */
public interface JsonValueExtractor {
    Object getJsonValue(JSONObject params, Object[] args);
}
