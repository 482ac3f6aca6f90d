/*
 * Hosts one page's fragment full screen, handing it the intent extras that carry ARG_ITEM_ID.
 */
package se.bridelia.bms.manager;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows one page on its own, on screens too small for the list beside it.
 */
public class ItemDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_detail);
		// On recreation the fragment is restored on its own, so it is added only on a fresh start;
		// adding it every time would stack a second copy.
		if (savedInstanceState == null) {
			ItemDetailFragment fragment = new ItemDetailFragment();
			fragment.setArguments(getIntent().getExtras());
			getFragmentManager().beginTransaction().add(R.id.item_detail_container, fragment).commit();
		}
	}
}
