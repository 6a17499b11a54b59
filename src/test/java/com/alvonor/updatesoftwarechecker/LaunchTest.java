/*
 * Checks the launch flow over two launches. On the first, the disclosure screen opens, and its
 * accept button starts the home screen and finishes the disclosure. A second launch of the
 * launcher intent then opens home directly, so the acceptance has to outlive the first screen.
 */
package com.alvonor.updatesoftwarechecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvonor.updatesoftwarechecker.Activity.AppDisclosure;
import com.alvonor.updatesoftwarechecker.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstRunShowsTheDisclosureAndAcceptingItLeadsHomeFromThenOn() {
        Activity disclosure = Launcher.launchApp();
        assertTrue(disclosure instanceof AppDisclosure);

        disclosure.findViewById(R.id.btnAccept).performClick();
        Intent home = shadowOf(disclosure).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(disclosure.isFinishing());

        assertTrue(Launcher.launchApp() instanceof MainActivity);
    }
}
