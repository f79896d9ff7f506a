// Stand-in for a Google measurement service task (not served): answers the receiver with the
// service's user properties (name to value) of an origin whose names start with a prefix.
package r4;

public class k1_2 implements Runnable {
    public final v1_2 service;
    public final String origin;
    public final String prefix;
    public final boolean includeInternal;
    public final m0_2 receiver;

    public k1_2(v1_2 service, String origin, String prefix, boolean includeInternal, m0_2 receiver) {
        this.service = service;
        this.origin = origin;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.answer(service.getUserProperties(origin, prefix, includeInternal));
    }
}
