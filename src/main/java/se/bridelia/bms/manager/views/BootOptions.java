/*
 * Lets the user pick one of six boot targets by button, then either reboot into it or save it as
 * the default, by writing its name into a file under /sdcard/safestrap through a root shell. setup
 * builds the options, probes the slot folders to disable incomplete slots and relabel the rest,
 * and attaches the button handlers. The shared active field holds the last clicked option and is
 * read by both the reboot and set-default handlers.
 */
package se.bridelia.bms.manager.views;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.bridelia.bms.manager.Helpers;
import se.bridelia.bms.manager.ItemListActivity;
import se.bridelia.bms.manager.ItemProvider;
import se.bridelia.bms.manager.R;

public class BootOptions extends ItemProvider.ViewActions {
	Drawable defaultBackground;
	/**
	 * One selectable target; for ROM slots, name is the folder under /sdcard/safestrap, and for
	 * every option it is the text written to the boot mode files.
	 */
	class RebootOption {
		String name;
		Button button;
		boolean rom_slot;
		boolean can_delete;
		boolean can_default;
		boolean enabled;

		public RebootOption(String name, Button button, boolean rom_slot,
				boolean can_default, boolean can_delete) {
			this.name = name;
			this.button = button;
			this.rom_slot = rom_slot;
			this.can_delete = can_delete;
			this.can_default = can_default;
			this.enabled = true;

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Highlights the clicked button and resets every other enabled one to the
					// background captured from the reboot button; disabled buttons are left alone.
					for (RebootOption rebootOption : rebootOptions) {
						if (rebootOption.button == v) {
							active = rebootOption;
							rebootOption.button.setBackgroundColor(ItemListActivity.mActivity.getResources().getColor(android.R.color.holo_blue_light));
						} else if (rebootOption.enabled) {
							rebootOption.button.setBackground(defaultBackground);
						}
					}
				}
			});
		}
	}
	Button delete, rename, set_default, reboot;
	RebootOption active = null;
	List<RebootOption> rebootOptions = new ArrayList<RebootOption>();
	@Override
	public void setup(View rootView) {
		// Constructor arguments run rom_slot, can_default, can_delete in that order, so stock can
		// be made the default but recovery cannot.
		rebootOptions.add(new RebootOption("rom-slot1", rootView.findViewById(R.id.rom_slot_1), true, true, true));
		rebootOptions.add(new RebootOption("rom-slot2", rootView.findViewById(R.id.rom_slot_2), true, true, true));
		rebootOptions.add(new RebootOption("rom-slot3", rootView.findViewById(R.id.rom_slot_3), true, true, true));
		rebootOptions.add(new RebootOption("rom-slot4", rootView.findViewById(R.id.rom_slot_4), true, true, true));
		rebootOptions.add(new RebootOption("stock", rootView.findViewById(R.id.stock), false, true, false));
		rebootOptions.add(new RebootOption("recovery", rootView.findViewById(R.id.recovery), false, false, false));
		
		reboot = rootView.findViewById(R.id.reboot);
		// Captured before any click changes a background, since this is the look restored to
		// buttons that are not selected.
		defaultBackground = reboot.getBackground();
		set_default = rootView.findViewById(R.id.set_default);
		
		check_names();
		

        reboot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing selected the boot mode file is left as it is and the device just
				// reboots.
				if (active != null)
					Helpers.exec("echo \"" + active.name + "\" > /sdcard/safestrap/boot_mode");
				Helpers.exec("reboot");
			}
		});
        set_default.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (active != null && active.can_default)
					Helpers.exec("echo \"" + active.name + "\" > /sdcard/safestrap/default_boot_mode");
			}
		});
	}

	@SuppressLint("SdCardPath")
	private void check_names() {
        BufferedReader br = null;
		for (RebootOption rebootOption : rebootOptions) {
			// Only ROM slots are checked, so stock and recovery stay enabled; a slot is disabled
			// unless its folder holds system.img, userdata.img and cache.img as regular files.
			if(rebootOption.rom_slot) {
				File folder = new File("/sdcard/safestrap/"+rebootOption.name);
				if(!folder.exists() || !folder.isDirectory()) {
	        		rebootOption.button.setEnabled(false);
	        		rebootOption.enabled = false;
					continue;
				}

				File system = new File("/sdcard/safestrap/"+rebootOption.name+"/system.img");
				File userdata = new File("/sdcard/safestrap/"+rebootOption.name+"/userdata.img");
				File cache = new File("/sdcard/safestrap/"+rebootOption.name+"/cache.img");
				
				if(!system.exists() || !system.isFile() || !userdata.exists() || !userdata.isFile() || !cache.exists() || !cache.isFile()) {
	        		rebootOption.button.setEnabled(false);
	        		rebootOption.enabled = false;
					continue;
				}
				String name = "";

		        try {
		            br = new BufferedReader(new FileReader("/sdcard/safestrap/"+rebootOption.name+"/name"));
					// Only the first line of the name file becomes the button label.
					name = br.readLine();
					rebootOption.button.setText(name);
		        } catch (FileNotFoundException e) {
					// A slot without a readable name file keeps its default label
				} catch (IOException e) {
				} finally{
					try {
						br.close();
					} catch (IOException | NullPointerException e) {}
				}
			}
    	}
	}

}
