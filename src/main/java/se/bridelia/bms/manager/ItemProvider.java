/*
 * Builds a fixed, static registry of the app's pages when the class loads, each pairing an ID and
 * a layout resource with the object that wires up that layout's widgets. ITEMS keeps insertion
 * order for the list while ITEM_MAP looks pages up by ID.
 */
package se.bridelia.bms.manager;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.bridelia.bms.manager.views.BootOptions;
import se.bridelia.bms.manager.views.Install;
import se.bridelia.bms.manager.views.Reboot;

/**
 * Provides the pages shown in the item list.
 */
public class ItemProvider {

    /**
     * The pages, in list order.
     */
    public static List<Page> ITEMS = new ArrayList<Page>();

    /**
     * The pages, by ID.
     */
    @SuppressLint("UseSparseArrays")
	public static Map<Integer, Page> ITEM_MAP = new HashMap<Integer, Page>();

    static {
        addItem(new Page(1, R.layout.install_view, new Install()));
        addItem(new Page(3, R.layout.reboot_view, new Reboot()));
        // List order is 1, 3, 2, 4, so a page's ID is not its list position; the about page uses
        // the base ViewActions, whose setup does nothing.
        addItem(new Page(2, R.layout.about_view, new ViewActions()));
        addItem(new Page(4, R.layout.boot_options_view, new BootOptions()));
    }

    private static void addItem(Page item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }
    
    public static class ViewActions {
    	public void setup(View rootView) {
    		
    	}
    }
    
    public static class Page {
        public int id;
        public int layout;
        public ViewActions viewActions;
        
        public Page(int id, int layout, ViewActions viewActions) {
            this.id = id;
            this.layout = layout;
            this.viewActions = viewActions;
        }
    }

}
