// Stand-in for HorizontalCalendar 1.3 (devs.mulham.horizontalcalendar, not served by Maven): fills a
// HorizontalCalendarView with one cell per day of the range (day of week, day, month), so many to
// a screen width, and keeps the selected day: today if it is in the range, else the first day. A
// tap on a cell selects its day and calls the HorizontalCalendarListener.
package devs.mulham.horizontalcalendar;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HorizontalCalendar {

    private final HorizontalCalendarView calendarView;
    private final int datesNumberOnScreen;
    private final List<Calendar> dates = new ArrayList<>();
    private int selectedPosition;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        calendarView = builder.rootView.findViewById(builder.viewId);
        datesNumberOnScreen = builder.datesNumberOnScreen;
        Calendar day = startOfDay(builder.startDate);
        Calendar end = startOfDay(builder.endDate);
        Calendar today = startOfDay(Calendar.getInstance());
        while (!day.after(end)) {
            if (day.getTimeInMillis() == today.getTimeInMillis()) {
                selectedPosition = dates.size();
            }
            dates.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendarView.setLayoutManager(new LinearLayoutManager(calendarView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        calendarView.setAdapter(new DateAdapter());
        // The library keeps the selected day centred. This stub only scrolls it into view, and the
        // selection changes only on a tap.
        calendarView.scrollToPosition(selectedPosition);
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    public Calendar getSelectedDate() {
        return (Calendar) dates.get(selectedPosition).clone();
    }

    private class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final SimpleDateFormat format = new SimpleDateFormat("EEE\nd\nMMM", Locale.getDefault());

        @Override
        public int getItemCount() {
            return dates.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int width = parent.getWidth() > 0
                    ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new RecyclerView.LayoutParams(width / datesNumberOnScreen,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView cell = (TextView) holder.itemView;
            cell.setText(format.format(dates.get(position).getTime()));
            cell.setSelected(position == selectedPosition);
            cell.setTextColor(position == selectedPosition ? 0xff333333 : 0xff999999);
            cell.setBackgroundColor(position == selectedPosition ? 0xffeeeeee : 0x00000000);
            cell.setOnClickListener(this::onCellClick);
        }

        private void onCellClick(View cell) {
            int position = calendarView.getChildAdapterPosition(cell);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
            if (calendarListener != null) {
                calendarListener.onDateSelected(getSelectedDate(), position);
            }
        }
    }

    public static class Builder {

        private final View rootView;
        private final int viewId;
        private Calendar startDate;
        private Calendar endDate;
        private int datesNumberOnScreen = 5;

        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int size) {
            datesNumberOnScreen = size;
            return this;
        }

        /** range(..) must have been called. */
        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
