package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.alvonor.updatesoftwarechecker.Utility.BetterActivityResult;
import com.alvonor.updatesoftwarechecker.services.VersionChecker;

/**
 * Base of every screen but the splash. onCreate binds the layout first (setBinding) and then fills
 * it (init). It also holds the app actions that several screens share.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int UNINSTALL_REQ_CODE = 1001;

    /**
     * Registered while the activity is constructed, as AndroidX requires.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();
        init();
    }

    public abstract void setBinding();

    public abstract void init();

    /**
     * Layouts route their buttons here through android:onClick; subclasses handle their own ids.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Asks the system to uninstall the package. The result comes back to onActivityResult under
     * UNINSTALL_REQ_CODE, whether or not the user went ahead.
     */
    public void unInstallApp(String packageName, int pos) {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(intent, UNINSTALL_REQ_CODE);
    }

    public boolean isAppPresent(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Packages without a launcher activity have no launch intent, and nothing is started.
     */
    public void launchApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void openAppInPlayStore(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VersionChecker.STORE_URL + packageName)));
    }

    public void shareApp(String packageName) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, VersionChecker.STORE_URL + packageName);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
