// Stand-in for a Google measurement service task (not served): answers the receiver with the
// app id (kind 0) or the current screen's name (kind 1).
package r4;

import android.os.Bundle;

public class j1_2 implements Runnable {
    public final v1_2 service;
    public final m0_2 receiver;
    public final int kind;

    public j1_2(v1_2 service, m0_2 receiver, int kind) {
        this.service = service;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putString("r", kind == 0 ? service.gmpAppId : service.screenName);
        receiver.answer(answer);
    }
}
