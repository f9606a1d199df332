/*
 * Helpers for first-run setup and bit decoding. The two installers copy bundled raw database
 * resources to disk, but only when the target file is missing. toPermissionString uses
 * toPaddedBinary to turn the high nibble of an 8-bit value into letter codes. installTransRules
 * also redirects the shared AppConfig transrules paths, so code that reads those fields should run
 * after it.
 */
package com.pelteno.dtmos;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.miaxis.dtmos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class AppDataInstaller {

    /**
     * Left-pads the binary form to 8 digits: 5 gives "101" and then "00000101". Values of 256 or
     * more already have 9 or more digits and come back unpadded.
     */
    public String toPaddedBinary(int chars) {
        String padded = "";
        String binary = Integer.toBinaryString(chars);
        if (binary.length() < 9) {
            int count = 8 - binary.length();
            for (int i = 0; i < count; i++) {
                padded += "0";
            }
            return padded + binary;
        } else
            return binary;
    }

    /**
     * Returns the caller's own files directory if a package with the given name is installed, and
     * null otherwise; the name only decides between those two results.
     */
    public String findPackageFilesDir(String packageName, Context context) {
        String packageDir = null;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        for (PackageInfo info : list) {
            if (info.packageName.equals(packageName)) {
                packageDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
            }
        }
        return packageDir;
    }

    public Properties loadProperties(String name) {
        Properties p = new Properties();
        try {
            // A missing resource or a read error is swallowed, which leaves an empty Properties.
            p.load(AppDataInstaller.class.getResourceAsStream(name));
        } catch (Exception e) {
        }
        return p;
    }

    public void installTransRules(Context context) {
        AppConfig.transRulesDir = findPackageFilesDir("com.miaxis.dtmos", context);
        AppConfig.transRulesDbPath = AppConfig.transRulesDir + File.separator + "transrules.db";
        File transRulesDbFile = new File(AppConfig.transRulesDbPath);
        // The copy happens only once; a failed copy deletes the partial file so that the next call
        // retries.
        if (!transRulesDbFile.exists()) {
            InputStream ins = context.getResources().openRawResource(R.raw.transrules);
            try {
                FileOutputStream file = new FileOutputStream(AppConfig.transRulesDbPath);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = ins.read(buffer)) > 0) {
                    file.write(buffer, 0, count);
                }
                ins.close();
                file.close();
            } catch (Exception e) {
                Log.d("error", "write error");
                e.printStackTrace();
                transRulesDbFile.delete();
            }
        }
    }

    public String toPermissionString(int chars) {
        String binary = toPaddedBinary(chars);
        String permissionStr = "";
        // Checks the first four digits, which for values below 256 are bits 7 to 4. For example,
        // 48 pads to "00110000", which sets digits 2 and 3, so the result is "AB".
        if (binary.substring(3, 4).equals("1")) {
            permissionStr += "A";
        }
        if (binary.substring(2, 3).equals("1")) {
            permissionStr += "B";
        }
        if (binary.substring(1, 2).equals("1")) {
            permissionStr += "C";
        }
        if (binary.substring(0, 1).equals("1")) {
            permissionStr += "D";
        }

        return permissionStr.trim();
    }
    
    public void installMainDb(Context context) {
    	File dataPathFile = new File(AppConfig.databaseDir);
		if(!dataPathFile.exists()){
			try {
				// mkdir creates only the last directory, so the parent path must already exist.
				dataPathFile.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	File dbFile = new File(dataPathFile,"miaxis_new.db");
    	if(!dbFile.exists()){
    		InputStream ins = context.getResources().openRawResource(R.raw.miaxis_new);
    		try {
				FileOutputStream fos = new FileOutputStream(dbFile);
				byte[] buffer = new byte[1024];
				int count = 0;
				while((count = ins.read(buffer)) > 0){
					fos.write(buffer, 0, count);
				}
				ins.close();
				fos.close();
			} catch (Exception e) {
				Log.d("error", "write error");
				e.printStackTrace();
				dbFile.delete();
			}
    	}
    }
}
