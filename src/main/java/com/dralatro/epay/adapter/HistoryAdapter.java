/*
 * Adapter for the report menu grid: each HistoryItem gives one tile whose text is its title.
 */
package com.dralatro.epay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.epay.R;
import com.dralatro.epay.model.HistoryItem;

import java.util.ArrayList;

/** The report menu's grid: one tile with the title of each report (HistoryActivity handles the taps). */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * Read on every bind and count, so changes to it need the usual notify calls.
     */
    public ArrayList<HistoryItem> items;

    public HistoryAdapter(ArrayList<HistoryItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached; RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a TextView, or this cast throws ClassCastException.
            title = (TextView) itemView;
        }
    }
}
