/*
 * Holds fourteen strings describing one day. Each is set once by the constructor and returned by
 * its matching getter, and there are no setters. The class does no parsing or checking, so it
 * returns any null or malformed value exactly as it was passed in.
 */
package com.telnotia.parser;

public class panchang {	
	
	/**
	 * The fields are package-private, so other classes in com.telnotia.parser can read or change
	 * them without the getters.
	 */
	String txtDayDate;
    String txtDayName;
    String txtTithi;
    String txtTithiParyat;
    String txtNakshatra;
    String txtNakshatraParyat;
    String txtYog;
    String txtYogParyat;
    String txtKaran;
    String txtKaranParyat;
    String txtChandraRashi;
    String txtSunRise;
    String txtSunSet;
    String txtDinank;
    
    /**
     * Arguments map to fields strictly by position. Because all fourteen are String, a swapped
     * pair such as sunset before sunrise compiles silently. Some parameter names differ from their
     * fields: chantra fills txtChandraRashi and karanParyay fills txtKaranParyat.
     */
    public panchang(String date,String day,String tithi,String tithiParyat,String nakshtra,String nakshtraParyat,String yog,String yogParyat,String karan,String karanParyay,String chantra,String sunrise,String sunset,String dinank) {
		this.txtDayDate=date;
		this.txtDayName=day;
		this.txtTithi=tithi;
		this.txtTithiParyat=tithiParyat;
		this.txtNakshatra=nakshtra;
		this.txtNakshatraParyat=nakshtraParyat;
		this.txtYog=yog;
		this.txtYogParyat=yogParyat;
		this.txtKaran=karan;
		this.txtKaranParyat=karanParyay;
		this.txtChandraRashi=chantra;
		this.txtSunRise=sunrise;
		this.txtSunSet=sunset;
		this.txtDinank=dinank;
	}
	public String getTxtDayDate() {
		return txtDayDate;
	}
	public String getTxtDayName(){
		return txtDayName;
	}
	public String getTxtTithi() {
		return txtTithi;
	}
	public String getTxtTithiParyat() {
		return txtTithiParyat;
	}
	public String getTxtNakshatra() {
		return txtNakshatra;
	}
	public String getTxtNakshatraParyat() {
		return txtNakshatraParyat;
	}
	public String getTxtYog() {
		return txtYog;
	}
	public String getTxtYogParyat(){
		return txtYogParyat;
	}
	public String getTxtKaran(){
		return txtKaran;
	}
	public String getTxtKaranParyat(){
		return txtKaranParyat;
	}
	public String getTxtChandraRashi(){
		return txtChandraRashi;
	}
	public String getTxtSunRise(){
		return txtSunRise;
	}
	public String getTxtSunSet(){
		return txtSunSet;
	}
	public String getTxtDinank(){
		return txtDinank;
	}
}
