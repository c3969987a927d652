/*
 * Robolectric tests for the shop tab. setUp logs in, stores a city code and an address, opens the
 * tab and waits for its list. texts reads row text straight from the adapter, pick imitates a tap
 * on a menu row, and waitForShops polls until the list shows exactly the given names in that
 * order. The tests cover the category, sort and area menus, loading more, the retry after a failed
 * page, and a distance choice.
 */
package app.screen;

import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ShopSearchFragmentTest {

	MainActivity activity;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
		AppPrefs.saveString("address", "上海市黄浦区南京东路1号", RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.tv_tab_shop).performClick();
		// The list view is only looked up once the tab's views exist.
		waitFor("the shop tab", () -> activity.findViewById(R.id.lv_list) != null);
	}

	/** The shop names the list shows, read from its rows. */
	public static List<String> shown(ListView list) {
		return texts(list, R.id.tv_shop_name);
	}

	/** The text of the view with this id in each row of the list, headers and footers left out. */
	public static List<String> texts(AdapterView<?> list, int id) {
		// Unwraps a HeaderViewListAdapter so header and footer rows are left out; any other
		// adapter is used as it is.
		Adapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		List<String> names = new ArrayList<>();
		// Builds a new row view for each position without a recycled view. A null adapter gives an
		// empty list.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
		}
		return names;
	}

	public static void pick(AdapterView<?> list, int position) {
		// Passes a row view, the position and the adapter's id, as a tap would, so a listener that
		// reads any of them gets a value.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	void waitForShops(String... names) {
		ListView list = (ListView) activity.findViewById(R.id.lv_list);
		// The failure text includes what was shown when the wait began. The match is exact and
		// depends on order.
		waitFor("the shops " + Arrays.toString(names) + ", shown " + shown(list), () -> shown(list).equals(Arrays.asList(names)));
	}

	@Test
	public void theListFollowsServiceAreaSortAndPaging() {
		me.maxwin.view.XListView list = (me.maxwin.view.XListView) activity.findViewById(R.id.lv_list);
		waitForShops("丝域美发(人民广场店)", "发现美发(徐家汇店)", "剪艺造型(新天地店)");
		assertEquals("附近", ((TextView) activity.findViewById(R.id.Shoplist_title_textbtn2)).getText().toString());
		// Loading more appends a fourth shop after the first three.
		list.startLoadMore();
		waitForShops("丝域美发(人民广场店)", "发现美发(徐家汇店)", "剪艺造型(新天地店)", "衡山路造型工作室");

		activity.findViewById(R.id.Shoplist_title_textbtn1).performClick();
		// Row 1 of the first menu changes both the list and that title's text.
		pick((ListView) activity.findViewById(R.id.Shoplist_onelist), 1);
		waitForShops("丝域美发(人民广场店)", "衡山路造型工作室", "悦美美容美甲馆");
		assertEquals("美容", ((TextView) activity.findViewById(R.id.Shoplist_title_textbtn1)).getText().toString());

		activity.findViewById(R.id.Shoplist_title_textbtn3).performClick();
		// Row 1 of the third menu changes the list's order.
		pick((ListView) activity.findViewById(R.id.Shoplist_threelist), 1);
		waitForShops("丝域美发(人民广场店)", "悦美美容美甲馆", "衡山路造型工作室");

		activity.findViewById(R.id.Shoplist_title_textbtn2).performClick();
		// The area menu has two levels: the first list picks a group and the second picks a row
		// within it, whose name becomes the title.
		pick((ListView) activity.findViewById(R.id.Shoplist_twolist1), 1);
		pick((ListView) activity.findViewById(R.id.Shoplist_twolist2), 2);
		waitForShops("悦美美容美甲馆");
		assertEquals("外滩", ((TextView) activity.findViewById(R.id.Shoplist_title_textbtn2)).getText().toString());
	}

	@Test
	public void aFailedPageIsAskedForAgainByTheNextLoadMore() {
		me.maxwin.view.XListView list = (me.maxwin.view.XListView) activity.findViewById(R.id.lv_list);
		waitForShops("丝域美发(人民广场店)", "发现美发(徐家汇店)", "剪艺造型(新天地店)");
		String path = "/shop/near/get/c/310000/cat/1/s/0/d/-1";
		// The retry must ask for page 2 of this list path.
		assertEquals(path + "?page=2", AppTestRunner.loadMoreAfterAFailure(path, () -> list.startLoadMore()));
	}

	@Test
	public void aDistanceUnderNearbyKeepsOnlyTheShopsWithinIt() {
		waitForShops("丝域美发(人民广场店)", "发现美发(徐家汇店)", "剪艺造型(新天地店)");
		activity.findViewById(R.id.Shoplist_title_textbtn2).performClick();
		// Row 1 of group 0 keeps only the shops within that distance, and the title shows the
		// distance.
		pick((ListView) activity.findViewById(R.id.Shoplist_twolist1), 0);
		pick((ListView) activity.findViewById(R.id.Shoplist_twolist2), 1);
		waitForShops("丝域美发(人民广场店)");
		assertEquals("1000米", ((TextView) activity.findViewById(R.id.Shoplist_title_textbtn2)).getText().toString());
	}
}
