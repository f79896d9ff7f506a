// Stand-in for a Google measurement service task (not served): answers the receiver with how
// many user properties an origin may set.
package r4;

import android.os.Bundle;

public class n1_2 implements Runnable {
    public final v1_2 service;
    public final String origin;
    public final m0_2 receiver;

    public n1_2(v1_2 service, String origin, m0_2 receiver) {
        this.service = service;
        this.origin = origin;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putInt("r", service.getMaxUserProperties(origin));
        receiver.answer(answer);
    }
}
