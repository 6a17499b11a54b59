/*
 * Lists VersionModel names in data-bound rows. A tap on a row's card is reported as its adapter
 * position through RecyclerItemClick.
 */
package com.alvonor.updatesoftwarechecker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.RecyclerItemClick;
import com.alvonor.updatesoftwarechecker.databinding.VersionListBinding;
import com.alvonor.updatesoftwarechecker.models.VersionModel;

import java.util.ArrayList;

public class VersionListAdapter extends RecyclerView.Adapter<VersionListAdapter.OsListHolder> {
    ArrayList<VersionModel> versionModelArrayList;
    Context context;
    RecyclerItemClick recyclerItemClick;

    public VersionListAdapter(ArrayList<VersionModel> versionModelArrayList, Context context, RecyclerItemClick recyclerItemClick) {
        this.versionModelArrayList = versionModelArrayList;
        this.context = context;
        this.recyclerItemClick=recyclerItemClick;
    }

    @NonNull
    @Override
    public OsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates version_list with the stored context without attaching it, since the
        // RecyclerView adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.version_list, parent, false);
        return new OsListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OsListHolder holder, int position) {
        VersionModel model = versionModelArrayList.get(position);
        // Only the name is shown, and it is set directly on the binding rather than through a
        // model variable.
        holder.binding.version.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero items.
        return versionModelArrayList != null ? versionModelArrayList.size() : 0;
    }

    public class OsListHolder extends RecyclerView.ViewHolder {
        VersionListBinding binding;

        public OsListHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The listener is set once per holder. Because the position is read when the tap
            // happens, it stays correct after recycling, but it may be NO_POSITION (-1) during
            // changes.
            binding.cardMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerItemClick.onClick(getAdapterPosition());
                }
            });
        }
    }
}
