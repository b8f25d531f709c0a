/*
 * Hands out one process-wide instance of b, wrapping an AppMeasurement, built lazily on the first
 * call and cached in a volatile static field. The factory uses double-checked locking on b.class,
 * so only the first call's app, context and publisher are used; later calls return the cached
 * instance. When firebaseApp.f() is true, it registers a handler with the publisher that passes
 * each event's boolean to the instance's measurement under the same lock, and it puts the app's
 * e() value into the bundle used to build the measurement.
 */
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.o;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.b.ay;
import com.google.firebase.a.d;
import com.google.firebase.a_2;
import com.google.firebase.b_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b
    implements a {

  /** 當前實例緩存，應用程序進程的持續時間。 */
  private static volatile a instance;

  /** Firebase Analytics API entry point class 類用來保存接口調用 */
  private final AppMeasurement measurement;

    final Map<String, Object> a;

  /**
   * Private, so instances come only from the factory below, which keeps at most one.
   */
  private b(AppMeasurement measurement) {
    o.a(measurement);
    this.measurement = measurement;
    this.a = new ConcurrentHashMap();
  }

    /**
     * 返回單一實例.
     * <p>如果這是第一次調用該方法，則當前應用程序進程的持續時間緩存該實例以供將來調用。</p>
     * 只使用第一次調用該方法時傳入的FirebaseApp實例。
      */
  public static a a(b_2 firebaseApp, Context context, d publisher) {
    o.a(firebaseApp);
    o.a(context);
    o.a(publisher);
    o.a(context.getApplicationContext());
    if (instance == null) {
      synchronized (b.class) {
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          if (firebaseApp.f()) {
            publisher.a(
                a_2.class,
                Runnable::run,
                event -> {
                  boolean enabled = event.b().a;
                  synchronized (b.class) {
                      //把事件中的值設置到AppMeasurement
                    ((b) instance).measurement.a(enabled);
                  }
                }
                );
              //设置是否启用数据集
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.e());
          }
          instance = new b(ay.a(context, com.google.android.gms.measurement.b.o.a(bundle)).i());
        }
      }
    }
    return instance;
  }

}
