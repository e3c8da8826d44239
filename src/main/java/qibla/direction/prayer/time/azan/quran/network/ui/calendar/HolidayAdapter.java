/*
 * Shows a list of holiday names, one text row per string. The adapter keeps the list it was given
 * by reference, and the item count is the list's size. Changes to that list therefore appear only
 * after the adapter is notified.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import qibla.direction.prayer.time.azan.quran.R;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {
    private List<String> holidays;

    public HolidayAdapter(List<String> holidays) {
        this.holidays = holidays;
    }

    @NonNull
    @Override
    public HolidayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_item_view, parent, false);
        return new HolidayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolidayViewHolder holder, int position) {
        if (getItemCount() == 0) {
            holder.textView.setVisibility(View.INVISIBLE);
        } else {
            holder.textView.setText(holidays.get(position));
            holder.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return holidays.size();
    }

    public static class HolidayViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public HolidayViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused for every binding.
            textView = itemView.findViewById(R.id.item_holiday_text_view);
        }
    }
}
