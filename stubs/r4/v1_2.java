// Stand-in for the Google measurement service (not served): keeps events, user properties,
// conditional user properties, ad-exposure marks, the current screen and ids in memory. Calls
// come in as tasks run on its executor `a`; c(origin, name, params) logs on the caller's thread.
package r4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class v1_2 {
    // Runs the tasks, one at a time
    public Executor a = Executors.newSingleThreadExecutor();
    // Counts the event ids given out
    public long d;
    public volatile String appInstanceId = UUID.randomUUID().toString();
    public volatile String gmpAppId;
    // Set by a logged "screen_view" event (screen_name, screen_class)
    public volatile String screenName;
    public volatile String screenClass;
    // How many user properties each origin may set
    public int maxUserProperties = 25;
    // Logged events: Bundles with origin, name and params
    public final List<Bundle> events = new ArrayList<>();
    // Conditional user properties by name: Bundles with origin, name, value, trigger_event_name, active
    public final Map<String, Bundle> conditionalUserProperties = new LinkedHashMap<>();
    // User properties by name: the active conditional user property that set each
    public final Map<String, Bundle> userProperties = new LinkedHashMap<>();
    // Ad units being shown: id to when their exposure began (ms); and id to their total exposure (ms)
    public final Map<String, Long> adExposureStarts = new HashMap<>();
    public final Map<String, Long> adExposureTimes = new HashMap<>();

    /** Logs an event; it sets the current screen, or activates the properties it triggers. */
    public synchronized void c(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
        for (Bundle property : conditionalUserProperties.values()) {
            if (name.equals(property.getString("trigger_event_name"))) {
                activate(property);
            }
        }
    }

    public synchronized long generateEventId() {
        return new Random().nextLong() + ++d;
    }

    public synchronized void beginAdUnitExposure(String adUnitId) {
        adExposureStarts.put(adUnitId, System.currentTimeMillis());
    }

    public synchronized void endAdUnitExposure(String adUnitId) {
        Long start = adExposureStarts.remove(adUnitId);
        if (start != null) {
            adExposureTimes.merge(adUnitId, System.currentTimeMillis() - start, Long::sum);
        }
    }

    public synchronized int getMaxUserProperties(String origin) {
        return maxUserProperties;
    }

    /** Keeps a copy of the property; one without a trigger event is active at once. */
    public synchronized void setConditionalUserProperty(Bundle property) {
        Bundle copy = new Bundle(property);
        conditionalUserProperties.put(copy.getString("name"), copy);
        if (copy.getString("trigger_event_name") == null) {
            activate(copy);
        }
    }

    void activate(Bundle property) {
        property.putBoolean("active", true);
        userProperties.put(property.getString("name"), property);
    }

    public synchronized void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        conditionalUserProperties.remove(name);
        userProperties.remove(name);
        if (clearEventName != null) {
            c("app", clearEventName, clearEventParams);
        }
    }

    /** Copies of the conditional user properties of origin (null: any) whose names start with prefix (null: all). */
    public synchronized ArrayList<Bundle> getConditionalUserProperties(String origin, String prefix) {
        ArrayList<Bundle> list = new ArrayList<>();
        for (Bundle property : conditionalUserProperties.values()) {
            if (matches(property, origin, prefix)) {
                list.add(new Bundle(property));
            }
        }
        return list;
    }

    /** The user properties of origin (null: any) whose names start with prefix (null: all): name to value. */
    public synchronized Bundle getUserProperties(String origin, String prefix, boolean includeInternal) {
        Bundle values = new Bundle();
        for (Bundle property : userProperties.values()) {
            String name = property.getString("name");
            if (matches(property, origin, prefix) && (includeInternal || !name.startsWith("_"))) {
                Object value = property.get("value");
                if (value instanceof Long) {
                    values.putLong(name, (Long) value);
                } else if (value instanceof Double) {
                    values.putDouble(name, (Double) value);
                } else if (value instanceof String) {
                    values.putString(name, (String) value);
                }
            }
        }
        return values;
    }

    static boolean matches(Bundle property, String origin, String prefix) {
        return (origin == null || origin.equals(property.getString("origin")))
                && (prefix == null || property.getString("name").startsWith(prefix));
    }
}
