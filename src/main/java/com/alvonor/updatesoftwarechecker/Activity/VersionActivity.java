/*
 * Shows the point releases of one Android release line in a three-column grid, and opens
 * VersionSubDetailActivity when a cell is tapped. init reads the "Position" extra to choose the
 * line and the toolbar title. It also reads the "name" extra, which every tap forwards unchanged
 * under the key "Name". setBinding has to run before init, because it assigns the context that the
 * adapter and the grid layout use.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.RecyclerItemClick;
import com.alvonor.updatesoftwarechecker.adapter.VersionListAdapter;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionBinding;
import com.alvonor.updatesoftwarechecker.models.VersionModel;

import java.util.ArrayList;

public class VersionActivity extends BaseActivity {

    ActivityVersionBinding binding;
    /**
     * Release numbers for the chosen line; this is assigned only inside the switch in init.
     */
    ArrayList<VersionModel> versionModelArrayList;
    /**
     * Release-line code taken from the "Position" extra; each value from 5 through 15 selects one
     * line.
     */
    int pos;
    /**
     * Value of the incoming "name" extra, passed on to the detail screen as "Name".
     */
    String Name;
    Context context;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_version);
        context = this;

        // Loads the banner into the binding's banner frame, with the shimmer frame and banner view
        // passed alongside it.
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

    }

    @Override
    public void init() {
        // Defaults to 3 when the extra is absent.
        pos = getIntent().getIntExtra("Position", 3);
        Name = getIntent().getStringExtra("name");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Codes rise as the releases get older, from 5 for the 8.x line to 15 for the 2.x line.
        // Each case sets the title and builds a fresh list.
        switch (pos) {
            case 5:
                getSupportActionBar().setTitle("Oreo");
                versionModelArrayList = new ArrayList<>();
                // The first argument counts up from "1" within each line; the second is the
                // release number as a string.
                versionModelArrayList.add(new VersionModel("1", "8.0"));
                versionModelArrayList.add(new VersionModel("2", "8.1"));
                break;
            case 6:
                getSupportActionBar().setTitle("Nougat");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "7.0"));
                versionModelArrayList.add(new VersionModel("2", "7.1"));
                versionModelArrayList.add(new VersionModel("3", "7.1.1"));
                versionModelArrayList.add(new VersionModel("4", "7.1.2"));
                break;
            case 7:
                getSupportActionBar().setTitle("Marshmallow");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "6.0"));
                versionModelArrayList.add(new VersionModel("2", "6.0.1"));
                break;
            case 8:
                getSupportActionBar().setTitle("Lollipop");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "5.0"));
                versionModelArrayList.add(new VersionModel("2", "5.0.1"));
                versionModelArrayList.add(new VersionModel("3", "5.0.2"));
                versionModelArrayList.add(new VersionModel("4", "5.1"));
                versionModelArrayList.add(new VersionModel("5", "5.1.1"));
                break;
            case 9:
                getSupportActionBar().setTitle("Kitkat");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "4.4"));
                versionModelArrayList.add(new VersionModel("2", "4.4.1"));
                versionModelArrayList.add(new VersionModel("3", "4.4.2"));
                versionModelArrayList.add(new VersionModel("4", "4.4.3"));
                versionModelArrayList.add(new VersionModel("5", "4.4.4"));
                versionModelArrayList.add(new VersionModel("6", "4.4W"));
                versionModelArrayList.add(new VersionModel("7", "4.4W.1"));
                versionModelArrayList.add(new VersionModel("8", "4.4W.2"));
                break;
            case 10:
                getSupportActionBar().setTitle("Jelly Bean");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "4.1"));
                versionModelArrayList.add(new VersionModel("2", "4.1.1"));
                versionModelArrayList.add(new VersionModel("3", "4.1.2"));
                versionModelArrayList.add(new VersionModel("4", "4.2"));
                versionModelArrayList.add(new VersionModel("5", "4.2.1"));
                versionModelArrayList.add(new VersionModel("6", "4.2.2"));
                versionModelArrayList.add(new VersionModel("7", "4.3"));
                versionModelArrayList.add(new VersionModel("8", "4.3.1"));
                break;
            case 11:
                getSupportActionBar().setTitle("Ice Cream Sandwich");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "4.0"));
                versionModelArrayList.add(new VersionModel("2", "4.0.1"));
                versionModelArrayList.add(new VersionModel("3", "4.0.2"));
                versionModelArrayList.add(new VersionModel("4", "4.0.3"));
                versionModelArrayList.add(new VersionModel("5", "4.0.4"));
                break;
            case 12:
                getSupportActionBar().setTitle("Honeycomb");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "3.0"));
                versionModelArrayList.add(new VersionModel("2", "3.1"));
                versionModelArrayList.add(new VersionModel("3", "3.2.1"));
                versionModelArrayList.add(new VersionModel("4", "3.2.2"));
                versionModelArrayList.add(new VersionModel("5", "3.2.3"));
                versionModelArrayList.add(new VersionModel("6", "3.2.4"));
                versionModelArrayList.add(new VersionModel("7", "3.2.5"));
                versionModelArrayList.add(new VersionModel("8", "3.2.6"));
                break;
            case 13:
                getSupportActionBar().setTitle("Gingerbread");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "2.3"));
                versionModelArrayList.add(new VersionModel("2", "2.3.1"));
                versionModelArrayList.add(new VersionModel("3", "2.3.2"));
                versionModelArrayList.add(new VersionModel("4", "2.3.3"));
                versionModelArrayList.add(new VersionModel("5", "2.3.4"));
                versionModelArrayList.add(new VersionModel("6", "2.3.5"));
                versionModelArrayList.add(new VersionModel("7", "2.3.6"));
                versionModelArrayList.add(new VersionModel("8", "2.3.7"));
                break;
            case 14:
                getSupportActionBar().setTitle("Froyo");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "2.2"));
                versionModelArrayList.add(new VersionModel("2", "2.2.1"));
                versionModelArrayList.add(new VersionModel("3", "2.2.2"));
                versionModelArrayList.add(new VersionModel("4", "2.2.3"));
                break;
            case 15:
                getSupportActionBar().setTitle("Eclair");
                versionModelArrayList = new ArrayList<>();
                versionModelArrayList.add(new VersionModel("1", "2.0"));
                versionModelArrayList.add(new VersionModel("2", "2.0.1"));
                versionModelArrayList.add(new VersionModel("3", "2.1"));
                break;

        }
        // A tap sends the position reported by the adapter under the same "Position" key. That
        // value is an index within this grid, not the line code held in pos: tapping the second
        // Nougat cell sends 1, not 6.
        VersionListAdapter adapter = new VersionListAdapter(versionModelArrayList, context, new RecyclerItemClick() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(VersionActivity.this, VersionSubDetailActivity.class).putExtra("Position", position).putExtra("Name", Name));
            }
        });
        // The list is built once before the adapter is attached, and nothing here inserts or
        // removes items later.
        binding.versionListRecycler.setHasFixedSize(true);
        // Three columns per row, so Kitkat's eight entries fill three rows holding 3, 3 and 2
        // cells.
        binding.versionListRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.versionListRecycler.setAdapter(adapter);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, which this class does not override.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
