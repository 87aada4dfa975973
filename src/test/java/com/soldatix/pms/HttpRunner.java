/*
 * Runner for tests that need the real Apache httpclient. It takes Robolectric's class-loader setup
 * for the method and adds one exclusion, so classes under the org.apache.http. prefix are loaded
 * from the ordinary test class path instead of through Robolectric's instrumenting loader.
 */
package com.soldatix.pms;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that leaves Apache httpclient 4.5 to the test class path, so the app's
 * legacy HTTP code (HttpUtil, UpLoadFileUtil) runs against the real library.
 */
public class HttpRunner extends RobolectricTestRunner {
    public HttpRunner(Class<?> c) throws InitializationError {
        super(c);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m))
                .doNotAcquirePackage("org.apache.http.").build();
    }
}
