/*
 * Forwards CalendarView date changes first to an optional delegate listener and then to a
 * data-binding InverseBindingListener. The binding is told on every change, even when no delegate
 * is set.
 */
package lorlelin;

import android.widget.CalendarView;

import androidx.databinding.InverseBindingListener;

public final class DateChangeForwarder implements CalendarView.OnDateChangeListener {

    public final CalendarView.OnDateChangeListener delegate;
    public final InverseBindingListener updater;

    public DateChangeForwarder(CalendarView.OnDateChangeListener delegate, InverseBindingListener updater) {
        this.delegate = delegate;
        this.updater = updater;
    }

    @Override
    public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        if (delegate != null) {
            delegate.onSelectedDayChange(calendarView, year, month, dayOfMonth);
        }
        // The updater is called without a null check, so it must be non-null.
        updater.onChange();
    }

}
