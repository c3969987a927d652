package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.AppointmentDate;

import app.callback.ValueCallback;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Formats each date for display and rebuilds dateLabels with one "MM-dd" label per date.
 */
class AppointmentDatesCallback implements ValueCallback<List<AppointmentDate>> {
	final AppointmentDatesResponse parent;

	AppointmentDatesCallback(AppointmentDatesResponse appointmentDatesResponse) {
		parent = appointmentDatesResponse;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(List<AppointmentDate> dates) {
		parent.activity.appointmentDates = dates;
		// Cleared first, so a reload does not add to the old labels.
		parent.activity.dateLabels.clear();
		boolean shown = false;
		if (dates != null && dates.size() != 0) {
			for (AppointmentDate date : dates) {
				long dateMillis = date.getDate();
				// The weekday comes from a Calendar in the device's default time zone.
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(dateMillis);
				String week = DateUtils.weekdayName(c.get(Calendar.DAY_OF_WEEK));
				String dateStr = DateUtils.formatMillis(dateMillis, "MM-dd");
				date.setFdate(dateStr);
				date.setWeek(week);
				List<Long> times = date.getTimes();
				List<String> timelist = new ArrayList<String>();
				// Null or empty times still give an empty list, so setTime never receives null.
				if (times != null && times.size() > 0) {
					for (Long time : times) {
						String timeStr = DateUtils.formatMillis(time.longValue(), "HH:mm");
						timelist.add(timeStr);
					}
				}
				date.setTime(timelist);
				parent.activity.dateLabels.add(dateStr);
				// only the first date fills the header and the time options
				if (!shown) {
					shown = true;
					parent.activity.dateView.setText(dateStr);
					parent.activity.weekView.setText(week);
					// Index 0 is the label just added for this first date.
					parent.activity.updateTimeOptions(parent.activity.dateLabels.get(0));
				}
			}
		} else {
			// With no dates, one placeholder label keeps dateLabels non-empty; the header views keep
			// their old text.
			parent.activity.dateLabels.add(parent.activity.noDateText);
		}
	}
}
