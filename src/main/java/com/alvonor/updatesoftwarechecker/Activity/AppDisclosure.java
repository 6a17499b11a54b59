package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;

/**
 * Tells a first-time user what the app reads from the phone. Accepting is stored, so the splash
 * goes straight to MainActivity from then on.
 */
public class AppDisclosure extends BaseActivity {
    public static String strPrivacyUri = "https://example.com/privacy-policy";
    public static String strTermsUri = "https://example.com/terms";

    @Override
    public void setBinding() {
        setContentView(R.layout.activity_app_disclosure);
    }

    @Override
    public void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtPrivacy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strPrivacyUri)));
                break;
            case R.id.txtTerms:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strTermsUri)));
                break;
            case R.id.btnAccept:
                AppPref.setIsTermsAccept(this, true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
