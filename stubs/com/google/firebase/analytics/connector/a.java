package com.google.firebase.analytics.connector;

/**
 * Stand-in for the analytics connector type that b hands out.
 */
public interface a {
}
