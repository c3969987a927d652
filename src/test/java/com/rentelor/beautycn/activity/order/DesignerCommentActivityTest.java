/*
 * Drives the designer review screen against the test server through AppTestRunner. Each test
 * resets the app, logs in, opens the screen for designer 2001 through an intent and waits for the
 * list rows to be bound. One test then checks the order of names and satisfaction labels and the
 * count header; the other checks which page a load-more asks for after a failed one.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import me.maxwin.view.XListView;

import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class DesignerCommentActivityTest {

	@Before
	public void setUp() {
		// resetApp comes before logIn so that the login lands in the fresh app and no list state
		// carries over from another test.
		AppTestRunner.resetApp();
		logIn("13800000001");
	}

	@Test
	public void theDesignersReviewsShowNewestFirstWithTheirSatisfaction() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerCommentActivity.class);
		intent.putExtra("userId", "2001");
		// The count extra is shown as given, trailing parenthesis included, which the last
		// assertion checks against the header view.
		intent.putExtra("commentCount", "3条)");
		DesignerCommentActivity activity = Robolectric.buildActivity(DesignerCommentActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_list);
		// waitFor polls until the three names are bound in this order; the satisfaction labels are
		// then read from the same rows and must line up one to one with them.
		waitFor("the reviews", () -> texts(list, R.id.tv_username).equals(Arrays.asList("张小红", "李强", "王美丽")));
		assertEquals(Arrays.asList("一般", "满意", "非常满意"), texts(list, R.id.tv_status));
		assertEquals("3条)", ((TextView) activity.findViewById(R.id.tv_count_comment)).getText().toString());
	}

	@Test
	public void aFailedPageOfReviewsIsAskedForAgainByTheNextLoadMore() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerCommentActivity.class);
		intent.putExtra("userId", "2001");
		DesignerCommentActivity activity = Robolectric.buildActivity(DesignerCommentActivity.class, intent).setup().get();
		XListView list = (XListView) activity.findViewById(R.id.lv_list);
		waitFor("the reviews", () -> texts(list, R.id.tv_username).size() == 3);
		String path = "/reserve/comment/designer/2001";
		// The first page already filled the three rows, so the request the helper reports after
		// the failure must carry page=2: the failed page is asked for again, not skipped.
		assertEquals(path + "?page=2", AppTestRunner.loadMoreAfterAFailure(path, () -> list.startLoadMore()));
	}
}
