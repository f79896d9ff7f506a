// Stand-in for a Google measurement service task (not served): kind 0 begins the exposure of the
// ad unit (a String) on the service; kind 1 answers the receiver with a new event id.
package r4;

import android.os.Bundle;

public class g1_2 implements Runnable {
    public final v1_2 service;
    public final Object arg;
    public final int kind;

    public g1_2(v1_2 service, Object arg, int kind) {
        this.service = service;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.beginAdUnitExposure((String) arg);
            return;
        }
        Bundle answer = new Bundle();
        answer.putLong("r", service.generateEventId());
        ((m0_2) arg).answer(answer);
    }
}
