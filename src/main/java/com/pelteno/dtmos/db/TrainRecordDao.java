/*
 * Stores and reads training-session records in the database at AppConfig.transRulesDbPath. Begin
 * time, end time and duration are kept encrypted with DesCipher, while the student id is stored as
 * plain text. A session is inserted while its duration is short and updated as it grows. It is
 * listed while state is 0 and marked finished by setting state to 1. Each call opens the static
 * shared connection when needed and closes it before returning.
 */
package com.pelteno.dtmos.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDataInstaller;
import com.pelteno.dtmos.DesCipher;
import com.pelteno.dtmos.model.TrainRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练记录Dao类
 */
public class TrainRecordDao {

	private Context context;

	private static SQLiteDatabase database;

	public TrainRecordDao(Context context) {
		this.context = context;
	}

	public void open() {
		try {
			if (database == null) {
				// installTransRules runs whenever the connection is null, and every method closes
				// the connection, so it runs once per call.
				AppDataInstaller installer = new AppDataInstaller();
				installer.installTransRules(context);
				database = SQLiteDatabase.openOrCreateDatabase(AppConfig.transRulesDbPath, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void close() {
		try {
			if (database != null) {
				database.close();
				database = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<TrainRecord> queryRecords(String studentId) {
		List<TrainRecord> records = new ArrayList<>();

		try {
			if (database == null) {
				open();
			}
			String where = "state=0 and student_id=?";
			Cursor cursor = database.query("train_record", null, where, new String[] { String.valueOf(studentId) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// Column 0 is read as stored; columns 1 to 3 are decrypted back to plain text.
					TrainRecord record = new TrainRecord(cursor.getString(0), DesCipher.decrypt(cursor.getString(1)),
							DesCipher.decrypt(cursor.getString(2)), DesCipher.decrypt(cursor.getString(3)));
					records.add(record);
				} while (cursor.moveToNext());
			}
			cursor.close();
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	public void markFinished(String studentId, String beginTime) {
		if (database == null) {
			open();
		}

		try {
			String where = "student_id=? and begin_time=?";
			// begin_time is stored encrypted, so the match works only because encrypting the same
			// beginTime gives the same text each time.
			String[] whereArgs = { String.valueOf(studentId), String.valueOf(DesCipher.encrypt(beginTime)) };
			ContentValues values = new ContentValues();
			values.put("state", 1);
			database.update("train_record", values, where, whereArgs);
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveRecord(String studentId, String beginTime, String endTime, String duration) {
		// Parsed outside the try, so a non-numeric duration throws NumberFormatException to the
		// caller before the database is touched.
		int totalTime = Integer.valueOf(duration);

		if (database == null) {
			open();
		}

		try {
			String eBeginTime = DesCipher.encrypt(beginTime);
			String eEndTime = DesCipher.encrypt(endTime);
			String eDuration = DesCipher.encrypt(duration);

			String where = "student_id=? and begin_time=?";
			ContentValues values = new ContentValues();
			// Durations up to 5 insert a new row; larger ones update the row with the same student
			// and encrypted begin time. For example, "3" inserts a row, and "12" updates end_time
			// and train_time.
			if (totalTime <= 5) {
				values.put("student_id", studentId);
				values.put("begin_time", eBeginTime);
				values.put("end_time", eEndTime);
				values.put("train_time", eDuration);
				database.insert("train_record", null, values);
			} else {
				values.put("end_time", eEndTime);
				values.put("train_time", eDuration);
				database.update("train_record", values, where,
						new String[] { String.valueOf(studentId), String.valueOf(eBeginTime) });
			}

			close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
