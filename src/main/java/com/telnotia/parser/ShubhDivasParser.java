/*
 * Pairs two strings fixed at construction; ReminderAdapter shows city as title and time as note.
 */
package com.telnotia.parser;

public class ShubhDivasParser {
	private String city;
	private String time;
	public ShubhDivasParser(String city,String time) {		
		this.city=city;
		this.time=time;
	}
	public String getTime(){
		return time;
	}
	public String getCity(){
		return city;
	}
}
