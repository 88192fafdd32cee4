// Stand-in for Firebase Remote Config (its servers can't be had): values are the defaults set with setDefaultsAsync,
// overlaid at fetchAndActivate by the key->value JSON object in the file named by the system property
// "remoteConfig.file" or else the environment variable REMOTE_CONFIG_FILE (no file: the remote template is empty).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed here, while Firebase's getInstance throws IllegalStateException
     * when the default FirebaseApp is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are stored but nothing reads them, so fetchAndActivate ignores the minimum
        // fetch interval that Firebase enforces between fetches.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            this.defaults.put(entry.getKey(),
                    value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remoteConfig.file");
        if (path == null || path.isEmpty()) {
            path = System.getenv("REMOTE_CONFIG_FILE");
        }
        Map<String, String> fetched = new HashMap<>();
        if (path != null && !path.isEmpty()) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    if (value != JSONObject.NULL) {
                        fetched.put(key, String.valueOf(value));
                    }
                }
            } catch (IOException | JSONException e) {
                // Firebase fails a fetch with a FirebaseRemoteConfigException subtype, but here
                // the task fails with an IOException.
                return Tasks.forException(new IOException("Remote config fetch failed: cannot read " + path, e));
            }
        }
        synchronized (this) {
            boolean changed = !fetched.equals(active);
            active = fetched;
            return Tasks.forResult(changed);
        }
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public synchronized long getLong(String key) {
        Long parsed = parseLong(active.get(key));
        if (parsed == null) {
            parsed = parseLong(defaults.get(key));
        }
        return parsed != null ? parsed : 0L;
    }

    public synchronized boolean getBoolean(String key) {
        Boolean parsed = parseBoolean(active.get(key));
        if (parsed == null) {
            parsed = parseBoolean(defaults.get(key));
        }
        return parsed != null && parsed;
    }

    private String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static Long parseLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Boolean parseBoolean(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim().toLowerCase(Locale.ROOT);
        if (TRUE.matcher(trimmed).matches()) {
            return true;
        }
        if (FALSE.matcher(trimmed).matches()) {
            return false;
        }
        return null;
    }
}
