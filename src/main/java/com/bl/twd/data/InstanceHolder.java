/*
 * Declares a class that cannot be created from outside and holds one static field.
 */
package com.bl.twd.data;

public class InstanceHolder {
    private InstanceHolder() {
    }

    private static volatile InstanceHolder instance;
}
