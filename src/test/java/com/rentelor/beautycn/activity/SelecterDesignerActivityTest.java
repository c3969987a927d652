/*
 * Robolectric tests of the designer picker. setUp logs in and stores a setCode before any screen
 * is built. open waits for the first designer list to load, search types a keyword into the popup
 * that ll_save opens, and chosen parses the bblist preference, which holds the picker's result.
 * The tests cover keyword search and its history, refusing a designer already chosen, and
 * replacing a chosen designer by passing it in the "replace" extra.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.bean.UserTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.AppPrefs;
import app.util.GsonHelper;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static com.rentelor.beautycn.activity.PayActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SelecterDesignerActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		// Stored before any open, so every picker in these tests starts with the same code.
		AppPrefs.saveString("setCode", "310000", RuntimeEnvironment.getApplication());
	}

	SelecterDesignerActivity open(Intent intent) {
		SelecterDesignerActivity activity = Robolectric.buildActivity(SelecterDesignerActivity.class, intent).setup().get();
		// open returns only after the first list has arrived, so count assertions in the tests do
		// not race the load.
		waitFor("the designers", () -> activity.designerAdapter.getCount() > 0);
		return activity;
	}

	List<UserTO> chosen() {
		// A TypeToken carries the generic List<UserTO> type into Gson; a plain List.class would
		// lose the element type.
		return GsonHelper.getInstance().getGson().fromJson(AppPrefs.getString("bblist", RuntimeEnvironment.getApplication()),
				new com.google.gson.reflect.TypeToken<List<UserTO>>() {}.getType());
	}

	void search(SelecterDesignerActivity activity, String keyword) {
		// Tapping ll_save opens the search popup; its content is then taken from the most recent
		// popup window the shadow application recorded.
		activity.findViewById(R.id.ll_save).performClick();
		View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((TextView) panel.findViewById(R.id.et_search)).setText(keyword);
		panel.findViewById(R.id.btn_search).performClick();
	}

	@Test
	public void aDesignerFoundByKeywordIsChosenForTheShowAndTheKeywordKept() {
		SelecterDesignerActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SelecterDesignerActivity.class));
		// Five designers are listed before any keyword is applied.
		assertEquals(5, activity.designerAdapter.getCount());

		search(activity, "Amy");
		waitFor("the search", () -> activity.designerAdapter.getCount() == 1);
		assertEquals("Amy", AppPrefs.getString("searchStr", activity));
		// Row 0 is rendered with no convert view and no parent, so the rank and booking-count
		// texts can be read straight from it.
		View amy = activity.designerAdapter.getView(0, null, null);
		assertEquals("第12名", ((TextView) amy.findViewById(R.id.tv_mingci)).getText().toString());
		assertEquals("198", ((TextView) amy.findViewById(R.id.tv_reserveCount)).getText().toString());
		search(activity, "Kevin");
		waitFor("the second search", () -> "Kevin王".equals(((UserTO) activity.designerAdapter.getItem(0)).getName()));
		activity.findViewById(R.id.ll_save).performClick();
		ListView history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_history);
		// The two earlier searches ("Amy", then "Kevin") each leave one history entry.
		assertEquals(2, history.getAdapter().getCount());
		history.performItemClick(null, 0, 0);
		waitFor("the search from the history", () -> "Amy林".equals(((UserTO) activity.designerAdapter.getItem(0)).getName()));
		// Re-running "Amy" from the history leaves searchStr as "Amy::Kevin": keywords are joined
		// with "::" in search order, and a history pick does not add the keyword again.
		assertEquals("Amy::Kevin", AppPrefs.getString("searchStr", activity));

		ListView list = activity.findViewById(R.id.lv_designer);
		// The list position is the adapter index plus one (as with tonyAt + 1 in the next test),
		// so this picks adapter item 0, the only match from the history search.
		list.performItemClick(null, 1, 0);
		assertTrue(activity.isFinishing());
		assertEquals("2002", chosen().get(0).getId());
	}

	@Test
	public void aChosenDesignerIsMarkedCannotBeAddedTwiceAndCanBeReplaced() {
		// The server's designer 2001 is parsed into UserTO and written back out, so the stored
		// JSON has the same shape the app writes to bblist.
		String tony = GsonHelper.getInstance().getGson().toJson(GsonHelper.getInstance().getGson()
				.fromJson(server().data().find("designers", "id", "2001"), UserTO.class));
		AppPrefs.saveString("bblist", "[" + tony + "]", RuntimeEnvironment.getApplication());
		SelecterDesignerActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SelecterDesignerActivity.class));
		int tonyAt = -1;
		// Keeps the last index whose id is 2001; tonyAt stays -1 if that designer is not listed.
		for (int i = 0; i < activity.designerAdapter.getCount(); i++) {
			tonyAt = "2001".equals(((UserTO) activity.designerAdapter.getItem(i)).getId()) ? i : tonyAt;
		}
		// The already-chosen designer is flagged with showTitle 1.
		assertEquals(1, ((UserTO) activity.designerAdapter.getItem(tonyAt)).getShowTitle());
		ListView list = activity.findViewById(R.id.lv_designer);
		list.performItemClick(null, tonyAt + 1, tonyAt);
		waitFor("the refusal", () -> "已经选择了该发型师".equals(text(activity, R.id.tv_showmsg)));
		assertFalse(activity.isFinishing());

		// The "replace" extra carries the chosen designer's JSON; picking the one search result
		// must replace it, so bblist still holds one entry, now with id 2002.
		SelecterDesignerActivity replacing = open(new Intent(RuntimeEnvironment.getApplication(), SelecterDesignerActivity.class)
				.putExtra("replace", tony));
		search(replacing, "Amy");
		waitFor("the search", () -> replacing.designerAdapter.getCount() == 1);
		((ListView) replacing.findViewById(R.id.lv_designer)).performItemClick(null, 1, 0);
		assertEquals(1, chosen().size());
		assertEquals("2002", chosen().get(0).getId());
	}
}
