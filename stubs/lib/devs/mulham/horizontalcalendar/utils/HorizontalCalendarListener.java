// Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar, not served by Maven): told when
// the user picks a date.
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

/**
 * The library's listener also has onCalendarScroll and onDateLongClicked hooks with default
 * bodies. This stub has only onDateSelected.
 */
public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Calendar date, int position);
}
