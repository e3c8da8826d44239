/*
 * Feeds a RecyclerView with one timing_table_item row per TimingTableEntity. onCreateViewHolder
 * inflates a row and ViewHolder looks up its seven TextViews once, and onBindViewHolder copies the
 * entity at each position into them. The list is held by reference, so a caller that changes it
 * must notify the adapter for the view to refresh.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import qibla.direction.prayer.time.azan.quran.R;

public class TimingTableListAdapter extends RecyclerView.Adapter<TimingTableListAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied; getItemCount reads its size on each call, so a null list
     * throws.
     */
    private ArrayList<TimingTableEntity> rows;

    public TimingTableListAdapter(Context context, ArrayList<TimingTableEntity> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attach to RecyclerView.
        View v = inflater.inflate(R.layout.timing_table_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every field is set on every bind, so a recycled holder keeps no text from an earlier
        // row; a null string shows as empty text.
        holder.date.setText(rows.get(position).date);
        holder.dateHijri.setText(rows.get(position).dateHijri);
        holder.fajrTime.setText(rows.get(position).fajrTime);
        holder.dhuhrTime.setText(rows.get(position).dhuhrTime);
        holder.asrTime.setText(rows.get(position).asrTime);
        holder.maghribTime.setText(rows.get(position).maghribTime);
        holder.ishaTime.setText(rows.get(position).ishaTime);
    }

    @Override
    public int getItemCount() {

        return rows.size();
    }

     class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView dateHijri;
        TextView fajrTime;
        TextView dhuhrTime;
        TextView asrTime;
        TextView maghribTime;
        TextView ishaTime;

        private ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            // The Hijri date goes into the view with id shortDate.
            dateHijri = itemView.findViewById(R.id.shortDate);
            dhuhrTime = itemView.findViewById(R.id.dhuhr);
            fajrTime = itemView.findViewById(R.id.fajr);
            asrTime = itemView.findViewById(R.id.asr);
            maghribTime = itemView.findViewById(R.id.maghrib);
            ishaTime = itemView.findViewById(R.id.isha);
        }
    }

}
