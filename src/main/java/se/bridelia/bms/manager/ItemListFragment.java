/*
 * Shows the page labels and turns a tapped position into a page id for the hosting
 * ItemListActivity.
 */
package se.bridelia.bms.manager;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the pages by the labels in menu_items, which follow ItemProvider.ITEMS.
 */
public class ItemListFragment extends ListFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_item, R.id.list_item,
				getResources().getStringArray(R.array.menu_items)));
	}

	/**
	 * The position indexes ITEMS, so menu_items and ITEMS must stay in the same order; the host
	 * must be an ItemListActivity or the cast fails.
	 */
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		((ItemListActivity) getActivity()).onItemSelected(ItemProvider.ITEMS.get(position).id);
	}
}
