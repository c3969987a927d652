/*
 * Checks the hair-style category screens. In the normal case a category tile or a theme tile
 * starts the works list with the tile's text as titlename and its tag as a string extra. Opened
 * with the fromW extra, the category screen acts as a picker: it offers fewer lengths, stores the
 * chosen tag under fashionTag and finishes.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HairStyleActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}

	/**
	 * Reads the text of the given view inside tile i; the category and theme screens use different
	 * text view ids, so the id is passed in.
	 */
	static String tile(ViewGroup tiles, int i, int textId) {
		return ((TextView) tiles.getChildAt(i).findViewById(textId)).getText().toString();
	}

	@Test
	public void aCategoryOrAThemeOpensItsWorks() {
		HairStyleActivity categories = Robolectric.buildActivity(HairStyleActivity.class).setup().get();
		ViewGroup lengths = (ViewGroup) categories.findViewById(R.id.lbl_faxing);
		ViewGroup styles = (ViewGroup) categories.findViewById(R.id.lbl_fengge);
		ViewGroup colours = (ViewGroup) categories.findViewById(R.id.lbl_fase);
		assertEquals(4, lengths.getChildCount());
		assertEquals(7, styles.getChildCount());
		assertEquals(4, colours.getChildCount());
		// Tile 6 is the seventh and last of the seven style tiles.
		assertEquals("摩登", tile(styles, 6, R.id.tv_text));
		styles.getChildAt(6).performClick();
		Intent works = shadowOf(categories).getNextStartedActivity();
		assertEquals(HairStyleLsActivity.class.getName(), works.getComponent().getClassName());
		assertEquals("摩登", works.getStringExtra("titlename"));
		// The tag travels as a string, not as an int extra.
		assertEquals("108", works.getStringExtra("tag"));

		HairStyleMoreActivity themes = Robolectric.buildActivity(HairStyleMoreActivity.class).setup().get();
		ViewGroup all = (ViewGroup) themes.findViewById(R.id.lbl_faxing);
		// The theme screen lists all 29 themes in one view.
		assertEquals(29, all.getChildCount());
		assertEquals("BOBO", tile(all, 0, R.id.text1));
		all.getChildAt(0).performClick();
		works = shadowOf(themes).getNextStartedActivity();
		assertEquals("BOBO", works.getStringExtra("titlename"));
		assertEquals("610", works.getStringExtra("tag"));
	}

	@Test
	public void asAPickerTheCategoriesHaveNoMensLengthAndTheChoiceIsKept() {
		// fromW set to 1 is what turns the category screen into a picker.
		Intent picker = new Intent(RuntimeEnvironment.getApplication(), HairStyleActivity.class).putExtra("fromW", 1);
		HairStyleActivity categories = Robolectric.buildActivity(HairStyleActivity.class, picker).setup().get();
		ViewGroup lengths = (ViewGroup) categories.findViewById(R.id.lbl_faxing);
		// As a picker it shows three length tiles where the plain screen shows four.
		assertEquals(3, lengths.getChildCount());
		lengths.getChildAt(1).performClick();
		// Clicking the second length stores its tag, 5, and closes the picker without starting the
		// works list.
		assertEquals("5", AppPrefs.getString("fashionTag", categories));
		assertTrue(categories.isFinishing());
	}
}
