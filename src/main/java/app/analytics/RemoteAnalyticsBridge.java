/*
 * Implements n5_2 by forwarding every call to the v1_2 held in service. Every method except k
 * wraps service and its arguments in a task object and passes it to service.a.execute. k instead
 * calls service.c itself, on the caller's thread. Methods that return a value also give the task a
 * fresh m0_2, then read the answer from it with B or C and a method-specific long. b, e, c and m
 * fall back to a default when that answer is null. Void methods hand the task off and return
 * without reading anything back.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import r4.b1_2;
import r4.c1_2;
import r4.d1_2;
import r4.g1_2;
import r4.h1_2;
import r4.j1_2;
import r4.k1_2;
import r4.m0_2;
import r4.n1_2;
import r4.v1_2;

import v4.n5_2;

public final class RemoteAnalyticsBridge implements n5_2 {
    public final v1_2 service;

    public RemoteAnalyticsBridge(final v1_2 rawService) {
        this.service = rawService;
    }

    @Override
    public final long b() {
        m0_2 receiver = new m0_2();
        g1_2 task = new g1_2(this.service, receiver, 1);
        this.service.a.execute(task);
        // On a null here, the fallback seeds Random with nanoTime XOR currentTimeMillis and adds
        // the pre-incremented service.d, so each fallback also raises that shared counter by one.
        Long result = (Long) m0_2.D(receiver.B(500L), Long.class);
        // 応答がない場合は乱数とカウンタから値を作る
        return result == null
                ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++this.service.d
                : result.longValue();
    }

    @Override
    public final String f() {
        m0_2 receiver = new m0_2();
        b1_2 task = new b1_2(this.service, receiver, 1);
        this.service.a.execute(task);
        // Passes 50L where h, i and l pass 500L; whatever C gives is returned with no fallback.
        return receiver.C(50L);
    }

    @Override
    public final String h() {
        m0_2 receiver = new m0_2();
        j1_2 task = new j1_2(this.service, receiver, 1);
        this.service.a.execute(task);
        return receiver.C(500L);
    }

    @Override
    public final String i() {
        m0_2 receiver = new m0_2();
        h1_2 task = new h1_2(this.service, receiver, 1);
        this.service.a.execute(task);
        return receiver.C(500L);
    }

    @Override
    public final String l() {
        m0_2 receiver = new m0_2();
        j1_2 task = new j1_2(this.service, receiver, 0);
        this.service.a.execute(task);
        return receiver.C(500L);
    }

    @Override
    public final void a(final String val) {
        g1_2 task = new g1_2(this.service, val, 0);
        this.service.a.execute(task);
    }

    @Override
    public final void d(final String val) {
        h1_2 task = new h1_2(this.service, val, 0);
        this.service.a.execute(task);
    }

    @Override
    public final int e(final String condition) {
        m0_2 receiver = new m0_2();
        n1_2 task = new n1_2(this.service, condition, receiver);
        this.service.a.execute(task);
        Integer result = (Integer) m0_2.D(receiver.B(10000L), Integer.class);
        // A null from the 10000L read makes e return 25.
        return result == null ? 25 : result.intValue();
    }

    @Override
    public final void g(final Bundle bundle) {
        b1_2 task = new b1_2(this.service, bundle, 0);
        this.service.a.execute(task);
    }

    @Override
    public final void j(final String condition, final String val, final Bundle bundle) {
        c1_2 task = new c1_2(this.service, condition, val, bundle);
        this.service.a.execute(task);
    }

    @Override
    public final void k(final String condition, final String val, final Bundle bundle) {
        // Unlike j, which hands a c1_2 task to execute, this runs service.c directly with no task
        // object.
        this.service.c(condition, val, bundle);
    }

    @Override
    public final Map c(final String condition, final String val, final boolean flag) {
        m0_2 receiver = new m0_2();
        k1_2 task = new k1_2(this.service, condition, val, flag, receiver);
        this.service.a.execute(task);
        // A null or empty Bundle gives Collections.emptyMap(), which is immutable, so callers must
        // not write to the result.
        Bundle bundle = receiver.B(5000L);
        Map map;
        if (bundle != null && bundle.size() != 0) {
            HashMap<String, Object> values = new HashMap<>(bundle.size());
            map = values;
            // Double、Long、String の値だけを取り出す
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Example: {a=1.5, b=7 as Integer, c="x"} becomes {a=1.5, c=x}; Integer and null
                // values fail every instanceof test and are dropped.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                values.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final List m(final String condition, final String val) {
        m0_2 receiver = new m0_2();
        d1_2 task = new d1_2(this.service, condition, val, receiver);
        this.service.a.execute(task);
        List list = (List) m0_2.D(receiver.B(5000L), List.class);
        // Never returns null; the fallback Collections.emptyList() is immutable.
        return list == null ? Collections.emptyList() : list;
    }
}
