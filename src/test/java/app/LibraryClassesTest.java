/*
 * Robolectric unit tests that build library-level classes directly, without an activity. They
 * cover a bottom-sheet click listener and animation listener, an analytics bridge over a test
 * service, two factories, and iterator and array helpers. Results are read back through public
 * state, the service's recorded fields, or reflection on a private library field.
 */
package app;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import app.analytics.RemoteAnalyticsBridge;
import app.factory.ComponentFactoryB;
import app.factory.ComponentFactoryBProduct;
import app.factory.ComponentFactoryC;
import app.factory.ComponentFactoryCProduct;
import app.sheet.SheetAnimationListener;
import app.sheet.SheetStateClickListener;
import app.util.kotlin.IteratorArraysKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r4.v1_2;
import sequences.ValueSequence;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    @Test
    public void sheetStateClickMovesSheetToItsState() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        View view = new View(RuntimeEnvironment.getApplication());
        // The listener must report the click as handled and also move the sheet's state straight
        // away.
        assertTrue(new SheetStateClickListener(sheet, BottomSheetBehavior.STATE_EXPANDED).perform(view, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
    }

    @Test
    public void sheetAnimationSetsShapeInterpolation() throws Exception {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        // This field is private in BottomSheetBehavior, so reflection puts in a shape drawable for
        // the listener to update.
        Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
        field.setAccessible(true);
        field.set(sheet, shape);
        // Start and end are both 0.25, so the animated value is 0.25 at any fraction; the 0.5
        // fraction only places the animator mid-run. With a delta of 0, the listener must pass
        // that value on to the shape's interpolation exactly.
        ValueAnimator animator = ValueAnimator.ofFloat(0.25f, 0.25f);
        animator.setCurrentFraction(0.5f);
        new SheetAnimationListener(sheet).onAnimationUpdate(animator);
        assertEquals(0.25f, shape.getInterpolation(), 0f);
    }

    @Test
    public void analyticsBridgeUsesService() {
        v1_2 service = new v1_2();
        RemoteAnalyticsBridge bridge = new RemoteAnalyticsBridge(service);
        Bundle params = new Bundle();
        params.putString("screen_name", "Main");
        bridge.k("app", "screen_view", params);
        assertEquals("screen_view", service.events.get(0).getString("name"));
        assertEquals("Main", bridge.h());
        // The property bundle carries origin, name and value keys. The lookup below passes pl, a
        // prefix of the stored name plan, and still expects pro back.
        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "plan");
        property.putString("value", "pro");
        bridge.g(property);
        assertEquals("pro", bridge.c("app", "pl", false).get("plan"));
        assertEquals(1, bridge.m("app", null).size());
        assertEquals(service.appInstanceId, bridge.f());
        service.a = task -> { }; // nothing answers now
        // d is read before b() so that the assertion can require it to rise by exactly one. With
        // the lambda on a doing nothing, f() must then give null.
        long ids = service.d;
        bridge.b();
        assertEquals(ids + 1, service.d);
        assertNull(bridge.f());
    }

    @Test
    public void factoriesMakeNewProducts() {
        // The factory object is shared through its holder, but every get() must build a new
        // product; ComponentFactoryC is checked the same way through fresh instances.
        ComponentFactoryB factory = ComponentFactoryB.InstanceHolder.INSTANCE;
        assertTrue(factory.get() instanceof ComponentFactoryBProduct);
        assertNotSame(factory.get(), factory.get());
        assertTrue(new ComponentFactoryC().get() instanceof ComponentFactoryCProduct);
        assertNotSame(new ComponentFactoryC().get(), new ComponentFactoryC().get());
    }

    @Test
    public void iteratorArraysHelpers() {
        // Both elements come through the first iterator, and asking the same sequence for a second
        // iterator must throw IllegalStateException, so the result can be walked only once.
        ValueSequence sequence = IteratorArraysKt.asSequence(Arrays.asList("a", "b").iterator());
        Iterator iterator = sequence.iterator();
        assertEquals("a", iterator.next());
        assertEquals("b", iterator.next());
        assertThrows(IllegalStateException.class, sequence::iterator);
        // A null receiver must fail at once, with a message naming the receiver parameter
        // $this$asSequence.
        NullPointerException e = assertThrows(NullPointerException.class, () -> IteratorArraysKt.asSequence(null));
        assertTrue(e.getMessage().contains("$this$asSequence"));
        // The expected 3, 4, 5 are the source elements at indices 2 to 4, so the 2 and 5 act as an
        // end-exclusive range that fills all three destination slots from the start.
        Object[] copy = IteratorArraysKt.copyInto(new Object[]{1, 2, 3, 4, 5}, new Object[3], 0, 2, 5, 0);
        assertArrayEquals(new Object[]{3, 4, 5}, copy);
        // single needs exactly one element: one char comes back, and two give
        // IllegalArgumentException.
        assertEquals('x', IteratorArraysKt.single(new char[]{'x'}));
        assertThrows(IllegalArgumentException.class, () -> IteratorArraysKt.single(new char[]{'x', 'y'}));
    }
}
