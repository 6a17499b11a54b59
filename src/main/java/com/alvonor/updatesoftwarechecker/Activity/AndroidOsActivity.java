/*
 * Shows a three-column grid of Android release entries, each with a name from string resources and
 * an image, and sends a tap to one of two detail screens depending on its list position.
 * setBinding inflates the layout, keeps the activity as the context and starts loading a banner
 * into the layout's ad views. init then builds the list and wires up the adapter, so it relies on
 * binding already being set. Back navigation, from the toolbar or the system key, goes through a
 * shared back-press ad helper before the screen finishes.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.RecyclerItemClick;
import com.alvonor.updatesoftwarechecker.Utility.adBackScreenListener;
import com.alvonor.updatesoftwarechecker.adapter.OsListAdapter;
import com.alvonor.updatesoftwarechecker.databinding.ActivityAndroidOsBinding;
import com.alvonor.updatesoftwarechecker.models.OsModel;

import java.util.ArrayList;

public class AndroidOsActivity extends BaseActivity {

    /**
     * Same object as this activity, kept so the adapter and the layout manager can be given a
     * Context.
     */
    Context context;
    /**
     * Built once in init. The click handler reads names from it by adapter position, so its order
     * must match the order the adapter shows.
     */
    ArrayList<OsModel> osModelArrayList;
    ActivityAndroidOsBinding binding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_android_os);
        context = AndroidOsActivity.this;
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Android OS");

        osModelArrayList = new ArrayList<>();

        // Entries are added newest first. The first constructor argument is a one-based id string,
        // so adapter position 0 holds id "1" and position 20 holds id "21".
        osModelArrayList.add(new OsModel("1", getString(R.string.android_13), R.drawable.android13));
        osModelArrayList.add(new OsModel("2", getString(R.string.android_12), R.drawable.android12));
        osModelArrayList.add(new OsModel("3", getString(R.string.android_11), R.drawable.img_android_elevan));
        osModelArrayList.add(new OsModel("4", getString(R.string.android_10), R.drawable.img_android_q));
        osModelArrayList.add(new OsModel("5", getString(R.string.pie), R.drawable.img_android_pie));
        osModelArrayList.add(new OsModel("6", getString(R.string.oreo), R.drawable.img_version_oreo));
        osModelArrayList.add(new OsModel("7", getString(R.string.nougat), R.drawable.img_version_nougat));
        osModelArrayList.add(new OsModel("8", getString(R.string.marshmallow), R.drawable.img_version_marshmallow));
        osModelArrayList.add(new OsModel("9", getString(R.string.lollipop), R.drawable.img_version_lollipop));
        osModelArrayList.add(new OsModel("10", getString(R.string.kitkat), R.drawable.img_version_kitkat));
        osModelArrayList.add(new OsModel("11", getString(R.string.jelly_bean), R.drawable.img_version_jellybean));
        osModelArrayList.add(new OsModel("12", getString(R.string.ice_cream_sandwich), R.drawable.img_version_icecreamsandwich));
        osModelArrayList.add(new OsModel("13", getString(R.string.honeycomb), R.drawable.img_version_honeycomb));
        osModelArrayList.add(new OsModel("14", getString(R.string.gingerbread), R.drawable.img_version_gingerbread));
        osModelArrayList.add(new OsModel("15", getString(R.string.froyo), R.drawable.img_version_froyo));
        osModelArrayList.add(new OsModel("16", getString(R.string.eclair), R.drawable.img_version_eclair));
        osModelArrayList.add(new OsModel("17", getString(R.string.donut), R.drawable.img_version_donut));
        osModelArrayList.add(new OsModel("18", getString(R.string.cupcake), R.drawable.img_version_cupcake));
        osModelArrayList.add(new OsModel("19", getString(R.string.banana_bread), R.drawable.img_version_bananabread));
        osModelArrayList.add(new OsModel("20", getString(R.string.apple_pie), R.drawable.img_version_applepie));
        osModelArrayList.add(new OsModel("21", getString(R.string.android), R.drawable.img_version_applepie));

        OsListAdapter adapter = new OsListAdapter(osModelArrayList, context, new RecyclerItemClick() {
            @Override
            public void onClick(int position) {
                // Positions 0 to 4 and 16 to 20 open VersionDetailActivity with only the position.
                // Positions 5 to 15 open VersionActivity and also pass the entry's name. For
                // example, a tap at position 5 (id "6", the Oreo string) sends Position 5 plus
                // that name. Reordering or inserting entries above changes which screen each entry
                // opens.
                if (position == 0 || position == 1 || position == 2 || position == 3 ||
                        position == 4 || position == 16 || position == 17 ||
                        position == 18 || position == 19 || position == 20) {
                    startActivity(new Intent(AndroidOsActivity.this, VersionDetailActivity.class).putExtra("Position", position));
                } else {
                    startActivity(new Intent(AndroidOsActivity.this, VersionActivity.class).putExtra("Position", position).putExtra("name", osModelArrayList.get(position).getName()));
                }
            }
        });
        // The list does not change after it is set: 21 items laid out as seven rows of three.
        binding.osListRecycler.setHasFixedSize(true);
        binding.osListRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.osListRecycler.setAdapter(adapter);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Calling onBackPressed sends the toolbar arrow through the same ad-then-finish path as
        // the system back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    public void onBackPressed() {
        // The activity finishes only when the helper calls BackScreen; the default back behaviour
        // is never run here.
        MainActivity.BackPressedAd(this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }
}
