/*
 * Holds one calendar cell's values, set only in the constructor and read through getters.
 * Month_adapter reads date_e, the three heading strings and color_b_r.
 */
package com.telnotia.getset;

public class Calander_get_set {
    String date_w;
    /**
     * Month_adapter shows date_e twice and compares it with contentEquals against the selected
     * date string, so its text must match that string exactly.
     */
    String date_e;
    String date_head1,date_head_red,date_head_blue;
    /**
     * When true, Month_adapter forces the date colour to red, whatever the cell's position.
     */
    boolean color_b_r;
    int position;

    /**
     * Parameter names differ from fields: blue_red goes to color_b_r, head1 to date_head1, red to
     * date_head_red, blue to date_head_blue.
     */
    public Calander_get_set(String date_w, String date_e,boolean blue_red, int position,String head1,String red,String blue) {
        super();
        this.date_w = date_w;
        this.date_e = date_e;
        this.color_b_r = blue_red;
        this.position = position;
        this.date_head1=head1;
        this.date_head_red=red;
        this.date_head_blue=blue;
    }
    public String get_date_w() {
        return date_w;
    }
    public String get_date_e() {
        return date_e;
    }
    public boolean get_color_b_r() {
        return color_b_r;
    }

    public int get_position() {
        return position;
    }

    public String get_date_head1() {
        return date_head1;
    }
    public String get_date_red() {
        return date_head_red;
    }
    public String get_date_blue() {
        return date_head_blue;
    }
}
