/*
 * Turns a decoded list of appointment dates into display data on the activity of the owning
 * date-load listener. Each entry gets an MM-dd label, a weekday name and HH:mm slot strings, and
 * each label is appended to the activity's date list. The first entry also fills the date and week
 * views and loads its time slots.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.AppointmentDate;
import app.callback.ValueCallback;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class AppointmentDateCallback implements ValueCallback<List<AppointmentDate>> {
    final OrderPicDateLoadCallback owner;

    AppointmentDateCallback(OrderPicDateLoadCallback orderPicDateLoadCallback) {
        this.owner = orderPicDateLoadCallback;
    }

    @Override
    public void onValue(List<AppointmentDate> data) {
        this.owner.activity.appointmentDates = data;
        this.owner.activity.dateList.clear();
        // A null or empty result still leaves one entry, the no-date text, so the list is never
        // empty after this call.
        if (this.owner.activity.appointmentDates == null || this.owner.activity.appointmentDates.size() == 0) {
            this.owner.activity.dateList.add(this.owner.activity.noDateText);
            return;
        }
        boolean hasData = false;
        for (AppointmentDate info : this.owner.activity.appointmentDates) {
            long dateLong = info.getDate();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateLong);
            String week = DateUtils.weekdayName(cal.get(Calendar.DAY_OF_WEEK));
            String fdate = DateUtils.formatMillis(dateLong, "MM-dd");
            info.setFdate(fdate);
            info.setWeek(week);
            List<Long> dateTimes = info.getTimes();
            List<String> times = new ArrayList();
            // Dates with no times still get an empty slot list rather than keeping a null one.
            if (dateTimes != null && dateTimes.size() > 0) {
                for (Long l : dateTimes) {
                    times.add(DateUtils.formatMillis(l.longValue(), "HH:mm"));
                }
            }
            info.setTime(times);
            this.owner.activity.dateList.add(fdate);
            // Only the first date drives the header views and the slot update, and dateList.get(0)
            // is that same first label because the list was cleared above.
            if (!hasData) {
                hasData = true;
                this.owner.activity.dateText.setText(fdate);
                this.owner.activity.weekText.setText(week);
                this.owner.activity.updateTimeSlots(this.owner.activity.dateList.get(0));
            }
        }
    }

    @Override
    public void onDone() {
    }
}
