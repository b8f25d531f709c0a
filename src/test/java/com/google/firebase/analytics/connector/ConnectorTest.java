/*
 * Checks under Robolectric that building a connector for the default app leaves exactly one
 * registration, for a_2 events, with the given subscriber, and that a_2 events published
 * afterwards switch measurement on and off. Subscriber records each registration and later replays
 * every published object to all of them. The connector is therefore built before publish is
 * called. The test ends by requiring that a second build returns the same object.
 */
package com.google.firebase.analytics.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.b.ay;
import com.google.firebase.a.d;
import com.google.firebase.a_2;
import com.google.firebase.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectorTest {

    /** A subscriber as the caller hands one in: it delivers each published event to its handlers. */
    static class Subscriber implements d {
        final List<Class<?>> types = new ArrayList<>();
        final List<Runnable> deliveries = new ArrayList<>();
        /**
         * Shared by all deliveries and read only when a delivery runs. A handler whose executor
         * defers work therefore sees whatever was published last.
         */
        Object event;

        @Override
        public <T> void a(Class<T> type, java.util.concurrent.Executor executor, com.google.firebase.a.b<T> handler) {
            types.add(type);
            // type.cast throws ClassCastException when the published object is not of the
            // registered class, so publishing to handlers of mixed types fails at the first
            // mismatch.
            deliveries.add(() -> executor.execute(() -> handler.a(new com.google.firebase.a.a<>(type.cast(event)))));
        }

        void publish(Object event) {
            this.event = event;
            for (Runnable delivery : deliveries) {
                delivery.run();
            }
        }
    }

    /** The default app's connector passes data-collection changes on to measurement. */
    @Test
    public void defaultAppConnectorFollowsDataCollection() {
        Context context = RuntimeEnvironment.getApplication();
        Subscriber subscriber = new Subscriber();
        a connector = b.a(new b_2(b_2.DEFAULT_APP_NAME, false), context, subscriber);

        assertEquals(1, subscriber.types.size());
        assertSame(a_2.class, subscriber.types.get(0));
        AppMeasurement measurement = ay.a(context, com.google.android.gms.measurement.b.o.a(new Bundle())).i();
        // Off from the start, as the app's default says, then as each change says.
        assertFalse(measurement.isMeasurementEnabled());
        subscriber.publish(new a_2(true));
        assertTrue(measurement.isMeasurementEnabled());
        subscriber.publish(new a_2(false));
        assertFalse(measurement.isMeasurementEnabled());

        // The name, the data-collection flag and the subscriber all differ here, yet the test
        // requires the same instance back.
        assertSame(connector, b.a(new b_2("other", true), context, new Subscriber()));
    }
}
