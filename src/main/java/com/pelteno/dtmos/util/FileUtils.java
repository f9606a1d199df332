/*
 * Path and file helpers over the app data directory.
 */
package com.pelteno.dtmos.util;

import com.pelteno.dtmos.AppConfig;

import java.io.File;

/**
 * 文件工具方法
 */
public class FileUtils {

	/** 应用数据目录，以分隔符结尾，与AppUtils.getDownloadDir()同一目录 */
	public static String getStoragePath() {
		return AppUtils.getDownloadDir() + File.separator;
	}

	public static boolean fileExists(String path) {
		return path != null && new File(path).exists();
	}

	/** 删除文件或整个目录树 */
	public static void deleteRecursive(File file) {
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteRecursive(child);
				}
			}
		}
		// Children are deleted first because File.delete fails on a non-empty directory; a null
		// listing or a failed delete is skipped without notice.
		file.delete();
	}
}
