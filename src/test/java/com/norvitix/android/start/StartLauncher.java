package com.norvitix.android.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry point (mvn -Pstart verify): it runs StartScreen, which starts the real
 * Application and the launcher activity under Robolectric. Its name keeps it out of surefire's
 * test patterns, so mvn test leaves it alone.
 */
public final class StartLauncher {
    private StartLauncher() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("START FAILED: " + failure.getTestHeader());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
