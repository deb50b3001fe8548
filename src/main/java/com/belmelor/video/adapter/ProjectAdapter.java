/*
 * Shows a list of Project records in a RecyclerView. setData copies the caller's list into the
 * adapter's own list, and onBindViewHolder fills seven text fields of an item_project row from one
 * Project. Tapping a row opens ProjectDetailActity with that Project as a serialized extra.
 * Because the adapter keeps its own copy, later changes to the list passed in are not seen until
 * setData is called again.
 */
package com.belmelor.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.belmelor.video.R;
import com.belmelor.video.acivity.ProjectDetailActity;
import com.belmelor.video.app.ThzVideoApplication;
import com.belmelor.video.bean.Project;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the rows; never null and empty at first, so getItemCount is 0
     * before the first setData.
     */
    private List<Project> dataList = new ArrayList<>();

    /**
     * A null argument is ignored and the current rows stay; an empty list clears them. The list is
     * cleared and refilled before notifyDataSetChanged, so every row redraws from the new data.
     */
    public void setData(List<Project> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the application context stored in ThzVideoApplication.mapp, so that field
        // must already be set, which happens in the application's onCreate.
        View view = LayoutInflater.from(ThzVideoApplication.mapp).inflate(R.layout.item_project, null, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Project project = dataList.get(position);
        final RecyclerHolder holder = (RecyclerHolder) viewHolder;

        holder.name.setText(project.name);
        holder.number.setText(project.number);
        holder.faming.setText(project.faming);

        // Status codes "0" to "3" each select one of four fixed labels; any other value, including
        // null, sets no progress text here.
        if ("0".equals(project.status)) {
            holder.progress.setText("立案中");
        } else if ("1".equals(project.status)) {
            holder.progress.setText("项目处理");
        } else if ("2".equals(project.status)) {
            holder.progress.setText("案件处理");
        } else if ("3".equals(project.status)) {
            holder.progress.setText("结案");
        }
        holder.xinxing.setText(project.xinxing);
        // finishDate holds epoch milliseconds as a decimal string. Null or empty shows an empty
        // string, and a non-numeric value makes Long.parseLong throw NumberFormatException. The
        // date is formatted in the device's default time zone.
        String format = TextUtils.isEmpty(project.finishDate) ? "" : new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(project.finishDate));
        holder.finishDate.setText(format);
        holder.waiguan.setText(project.waiguan);

        // The listener captures this bind's project, and a rebind replaces it, so a tap opens the
        // row currently shown; the Project is sent as a Serializable extra under the key "project"
        // from the top activity.
        holder.itemView.setOnClickListener(view -> {
            Activity activity = ActivityUtils.getTopActivity();
            Intent intent = new Intent(activity, ProjectDetailActity.class);
            intent.putExtra("project", project);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the seven TextViews once per created row so that binding does not search the view
     * tree again.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView name, number, faming, progress, xinxing, finishDate, waiguan;

        private RecyclerHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            number = view.findViewById(R.id.l2);
            faming = view.findViewById(R.id.l4);
            progress = view.findViewById(R.id.ll2);
            xinxing = view.findViewById(R.id.ll4);
            finishDate = view.findViewById(R.id.lll2);
            waiguan = view.findViewById(R.id.lll4);
        }
    }
}
