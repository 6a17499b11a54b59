/*
 * Callback for a two-button dialog: onOk receives a flag, onCancel receives nothing.
 */
package com.alvonor.updatesoftwarechecker.Utility;

public interface AdsTwoButtonDialogListener {
    public void onOk(boolean flag);
    public void onCancel();
}
