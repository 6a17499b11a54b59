/*
 * Shows OsModel entries as a name plus an icon loaded by Glide. Taps on a row's card are reported
 * through RecyclerItemClick as the adapter position.
 */
package com.alvonor.updatesoftwarechecker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.RecyclerItemClick;
import com.alvonor.updatesoftwarechecker.databinding.OsListItemBinding;
import com.alvonor.updatesoftwarechecker.models.OsModel;

import java.util.ArrayList;

public class OsListAdapter extends RecyclerView.Adapter<OsListAdapter.OsListHolder> {
    ArrayList<OsModel> osModelArrayList;
    Context context;

    RecyclerItemClick recyclerItemClick;

    public OsListAdapter(ArrayList<OsModel> osModelArrayList, Context context, RecyclerItemClick recyclerItemClick) {
        this.osModelArrayList = osModelArrayList;
        this.context = context;
        this.recyclerItemClick=recyclerItemClick;
    }

    @NonNull
    @Override
    public OsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.os_list_item, parent, false);
        return new OsListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OsListHolder holder, int position) {
        OsModel model = osModelArrayList.get(position);
        holder.binding.name.setText(model.getName());
        // Glide loads whatever getIcon returns into the view and ties the request to the stored
        // context.
        Glide.with(context).load(model.getIcon()).into(holder.binding.icon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return osModelArrayList != null ? osModelArrayList.size() : 0;
    }

    public class OsListHolder extends RecyclerView.ViewHolder {
        OsListItemBinding binding;

        public OsListHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Only the card is clickable, and getAdapterPosition may be NO_POSITION (-1) while the
            // list is changing.
            binding.cardMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerItemClick.onClick(getAdapterPosition());
                }
            });
        }
    }
}
