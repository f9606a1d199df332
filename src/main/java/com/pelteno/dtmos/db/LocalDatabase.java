/*
 * Reads and updates the local SQLite file that holds questions, answer options, evaluations and
 * version info, creating the file through AppDataInstaller when it is missing. Every public method
 * opens the one static connection if needed and closes it again before returning, so calls share
 * no state beyond that connection. Query methods turn each row into a model object by column
 * position. When a query throws, they return an empty or partial list.
 */
package com.pelteno.dtmos.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDataInstaller;
import com.pelteno.dtmos.model.Evaluate;
import com.pelteno.dtmos.model.Option;
import com.pelteno.dtmos.model.Question;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalDatabase {

	private Context context;

	/**
	 * Static, so all instances share one connection, and close() in any instance nulls it for all
	 * of them.
	 */
	private static SQLiteDatabase database;

	public LocalDatabase(Context context) {
		this.context = context;
	}

	public int queryDbVersion(String where) {
		// If open fails, database stays null; the query below then throws inside the try and the
		// method returns 0.
		if (database == null) {
			open();
		}
		int version = 0;
		try {
			// where is the WHERE clause of the db_versions query. The
			// result is column 1 of the first matching row, or 0 when nothing matches or an error
			// occurs.
			Cursor cursor = database.query("db_versions", null, where, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				version = cursor.getInt(1);
			}
			// The connection is closed after every query, so the next call on any instance reopens
			// it.
			cursor.close();
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * Element 0 is not executed. Elements 1 through length-2 run as SQL, and the last element is
	 * written as the version of row id 1. For example, a 4-element array runs elements 1 and 2 and
	 * stores element 3. No transaction wraps the loop, so a failure returns false with the earlier
	 * statements already applied.
	 */
	public boolean upgrade(String[] SQLUpgradeScripts) {
		boolean result = true;

		if (database == null) {
			open();
		}

		try {
			for (int i = 1; i < SQLUpgradeScripts.length-1; i++) {
				database.execSQL(SQLUpgradeScripts[i]);
			}

			ContentValues values = new ContentValues();
			values.put("version", SQLUpgradeScripts[SQLUpgradeScripts.length-1]);
			database.update("db_versions", values, " id = 1", null);
			close();
		} catch (Exception e) {
			close();
			result = false;
		}

		return result;

	}

	public void open() {
		try {
			if (database == null) {
				// Only an open with no current connection builds this path and may install the
				// file; later calls reuse the connection until close().
				String filePath = AppConfig.databaseDir + File.separator + "miaxis_new.db";
				File file = new File(filePath);
				
				if (!file.exists()) {
					AppDataInstaller installer = new AppDataInstaller();
					installer.installMainDb(context);
				}
				database = SQLiteDatabase.openOrCreateDatabase(filePath, null);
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

	public List<Question> queryQuestions(String conditions) {
		Log.d("weik", String.valueOf(conditions));
		List<Question> questions = new ArrayList<>();
		if (database == null) {
			open();
		}

		try {
			Cursor cursor = null;
			// Null or empty conditions return every row. SQLite table names are case-insensitive,
			// so both branches read the same table.
			if(conditions == null || conditions.equals("")) {
				cursor = database.query("question", null, null, null, null, null, null);
			}else {
				cursor = database.query("QUESTION", null, conditions, null, null, null, null);
			}
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// Columns are read by position 0 to 14, so the table's column order must match
					// the Question constructor's parameter order.
					Question question = new Question(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4), cursor.getString(5),
							cursor.getString(6), cursor.getInt(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11),
							cursor.getString(12), cursor.getInt(13), cursor.getInt(14));
					questions.add(question);
				}
			}
			cursor.close();
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return questions;
	}
	
	public boolean updateQuestionState(Integer id,Integer state){
		boolean flag = false;
		
		if (database == null) {
			open();
		}

		try {
			ContentValues values = new ContentValues();
			values.put("state", state);
			// update returns the number of rows changed, so flag becomes true whenever the call
			// completes, including when no row has this _id.
			int i = database.update("question", values, " _id = " + id, null);
			close();
	
			if (i != -1) {
				flag = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;

		
	}
	
	/**
	 * Returns a random sample for each option_type, listed in the order type 0, then 1, then 2.
	 * Subject 1 gives up to 40 + 60 = 100 questions. Any other subject gives up to 22 + 22;
	 * subject 4 also adds up to 6 of type 2, for up to 50.
	 */
	public ArrayList<Question> queryExamQuestions(Integer subject) {
		ArrayList<Question> questions = new ArrayList<>();
		if (database == null) {
			open();
		}
		
		try{
			String conditions = " subject = " + subject+" and option_type = 0 ";
			Cursor c = null;
			if (subject == 1) {
				// Ordering by RANDOM() with a row limit draws a different random subset on each
				// call.
				c = database.query("question", null, conditions, null, null, null, "RANDOM()", "40");
			}else{
				c = database.query("question", null, conditions, null, null, null, "RANDOM()", "22");
			}
			
			if(c != null){
				while(c.moveToNext()){
					Question question = new Question(
							c.getInt(0), 
							c.getInt(1), 
							c.getInt(2), 
							c.getInt(3), 
							c.getString(4), 
							c.getString(5), 
							c.getString(6), 
							c.getInt(7), 
							c.getString(8), 
							c.getString(9), 
							c.getString(10), 
							c.getString(11),
							c.getString(12),
							c.getInt(13),
							c.getInt(14));
					// 将查询到的试题添加到列表
					questions.add(question);
				}
				
				
			}
		
			String conditions2 = " subject = " + subject+" and option_type = 1";
			
			Cursor c_2 = null;
			if (subject == 1) {
				Log.e("where1", conditions2);
				c_2 = database.query("question", null, conditions2, null, null, null, "RANDOM()", "60");
			}else{
				Log.e("where2", conditions2);
				c_2 = database.query("question", null, conditions2, null, null, null, "RANDOM()", "22");
			}
			
			if(c_2 != null){
				while(c_2.moveToNext()){
					Question question = new Question(
							c_2.getInt(0), 
							c_2.getInt(1), 
							c_2.getInt(2), 
							c_2.getInt(3), 
							c_2.getString(4), 
							c_2.getString(5), 
							c_2.getString(6), 
							c_2.getInt(7), 
							c_2.getString(8), 
							c_2.getString(9), 
							c_2.getString(10), 
							c_2.getString(11),
							c_2.getString(12),
							c_2.getInt(13),
							c_2.getInt(14));
					// 将查询到的试题添加到列表
					questions.add(question);
				}
				
				
			}
			
			// 科目四还需要加上 option_type = 2 的试题
			if (subject == 4) {
				String conditions3 = " subject = " + subject+" and option_type = 2";
				Log.e("where3", conditions3);
				
				// Runs only for subject 4; the cursors c and c_2 stay open until this extra query
				// has been read.
				Cursor c_3 = database.query(
					      "QUESTION", 
					      null, 
					      conditions3, 
					      null, 
					      null, 
					      null, 
					      "RANDOM()", 
					      "6");
				
				if(c_3 != null){
					while(c_3.moveToNext()){
					    Question question = new Question(
					    		c_3.getInt(0), 
					    		c_3.getInt(1), 
					    		c_3.getInt(2), 
					    		c_3.getInt(3), 
					    		c_3.getString(4), 
					    		c_3.getString(5), 
					    		c_3.getString(6), 
					    		c_3.getInt(7), 
					    		c_3.getString(8), 
					    		c_3.getString(9), 
					    		c_3.getString(10), 
					    		c_3.getString(11),
					    		c_3.getString(12),
					    		c_3.getInt(13),
					    		c_3.getInt(14));
					    //将查询到的试题添加到列表
					    questions.add(question);
					}
				}
				c_3.close();
			}
			
			c.close();
			c_2.close();
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		return questions;
	}
	
	public List<Option> queryOptions(String conditions) {
		List<Option> options = new ArrayList<>();
		if (database == null) {
			open();
		}

		try {
			Cursor cursor = null;
			if (conditions == null || conditions.equals("")) {
				// Columns 0 to 3 map by position to the inner number, option text, option value
				// and evaluation id.
				cursor = database.query("mx_evaluate_option", null, null, null, null, null, null);
			} else {
				cursor = database.query("mx_evaluate_option", null, conditions, null, null, null, null);
			}
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Option option = new Option();
					option.setEO_INNER_NUM(cursor.getInt(0));
					option.setEO_OPTION_TEXT(cursor.getString(1));
					option.setEO_OPTION_VALUE(cursor.getString(2));
					option.setEO_EVA_ID(cursor.getString(3));
					options.add(option);
				}
			}
			cursor.close();
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return options;
	}
	
	public List<Evaluate> queryEvaluates(String conditions) {
		List<Evaluate> evas = new ArrayList<>();
		if (database == null) {
			open();
		}

		try {
			Cursor cursor = null;
			if (conditions == null || conditions.equals("")) {
				cursor = database.query("mx_evaluate_info", null, null, null, null, null, null);
			} else {
				cursor = database.query("mx_evaluate_info", null, conditions, null, null, null, null);
			}
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Evaluate eva = new Evaluate();
					eva.setINNER_NUM(cursor.getString(0));
					eva.setEVA_TITLE(cursor.getString(1));
					eva.setPARENT_NUM(cursor.getString(2));
					// TYPE is fixed at "0" for every row read here, whatever the table holds.
					eva.setTYPE("0");
					evas.add(eva);
				}
			}
			cursor.close();
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return evas;
	}

}
