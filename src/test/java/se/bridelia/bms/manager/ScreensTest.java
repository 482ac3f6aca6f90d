/*
 * Checks navigation: the start list shows four labels in order; a tap on a normal screen launches
 * ItemDetailActivity with the chosen page; on a large screen the tap fills the side container
 * without launching anything. open is shared with DeviceJobsTest.
 */
package se.bridelia.bms.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@After
	public void reset() {
		ItemListActivity.mActivity = null;
	}

	static ItemListActivity start() {
		return Robolectric.buildActivity(ItemListActivity.class).setup().get();
	}

	static void tap(ItemListActivity list, int position) {
		ListView view = list.findViewById(android.R.id.list);
		view.performItemClick(view.getChildAt(position), position, position);
		// Idling the main looper runs work that the click posted, such as the fragment commit,
		// before the test looks at the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the page at position as a tap does on a phone, in the detail activity that it starts. */
	static Activity open(int position) {
		ItemListActivity list = start();
		tap(list, position);
		Intent intent = shadowOf(list).getNextStartedActivity();
		// On a default-size screen the list is one-pane, so the tap must have started the detail
		// activity.
		assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
		// Building the activity with the captured intent passes its ARG_ITEM_ID extra on to the
		// fragment.
		return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
	}

	@Test
	public void startListsThePagesInOrder() {
		ListView view = start().findViewById(android.R.id.list);
		String[] labels = {"Install", "Reboot", "About", "Boot Options"};
		assertEquals(labels.length, view.getChildCount());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], ((TextView) view.getChildAt(i)).getText().toString());
		}
	}

	@Test
	public void tapOnPhoneOpensEachPage() {
		assertNotNull(open(0).findViewById(R.id.install_button));
		assertNotNull(open(1).findViewById(R.id.reboot_recovery));
		TextView about = open(2).findViewById(R.id.about_text);
		assertEquals(about.getContext().getString(R.string.about_text), about.getText().toString());
		assertNotNull(open(3).findViewById(R.id.rom_slot_1));
	}

	@Test
	@Config(qualifiers = "large")
	public void tapOnLargeScreenShowsPageBesideTheList() {
		ItemListActivity list = start();
		tap(list, 2);
		// In two-pane mode the page is shown in place, so no activity is started and the About
		// text lies inside the container.
		assertNull(shadowOf(list).getNextStartedActivity());
		assertNotNull(list.findViewById(R.id.item_detail_container).findViewById(R.id.about_text));
	}
}
