/*
 * Keeps app-wide strings that activities share by casting getApplicationContext() to this class,
 * plus a month-length table. Each value lives as long as the process and starts as null. The month
 * helpers parse the stored month string or an int and look it up in dayOfMonth.
 */
package com.melreren.app;

import android.app.Application;

public class GlobalVariable extends Application
{
	private String date;	
	/**
	 * Twelve month lengths plus a thirteenth entry of 31, so month 13 is valid; February is always
	 * 28.
	 */
	private String[] dayOfMonth={"31","28","31","30","31","30","31","31","30","31","30","31","31"};
	public String getdate()
	{
		return this.date;
	}
	public void setdate(String adate)
	{
		this.date=adate;
	}

	public void setcurrentDay(String currentDay)
	{
		this.currentDay=currentDay;
	}
	
	public String getcureentDay()
	{
		return this.currentDay;
	}

	private String currentDay;
	public String getUserMonth()
	{
		return this.userMonth;
	}

	/**
	 * Writes the same userMonth field as setUserMonth, and getUserMonthSingleDay reads it too, so
	 * the two names are one value.
	 */
	public void setUserMonthSingleDay(String amonth)
	{
		this.userMonth=amonth;
	}

	public String getUserMonthSingleDay()
	{
		return this.userMonth;
	}
	
	private String userMonth;
	public void setUserMonth(String amonth)
	{
		this.userMonth=amonth;
	}

	private String query;
	public void setQuery(String str)
	{this.query=str;}
	public String getQuery()
	{return this.query;}
	
	private String Sall;
	public String getSall() {
		return Sall;
	}

	public void setSall(String sall) {
		Sall = sall;
	}
	private String Shindu;
	public String getShindu() {
		return Shindu;
	}

	public void setShindu(String shindu) {
		Shindu = shindu;
	}
	private String Smuslim;
	public String getSmuslim() {
		return Smuslim;
	}

	public void setSmuslim(String smuslim) {
		Smuslim = smuslim;
	}
	private String Sjain;
	public String getSjain() {
		return Sjain;
	}

	public void setSjain(String sjain) {
		Sjain = sjain;
	}
	private String AlertText;
	public String getAlertText() {
		return AlertText;
	}

	public void setAlertText(String alertText) {
		AlertText = alertText;
	}
	private String tithilable;
	public String getTithilable() {
		return tithilable;
	}

	public void setTithilable(String tithilable) {
		this.tithilable = tithilable;
	}
	
	/**
	 * Parses userMonth as a month number, so "2" gives index 1 and returns 28. Null or non-numeric
	 * text throws NumberFormatException, and values outside 1 to 13 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getMonthDay()
	{
		return Integer.parseInt(dayOfMonth[Integer.parseInt(getUserMonthSingleDay())-1]);
	}
	
	public int getMonthDay(int month)
	{
		// Month 0 is read as month 1: getMonthDay(0) and getMonthDay(1) both give 31, and
		// getMonthDay(12) gives 31 from index 11; below 0 or above 13 throws
		// ArrayIndexOutOfBoundsException.
		if(month==0)
		{
			return Integer.parseInt(dayOfMonth[0]);
		}
		else
		{
			return Integer.parseInt(dayOfMonth[month-1]);
		}
	}
}
