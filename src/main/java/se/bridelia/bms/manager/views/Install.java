/*
 * Installs and uninstalls a recovery package by copying bundled assets into the app's files
 * directory, running them as root scripts with that directory as the argument, and appending
 * progress and script output to an on-screen log. checkStatus runs a check script at setup and
 * after each successful install or uninstall to refresh the status text and whether uninstall is
 * enabled. Each step appends a label, then "[Done]" or "[Failed]" on the same line.
 */
package se.bridelia.bms.manager.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

import se.bridelia.bms.manager.Helpers;
import se.bridelia.bms.manager.ItemListActivity;
import se.bridelia.bms.manager.ItemProvider;
import se.bridelia.bms.manager.R;

public class Install extends ItemProvider.ViewActions {
	TextView log, status;
	Button install, uninstall;
	@Override
	public void setup(View rootView) {
		log = rootView.findViewById(R.id.log);
		status = rootView.findViewById(R.id.install_status);
		install = rootView.findViewById(R.id.install_button);
		uninstall = rootView.findViewById(R.id.uninstall_button);
		
		checkStatus();
		
        install.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log.append("Installation Started...\n");
				
				log.append("Copying files");
				try {
					String script_path = Helpers.getPath("recovery-install.sh");
					// Both the script and bms.zip must copy before anything runs; a failure of
					// either stops the install with the log marked failed.
					if(!Helpers.copy(ItemListActivity.mActivity.getAssets().open("recovery-install.sh"), script_path)) {
						log.append("   [Failed]\n\n");
						return;
					}
					
					String zip_path = Helpers.getPath("bms.zip");
					if(!Helpers.copy(ItemListActivity.mActivity.getAssets().open("bms.zip"), zip_path)) {
						log.append("   [Failed]\n\n");
						return;
					}
					
					log.append("   [Done]\nRunning install script");
					// The copied script must be made executable before it runs; its argument
					// getPath("") is the files directory with a trailing slash.
					Helpers.exec("/system/bin/chmod 755 "+script_path);
					Process process = Helpers.exec(script_path+" "+Helpers.getPath(""));
					
					if(process == null) {
						log.append("   [Failed]\n\n");
						return;
					}
					// exec has already waited for the script to exit, so this reads its output
					// after it has finished.
					String output = Helpers.read(process.getInputStream());
					log.append(output);
				} catch (IOException e1) {
					e1.printStackTrace();
					log.append("   [Failed]\n\n");
					return;
				}
				log.append("   [Done]\nInstallation finished sucessfully\n\n");
				
				checkStatus();
			}
		});
        
        uninstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log.append("Unnstallation Started...\n");
				
				log.append("Copying files");
				try {
					String script_path = Helpers.getPath("recovery-uninstall.sh");
					if(!Helpers.copy(ItemListActivity.mActivity.getAssets().open("recovery-uninstall.sh"), script_path)) {
						log.append("   [Failed]\n\n");
						return;
					}
					
					log.append("   [Done]\nRunning uninstall script");
					Helpers.exec("/system/bin/chmod 755 "+script_path);
					Process process = Helpers.exec(script_path+" "+Helpers.getPath(""));
					
					if(process == null) {
						log.append("   [Failed]\n\n");
						return;
					}
					String output = Helpers.read(process.getInputStream());
					log.append(output);
				} catch (IOException e1) {
					e1.printStackTrace();
					log.append("   [Failed]\n\n");
					return;
				}
				log.append("   [Done]\nUnistallation finished sucessfully\n\n");

				checkStatus();
			}
		});
	}

	private void checkStatus() {
		log.append("Checking status");
		try {
			String path = Helpers.getPath("recovery-check.sh");
			Helpers.copy(ItemListActivity.mActivity.getAssets().open("recovery-check.sh"), path);

			String busybox_path = Helpers.getPath("busybox");
			// busybox is copied and made executable beside the check script, in the directory
			// passed to that script as its argument.
			Helpers.copy(ItemListActivity.mActivity.getAssets().open("busybox"), busybox_path);
			Helpers.exec("/system/bin/chmod 755 "+busybox_path);
			Helpers.exec("/system/bin/chmod 755 "+path);
			Process process = Helpers.exec(path+" "+Helpers.getPath(""));
			
			if(process != null) {
				// The version is the text before the first colon of the output, with "0" meaning
				// not installed; output "2:ok" shows "Installed v2" and enables uninstall, while
				// empty output gives an empty version and shows "Installed v".
				String version = Helpers.read(process.getInputStream()).split(":")[0];
				if(version.equals("0")) {
					status.setText("Not Installed");
					uninstall.setEnabled(false);
				} else {
					status.setText("Installed v"+version);
					uninstall.setEnabled(true);
				}
		    }
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		log.append("   [Done]\n\n");
	}
}
