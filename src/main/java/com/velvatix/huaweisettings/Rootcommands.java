/*
 * Runs one shell command as root: it starts su, writes the command and an exit line to su's input,
 * and waits for it to end.
 */
package com.velvatix.huaweisettings;

import android.util.Log;

import java.io.DataOutputStream;

public class Rootcommands {
	
	/**
	 * Returns false only if starting su, writing or waiting throws. A command that runs but fails
	 * still returns true, because the exit code is never read.
	 */
	public static boolean runRootCommand(String command) {
		        Process process = null;
		        DataOutputStream os = null;
		        try {
		            process = Runtime.getRuntime().exec("su");
		            os = new DataOutputStream(process.getOutputStream());
		            os.writeBytes(command + "\n");
		            // The exit line ends the su shell so that waitFor can return.
		            os.writeBytes("exit\n"); 
		            os.flush();
		            process.waitFor();
		        } catch (Exception e) {
		            Log.d("*** DEBUG ***", "Unexpected error: " + e.getMessage());
		            return false;
		        } finally {
		            try {
		                if (os != null) {
		                    os.close();
		                }
		                process.destroy();
		            } catch (Exception e) {
		                // cleanup failures are ignored
		            }
		        }
		        return true;
		    }
}
