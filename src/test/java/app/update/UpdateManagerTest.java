package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.rentelor.beautycn.AppTestRunner.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class UpdateManagerTest {

	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void restoreVersion() {
		server().core().setVersion(1, "1.0");
	}

	@Test
	public void aNewerVersionOnTheServerOffersTheUpdate() {
		server().core().setVersion(2, "1.1");
		new UpdateManager(activity, "http://dns.salon.example:22002").onVersionChecked(0);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("(1.1)"));
		assertEquals("dns.salon.example", server().lastRequest("/ClientManagement/update/beautycn_version.txt").host());
	}

	@Test
	public void theSameVersionStaysSilentOrSaysItIsTheNewest() {
		new UpdateManager(activity, "http://dns.salon.example:22002").onVersionChecked(0);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());

		new UpdateManager(activity, "http://update.example:22002").onVersionChecked(1);
		assertNull(ShadowDialog.getLatestDialog());
		TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
		assertEquals("已经是最新版本   1.0", toast.getText().toString());
	}
}
