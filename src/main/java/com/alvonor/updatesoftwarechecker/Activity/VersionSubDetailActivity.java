/*
 * Shows the details of one Android release in a single screen chosen by two Intent extras: a group
 * name and a position inside that group. setBinding inflates the layout and starts the banner ad,
 * then init reads the extras and walks a chain of case-insensitive name checks, each holding a
 * per-position branch that fills the toolbar title, name, version, release date, notes and
 * features views. init dereferences the binding, so setBinding must have run first. The toolbar's
 * up arrow is routed through onSupportNavigateUp to the back action.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionSubDetailBinding;

/**
 * Detail screen driven entirely by the Intent that started it: the "Name" and "Position" extras
 * pick exactly one branch, and nothing is loaded from storage or the network here.
 */
public class VersionSubDetailActivity extends BaseActivity {
    /**
     * Generated binding for activity_version_sub_detail; assigned in setBinding and used by every
     * branch of init to reach the name, version, releaseDate, notes, layoutNotes and features
     * views.
     */
    ActivityVersionSubDetailBinding binding;
    /**
     * Index read from the "Position" extra; it selects a row inside the group chosen by Name, not
     * a version number, so 2 in the Honeycomb group means "3.2.1".
     */
    int position;
    /**
     * Group name read from the "Name" extra and compared ignoring case against each release group
     * in init.
     */
    String Name;
    Context context;

