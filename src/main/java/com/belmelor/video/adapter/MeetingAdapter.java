/*
 * Adapter for a RecyclerView, paired with the nested VM holder that passes its item view to the
 * base ViewHolder; getItemCount returns 0, so RecyclerView never asks it to create or bind a row.
 */
package com.belmelor.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.VM> {
    @Override
    public VM onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VM vm, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class VM extends RecyclerView.ViewHolder {

        public VM(View itemView) {
            super(itemView);
        }
    }
}
