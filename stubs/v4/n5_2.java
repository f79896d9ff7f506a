// Stand-in for the Google measurement service's client interface (not served): the calls that
// app.analytics.RemoteAnalyticsBridge makes on the service r4.v1_2.
package v4;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface n5_2 {
    /** Begins the exposure of an ad unit. */
    void a(String adUnitId);

    /** A new event id. */
    long b();

    /** The user properties whose names start with prefix (null: all); internal ones ("_" names) when asked. */
    Map c(String origin, String prefix, boolean includeInternal);

    /** Ends the exposure of an ad unit. */
    void d(String adUnitId);

    /** How many user properties an origin may set. */
    int e(String origin);

    /** The app instance id, as cached. */
    String f();

    /** Sets a conditional user property (origin, name, value and an optional trigger_event_name). */
    void g(Bundle property);

    /** The current screen's name. */
    String h();

    /** The current screen's class. */
    String i();

    /** Clears a conditional user property, logging clearEventName (if not null) with its params. */
    void j(String name, String clearEventName, Bundle clearEventParams);

    /** Logs an event. */
    void k(String origin, String name, Bundle params);

    /** The app id. */
    String l();

    /** The conditional user properties whose names start with prefix (null: all). */
    List m(String origin, String prefix);
}
