/*
 * Static helpers that format and parse times with SimpleDateFormat in the default time zone and
 * locale, and slice a time range into HH:mm slots. buildTimeSlots parses both ends with
 * parseDateTime, then steps forward with Calendar and compares each step with the end through
 * isNotBefore.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
	public static String formatNow(String pattern) {
		Calendar cal = Calendar.getInstance();
		return pattern == null ? formatCalendar(cal, "yyyy-MM-dd HH:mm:ss")
				: formatCalendar(cal, pattern);
	}

	public static String formatCalendar(Calendar cal, String pattern) {
		String ret = "";
		// A null calendar yields an empty string.
		if (cal == null)
			return ret;
		Date date = new Date(cal.getTimeInMillis());
		ret = new SimpleDateFormat(pattern).format(date);
		return ret;
	}

	public static String toDayBoundary(String dayStr, boolean isLowerBound) {
		return isLowerBound ? dayStr + " 00:00:00" : dayStr + " 23:59:59";
	}

	public static Integer currentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static Date parseDateTime(String dateTimeStr) {
		Date curDt = null;
		// Any failure, including a null input or an unparseable string, is caught and returns
		// null.
		try {
			// 如果输入字符串精确到天，转不成功，为了适应解释成这一天的开始时间
			if (dateTimeStr.trim().length() == 10) {
				dateTimeStr = toDayBoundary(dateTimeStr, true);
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			curDt = sdf.parse(dateTimeStr.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return curDt;
	}

	// 传进的时间字符串格式为“yyyy-mm-dd hh:mm:ss”
	// 取出两个时间内的时间间隔，interval以分钟为单位 ,封装成一个list<String>，string的格式为“hh:mm”
	// start,end ,interval-间隔
	public static List<String> buildTimeSlots(String start, String end,
			int interval) {
		List<String> slots = new ArrayList<String>();
		Date curDt = parseDateTime(start);
		Date endDt = parseDateTime(end);
		if (curDt == null || endDt == null) {
			return slots;
		}
		if (!isNotBefore(endDt, curDt)) {
			return slots;
		}
		// Caps the loop at one day of slots; interval must be positive, because 0 throws
		// ArithmeticException and a negative value yields no slots.
		int count = 60 * 24 / interval;// 一天内总共切多少片
		// Example: from 09:00:00 to 10:00:00 with interval 30 gives 09:30 and 10:00. The start
		// time is never listed, and the end appears only when a step lands on it.
		for (int i = 0; i < count; i++) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(curDt);
			cal.add(Calendar.MINUTE, interval);
			if (!isNotBefore(endDt, cal.getTime())) {
				return slots;
			}

			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			curDt = cal.getTime();
			slots.add(format.format(curDt));
		}
		return slots;
	}

	public static String formatMillis(long millis, String pattern) {
		String ret = "";
		try {

			// An invalid pattern throws inside the try, so the result is an empty string.
			String fmt = pattern != null ? pattern : "yyyy-MM-dd";
			ret = new SimpleDateFormat(fmt).format(new Date(millis));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static String[] CHINESE_DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆",
			"柒", "捌", "玖" };

	public static String weekdayName(int weekdayNo) {
		String ret = "";
		try {
			// Values outside Calendar.SUNDAY through Calendar.SATURDAY match no case and return an
			// empty string.
			switch (weekdayNo) {
			case Calendar.MONDAY:
				ret = "星期一";
				break;
			case Calendar.TUESDAY:
				ret = "星期二";
				break;
			case Calendar.WEDNESDAY:
				ret = "星期三";
				break;
			case Calendar.THURSDAY:
				ret = "星期四";
				break;
			case Calendar.FRIDAY:
				ret = "星期五";
				break;
			case Calendar.SATURDAY:
				ret = "星期六";
				break;
			case Calendar.SUNDAY:
				ret = "星期日";
				break;			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;

	}

	/**
	 * True when date1 is the same instant as date2 or later.
	 */
	public static boolean isNotBefore(Date date1, Date date2) {
		return date1.compareTo(date2) == 0 || date1.compareTo(date2) > 0;
	}
	

	
}
