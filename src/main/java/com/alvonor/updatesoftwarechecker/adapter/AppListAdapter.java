/*
 * Binds a list of AppListModel rows to data-bound holders and sends row taps and delete taps back
 * through RecyclerClick as adapter positions. Whether a row shows the delete button or the next
 * arrow depends on the adapter's ActivityModel type when each holder is created.
 */
package com.alvonor.updatesoftwarechecker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.databinding.AppListHolderBinding;
import com.alvonor.updatesoftwarechecker.models.ActivityModel;
import com.alvonor.updatesoftwarechecker.models.AppListModel;

import java.util.ArrayList;

/**
 * Shows AppListModel rows. On the uninstall list, rows show a delete button instead of the next
 * arrow.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppListHolder> {
    ArrayList<AppListModel> appList;
    Activity activity;
    ActivityModel activityModel;
    RecyclerClick recyclerClick;

    /**
     * Swaps only the list reference and does not notify the RecyclerView, so the caller must call
     * a notify method afterwards or the rows will stay stale.
     */
    public void setTempList(ArrayList<AppListModel> appList) {
        this.appList = appList;
    }

    public AppListAdapter(Activity activity, ArrayList<AppListModel> appList, ActivityModel activityModel, RecyclerClick recyclerClick) {
        this.activity = activity;
        this.appList = appList;
        this.recyclerClick = recyclerClick;
        this.activityModel = activityModel;
    }

    @NonNull
    @Override
    public AppListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_holder, parent, false);
        return new AppListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppListHolder holder, int position) {
        // Besides data binding, the icon is set by hand from getAppIcon.
        AppListModel appListModel = appList.get(position);
        holder.binding.setModel(appListModel);
        holder.binding.imgIcon.setImageDrawable(appListModel.getAppIcon());
        // Hides the divider under the last row. With 3 items only position 2 hides it. Binding
        // sets it either way so recycled holders do not keep a stale state.
        if (position == appList.size() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return appList != null ? appList.size() : 0;
    }

    public interface RecyclerClick {
        void onItemClick(int pos);

        void onDeleteClick(int pos);
    }

    public class AppListHolder extends RecyclerView.ViewHolder {
        AppListHolderBinding binding;


        /**
         * The inner holder reads the outer adapter's activityModel, so the button choice is fixed
         * per holder. If the type changes later, existing holders keep their old buttons.
         */
        public AppListHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Uninstall lists show a delete button instead of the next arrow
            if (activityModel.type == ActivityModel.UNINSTALL_APP) {
                binding.deleteApp.setVisibility(View.VISIBLE);
                binding.next.setVisibility(View.GONE);
            } else {
                binding.deleteApp.setVisibility(View.GONE);
                binding.next.setVisibility(View.VISIBLE);
            }
            binding.deleteApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition can be NO_POSITION (-1) during a layout change, and it is
                    // passed on unchecked.
                    recyclerClick.onDeleteClick(getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerClick.onItemClick(getAdapterPosition());
                }
            });

        }
    }
}
