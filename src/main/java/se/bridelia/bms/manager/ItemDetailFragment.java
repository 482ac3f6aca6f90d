/*
 * Builds a page's view by looking up the Page for the id argument, nesting that page's layout
 * inside the shared detail frame, and handing the whole tree to the page's ViewActions.
 */
package se.bridelia.bms.manager;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the page whose id is given in ARG_ITEM_ID, and lets its ViewActions bind the widgets.
 */
public class ItemDetailFragment extends Fragment {
	public static final String ARG_ITEM_ID = "item_id";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ItemProvider.Page page = ItemProvider.ITEM_MAP.get(getArguments().getInt(ARG_ITEM_ID));
		View rootView = inflater.inflate(R.layout.fragment_item_detail, container, false);
		inflater.inflate(page.layout, rootView.findViewById(R.id.item_detail));
		// Runs after both inflations, so the page's widgets exist when they are bound.
		page.viewActions.setup(rootView);
		return rootView;
	}
}
