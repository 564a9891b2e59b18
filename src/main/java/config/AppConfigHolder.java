package config;

import android.content.Context;

import settings.AppParams;

/** The app-wide configuration the crash reporter reads: app params, app context and the config id. */
public final class AppConfigHolder {
    public static volatile AppParams appParams;
    public static volatile Context context;
    public static volatile Config config;

    private AppConfigHolder() {}

    /** Never null: an unset config reads as one with an empty id. */
    public static Config getConfig() {
        Config c = config;
        return c != null ? c : new Config("");
    }

    public static final class Config {
        private final String id;

        public Config(String id) { this.id = id; }

        public String getId() { return id; }
    }
}
