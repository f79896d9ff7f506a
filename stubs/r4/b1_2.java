// Stand-in for a Google measurement service task (not served): kind 0 sets the conditional user
// property (a Bundle) on the service; kind 1 answers the receiver with the app instance id.
package r4;

import android.os.Bundle;

public class b1_2 implements Runnable {
    public final v1_2 service;
    public final Object arg;
    public final int kind;

    public b1_2(v1_2 service, Object arg, int kind) {
        this.service = service;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.setConditionalUserProperty((Bundle) arg);
            return;
        }
        Bundle answer = new Bundle();
        answer.putString("r", service.appInstanceId);
        ((m0_2) arg).answer(answer);
    }
}
