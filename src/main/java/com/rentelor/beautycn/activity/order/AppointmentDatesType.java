/*
 * A Gson TypeToken whose getType yields ResultBody<List<AppointmentDate>>, the type
 * AppointmentDatesResponse uses to read the dates reply; parent holds the response that created
 * it.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AppointmentDate;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class AppointmentDatesType extends TypeToken<ResultBody<List<AppointmentDate>>> {
	final AppointmentDatesResponse parent;

	AppointmentDatesType(AppointmentDatesResponse appointmentDatesResponse) {
		super();
		parent = appointmentDatesResponse;
	}
}
