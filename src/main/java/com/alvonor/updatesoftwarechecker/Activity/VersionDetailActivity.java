/*
 * Shows the details of one Android release, chosen by the integer "Position" extra. init fills the
 * action bar title, name, version, release date, notes and features from resources for each
 * position it handles. It uses binding, so setBinding must already have inflated the layout.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionDetailBinding;

public class VersionDetailActivity extends BaseActivity {

    ActivityVersionDetailBinding binding;
    Context context;
    int position;

    @Override
    public boolean onSupportNavigateUp() {
        // The up button behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_version_detail);
        this.context = this;
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void init() {
        // A missing extra gives 0, which shows the 13.0 entry.
        position = getIntent().getIntExtra("Position", 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Positions 0 to 4 go from 13.0 down to 9.0, and 16 to 19 go from 1.6 down to 1.0. Any
        // value outside 0 to 20 matches no case and, like 5 to 15, leaves the layout as inflated
        // with no title set.
        switch (position) {
            case 0:
                getSupportActionBar().setTitle(R.string.android_13_api_33);
                binding.name.setText(R.string.android_13);
                // The version label is a literal string, while the title, name, date, notes and
                // features come from string resources.
                binding.version.setText("13.0");
                binding.releaseDate.setText(R.string.aug_15_2022);
                binding.notes.setText(R.string.android_13_note);
                binding.features.setText(R.string.android_13_features);
                break;
            case 1:
                getSupportActionBar().setTitle(R.string.android_12_api_31);
                binding.name.setText(R.string.android_12);
                binding.version.setText("12.0");
                binding.releaseDate.setText(R.string.oct_4_2021);
                binding.notes.setText(R.string.android_12_note);
                binding.features.setText(R.string.android_12_features);
                break;
            case 2:
                getSupportActionBar().setTitle(R.string.android_11_api_30);
                binding.name.setText(R.string.android_11);
                binding.version.setText("11.0");
                binding.releaseDate.setText(R.string.feb_19_2020);
                binding.notes.setText(R.string.android_11_note);
                binding.features.setText(R.string.android_11_features);
                break;
            case 3:
                getSupportActionBar().setTitle(R.string.android_q_api_29);
                binding.name.setText(R.string.android_10);
                binding.version.setText("10.0");
                binding.releaseDate.setText(R.string.sept_3_2019);
                binding.notes.setText(R.string.android_q_note);
                binding.features.setText(R.string.android_q_features);
                break;
            case 4:
                getSupportActionBar().setTitle(R.string.android_nine_zero_pie_api_28);
                binding.name.setText(R.string.pie);
                binding.version.setText("9.0");
                binding.releaseDate.setText(R.string.august_6_2018);
                binding.notes.setText(R.string.android_pie_note);
                binding.features.setText(R.string.android_9_features);
                break;
            case 5:
                // Cases 5 through 15 break at once with no fields set, so those positions show
                // only the layout's own content.
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                getSupportActionBar().setTitle(R.string.android_1_6_donut_api_4);
                binding.name.setText(R.string.donut);
                binding.version.setText("1.6");
                binding.releaseDate.setText(R.string.sep_15_2009);
                binding.notes.setText(R.string.sixnote);
                binding.features.setText(R.string.sixfeatures);
                break;
            case 17:
                getSupportActionBar().setTitle(R.string.android_1_5_cupcake_api_3);
                binding.name.setText(R.string.cupcake);
                binding.version.setText("1.5");
                binding.releaseDate.setText(R.string.apr_30_2009);
                binding.notes.setText(R.string.notefivecupcake);
                binding.features.setText(R.string.fivecupckaefeatures);
                break;
            case 18:

                getSupportActionBar().setTitle(R.string.android_1_1_api_2);
                binding.name.setText(R.string.banana_bread);
                binding.version.setText("1.1");
                binding.releaseDate.setText(R.string.feb_9_2009);
                binding.notes.setText(R.string.notebanana);
                binding.features.setText(R.string.featuresbananaa);
                break;
            case 19:
                getSupportActionBar().setTitle(R.string.android_1_0);
                binding.name.setText(R.string.apple_pie);
                binding.version.setText("1.0");
                binding.releaseDate.setText(R.string.sep_23_2008);
                // This entry has no notes, so both the notes header and its text are hidden and
                // only the features text is filled.
                binding.layoutNotes.setVisibility(View.GONE);
                binding.notes.setVisibility(View.GONE);
                binding.features.setText(R.string.applepiefeatures);
                break;
            case 20:
                // Position 20 is a general entry: it hides the name, notes and feature headers and
                // puts the general text into the features view, which stays visible.
                getSupportActionBar().setTitle(R.string.android);
                binding.layoutName.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.notes.setVisibility(View.GONE);
                binding.layFeature.setVisibility(View.GONE);
                binding.features.setText(R.string.aboutandroid);
                break;
        }
        // Logged for every position, including those that matched no case.
        Log.d("Position", "init: " + position);
    }
}
