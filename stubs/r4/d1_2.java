// Stand-in for a Google measurement service task (not served): answers the receiver with the
// service's conditional user properties of an origin whose names start with a prefix.
package r4;

import android.os.Bundle;

public class d1_2 implements Runnable {
    public final v1_2 service;
    public final String origin;
    public final String prefix;
    public final m0_2 receiver;

    public d1_2(v1_2 service, String origin, String prefix, m0_2 receiver) {
        this.service = service;
        this.origin = origin;
        this.prefix = prefix;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putParcelableArrayList("r", service.getConditionalUserProperties(origin, prefix));
        receiver.answer(answer);
    }
}
