/*
 * Callback with a single BackScreen hook and no arguments.
 */
package com.alvonor.updatesoftwarechecker.Utility;

public interface adBackScreenListener {
    void BackScreen();
}
