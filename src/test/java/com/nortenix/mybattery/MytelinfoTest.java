/*
 * Robolectric tests that fix what Mytelinfo shows for given battery broadcasts: the percentage
 * text and progress bar, six usage-time rows, a refresh when a later broadcast arrives, and
 * removal of the receiver on destroy. battery posts a sticky intent, and start posts one before
 * building and setting up the activity. rows flattens the list into label=value; pairs, so a whole
 * list is compared as one string.
 */
package com.nortenix.mybattery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MytelinfoTest {
	/**
	 * A null scale leaves the extra out, which tests the activity's default.
	 */
	private static void battery(int level, Integer scale) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level);
		if (scale != null)
			intent.putExtra("scale", scale);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
	}

	private static Mytelinfo start(int level, Integer scale) {
		battery(level, scale);
		return Robolectric.buildActivity(Mytelinfo.class).setup().get();
	}

	private static String text(Mytelinfo screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String rows(Mytelinfo screen) {
		ListAdapter adapter = screen.getListAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, screen.getListView());
			rows.append(((TextView) row.findViewById(R.id.myText1)).getText()).append('=')
					.append(((TextView) row.findViewById(R.id.myText2)).getText()).append(';');
		}
		return rows.toString();
	}

	@Test
	public void screenShowsLevelAsPercentOfScale() {
		// 45 out of 50 is 90%, on both the text and the bar.
		Mytelinfo screen = start(45, 50);
		assertEquals("Battery: 90%", text(screen, R.id.bat_text));
		assertEquals(90, ((ProgressBar) screen.findViewById(R.id.batProgressBar)).getProgress());
	}

	@Test
	public void missingScaleCountsAsHundred() {
		// 30 with no scale shows 30%, so a missing scale acts as 100.
		assertEquals("Battery: 30%", text(start(30, null), R.id.bat_text));
	}

	@Test
	public void listShowsSixUsageTimes() {
		assertEquals("2G talk=6：00;3G talk=3：45;Video=4：48;Music=9：09;Web=6：09;Standby=360: 00;",
				rows(start(45, 50)));
	}

	@Test
	public void underAnHourShowsZeroHoursAndPaddedMinutes() {
		// 2 out of 100 gives times under an hour, shown with 00 hours and two-digit minutes.
		assertEquals("2G talk=00：08;3G talk=00：05;Video=00：06;Music=00：12;Web=00：08;Standby=8: 00;",
				rows(start(2, 100)));
	}

	@Test
	public void laterBroadcastRebuildsSameSixRows() {
		Mytelinfo screen = start(45, 50);
		battery(25, 50);
		// Runs the main looper so the queued broadcast reaches the already-registered receiver
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Battery: 50%", text(screen, R.id.bat_text));
		// 25 out of 50 is 50%. Exactly six rows are expected, so the rebuild must replace the old
		// rows rather than append to them.
		assertEquals("2G talk=3：20;3G talk=2：05;Video=2：40;Music=5：05;Web=3：25;Standby=200: 00;",
				rows(screen));
	}

	@Test
	public void destroyedScreenStopsReceiving() {
		Robolectric.buildActivity(Mytelinfo.class).setup().destroy();
		// After destroy, no receiver may remain registered for ACTION_BATTERY_CHANGED.
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
				new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
	}
}
