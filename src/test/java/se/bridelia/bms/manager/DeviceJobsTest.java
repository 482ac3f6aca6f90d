/*
 * Drives the Install, Reboot and Boot Options pages through real button clicks, then checks the
 * files they leave under /system/etc/bms and /sdcard/safestrap and the lines added to the reboot
 * log. Each test opens its page through ScreensTest.open. cleanPhone removes those files
 * afterwards, so every test starts from a phone with nothing installed and no boot settings.
 */
package se.bridelia.bms.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static se.bridelia.bms.manager.ScreensTest.open;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs behind the buttons, run on this machine as the phone through the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	static final File BMS = new File("/system/etc/bms");
	static final File SAFESTRAP = new File("/sdcard/safestrap");
	/**
	 * The reboot log is never deleted, so tests compare its line count before and after a click
	 * rather than against zero.
	 */
	static final File REBOOT_LOG = new File("stubs/reboot.log");

	@After
	public void cleanPhone() throws Exception {
		// Clears the static reference so the next test cannot reach this test's finished activity.
		ItemListActivity.mActivity = null;
		new ProcessBuilder("rm", "-rf", "/system/etc/bms", "/sdcard/safestrap/boot_mode", "/sdcard/safestrap/default_boot_mode",
				"/sdcard/safestrap/rom-slot1", "/sdcard/safestrap/rom-slot2", "/sdcard/safestrap/rom-slot3").start().waitFor();
	}

	/**
	 * Counts the lines in the log, or returns zero if it was never written; one reboot is expected
	 * to add exactly one line.
	 */
	static int reboots() throws IOException {
		return REBOOT_LOG.exists() ? Files.readAllLines(REBOOT_LOG.toPath()).size() : 0;
	}

	static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	static String read(File file) throws IOException {
		// Trimmed so that a trailing newline, as in "3\n", does not affect comparisons.
		return new String(Files.readAllBytes(file.toPath())).trim();
	}

	static void write(File file, String text) throws IOException {
		// Creates the parent folders first, so slot files can be seeded into rom-slot folders that
		// do not exist yet.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}

	@Test
	public void installPageShowsNotInstalledOnCleanPhone() {
		Activity page = open(0);
		assertEquals("Not Installed", text(page, R.id.install_status));
		assertFalse(page.findViewById(R.id.uninstall_button).isEnabled());
		// The log must end with the status-check line followed by a blank line.
		assertTrue(text(page, R.id.log).endsWith("Checking status   [Done]\n\n"));
	}

	@Test
	public void installUnpacksThePayload() throws IOException {
		Activity page = open(0);
		page.findViewById(R.id.install_button).performClick();
		String log = text(page, R.id.log);
		assertTrue(log, log.contains("bms.zip") && log.contains("/system/etc/bms/version"));
		assertTrue(log, log.contains("Installation finished sucessfully"));
		assertEquals("Installed v2", text(page, R.id.install_status));
		assertTrue(page.findViewById(R.id.uninstall_button).isEnabled());
		assertEquals("2", read(new File(BMS, "version")));
	}

	@Test
	public void uninstallRemovesTheInstallFolder() throws IOException {
		// Seeding version 3 makes the page report it as installed before any click.
		write(new File(BMS, "version"), "3\n");
		Activity page = open(0);
		assertEquals("Installed v3", text(page, R.id.install_status));
		page.findViewById(R.id.uninstall_button).performClick();
		assertEquals("Not Installed", text(page, R.id.install_status));
		assertFalse(BMS.exists());
	}

	@Test
	public void rebootCallsReboot() throws IOException {
		int before = reboots();
		open(1).findViewById(R.id.reboot).performClick();
		assertEquals(before + 1, reboots());
	}

	@Test
	public void rebootIntoRecoverySetsBootModeFirst() throws IOException {
		int before = reboots();
		open(1).findViewById(R.id.reboot_recovery).performClick();
		assertEquals("recovery", read(new File(SAFESTRAP, "boot_mode")));
		assertEquals(before + 1, reboots());
	}

	@Test
	public void bootOptionsEnableCompleteSlotsAndHighlightTheTappedOne() throws IOException {
		// rom-slot1 is complete and named, rom-slot2 lacks cache.img, rom-slot3 has no name file.
		for (String file : new String[] {"system.img", "userdata.img", "cache.img"}) {
			write(new File(SAFESTRAP, "rom-slot1/" + file), "");
			write(new File(SAFESTRAP, "rom-slot3/" + file), "");
		}
		write(new File(SAFESTRAP, "rom-slot1/name"), "My ROM\n");
		write(new File(SAFESTRAP, "rom-slot2/system.img"), "");
		write(new File(SAFESTRAP, "rom-slot2/userdata.img"), "");
		Activity page = open(3);
		Button slot1 = page.findViewById(R.id.rom_slot_1);
		Button stock = page.findViewById(R.id.stock);
		Button recovery = page.findViewById(R.id.recovery);
		Button slot2 = page.findViewById(R.id.rom_slot_2);
		assertTrue(slot1.isEnabled());
		assertEquals("My ROM", slot1.getText().toString());
		assertFalse(slot2.isEnabled());
		assertEquals("ROM slot 3", text(page, R.id.rom_slot_3));
		assertTrue(stock.isEnabled() && recovery.isEnabled());

		// Kept to prove that highlighting leaves a disabled slot's background untouched.
		Drawable slot2Look = slot2.getBackground();
		stock.performClick();
		assertTrue(stock.getBackground() instanceof ColorDrawable);
		recovery.performClick();
		assertTrue(recovery.getBackground() instanceof ColorDrawable);
		assertNotNull(stock.getBackground());
		// Once recovery is tapped, stock drops its highlight and shares the reboot button's
		// background object, which is its plain look.
		assertSame(page.findViewById(R.id.reboot).getBackground(), stock.getBackground());
		assertSame(slot2Look, slot2.getBackground());

		int before = reboots();
		// With recovery chosen, set_default writes no default; reboot then writes recovery to
		// boot_mode and reboots once.
		page.findViewById(R.id.set_default).performClick();
		assertFalse(new File(SAFESTRAP, "default_boot_mode").exists());
		page.findViewById(R.id.reboot).performClick();
		assertEquals("recovery", read(new File(SAFESTRAP, "boot_mode")));
		assertEquals(before + 1, reboots());

		slot1.performClick();
		page.findViewById(R.id.set_default).performClick();
		// A slot choice is saved as its folder name, and set_default does not reboot.
		assertEquals("rom-slot1", read(new File(SAFESTRAP, "default_boot_mode")));
		assertEquals(before + 1, reboots());
	}
}
