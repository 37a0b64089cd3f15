/*
 * Builds calendar.db from an asset of SQL statements through SQLiteOpenHelper's create step, then
 * answers day and month queries from it. Day queries pass their date through storedDate, which
 * turns the app's month 13 into the stored 2016 form before lookup. prepare_calalndar lays one
 * month's rows into a fixed 35-cell grid for the month view.
 */
package com.melreren.app;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnotia.getset.Calander_get_set;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The app's one database. It is built from the SQL asset the first time it is opened, whichever
 * call opens it first. Dates are "MM-dd-yyyy"; month 13 is December 2016.
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
	private static final String DB_NAME = "calendar.db";
	private static final String SQL_FILE = "calendar.sql";
	private Context context;

	public DataBaseHelper(Context context)
	{
		// Version 1 with an empty onUpgrade means the tables only ever come from onCreate.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			// One statement a line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SQL_FILE), "UTF-8"));
			String line;
			// Each non-blank line goes to execSQL on its own, so a statement split over several
			// lines would fail.
			while ((line = reader.readLine()) != null)
			{
				if (line.trim().length() != 0)
					db.execSQL(line);
			}
			reader.close();
		}
		catch (IOException e)
		{
			// An unchecked SQLException lets the read failure escape onCreate through
			// getWritableDatabase; createDataBase turns it back into an IOException.
			throw new SQLException("Could not read " + SQL_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * Makes sure the database exists and is filled; IOException when the SQL asset can't be read.
	 */
	public void createDataBase() throws IOException
	{
		try
		{
			getWritableDatabase();
		}
		catch (SQLException e)
		{
			throw new IOException(e);
		}
	}

	public void openDatabase()
	{
		getWritableDatabase();
	}

	public Cursor getData(String date)
	{
		return getWritableDatabase().rawQuery("select * from Calendar where Date = ?", new String[] { storedDate(date) });
	}

	public Cursor getPangacng(String date)
	{
		return getWritableDatabase().rawQuery("select * from Panchang where Date = ?", new String[] { storedDate(date) });
	}

	/**
	 * The column's text in the cursor's first row, or "" when there is no row.
	 */
	public static String GetColumnValue(Cursor cursor, String column)
	{
		if (cursor != null && cursor.moveToFirst())
			return cursor.getString(cursor.getColumnIndex(column));
		return "";
	}

	/**
	 * The 35 cells of Activity4's grid: 5 week columns by 7 weekday rows, Sunday first, so a day's
	 * cell is its weekday row times 5 plus its week column. A sixth-week day takes the empty
	 * first-week cell of its row. Empty cells have date_e "".
	 */
	public ArrayList<Calander_get_set> prepare_calalndar(int month)
	{
		ArrayList<Calander_get_set> cells = new ArrayList<Calander_get_set>();
		// Every cell starts empty and carries its own index, so positions that no day reaches stay
		// blank.
		for (int i = 0; i < 35; i++)
			cells.add(new Calander_get_set("", "", false, i, "", "", ""));
		Calendar first = Calendar.getInstance();
		// Calendar months start at 0, so month 3 sets March; month 13 is taken to December 2016
		// instead.
		if (month == 13)
			first.set(2016, Calendar.DECEMBER, 1);
		else
			first.set(2017, month - 1, 1);
		// Runs from 0 for Sunday to 6 for Saturday, and gives the number of weekday slots before
		// day 1.
		int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		Cursor cur = getWritableDatabase().rawQuery("select * from Calendar where mon = ?", new String[] { String.valueOf(month) });
		while (cur.moveToNext())
		{
			// Characters 3 and 4 of "MM-dd-yyyy" are the day, e.g. "07-30-2017" gives 30.
			int day = Integer.parseInt(cur.getString(cur.getColumnIndex("Date")).substring(3, 5));
			int slot = offset + day - 1;
			// July 2017 has offset 6: day 1 is slot 6, so row 6, column 0, cell 30. Day 30 is slot
			// 35, so row 0, column 5 % 5 = 0, cell 0. Day 31 is slot 36, so cell 5.
			int position = (slot % 7) * 5 + (slot / 7) % 5;
			cells.set(position, new Calander_get_set(cur.getString(cur.getColumnIndex("ddm")), String.valueOf(day),
					cur.getString(cur.getColumnIndex("CTithicolor")).equalsIgnoreCase("red"), position,
					cur.getString(cur.getColumnIndex("CTithi")), cur.getString(cur.getColumnIndex("Red_text")),
					cur.getString(cur.getColumnIndex("Blue_text"))));
		}
		cur.close();
		return cells;
	}

	static String storedDate(String date)
	{
		String[] s = date.split("-");
		// Only the month field is checked: "13-25-2017" becomes "12-25-2016", and any other date
		// is returned unchanged.
		if (s[0].contentEquals("13"))
			return "12-" + s[1] + "-2016";
		return date;
	}
}
