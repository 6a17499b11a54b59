/*
 * Shows a details page for the Android release the device is running. The release string reported
 * by the platform is matched against a long list of literal labels. The matching case fills the
 * toolbar title and the name, version, release date, notes and features views from string
 * resources. setBinding inflates the layout, keeps the binding and starts the banner ad in three
 * of its views; init reads the binding, so setBinding must have run first. Both the Up arrow and
 * the back key end in onBackPressed, which hands a listener to MainActivity.BackPressedAd, and
 * only that listener's BackScreen finishes the screen.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.adBackScreenListener;
import com.alvonor.updatesoftwarechecker.databinding.ActivityDeviceOsBinding;

/**
 * Overrides the setBinding and init hooks of BaseActivity plus the two navigation callbacks. Apart
 * from the two fields below, it keeps no state of its own.
 */
public class DeviceOsActivity extends BaseActivity {

    /**
     * Generated binding for activity_device_os. It is null until setBinding assigns it, and every
     * view that init and the banner call use is reached through it, so all of them depend on that
     * assignment.
     */
    ActivityDeviceOsBinding binding;
    /**
     * Holds this activity itself as a Context, so it lives exactly as long as the activity does;
     * it is assigned in setBinding.
     */
    Context context;

    /**
     * Inflates the screen and wires the banner; everything here has to be done before any code
     * touches the binding's views.
     */
    @Override
    public void setBinding() {
        // DataBindingUtil.setContentView inflates the layout, installs it as the content view and
        // returns the binding whose fields are the layout's views with ids. A later plain
        // setContentView call would leave this binding pointing at views that are no longer on
        // screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_os);
        context = this;
        // The banner helper receives three views of the freshly inflated layout, so this call has
        // to follow the inflation above. Placed earlier, it would dereference a null binding and
        // throw NullPointerException.
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    /**
     * Fills the page from the device's release string. It only writes to the action bar and the
     * bound views and reads none of them back, so running it again on the same device gives the
     * same page.
     */
    @Override
    public void init() {
        // Adds the Up arrow, whose clicks arrive in onSupportNavigateUp below. This call, like
        // every setTitle in the switch, needs the theme to supply a support action bar, because
        // getSupportActionBar returns null when there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // RELEASE is the user-visible version text, not the API level, and its format varies by
        // release. Older releases carry dotted forms like "2.3.7", and the wearable releases carry
        // forms like "4.4W.1". That is why the labels below are literal strings rather than
        // numbers or ranges.
        // The switch compares the whole release string with String.equals, so matching is exact
        // and case-sensitive. A point release such as "4.4.2" never falls back to the "4.4" case;
        // every release the screen should describe needs its own label. A string that matches no
        // label runs no case at all. The title, name, version, date, notes and features then keep
        // whatever the layout and theme give them. A switch on a String throws
        // NullPointerException when the value is null, so this relies on RELEASE being set.
        switch (Build.VERSION.RELEASE) {
            // Each case makes the same six updates in the same order: toolbar title, name,
            // version, release date, notes either filled or hidden, then features. Here the notes
            // block is removed. GONE, unlike INVISIBLE, also drops the space the views would take
            // in the layout.
            case "1.0":
                getSupportActionBar().setTitle(R.string.android_1_0);
                binding.name.setText(R.string.apple_pie);
                // The version view gets a literal, not RELEASE itself, so what appears is the text
                // each case writes. Here it equals the label, but in the "9" case and later it
                // does not.
                binding.version.setText("1.0");
                binding.releaseDate.setText(R.string.sep_23_2008);
                // Both notes views are hidden. Other cases make the same two calls in the reverse
                // order, which changes nothing, since each call only sets one view's visibility.
                binding.layoutNotes.setVisibility(View.GONE);
                binding.notes.setVisibility(View.GONE);
                binding.features.setText(R.string.applepiefeatures);
                break;
            // Unlike the 1.0 case, this one writes text into notes and leaves both notes views as
            // the layout has them. Every case that fills notes skips the visibility calls, so it
            // depends on those views being visible by default in the layout.
            case "1.1":
                getSupportActionBar().setTitle(R.string.android_1_1_api_2);
                binding.name.setText(R.string.banana_bread);
                binding.version.setText("1.1");
                binding.releaseDate.setText(R.string.feb_9_2009);
                binding.notes.setText(R.string.notebanana);
                binding.features.setText(R.string.featuresbananaa);
                break;
            // A device reporting exactly "1.5" lands here. "1.5.0", or "1.5" with a trailing
            // space, would match nothing, because the comparison is whole-string equality.
            case "1.5":
                getSupportActionBar().setTitle(R.string.android_1_5_cupcake_api_3);
                binding.name.setText(R.string.cupcake);
                binding.version.setText("1.5");
                binding.releaseDate.setText(R.string.apr_30_2009);
                binding.notes.setText(R.string.notefivecupcake);
                binding.features.setText(R.string.fivecupckaefeatures);
                break;
            case "1.6":
                getSupportActionBar().setTitle(R.string.android_1_6_donut_api_4);
                binding.name.setText(R.string.donut);
                binding.version.setText("1.6");
                binding.releaseDate.setText(R.string.sep_15_2009);
                binding.notes.setText(R.string.sixnote);
                binding.features.setText(R.string.sixfeatures);
                break;
            // For 2.1 the name view reuses the title resource, so the name shows the same text as
            // the toolbar. The same holds in each case that has no separate short-name resource,
            // for example 3.1, 4.2 and 5.1.
            case "2.1":
                getSupportActionBar().setTitle(R.string.android_2_1_eclair_api_7);
                binding.name.setText(R.string.android_2_1_eclair_api_7);
                binding.version.setText("2.1");
                binding.releaseDate.setText(R.string.jan_12_2010);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.eclair_2_1_api_7_feature);
                break;
            // 2.2 fills its notes, while its point releases 2.2.1 to 2.2.3 further down hide them.
            // The two shapes of case differ only in that notes step.
            case "2.2":
                getSupportActionBar().setTitle(R.string.android_2_2_froyo_api_8);
                binding.name.setText(R.string.froyo);
                binding.version.setText("2.2");
                binding.releaseDate.setText(R.string.may_20_2010);
                binding.notes.setText(R.string.android_2_2_froyo_api_8_note);
                binding.features.setText(R.string.android_2_2_froyo_api_8_features);
                break;
            // 2.3 fills notes, while 2.3.1 through 2.3.7 further down all hide them. Each of those
            // seven matches only its own exact string.
            case "2.3":
                getSupportActionBar().setTitle(R.string.android_2_3_gingerbread_api_9);
                binding.name.setText(R.string.gingerbread);
                binding.version.setText("2.3");
                binding.releaseDate.setText(R.string.dec_6_2010);
                binding.notes.setText(R.string.android_2_3_gingerbread_api_9_notes);
                binding.features.setText(R.string.android_2_3_gingerbread_api_9_features);
                break;
            // The 3.x labels are 3.0, 3.1 and 3.2.1 to 3.2.6, with no plain "3.2". A device
            // reporting exactly "3.2" therefore matches no case, and its views keep their layout
            // defaults.
            case "3.0":
                getSupportActionBar().setTitle(R.string.android_3_0_honeycomb_api_11);
                binding.name.setText(R.string.honeycomb);
                binding.version.setText("3.0");
                binding.releaseDate.setText(R.string.feb_22_2011);
                binding.notes.setText(R.string.android_3_0_honeycomb_api_11_notes);
                binding.features.setText(R.string.android_3_0_honeycomb_api_11_features);
                break;
            // 3.1 hides its notes like a point release, although its label has a single dot.
            // Whether notes show depends only on each case's own calls, not on the shape of its
            // label.
            case "3.1":
                getSupportActionBar().setTitle(R.string.android_3_1_honeycomb_api_12);
                binding.name.setText(R.string.android_3_1_honeycomb_api_12);
                binding.version.setText("3.1");
                binding.releaseDate.setText(R.string.may_10_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_3_1_honeycomb_api_12_features);
                break;
            // 4.0 is separate from 4.0.1 to 4.0.4 below. Each of those is its own label with its
            // own resources, and matching never strips a trailing ".N" to reach a parent case.
            case "4.0":
                getSupportActionBar().setTitle(R.string.android_4_0_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.ice_cream_sandwich);
                binding.version.setText("4.0");
                binding.releaseDate.setText(R.string.oct_18_2011);
                binding.notes.setText(R.string.android_4_0_ice_cream_sandwich_api_14_notes);
                binding.features.setText(R.string.android_4_0_ice_cream_sandwich_api_14_features);
                break;
            // 4.1, 4.2 and 4.3 fill their notes, while their point releases hide them. To give a
            // point release notes, replace its two GONE calls with a notes.setText call like the
            // one here.
            case "4.1":
                getSupportActionBar().setTitle(R.string.android_4_1_jelly_bean_api_16);
                binding.name.setText(R.string.jelly_bean);
                binding.version.setText("4.1");
                binding.releaseDate.setText(R.string.july_9_2012);
                binding.notes.setText(R.string.android_4_1_jelly_bean_api_16_notes);
                binding.features.setText(R.string.android_4_1_jelly_bean_api_16_features);
                break;
            case "4.2":
                getSupportActionBar().setTitle(R.string.android_4_2_jelly_bean_api_16);
                binding.name.setText(R.string.android_4_2_jelly_bean_api_16);
                binding.version.setText("4.2");
                binding.releaseDate.setText(R.string.nov_13_2012);
                binding.notes.setText(R.string.android_4_2_jelly_bean_api_16_notes);
                binding.features.setText(R.string.android_4_2_jelly_bean_api_16_features);
                break;
            case "4.3":
                getSupportActionBar().setTitle(R.string.android_4_3_jelly_bean_api_16);
                binding.name.setText(R.string.android_4_3_jelly_bean_api_16);
                binding.version.setText("4.3");
                binding.releaseDate.setText(R.string.july_24_2013);
                binding.notes.setText(R.string.android_4_3_jelly_bean_api_16_notes);
                binding.features.setText(R.string.android_4_3_jelly_bean_api_16_features);
                break;
            // Only the exact string "4.4" lands here; "4.4W" and "4.4.1" to "4.4.4" are separate
            // labels further down. A case label must be a compile-time constant, which is why each
            // point release gets its own block instead of a pattern.
            case "4.4":
                getSupportActionBar().setTitle(R.string.android_4_4_kitkat_api_19);
                binding.name.setText(R.string.kitkat);
                binding.version.setText("4.4");
                binding.releaseDate.setText(R.string.oct_13_2013);
                binding.notes.setText(R.string.android_4_4_kitkat_api_19_notes);
                binding.features.setText(R.string.android_4_4_kitkat_api_19_features);
                break;
            // 5.0 keeps its notes, while 5.0.1 and 5.0.2 hide them. If a note is later written for
            // a point release, that case's setVisibility(View.GONE) calls must go. Otherwise the
            // text lands in a view that is never shown.
            case "5.0":
                getSupportActionBar().setTitle(R.string.android_5_0_lollipop_api_21);
                binding.name.setText(R.string.lollipop);
                binding.version.setText("5.0");
                binding.releaseDate.setText(R.string.nov_12_2014);
                binding.notes.setText(R.string.android_5_0_lollipop_api_notes);
                binding.features.setText(R.string.android_5_0_lollipop_api_features);
                break;
            case "5.1":
                getSupportActionBar().setTitle(R.string.android_5_1_lollipop_api_22);
                binding.name.setText(R.string.android_5_1_lollipop_api_22);
                binding.version.setText("5.1");
                binding.releaseDate.setText(R.string.march_15_2015);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_1_lollipop_api_22_features);
                break;
            // Only the exact string "6.0" reaches this case. Its point release 6.0.1 has its own
            // case further down, listed after the whole-number releases.
            case "6.0":
                getSupportActionBar().setTitle(R.string.android_6_0_marshmallow_api_23);
                binding.name.setText(R.string.marshmallow);
                binding.version.setText("6.0");
                binding.releaseDate.setText(R.string.oct_5_2015);
                binding.notes.setText(R.string.android_6_0_marshmallow_api_23_notes);
                binding.features.setText(R.string.android_6_0_marshmallow_api_23_features);
                break;
            case "7.0":
                getSupportActionBar().setTitle(R.string.android_7_0_nougat_api_24);
                binding.name.setText(R.string.nougat);
                binding.version.setText("7.0");
                binding.releaseDate.setText(R.string.aug_22_2016);
                binding.notes.setText(R.string.android_7_0_nougat_api_24_notes);
                binding.features.setText(R.string.android_7_0_nougat_api_24_features);
                break;
            case "7.1":
                getSupportActionBar().setTitle(R.string.android_7_1_nougat_api_25);
                binding.name.setText(R.string.android_7_1_nougat_api_25);
                binding.version.setText("7.1");
                binding.releaseDate.setText(R.string.oct_4_2016);
                binding.notes.setText(R.string.android_7_1_nougat_api_25_notes);
                binding.features.setText(R.string.android_7_1_nougat_api_25_features);
                break;
            // Two labels share one body by falling through. The empty "8.0" label has no
            // statements and no break, so control drops into the code under "8.0.0". Either string
            // shows the version as "8.0", because the view gets the literal and not the reported
            // value.
            case "8.0":
            // Devices on 8.0 report it as "8.0.0".
            case "8.0.0":
                getSupportActionBar().setTitle(R.string.android_8_0_api_26);
                binding.name.setText(R.string.oreo);
                binding.version.setText("8.0");
                binding.releaseDate.setText(R.string.aug_21_2017);
                binding.notes.setText(R.string.android_8_0_api_26_notes);
                binding.features.setText(R.string.android_8_0_api_26_features);
                break;
            // Same fall-through as for 8.0. A break placed between the two labels would make "8.1"
            // run nothing and leave the views at their layout defaults.
            case "8.1":
            // Devices on 8.1 report it as "8.1.0".
            case "8.1.0":
                getSupportActionBar().setTitle(R.string.android_8_1_api_27);
                binding.name.setText(R.string.android_8_1_api_27);
                binding.version.setText("8.1");
                binding.releaseDate.setText(R.string.dec_5_2017);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_8_1_api_features);
                break;
            // From this release on the label has no dot, so it is "9". The shown version is the
            // literal "9.0": a device reporting "9" displays 9.0 even though RELEASE itself is
            // only "9". A device reporting "9.0" would match no label.
            case "9":
                getSupportActionBar().setTitle(R.string.android_nine_zero_pie_api_28);
                binding.name.setText(R.string.pie);
                binding.version.setText("9.0");
                binding.releaseDate.setText(R.string.august_6_2018);
                binding.notes.setText(R.string.android_pie_note);
                binding.features.setText(R.string.android_9_features);
                break;
            // Same scheme: label "10", display "10.0". The notes and features resource names here
            // use a different stem from the title resource; a case only needs its ids to exist,
            // not to follow one naming pattern.
            case "10":
                getSupportActionBar().setTitle(R.string.android_q_api_29);
                binding.name.setText(R.string.android_10);
                binding.version.setText("10.0");
                binding.releaseDate.setText(R.string.sept_3_2019);
                binding.notes.setText(R.string.android_q_note);
                binding.features.setText(R.string.android_q_features);
                break;
            case "11":
                getSupportActionBar().setTitle(R.string.android_11_api_30);
                binding.name.setText(R.string.android_11);
                binding.version.setText("11.0");
                binding.releaseDate.setText(R.string.feb_19_2020);
                binding.notes.setText(R.string.android_11_note);
                binding.features.setText(R.string.android_11_features);
                break;
            case "12":
                getSupportActionBar().setTitle(R.string.android_12_api_31);
                binding.name.setText(R.string.android_12);
                binding.version.setText("12.0");
                binding.releaseDate.setText(R.string.oct_4_2021);
                binding.notes.setText(R.string.android_12_note);
                binding.features.setText(R.string.android_12_features);
                break;
            // 13 is the newest label, so a device reporting "14" or any later whole-number release
            // matches nothing. Its title and text views then stay at their layout defaults, and
            // supporting it means adding another case with its own string resources.
            case "13":
                getSupportActionBar().setTitle(R.string.android_13_api_33);
                binding.name.setText(R.string.android_13);
                binding.version.setText("13.0");
                binding.releaseDate.setText(R.string.aug_15_2022);
                binding.notes.setText(R.string.android_13_note);
                binding.features.setText(R.string.android_13_features);
                break;
            // The point releases from here on come after the whole-number ones. Position has no
            // effect on which case runs, because the labels are all distinct and Java rejects
            // duplicate labels at compile time, so a new case can go anywhere.
            case "2.0.1":
                getSupportActionBar().setTitle(R.string.android_2_0_1_eclair_api_6);
                binding.name.setText(R.string.android_2_0_1_eclair_api_6);
                binding.version.setText("2.0.1");
                binding.releaseDate.setText(R.string.dec_3_2009);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.eclair_2_0_1_feature);
                break;
            // "4.4W" is a separate label from "4.4": equals compares every character, so the
            // trailing W keeps them apart. This case shows its own notes, while 4.4W.1 and 4.4W.2
            // further down hide theirs.
            case "4.4W":
                getSupportActionBar().setTitle(R.string.android_4_4_w_kitkat_wearable_extensions_api_20);
                binding.name.setText(R.string.android_4_4_w_kitkat_wearable_extensions_api_20);
                binding.version.setText("4.4W");
                binding.releaseDate.setText(R.string.jun_25_2014);
                binding.notes.setText(R.string.android_4_4_w_kitkat_wearable_extensions_api_20_notes);
                binding.features.setText(R.string.android_4_4_w_kitkat_wearable_extensions_api_20_features);
                break;
            // Every case from here to the end has the point-release shape. Title and name come
            // from the same resource, the version is the literal label, notes and layoutNotes are
            // set to GONE, and the features resource belongs to that release alone.
            case "2.2.1":
                getSupportActionBar().setTitle(R.string.android_2_2_1_froyo_api_8);
                binding.name.setText(R.string.android_2_2_1_froyo_api_8);
                binding.version.setText("2.2.1");
                binding.releaseDate.setText(R.string.jan_18_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_2_1_froyo_api_8_features);
                break;
            case "2.2.2":
                getSupportActionBar().setTitle(R.string.android_2_2_2_froyo_api_8);
                binding.name.setText(R.string.android_2_2_2_froyo_api_8);
                binding.version.setText("2.2.2");
                // 2.2.2 uses the same release-date resource as 2.2.1, so editing that string
                // changes both pages at once. Give this case its own resource if the two must
                // differ.
                binding.releaseDate.setText(R.string.jan_18_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_2_2_froyo_api_8_features);
                break;
            case "2.2.3":
                getSupportActionBar().setTitle(R.string.android_2_2_3_froyo_api_8);
                binding.name.setText(R.string.android_2_2_3_froyo_api_8);
                binding.version.setText("2.2.3");
                binding.releaseDate.setText(R.string.nov_21_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_2_3_froyo_api_8_features);
                break;
            case "2.3.1":
                getSupportActionBar().setTitle(R.string.android_2_3_1_gingerbread_api_10);
                binding.name.setText(R.string.android_2_3_1_gingerbread_api_10);
                binding.version.setText("2.3.1");
                // The release-date view receives a resource id, so it shows whatever that string
                // holds in the active locale's resources. Nothing here parses or formats a date.
                binding.releaseDate.setText(R.string.dec_2010);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_3_1_gingerbread_api_10_features);
                break;
            case "2.3.2":
                getSupportActionBar().setTitle(R.string.android_2_3_2_gingerbread_api_10);
                binding.name.setText(R.string.android_2_3_2_gingerbread_api_10);
                binding.version.setText("2.3.2");
                binding.releaseDate.setText(R.string.jan_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_3_2_gingerbread_api_10_features);
                break;
            case "2.3.3":
                getSupportActionBar().setTitle(R.string.android_2_3_3_gingerbread_api_10);
                binding.name.setText(R.string.android_2_3_3_gingerbread_api_10);
                binding.version.setText("2.3.3");
                binding.releaseDate.setText(R.string.feb_9_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_3_3_gingerbread_api_10_features);
                break;
            // The seven Gingerbread point releases each have their own title, name and features
            // resources. Changing the text for one of them touches only that case's strings.
            case "2.3.4":
                getSupportActionBar().setTitle(R.string.android_2_3_4_gingerbread_api_10);
                binding.name.setText(R.string.android_2_3_4_gingerbread_api_10);
                binding.version.setText("2.3.4");
                binding.releaseDate.setText(R.string.april_28_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_3_4_gingerbread_api_features);
                break;
            case "2.3.5":
                getSupportActionBar().setTitle(R.string.android_2_3_5_gingerbread_api_10);
                binding.name.setText(R.string.android_2_3_5_gingerbread_api_10);
                binding.version.setText("2.3.5");
                binding.releaseDate.setText(R.string.july_25_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_3_5_gingerbread_api_10_features);
                break;
            case "2.3.6":
                getSupportActionBar().setTitle(R.string.android_2_3_6_gingerbread_api_10);
                binding.name.setText(R.string.android_2_3_6_gingerbread_api_10);
                binding.version.setText("2.3.6");
                binding.releaseDate.setText(R.string.sep_2_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_3_6_gingerbread_api_10_features);
                break;
            case "2.3.7":
                getSupportActionBar().setTitle(R.string.android_2_3_7_gingerbread_api_10);
                binding.name.setText(R.string.android_2_3_7_gingerbread_api_10);
                binding.version.setText("2.3.7");
                binding.releaseDate.setText(R.string.sep_21_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_2_3_7_gingerbread_api_10_features);
                break;
            case "3.2.1":
                getSupportActionBar().setTitle(R.string.android_3_2_1_honeycomb_api_13);
                binding.name.setText(R.string.android_3_2_1_honeycomb_api_13);
                binding.version.setText("3.2.1");
                binding.releaseDate.setText(R.string.sept_20_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_3_2_1_honeycomb_api_13_features);
                break;
            case "3.2.2":
                getSupportActionBar().setTitle(R.string.android_3_2_2_honeycomb_api_13);
                binding.name.setText(R.string.android_3_2_2_honeycomb_api_13);
                binding.version.setText("3.2.2");
                binding.releaseDate.setText(R.string.aug_30_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_3_2_2_honeycomb_api_13_features);
                break;
            case "3.2.3":
                getSupportActionBar().setTitle(R.string.android_3_2_3_honeycomb_api_13);
                binding.name.setText(R.string.android_3_2_3_honeycomb_api_13);
                binding.version.setText("3.2.3");
                // 3.2.3 shares its release-date resource with 3.2.2 above, the same way 2.2.1 and
                // 2.2.2 share one.
                binding.releaseDate.setText(R.string.aug_30_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_3_2_3_honeycomb_api_13_features);
                break;
            case "3.2.4":
                getSupportActionBar().setTitle(R.string.android_3_2_4_honeycomb_api_13);
                binding.name.setText(R.string.android_3_2_4_honeycomb_api_13);
                binding.version.setText("3.2.4");
                binding.releaseDate.setText(R.string.dec_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_3_2_4_honeycomb_api_13_features);
                break;
            case "3.2.5":
                getSupportActionBar().setTitle(R.string.android_3_2_5_honeycomb_api_13);
                binding.name.setText(R.string.android_3_2_5_honeycomb_api_13);
                binding.version.setText("3.2.5");
                binding.releaseDate.setText(R.string.jan_2012);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_3_2_5_honeycomb_api_13_features);
                break;
            case "3.2.6":
                getSupportActionBar().setTitle(R.string.android_3_2_6_honeycomb_api_13);
                binding.name.setText(R.string.android_3_2_6_honeycomb_api_13);
                binding.version.setText("3.2.6");
                binding.releaseDate.setText(R.string.feb_2012);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_3_2_6_honeycomb_api_13_features);
                break;
            case "4.0.1":
                getSupportActionBar().setTitle(R.string.android_4_0_1_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_1_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.1");
                binding.releaseDate.setText(R.string.oct_21_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_1_ice_cream_sandwich_api_14_features);
                break;
            case "4.0.2":
                getSupportActionBar().setTitle(R.string.android_4_0_2_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_2_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.2");
                binding.releaseDate.setText(R.string.nov_28_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_2_ice_cream_sandwich_api_14_features);
                break;
            case "4.0.3":
                getSupportActionBar().setTitle(R.string.android_4_0_3_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_3_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.3");
                binding.releaseDate.setText(R.string.dec_16_2011);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_3_ice_cream_sandwich_api_14_features);
                break;
            case "4.0.4":
                getSupportActionBar().setTitle(R.string.android_4_0_4_ice_cream_sandwich_api_14);
                binding.name.setText(R.string.android_4_0_4_ice_cream_sandwich_api_14);
                binding.version.setText("4.0.4");
                binding.releaseDate.setText(R.string.march_29_2012);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_0_4_ice_cream_sandwich_api_14_features);
                break;
            // No case reads a view or any earlier value; each only writes. The six calls inside a
            // case can therefore be reordered without changing the final page.
            case "4.1.1":
                getSupportActionBar().setTitle(R.string.android_4_1_1_jelly_bean_api_16);
                binding.name.setText(R.string.android_4_1_1_jelly_bean_api_16);
                binding.version.setText("4.1.1");
                binding.releaseDate.setText(R.string.july_11_2012);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_1_1_jelly_bean_api_16_features);
                break;
            case "4.1.2":
                getSupportActionBar().setTitle(R.string.android_4_1_2_jelly_bean_api_16);
                binding.name.setText(R.string.android_4_1_2_jelly_bean_api_16);
                binding.version.setText("4.1.2");
                binding.releaseDate.setText(R.string.oct_9_2012);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_1_2_jelly_bean_api_16_features);
                break;
            case "4.2.1":
                getSupportActionBar().setTitle(R.string.android_4_2_1_jelly_bean_api_16);
                binding.name.setText(R.string.android_4_2_1_jelly_bean_api_16);
                binding.version.setText("4.2.1");
                binding.releaseDate.setText(R.string.nov_27_2012);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_2_1_jelly_bean_api_16_features);
                break;
            case "4.2.2":
                getSupportActionBar().setTitle(R.string.android_4_2_2_jelly_bean_api_16);
                binding.name.setText(R.string.android_4_2_2_jelly_bean_api_16);
                binding.version.setText("4.2.2");
                binding.releaseDate.setText(R.string.feb_11_2013);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_2_2_jelly_bean_api_16_features);
                break;
            case "4.3.1":
                getSupportActionBar().setTitle(R.string.android_4_3_1_jelly_bean_api_16);
                binding.name.setText(R.string.android_4_3_1_jelly_bean_api_16);
                binding.version.setText("4.3.1");
                binding.releaseDate.setText(R.string.oct_3_2013);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_3_1_jelly_bean_api_16_features);
                break;
            case "4.4.1":
                getSupportActionBar().setTitle(R.string.android_4_4_1_kitkat_api_19);
                binding.name.setText(R.string.android_4_4_1_kitkat_api_19);
                binding.version.setText("4.4.1");
                binding.releaseDate.setText(R.string.dec_5_2013);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_4_1_kitkat_api_19_features);
                break;
            // A device reporting "4.4.2" runs this case and never the "4.4" one. Title, name and
            // features come from 4.4.2's own resources, and the version reads "4.4.2".
            case "4.4.2":
                getSupportActionBar().setTitle(R.string.android_4_4_2_kitkat_api_19);
                binding.name.setText(R.string.android_4_4_2_kitkat_api_19);
                binding.version.setText("4.4.2");
                binding.releaseDate.setText(R.string.dec_9_2013);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_4_2_kitkat_api_19_features);
                break;
            case "4.4.3":
                getSupportActionBar().setTitle(R.string.android_4_4_3_kitkat_api_19);
                binding.name.setText(R.string.android_4_4_3_kitkat_api_19);
                binding.version.setText("4.4.3");
                binding.releaseDate.setText(R.string.jun_2_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_4_3_kitkat_api_19_features);
                break;
            case "4.4.4":
                getSupportActionBar().setTitle(R.string.android_4_4_4_kitkat_api_19);
                binding.name.setText(R.string.android_4_4_4_kitkat_api_19);
                binding.version.setText("4.4.4");
                binding.releaseDate.setText(R.string.jun_19_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_4_4_kitkat_api_19_features);
                break;
            case "5.0.1":
                getSupportActionBar().setTitle(R.string.android_5_0_1_lollipop_api_21);
                binding.name.setText(R.string.android_5_0_1_lollipop_api_21);
                binding.version.setText("5.0.1");
                binding.releaseDate.setText(R.string.dec_2_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_0_1_lollipop_api_21_features);
                break;
            case "5.0.2":
                getSupportActionBar().setTitle(R.string.android_5_0_2_lollipop_api_21);
                binding.name.setText(R.string.android_5_0_2_lollipop_api_21);
                binding.version.setText("5.0.2");
                binding.releaseDate.setText(R.string.dec_19_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_0_2_lollipop_api_21_features);
                break;
            case "5.1.1":
                getSupportActionBar().setTitle(R.string.android_5_1_1_lollipop_api_22);
                binding.name.setText(R.string.android_5_1_1_lollipop_api_22);
                binding.version.setText("5.1.1");
                binding.releaseDate.setText(R.string.apr_21_2015);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_5_1_1_lollipop_api_22_features);
                break;
            // 6.0.1 matches only exactly. A reported "6.0.0" would match neither this label nor
            // "6.0", and would leave the page at its layout defaults.
            case "6.0.1":
                getSupportActionBar().setTitle(R.string.android_6_0_1_mashmallow_api_23);
                binding.name.setText(R.string.android_6_0_1_mashmallow_api_23);
                binding.version.setText("6.0.1");
                binding.releaseDate.setText(R.string.dec_7_2015);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_6_0_1_mashmallow_api_23_features);
                break;
            case "7.1.1":
                getSupportActionBar().setTitle(R.string.android_7_1_1_nougat_api_25);
                binding.name.setText(R.string.android_7_1_1_nougat_api_25);
                binding.version.setText("7.1.1");
                binding.releaseDate.setText(R.string.dec_5_2016);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_7_1_1_nougat_api_25_features);
                break;
            case "7.1.2":
                getSupportActionBar().setTitle(R.string.android_7_1_2_nougat_api_25);
                binding.name.setText(R.string.android_7_1_2_nougat_api_25);
                binding.version.setText("7.1.2");
                binding.releaseDate.setText(R.string.april_4_2017);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_7_1_2_nougat_api_25_features);
                break;
            // The wearable point releases keep the W inside the label, so "4.4W.1" and "4.4W.2"
            // each need an exact match. "4.4W" never reaches them.
            case "4.4W.1":
                getSupportActionBar().setTitle(R.string.android_4_4_w_1_kitkat_api_20);
                binding.name.setText(R.string.android_4_4_w_1_kitkat_api_20);
                binding.version.setText("4.4W.1");
                binding.releaseDate.setText(R.string.sept_6_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_4_w_1_kitkat_api_20_features);
                break;
            case "4.4W.2":
                getSupportActionBar().setTitle(R.string.android_4_4_w_2_kitkat_api_20);
                binding.name.setText(R.string.android_4_4_w_2_kitkat_api_20);
                binding.version.setText("4.4W.2");
                binding.releaseDate.setText(R.string.oct_21_2014);
                binding.notes.setVisibility(View.GONE);
                binding.layoutNotes.setVisibility(View.GONE);
                binding.features.setText(R.string.android_4_4_w_2_kitkat_api_20_features);
                // No case follows, so this break changes nothing now. It keeps the block safe to
                // extend: without it, a case appended below would be reached by fall-through from
                // 4.4W.2.
                break;
        }
    }

    /**
     * The Up arrow takes the same path as the back key. onBackPressed returns once it has handed
     * its listener to MainActivity.BackPressedAd. super.onSupportNavigateUp() then runs straight
     * away, whether or not BackScreen has been called yet, and its boolean is what this method
     * returns.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Does not call super.onBackPressed(), so the framework's default back handling, which would
     * finish the activity, never runs here. Leaving the screen depends entirely on BackScreen
     * being called on the listener passed below.
     */
    @Override
    public void onBackPressed() {
        // The anonymous listener holds a reference to this activity. Once BackPressedAd calls
        // BackScreen, finish() ends the screen; if BackScreen is never called, the back key leaves
        // the user on this page.
        MainActivity.BackPressedAd(this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                // finish() closes this activity and returns to the previous screen in the task.
                // Nothing else in this class ends the screen.
                finish();
            }
        });
    }
}
