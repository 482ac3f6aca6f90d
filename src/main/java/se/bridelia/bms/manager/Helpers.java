/*
 * Runs shell commands, optionally through a root shell, and copies streams into files under the
 * app's files directory. The views use them together: copy a bundled asset to a path from getPath,
 * run it with exec, then read its output with read.
 */
package se.bridelia.bms.manager;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Scanner;

public class Helpers {
	
	/**
	 * True once a "su" process starts; that process is destroyed at once, so no grant or exit code
	 * is checked.
	 */
	public static boolean hasRoot() {
		Runtime runtime = Runtime.getRuntime();
		Process proc = null;

		try {
		    proc = runtime.exec("su");
		    proc.destroy();
		} catch (IOException e) {
			return false;
		}
		return true;
	}
	
	public static Process exec(String command) {
		return exec(command, true);
	}

	/**
	 * With root set, the command is written to a "su" shell's input, which is then closed so the
	 * shell runs it and exits. The call blocks until the process ends; a nonzero exit is only
	 * logged, and null means the process could not start.
	 */
	public static Process exec(String command, boolean root) {
		Process proc = null;
		Runtime runtime = Runtime.getRuntime();
		if (root) {
		    OutputStreamWriter osw = null;
			try {
				proc = runtime.exec("su");
				osw = new OutputStreamWriter(proc.getOutputStream());
		    	osw.write(command);
		    	osw.flush();
		    	osw.close();
			} catch (IOException ex) {
				Log.e("exec()", "Command resulted in an IO Exception: " + command);
				return null;
			} finally {
		        if (osw != null) {
		            try {
		            	osw.close();
		            } catch (IOException ex) {}
		        }
		    }
		} else {
			try {
				proc = runtime.exec(command);
			} catch (IOException ex) {
				Log.e("exec()", "Command resulted in an IO Exception: " + command);
				return null;
			}
		}
		try {
			proc.waitFor();
		} catch (InterruptedException ex) {
		}
		if (proc.exitValue() != 0) {
			Log.e("exec()", "Command returned error: " + command + "\n  Exit code: " + proc.exitValue());
		}
		return proc;
	}
	
	static public String read(InputStream is) {
		// The "\A" delimiter matches only the start of input, so next() returns the whole stream
		// as one string; an empty stream gives "".
		Scanner s = new Scanner(is).useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}
	
	static public String getPath(String filename) {
		return ItemListActivity.mActivity.getFilesDir()+"/"+filename;
	}
	
	/**
	 * Overwrites any file at to in 1024-byte chunks and closes the input stream itself, so callers
	 * hand it over; returns false on any IOException.
	 */
	static public boolean copy(InputStream in, String to)  {
		File output_file = new File(to);
		if(!output_file.exists()) {
		    try {
				output_file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
				return false;
			}
		}

		OutputStream out;
		try {
			out = new FileOutputStream(output_file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return false;
		}
	    byte[] buf = new byte[1024];
	    int len;
	    try {
		    while ((len = in.read(buf)) > 0){
		        out.write(buf, 0, len);
		    }
		    in.close();
		    out.close();
	    } catch (IOException e) {
				e.printStackTrace();
				try { in.close(); } catch (IOException e1) {}
				try { out.close(); } catch (IOException e1) {}
				return false;
			}
	    return true;
	}

}
