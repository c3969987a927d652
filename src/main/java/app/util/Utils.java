/*
 * Static helpers for null-tolerant text display, phone and distance formatting, toasts and unit
 * conversion. isEmpty is the shared emptiness test that setTextSafe, maskPhone and wrapInParens
 * rely on, and formatDistanceMeters delegates to formatDistanceKm.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rentelor.beautycn.activity.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Treats null, blank text and the word "null" in any case, after trimming, as empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || "".equals(str.trim())
				|| "null".equalsIgnoreCase(str.trim());
	}

	public static boolean isPhoneNumber(String str) {
		// Accepts exactly 11 digits that start with 1 followed by 3, 4, 5 or 8; "13812345678"
		// matches and "12812345678" does not.
		String expr = "^[1][3458][0-9]{9}$"; // 验证手机号
		Pattern p = Pattern.compile(expr);
		Matcher m = p.matcher(str);
		return m.matches();
	}

	public static String toStringOrEmpty(Object obj) {
		// A non-String argument throws ClassCastException.
		return obj != null ? (String) obj : "";
	}

	public static int intOrZero(Integer num) {
		return num != null ? num : 0;
	}

	public static double doubleOrZero(Double num) {
		return num != null ? num : 0;
	}

	public static String formatRank(Integer num) {
		String numStr = "名次未知";
		if (num == null) {
			return numStr;
		}
		if (num > 1000) {
			numStr = "1000+";
		} else {
			numStr = "第" + num + "名";
		}
		return numStr;
	}

	public static void showToast(Context context, String text) {
		View layout = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.my_toast, null);
		((TextView) layout.findViewById(R.id.toast_message)).setText(text);

		Toast toast = new Toast(context);
		// Shows at the bottom, raised by 300 pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 300);
		toast.setView(layout);
		toast.show();
	}

	// 如果第一个参数为空，则显示第二个参数
	public static void setTextSafe(TextView view, String text, String textIfNull) {
		// Example: text "null" with fallback "未知" shows "未知"; when the fallback is empty as well,
		// the view is cleared.
		String showText = textIfNull;
		try {
			if (isEmpty(showText)) {
				showText = "";
			}
			if (!isEmpty(text)) {
				showText = text;
			}
			view.setText(showText);
		} catch (Exception e) {
			e.printStackTrace();
			view.setText(showText);
		}
	}

	public static void setTextOrUnknown(TextView view, String text) {
		setTextSafe(view, text, "未知");
	}

	public static String readStream(InputStream is) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		int i = is.read();
		while (i != -1) {
			bo.write(i);
			i = is.read();
		}
		// Collects one byte at a time and decodes the result with the platform default charset.
		return bo.toString();
	}

	// 安装距离显示规则显示距离值
	public static String formatDistance(Integer distance) {
		String ret = "";
		if (distance == null)
			return ret;
		// Input is in metres: 12000 gives the over-10 km text, 2500 gives "2.50公里" with %.2f
		// following the default locale, 1000 stays in metres as "1000米", and anything under 50
		// shows the nearby text.
		if (distance > 10000) {
			// 距离大于10公里直接显示 >10公里
			ret = ">10公里";
		} else if (distance > 1000) {
			// 如果距离大于1000，显示单位是公里
			float kmDis = Float.valueOf(distance) / 1000;

			ret = String.format("%.2f", kmDis) + "公里";
		} else if (distance < 50) {
			// 距离少于50米直接显示为附近
			ret = "附近";
		} else {
			// 否则显示单位为米
			ret = distance + "米";
		}
		return ret;
	}

	// 安装距离显示规则显示距离值
	public static String formatDistanceKm(Integer distance) {
		String ret = "";
		if (distance == null)
			return ret;
		// Uses the same bands as formatDistance but with latin units and a 20 metre nearby limit,
		// so 30 gives "30m".
		if (distance > 10000) {
			// 距离大于10公里直接显示 >10km
			ret = ">10km";
		} else if (distance > 1000) {
			// 如果距离大于1000，显示单位是公里
			float kmDis = Float.valueOf(distance) / 1000;

			ret = String.format("%.2f", kmDis) + "km";
		} else if (distance < 20) {
			// 距离少于20米直接显示为附近
			ret = "附近";
		} else {
			// 否则显示单位为米
			ret = distance + "m";
		}
		return ret;
	}

	// 安装距离显示规则显示距离值 ； 传进的参数为double型，例如：9.23。以公里为单位
	public static String formatDistanceMeters(double distance) {
		String ret = "";
		if (distance > 0) {
			// Input is in kilometres here: 2.5 becomes 2500 metres and "2.50km", the cast
			// truncates any fraction of a metre, and 0 or less returns an empty string.
			ret = formatDistanceKm((int) (distance * 1000)); // 安装公里与位计算，并转换成int型
		}
		return ret;
	}
	
	public static String maskPhone(String phoneNumber, String textIfEmpty) {
		String ret = isEmpty(textIfEmpty)?"":textIfEmpty;
		if(isEmpty(phoneNumber)){
			return ret;
		}		
		// An 11 character number keeps its first three and last four characters, so "13812345678"
		// becomes "138****5678"; other lengths come back unchanged.
		if (phoneNumber.length() != 11) {			
			ret = phoneNumber;
		} else {
			ret = phoneNumber.substring(0, 3) + "****"
					+ phoneNumber.substring(7, phoneNumber.length());		
		}
		return ret;
	}

	public static String wrapInParens(String str) {
		if (isEmpty(str)) {
			return "";
		} else {
			return "(" + str + ")";
		}

	}

	public static int dpToPx(Context context, int dp) {
		float scale = context.getResources().getDisplayMetrics().density;

		// Adding 0.5 before the truncating cast rounds to the nearest pixel: 3 dp at density 1.5
		// gives 5.0, so 5 px.
		return (int) (dp * scale + 0.5f);
	}
}
