/*
 * A shadow that replaces the named rxjava class's static API-level lookup. It returns the
 * Robolectric sandbox's SDK level, so rxjava sees the emulated Android version.
 */
package com.belnorex.haile19;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * rxjava 1.1.6 reads android.os.Build through the system class loader, where Robolectric's
 * android-all cannot initialise; under Robolectric the sandbox's Build answers instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowRxPlatform {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
