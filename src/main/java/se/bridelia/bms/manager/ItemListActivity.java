/*
 * Holds the page list and sends a selection either into the side container or to a new
 * ItemDetailActivity, depending on which layout was loaded.
 */
package se.bridelia.bms.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The start page: the list of pages, with the chosen page beside it on large screens.
 */
public class ItemListActivity extends Activity {
	/**
	 * The running list activity, used for its files, assets and resources.
	 */
	public static ItemListActivity mActivity;
	private boolean mTwoPane;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView, so fragments created while the layout inflates can already
		// reach it.
		mActivity = this;
		setContentView(R.layout.activity_item_list);
		// Only the two-pane layout, used on large screens, holds a detail container.
		mTwoPane = findViewById(R.id.item_detail_container) != null;
	}

	/**
	 * Takes the page id, not the list position; two-pane replaces any page already shown in place,
	 * while one-pane starts a separate activity.
	 */
	public void onItemSelected(int id) {
		if (mTwoPane) {
			Bundle arguments = new Bundle();
			arguments.putInt(ItemDetailFragment.ARG_ITEM_ID, id);
			ItemDetailFragment fragment = new ItemDetailFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction().replace(R.id.item_detail_container, fragment).commit();
		} else {
			Intent detailIntent = new Intent(this, ItemDetailActivity.class);
			detailIntent.putExtra(ItemDetailFragment.ARG_ITEM_ID, id);
			startActivity(detailIntent);
		}
	}
}
