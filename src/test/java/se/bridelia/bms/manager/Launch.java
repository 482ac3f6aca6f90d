/*
 * Builds ItemListActivity through its full lifecycle and prints the title, then each list label on
 * its own line, indented by two spaces.
 */
package se.bridelia.bms.manager;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does and prints what its first screen shows. Run it with
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
		System.out.println(activity.getTitle());
		ListView list = activity.findViewById(android.R.id.list);
		// getCount reads the adapter, so every label prints even if its row is not laid out.
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("  " + list.getItemAtPosition(i));
		}
	}
}
