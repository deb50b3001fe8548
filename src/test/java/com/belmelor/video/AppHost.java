package com.belmelor.video;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command's host (not a test): the backend stand-in, then the app from its launcher activity, printing each screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        AppDriver.backend();
        for (Activity screen = AppDriver.launch(); screen != null; screen = AppDriver.next(5000)) {
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            System.out.println(AppDriver.text(screen.getWindow().getDecorView()));
        }
    }
}
