/*
 * Offers a plain reboot and a reboot into recovery, both run through a root shell.
 */
package se.bridelia.bms.manager.views;

import android.view.View;
import android.widget.Button;

import se.bridelia.bms.manager.Helpers;
import se.bridelia.bms.manager.ItemProvider;
import se.bridelia.bms.manager.R;

public class Reboot extends ItemProvider.ViewActions {
	Button reboot, reboot_recovery;
	@Override
	public void setup(View rootView) {
		reboot = rootView.findViewById(R.id.reboot);
		reboot_recovery = rootView.findViewById(R.id.reboot_recovery);

        reboot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helpers.exec("reboot");
			}
		});
        
        reboot_recovery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes "recovery" into the same boot_mode file that the boot options page writes
				// a slot name to, before rebooting.
				Helpers.exec("echo \"recovery\" > /sdcard/safestrap/boot_mode");
				Helpers.exec("reboot");
			}
		});
	}

}
