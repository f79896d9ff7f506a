// Stand-in for a Google measurement service task (not served): clears a conditional user
// property on the service, logging the clear event if one is named.
package r4;

import android.os.Bundle;

public class c1_2 implements Runnable {
    public final v1_2 service;
    public final String name;
    public final String clearEventName;
    public final Bundle clearEventParams;

    public c1_2(v1_2 service, String name, String clearEventName, Bundle clearEventParams) {
        this.service = service;
        this.name = name;
        this.clearEventName = clearEventName;
        this.clearEventParams = clearEventParams;
    }

    @Override
    public void run() {
        service.clearConditionalUserProperty(name, clearEventName, clearEventParams);
    }
}
