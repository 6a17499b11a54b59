/*
 * Re-arms the app's reminders after boot, a clock change or an update of this app by calling the
 * three scheduling helpers in Constant from setAlarm. A null intent or an empty action is ignored.
 */
package com.alvonor.updatesoftwarechecker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvonor.updatesoftwarechecker.Utility.Constant;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null && !action.isEmpty()){
            switch (action){
                case Intent.ACTION_BOOT_COMPLETED:{
                    setAlarm(context);
                    break;
                }
                // The date change is matched but does nothing, and actions not listed fall through
                // the switch without effect.
                case Intent.ACTION_DATE_CHANGED: {
                    break;
                }
                case Intent.ACTION_TIME_CHANGED: {
                    setAlarm(context);
                    break;
                }
                case Intent.ACTION_MY_PACKAGE_REPLACED: {
                    setAlarm(context);
                    break;
                }
            }
        }
    }

    /**
     * Calls remind24, remind3hour, then setAlarmNotification, in that order, whichever action
     * triggered it.
     */
    private void setAlarm(Context mContext) {
        Constant.remind24(mContext);
        Constant.remind3hour(mContext);
        Constant.setAlarmNotification(mContext);
    }
}