    @Override
    public void setBinding() {
        // Setting the content view through DataBindingUtil both attaches the layout to the
        // activity and returns the binding, so this must come before any access to binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_version_sub_detail);
        context = this;
        // The three banner-related views come from the binding just created, so the ad call has to
        // follow the content view; it passes this activity plus the frame, shimmer and banner
        // views.
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void init() {
        // getIntExtra falls back to 0 when the extra is absent, so a caller that omits "Position"
        // gets the first, base release of the group.
        position = getIntent().getIntExtra("Position", 0);
        // Name is used directly with equalsIgnoreCase below, so callers must always supply the
        // "Name" extra.
        Name = getIntent().getStringExtra("Name");
        // Turns on the toolbar's up arrow; tapping it lands in onSupportNavigateUp at the bottom
        // of this class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each group test uses equalsIgnoreCase, so "kitkat" or "KITKAT" select this branch too;
        // once one name matches, no later group is checked, and a name matching none of the eleven
        // groups leaves every view as the layout defines it.
        if (Name.equalsIgnoreCase("KitKat")) {
            // KitKat has positions 0 to 7; any other position matches no case and changes nothing,
            // so the title and fields keep their layout values.
            switch (position) {
                case 0:
                    // Position 0 in every group is the base release: the title uses the full
                    // release string while the name view shows only the short group name resource,
                    // and both notes and features get text.
                    getSupportActionBar().setTitle(R.string.android_4_4_kitkat_api_19);
                    binding.name.setText(R.string.kitkat);
                    // Version numbers are plain string literals, unlike the other fields, which
                    // all come from string resources.
                    binding.version.setText("4.4");
                    binding.releaseDate.setText(R.string.oct_13_2013);
                    binding.notes.setText(R.string.android_4_4_kitkat_api_19_notes);
                    binding.features.setText(R.string.android_4_4_kitkat_api_19_features);
                    break;
                case 1:
                    getSupportActionBar().setTitle(R.string.android_4_4_1_kitkat_api_19);
                    // From position 1 on, the title and the name view are given the same resource,
                    // so the heading and the name line read identically.
                    binding.name.setText(R.string.android_4_4_1_kitkat_api_19);
                    binding.version.setText("4.4.1");
                    binding.releaseDate.setText(R.string.dec_5_2013);
                    // Point releases without notes hide both the notes text and its layoutNotes
                    // view; hiding only the text would still leave layoutNotes visible on screen.
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_4_1_kitkat_api_19_features);
                    break;
                case 2:
                    getSupportActionBar().setTitle(R.string.android_4_4_2_kitkat_api_19);
                    binding.name.setText(R.string.android_4_4_2_kitkat_api_19);
                    binding.version.setText("4.4.2");
                    binding.releaseDate.setText(R.string.dec_9_2013);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_4_2_kitkat_api_19_features);
                    break;
                case 3:
                    getSupportActionBar().setTitle(R.string.android_4_4_3_kitkat_api_19);
                    binding.name.setText(R.string.android_4_4_3_kitkat_api_19);
                    binding.version.setText("4.4.3");
                    binding.releaseDate.setText(R.string.jun_2_2014);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_4_3_kitkat_api_19_features);
                    break;
                case 4:
                    getSupportActionBar().setTitle(R.string.android_4_4_4_kitkat_api_19);
                    binding.name.setText(R.string.android_4_4_4_kitkat_api_19);
                    binding.version.setText("4.4.4");
                    binding.releaseDate.setText(R.string.jun_19_2014);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_4_4_kitkat_api_19_features);
                    break;
                case 5:
                    // Position 5 is an exception among the non-zero KitKat entries: it keeps the
                    // notes section and fills it from its own notes resource instead of hiding it.
                    getSupportActionBar().setTitle(R.string.android_4_4_w_kitkat_wearable_extensions_api_20);
                    binding.name.setText(R.string.android_4_4_w_kitkat_wearable_extensions_api_20);
                    // "4.4W" keeps its letter suffix, so this field is display text and is never
                    // parsed as a number.
                    binding.version.setText("4.4W");
                    binding.releaseDate.setText(R.string.jun_25_2014);
                    binding.notes.setText(R.string.android_4_4_w_kitkat_wearable_extensions_api_20_notes);
                    binding.features.setText(R.string.android_4_4_w_kitkat_wearable_extensions_api_20_features);
                    break;
                case 6:
                    // Positions 6 and 7 go back to the usual point-release layout with notes
                    // hidden.
                    getSupportActionBar().setTitle(R.string.android_4_4_w_1_kitkat_api_20);
                    binding.name.setText(R.string.android_4_4_w_1_kitkat_api_20);
                    binding.version.setText("4.4W.1");
                    binding.releaseDate.setText(R.string.sept_6_2014);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_4_w_1_kitkat_api_20_features);
                    break;
                case 7:
                    getSupportActionBar().setTitle(R.string.android_4_4_w_2_kitkat_api_20);
                    binding.name.setText(R.string.android_4_4_w_2_kitkat_api_20);
                    binding.version.setText("4.4W.2");
                    binding.releaseDate.setText(R.string.oct_21_2014);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_4_w_2_kitkat_api_20_features);
                    break;
            }
        } else if (Name.equalsIgnoreCase("lollipop")) {
            // Base Lollipop entry: short group name in the name view, notes and features both
            // shown.
            if (position == 0) {
                getSupportActionBar().setTitle(R.string.android_5_0_lollipop_api_21);
                binding.name.setText(R.string.lollipop);
                binding.version.setText("5.0");
                binding.releaseDate.setText(R.string.nov_12_2014);
                binding.notes.setText(R.string.android_5_0_lollipop_api_notes);
                binding.features.setText(R.string.android_5_0_lollipop_api_features);
            } else if (position == 1) {
                getSupportActionBar().setTitle(R.string.android_5_0_1_lollipop_api_21);
                binding.name.setText(R.string.android_5_0_1_lollipop_api_21);
                binding.version.setText("5.0.1");
                binding.releaseDate.setText(R.string.dec_2_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_0_1_lollipop_api_21_features);
            } else if (position == 2) {
                getSupportActionBar().setTitle(R.string.android_5_0_2_lollipop_api_21);
                binding.name.setText(R.string.android_5_0_2_lollipop_api_21);
                binding.version.setText("5.0.2");
                binding.releaseDate.setText(R.string.dec_19_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_0_2_lollipop_api_21_features);
            } else if (position == 3) {
                // Position 3 moves to the 5.1 line while staying in this group, so positions keep
                // counting across minor versions inside one name.
                getSupportActionBar().setTitle(R.string.android_5_1_lollipop_api_22);
                binding.name.setText(R.string.android_5_1_lollipop_api_22);
                binding.version.setText("5.1");
                binding.releaseDate.setText(R.string.march_15_2015);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_1_lollipop_api_22_features);
            } else if (position == 4) {
                getSupportActionBar().setTitle(R.string.android_5_1_1_lollipop_api_22);
                binding.name.setText(R.string.android_5_1_1_lollipop_api_22);
                binding.version.setText("5.1.1");
                binding.releaseDate.setText(R.string.apr_21_2015);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_1_1_lollipop_api_22_features);
            }
        } else if (Name.equalsIgnoreCase("Marshmallow")) {
            if (position == 0) {
                getSupportActionBar().setTitle(R.string.android_6_0_marshmallow_api_23);
                binding.name.setText(R.string.marshmallow);
                binding.version.setText("6.0");
                binding.releaseDate.setText(R.string.oct_5_2015);
                binding.notes.setText(R.string.android_6_0_marshmallow_api_23_notes);
                binding.features.setText(R.string.android_6_0_marshmallow_api_23_features);
            } else if (position == 1) {
                getSupportActionBar().setTitle(R.string.android_6_0_1_mashmallow_api_23);
                binding.name.setText(R.string.android_6_0_1_mashmallow_api_23);
                binding.version.setText("6.0.1");
                binding.releaseDate.setText(R.string.dec_7_2015);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_6_0_1_mashmallow_api_23_features);
            }
        } else if (Name.equalsIgnoreCase("Nougat")) {
            if (position == 0) {
                getSupportActionBar().setTitle(R.string.android_7_0_nougat_api_24);
                binding.name.setText(R.string.nougat);
                binding.version.setText("7.0");
                binding.releaseDate.setText(R.string.aug_22_2016);
                binding.notes.setText(R.string.android_7_0_nougat_api_24_notes);
                binding.features.setText(R.string.android_7_0_nougat_api_24_features);
            } else if (position == 1) {
                getSupportActionBar().setTitle(R.string.android_7_1_nougat_api_25);
                binding.name.setText(R.string.android_7_1_nougat_api_25);
                binding.version.setText("7.1");
                binding.releaseDate.setText(R.string.oct_4_2016);
                binding.notes.setText(R.string.android_7_1_nougat_api_25_notes);
                binding.features.setText(R.string.android_7_1_nougat_api_25_features);
            } else if (position == 2) {
                getSupportActionBar().setTitle(R.string.android_7_1_1_nougat_api_25);
                binding.name.setText(R.string.android_7_1_1_nougat_api_25);
                binding.version.setText("7.1.1");
                binding.releaseDate.setText(R.string.dec_5_2016);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_7_1_1_nougat_api_25_features);
            } else if (position == 3) {
                getSupportActionBar().setTitle(R.string.android_7_1_2_nougat_api_25);
                binding.name.setText(R.string.android_7_1_2_nougat_api_25);
                binding.version.setText("7.1.2");
                binding.releaseDate.setText(R.string.april_4_2017);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_7_1_2_nougat_api_25_features);
            }
        } else if (Name.equalsIgnoreCase("Oreo")) {
            if (position == 0) {
                getSupportActionBar().setTitle(R.string.android_8_0_api_26);
                binding.name.setText(R.string.oreo);
                binding.version.setText("8.0");
                binding.releaseDate.setText(R.string.aug_21_2017);
                binding.notes.setText(R.string.android_8_0_api_26_notes);
                binding.features.setText(R.string.android_8_0_api_26_features);
            } else if (position == 1) {
                getSupportActionBar().setTitle(R.string.android_8_1_api_27);
                binding.name.setText(R.string.android_8_1_api_27);
                binding.version.setText("8.1");
                binding.releaseDate.setText(R.string.dec_5_2017);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_8_1_api_features);
            }
        } else if (Name.equalsIgnoreCase("Ice Cream Sandwich")) {
            // Base entry with notes and features shown; positions 1 to 4 below hide the notes
            // section.
            if (position == 0) {
                getSupportActionBar().setTitle(R.string.android_4_0_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.ice_cream_sandwich);
                binding.version.setText("4.0");
                binding.releaseDate.setText(R.string.oct_18_2011);
                binding.notes.setText(R.string.android_4_0_ice_cream_sandwich_api_14_notes);
                binding.features.setText(R.string.android_4_0_ice_cream_sandwich_api_14_features);
            } else if (position == 1) {
                getSupportActionBar().setTitle(R.string.android_4_0_1_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_1_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.1");
                binding.releaseDate.setText(R.string.oct_21_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_1_ice_cream_sandwich_api_14_features);
            } else if (position == 2) {
                getSupportActionBar().setTitle(R.string.android_4_0_2_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_2_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.2");
                binding.releaseDate.setText(R.string.nov_28_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_2_ice_cream_sandwich_api_14_features);
            } else if (position == 3) {
                getSupportActionBar().setTitle(R.string.android_4_0_3_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_3_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.3");
                binding.releaseDate.setText(R.string.dec_16_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_3_ice_cream_sandwich_api_14_features);
            } else if (position == 4) {
                getSupportActionBar().setTitle(R.string.android_4_0_4_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_4_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.4");
                binding.releaseDate.setText(R.string.march_29_2012);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_4_ice_cream_sandwich_api_14_features);
            }
        } else if (Name.equalsIgnoreCase("Jelly Bean")) {
            // Worked example: Name "jelly bean" with Position 4 reaches case 4, sets title and
            // name from the same resource, version "4.2.1", and hides notes and layoutNotes.
            switch (position) {
                case 0:
                    getSupportActionBar().setTitle(R.string.android_4_1_jelly_bean_api_16);
                    binding.name.setText(R.string.jelly_bean);
                    binding.version.setText("4.1");
                    binding.releaseDate.setText(R.string.july_9_2012);
                    binding.notes.setText(R.string.android_4_1_jelly_bean_api_16_notes);
                    binding.features.setText(R.string.android_4_1_jelly_bean_api_16_features);
                    break;
                case 1:
                    getSupportActionBar().setTitle(R.string.android_4_1_1_jelly_bean_api_16);
                    binding.name.setText(R.string.android_4_1_1_jelly_bean_api_16);
                    binding.version.setText("4.1.1");
                    binding.releaseDate.setText(R.string.july_11_2012);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_1_1_jelly_bean_api_16_features);
                    break;
                case 2:
                    getSupportActionBar().setTitle(R.string.android_4_1_2_jelly_bean_api_16);
                    binding.name.setText(R.string.android_4_1_2_jelly_bean_api_16);
                    binding.version.setText("4.1.2");
                    binding.releaseDate.setText(R.string.oct_9_2012);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_1_2_jelly_bean_api_16_features);
                    break;
                // Position 3 starts the 4.2 line and, like a base release, shows its own notes
                // instead of hiding them.
                case 3:
                    getSupportActionBar().setTitle(R.string.android_4_2_jelly_bean_api_16);
                    binding.name.setText(R.string.android_4_2_jelly_bean_api_16);
                    binding.version.setText("4.2");
                    binding.releaseDate.setText(R.string.nov_13_2012);
                    binding.notes.setText(R.string.android_4_2_jelly_bean_api_16_notes);
                    binding.features.setText(R.string.android_4_2_jelly_bean_api_16_features);
                    break;
                case 4:
                    getSupportActionBar().setTitle(R.string.android_4_2_1_jelly_bean_api_16);
                    binding.name.setText(R.string.android_4_2_1_jelly_bean_api_16);
                    binding.version.setText("4.2.1");
                    binding.releaseDate.setText(R.string.nov_27_2012);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_2_1_jelly_bean_api_16_features);
                    break;
                case 5:
                    getSupportActionBar().setTitle(R.string.android_4_2_2_jelly_bean_api_16);
                    binding.name.setText(R.string.android_4_2_2_jelly_bean_api_16);
                    binding.version.setText("4.2.2");
                    binding.releaseDate.setText(R.string.feb_11_2013);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_2_2_jelly_bean_api_16_features);
                    break;
                // Position 6 starts the 4.3 line and again keeps the notes section visible with
                // its own notes text.
                case 6:
                    getSupportActionBar().setTitle(R.string.android_4_3_jelly_bean_api_16);
                    binding.name.setText(R.string.android_4_3_jelly_bean_api_16);
                    binding.version.setText("4.3");
                    binding.releaseDate.setText(R.string.july_24_2013);
                    binding.notes.setText(R.string.android_4_3_jelly_bean_api_16_notes);
                    binding.features.setText(R.string.android_4_3_jelly_bean_api_16_features);
                    break;
                // The last Jelly Bean entry returns to the point-release pattern with notes
                // hidden.
                case 7:
                    getSupportActionBar().setTitle(R.string.android_4_3_1_jelly_bean_api_16);
                    binding.name.setText(R.string.android_4_3_1_jelly_bean_api_16);
                    binding.version.setText("4.3.1");
                    binding.releaseDate.setText(R.string.oct_3_2013);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_4_3_1_jelly_bean_api_16_features);
                    break;
            }
        } else if (Name.equalsIgnoreCase("Honeycomb")) {
            // Honeycomb has positions 0 to 7; only position 0 shows notes.
            switch (position) {
                case 0:
                    getSupportActionBar().setTitle(R.string.android_3_0_honeycomb_api_11);
                    binding.name.setText(R.string.honeycomb);
                    binding.version.setText("3.0");
                    binding.releaseDate.setText(R.string.feb_22_2011);
                    binding.notes.setText(R.string.android_3_0_honeycomb_api_11_notes);
                    binding.features.setText(R.string.android_3_0_honeycomb_api_11_features);
                    break;
                case 1:
                    getSupportActionBar().setTitle(R.string.android_3_1_honeycomb_api_12);
                    binding.name.setText(R.string.android_3_1_honeycomb_api_12);
                    binding.version.setText("3.1");
                    binding.releaseDate.setText(R.string.may_10_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_3_1_honeycomb_api_12_features);
                    break;
                // Positions skip from "3.1" straight to "3.2.1", which shows that position is a
                // list index and not derived from the version.
                case 2:
                    getSupportActionBar().setTitle(R.string.android_3_2_1_honeycomb_api_13);
                    binding.name.setText(R.string.android_3_2_1_honeycomb_api_13);
                    binding.version.setText("3.2.1");
                    binding.releaseDate.setText(R.string.sept_20_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_3_2_1_honeycomb_api_13_features);
                    break;
                case 3:
                    getSupportActionBar().setTitle(R.string.android_3_2_2_honeycomb_api_13);
                    binding.name.setText(R.string.android_3_2_2_honeycomb_api_13);
                    binding.version.setText("3.2.2");
                    binding.releaseDate.setText(R.string.aug_30_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_3_2_2_honeycomb_api_13_features);
                    break;
                // This case reuses the same release-date resource as position 3, so both entries
                // display identical date text.
                case 4:
                    getSupportActionBar().setTitle(R.string.android_3_2_3_honeycomb_api_13);
                    binding.name.setText(R.string.android_3_2_3_honeycomb_api_13);
                    binding.version.setText("3.2.3");
                    binding.releaseDate.setText(R.string.aug_30_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_3_2_3_honeycomb_api_13_features);
                    break;
                // Positions 5 to 7 use release-date resources that name only a month, unlike the
                // day-level resources used earlier in this group.
                case 5:
                    getSupportActionBar().setTitle(R.string.android_3_2_4_honeycomb_api_13);
                    binding.name.setText(R.string.android_3_2_4_honeycomb_api_13);
                    binding.version.setText("3.2.4");
                    binding.releaseDate.setText(R.string.dec_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_3_2_4_honeycomb_api_13_features);
                    break;
                case 6:
                    getSupportActionBar().setTitle(R.string.android_3_2_5_honeycomb_api_13);
                    binding.name.setText(R.string.android_3_2_5_honeycomb_api_13);
                    binding.version.setText("3.2.5");
                    binding.releaseDate.setText(R.string.jan_2012);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_3_2_5_honeycomb_api_13_features);
                    break;
                case 7:
                    getSupportActionBar().setTitle(R.string.android_3_2_6_honeycomb_api_13);
                    binding.name.setText(R.string.android_3_2_6_honeycomb_api_13);
                    binding.version.setText("3.2.6");
                    binding.releaseDate.setText(R.string.feb_2012);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_3_2_6_honeycomb_api_13_features);
                    break;
            }
        } else if (Name.equalsIgnoreCase("Gingerbread")) {
            // Gingerbread covers positions 0 to 7, from "2.3" through "2.3.7"; only position 0
            // keeps the notes section.
            switch (position) {
                case 0:
                    getSupportActionBar().setTitle(R.string.android_2_3_gingerbread_api_9);
                    binding.name.setText(R.string.gingerbread);
                    binding.version.setText("2.3");
                    binding.releaseDate.setText(R.string.dec_6_2010);
                    binding.notes.setText(R.string.android_2_3_gingerbread_api_9_notes);
                    binding.features.setText(R.string.android_2_3_gingerbread_api_9_features);
                    break;
                // Positions 1 to 7 each map to the next patch version in order: position n shows
                // "2.3.n".
                case 1:
                    getSupportActionBar().setTitle(R.string.android_2_3_1_gingerbread_api_10);
                    binding.name.setText(R.string.android_2_3_1_gingerbread_api_10);
                    binding.version.setText("2.3.1");
                    binding.releaseDate.setText(R.string.dec_2010);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_2_3_1_gingerbread_api_10_features);
                    break;
                case 2:
                    getSupportActionBar().setTitle(R.string.android_2_3_2_gingerbread_api_10);
                    binding.name.setText(R.string.android_2_3_2_gingerbread_api_10);
                    binding.version.setText("2.3.2");
                    binding.releaseDate.setText(R.string.jan_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_2_3_2_gingerbread_api_10_features);
                    break;
                case 3:
                    getSupportActionBar().setTitle(R.string.android_2_3_3_gingerbread_api_10);
                    binding.name.setText(R.string.android_2_3_3_gingerbread_api_10);
                    binding.version.setText("2.3.3");
                    binding.releaseDate.setText(R.string.feb_9_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_2_3_3_gingerbread_api_10_features);
                    break;
                // The features resource for this entry follows a different naming pattern from its
                // neighbours; it is still a plain resource id passed to setText.
                case 4:
                    getSupportActionBar().setTitle(R.string.android_2_3_4_gingerbread_api_10);
                    binding.name.setText(R.string.android_2_3_4_gingerbread_api_10);
                    binding.version.setText("2.3.4");
                    binding.releaseDate.setText(R.string.april_28_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_2_3_4_gingerbread_api_features);
                    break;
                case 5:
                    getSupportActionBar().setTitle(R.string.android_2_3_5_gingerbread_api_10);
                    binding.name.setText(R.string.android_2_3_5_gingerbread_api_10);
                    binding.version.setText("2.3.5");
                    binding.releaseDate.setText(R.string.july_25_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_2_3_5_gingerbread_api_10_features);
                    break;
                case 6:
                    getSupportActionBar().setTitle(R.string.android_2_3_6_gingerbread_api_10);
                    binding.name.setText(R.string.android_2_3_6_gingerbread_api_10);
                    binding.version.setText("2.3.6");
                    binding.releaseDate.setText(R.string.sep_2_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_2_3_6_gingerbread_api_10_features);
                    break;
                case 7:
                    getSupportActionBar().setTitle(R.string.android_2_3_7_gingerbread_api_10);
                    binding.name.setText(R.string.android_2_3_7_gingerbread_api_10);
                    binding.version.setText("2.3.7");
                    binding.releaseDate.setText(R.string.sep_21_2011);
                    binding.notes.setVisibility(View.GONE);
                    binding.layoutNotes.setVisibility(View.GONE);
                    binding.features.setText(R.string.android_2_3_7_gingerbread_api_10_features);
                    break;
            }
        } else if (Name.equalsIgnoreCase("Froyo")) {
            // Froyo covers positions 0 to 3; position 0 sets notes from a resource ending in
            // "_note" instead of "_notes".
            if (position == 0) {
                getSupportActionBar().setTitle(R.string.android_2_2_froyo_api_8);
                binding.name.setText(R.string.froyo);
                binding.version.setText("2.2");
                binding.releaseDate.setText(R.string.may_20_2010);
                binding.notes.setText(R.string.android_2_2_froyo_api_8_note);
                binding.features.setText(R.string.android_2_2_froyo_api_8_features);
            } else if (position == 1) {
                getSupportActionBar().setTitle(R.string.android_2_2_1_froyo_api_8);
                binding.name.setText(R.string.android_2_2_1_froyo_api_8);
                binding.version.setText("2.2.1");
                binding.releaseDate.setText(R.string.jan_18_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_2_1_froyo_api_8_features);
            } else if (position == 2) {
                getSupportActionBar().setTitle(R.string.android_2_2_2_froyo_api_8);
                binding.name.setText(R.string.android_2_2_2_froyo_api_8);
                binding.version.setText("2.2.2");
                binding.releaseDate.setText(R.string.jan_18_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_2_2_froyo_api_8_features);
            } else if (position == 3) {
                getSupportActionBar().setTitle(R.string.android_2_2_3_froyo_api_8);
                binding.name.setText(R.string.android_2_2_3_froyo_api_8);
                binding.version.setText("2.2.3");
                binding.releaseDate.setText(R.string.nov_21_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_2_3_froyo_api_8_features);
            }
        } else if (Name.equalsIgnoreCase("Eclair")) {
            // Eclair has positions 0 to 2; the base entry shows notes, the other two hide them.
            if (position == 0) {
                getSupportActionBar().setTitle(R.string.android_2_0_eclair_api_5);
                binding.name.setText(R.string.eclair);
                binding.version.setText("2.0");
                binding.releaseDate.setText(R.string.oct_26_2009);
                binding.notes.setText(R.string.android_2_0_eclair_api_5_note);
                binding.features.setText(R.string.android_2_0_eclair_api_5_features);
            } else if (position == 1) {
                getSupportActionBar().setTitle(R.string.android_2_0_1_eclair_api_6);
                binding.name.setText(R.string.android_2_0_1_eclair_api_6);
                binding.version.setText("2.0.1");
                binding.releaseDate.setText(R.string.dec_3_2009);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.eclair_2_0_1_feature);
            } else if (position == 2) {
                getSupportActionBar().setTitle(R.string.android_2_1_eclair_api_7);
                binding.name.setText(R.string.android_2_1_eclair_api_7);
                binding.version.setText("2.1");
                binding.releaseDate.setText(R.string.jan_12_2010);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.eclair_2_1_api_7_feature);
            }
        }
    }

    /**
     * Handles the toolbar up arrow enabled in init by running the back action first, then returns
     * whatever the AppCompat implementation reports for the up navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
