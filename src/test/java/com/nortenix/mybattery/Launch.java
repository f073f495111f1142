/*
 * Runs Mytelinfo under Robolectric and prints what it shows: the battery text, the progress bar
 * value, and one line per list row with its label and value separated by a tab. The battery level
 * and scale come from JVM system properties, so any reading can be tried without editing the code.
 */
package com.nortenix.mybattery;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts Mytelinfo as the system would, after the sticky battery broadcast, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		// An extra is added only when its property is set, for example -Dlevel=45 -Dscale=50. A
		// non-numeric value makes Integer.parseInt throw and fails the run.
		for (String extra : new String[] { "level", "scale" })
			if (System.getProperty(extra) != null)
				intent.putExtra(extra, Integer.parseInt(System.getProperty(extra)));
		// This is sent before the activity is built, so the receiver registered during setup is
		// handed this sticky intent at once.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
		Mytelinfo screen = Robolectric.buildActivity(Mytelinfo.class).setup().get();
		System.out.println(((TextView) screen.findViewById(R.id.bat_text)).getText());
		System.out.println("bar: " + ((ProgressBar) screen.findViewById(R.id.batProgressBar)).getProgress());
		ListAdapter adapter = screen.getListAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null forces a freshly inflated row for every position.
			View row = adapter.getView(i, null, screen.getListView());
			System.out.println(((TextView) row.findViewById(R.id.myText1)).getText() + "\t"
					+ ((TextView) row.findViewById(R.id.myText2)).getText());
		}
	}
}
