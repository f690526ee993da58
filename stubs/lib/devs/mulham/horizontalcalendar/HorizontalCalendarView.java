// Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar, not served by Maven): the
// RecyclerView a layout declares for the calendar; HorizontalCalendar fills it.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class HorizontalCalendarView extends RecyclerView {

    public HorizontalCalendarView(Context context) {
        super(context);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
