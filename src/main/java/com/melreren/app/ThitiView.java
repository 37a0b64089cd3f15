/*
 * Offers a screen of buttons, each picking a search over the Calendar table. A click stores a
 * label and an SQL query in the application-wide GlobalVariable, then asks the parent
 * AnimatedActivity to show Tithi as the child "Fivthtab", and Tithi reads both back in its
 * onCreate. Because the hand-off goes only through that shared object, the setters must run before
 * startChildActivity. Other controls open MonthGrid in the same container or finish this child,
 * and the system back key leaves for MainActivity.
 */
package com.melreren.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ThitiView extends Activity {

	/**
	 * Application object cast in onCreate; it carries the label and query that Tithi reads when it
	 * is created.
	 */
	GlobalVariable global;
    Intent intent;
    /**
     * Hosting group activity taken from getParent(), so this screen only works when started inside
     * an AnimatedActivity container.
     */
    AnimatedActivity pActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thiti_view);

		global = (GlobalVariable) getApplicationContext();
        // Raises the static flag on Setting whenever this screen is created; nothing here clears
        // it again.
        Setting.openSettingView=true;
		pActivity = (AnimatedActivity) this.getParent();
		// Built once for Tithi and handed to the parent by the search buttons; the month-grid and
		// back listeners below assign a new intent to this same field.
		intent = new Intent(ThitiView.this, Tithi.class);
		
		TextView txtMon = (TextView) findViewById(R.id.txt_month);
		TextView txtMonthDetail = (TextView)findViewById(R.id.txt_month_detail);
		Button imgPre = (Button) findViewById(R.id.imgbt_prev);
		Button imgNext = (Button) findViewById(R.id.imgbt_next);
        // Hides the month caption, its detail line, the arrows and the title bar that the inflated
        // layout contains.
        txtMonthDetail.setVisibility(View.GONE);
        txtMon.setVisibility(View.GONE);
        imgPre.setVisibility(View.GONE);
        imgNext.setVisibility(View.GONE);
        LinearLayout lnr_title=(LinearLayout)findViewById(R.id.lnr_hamburger);
        lnr_title.setVisibility(View.GONE);
        
		Button but1 =(Button)findViewById(R.id.buGuru);
        but1.setOnClickListener(new View.OnClickListener()
          {
          public void onClick(View v)
          {
           global.setTithilable("\u00a6fb\u00f7Y\u00b4fb\u00bf\u00b9ff\u00b8f\u00c8\u00b0f");  // to set tithi lable
			// In SQLite LIKE a doubled % matches any run of characters just as a single one does,
			// so a row matches when the text appears anywhere in Ctithi, Red_text or Blue_text.
			global.setQuery("select * from Calendar where (Ctithi like '%%\u00a6fb\u00f7Y\u00b4fb\u00bf\u00b9ff\u00b8f\u00c8\u00b0f%%') or (Red_text like '%%\u00a6fb\u00f7Y\u00b4fb\u00bf\u00b9ff\u00b8f\u00c8\u00b0f%%') or (Blue_text like '%%\u00a6fb\u00f7Y\u00b4fb\u00bf\u00b9ff\u00b8f\u00c8\u00b0f%%')");
			pActivity.startChildActivity
					("Fivthtab", intent);
          }
          });
      
        Button but2 =(Button)findViewById(R.id.BuSankhati);
        but2.setOnClickListener(new View.OnClickListener()
          {
          public void onClick(View v)
          {
           global.setTithilable("\u00c0faIY\u00e1Xe");
			// A pattern that finds the text followed by a space is already covered by one without
			// the space, so these six conditions select the same rows as searching for the bare
			// text in the three columns.
			global.setQuery("select * from Calendar where (Ctithi like '%%\u00c0faIY\u00e1%%') or (Red_text like '%%\u00c0faIY\u00e1%%') or (Blue_text like '%%\u00c0faIY\u00e1 %%') or (Ctithi like '%%\u00c0faIY\u00e1%%') or (Red_text like '%%\u00c0faIY\u00e1 %%') or (Blue_text like '%%\u00c0faIY\u00e1%%')");
			pActivity
					.startChildActivity("Fivthtab", intent);
          }
          });
           
        Button but3 =(Button)findViewById(R.id.ButEkadshi);
        but3.setOnClickListener(new View.OnClickListener()
          {
          public void onClick(View v)
          {
           global.setTithilable("EIYfQVfe");
			global.setQuery("select * from Calendar where (Ctithi like '%%EIYfQVfe%%') or (Red_text like '%%EIYfQVfe%%') or (Blue_text like '%%EIYfQVfe%%')");
			pActivity
					.startChildActivity("Fivthtab", intent);
          }
          });
                      
                      
        Button but4 =(Button)findViewById(R.id.ButPornima);
        but4.setOnClickListener(new View.OnClickListener()
          {
          public void onClick(View v)
          {
           global.setTithilable("\u00b4f\u00fcd\u00aff\u00ca\u00b8ff");
			global.setQuery("select * from Calendar where (Ctithi like '%%\u00b4f\u00fcd\u00aff\u00ca\u00b8ff%%') or (Red_text like '%%\u00b4f\u00fcd\u00aff\u00ca\u00b8ff%%') or (Blue_text like '%%\u00b4f\u00fcd\u00aff\u00ca\u00b8ff%%') ");
			pActivity
					.startChildActivity("Fivthtab", intent);
          }
          });
                             
                             
                   
        Button but5 =(Button)findViewById(R.id.ButAmavasya);
        but5.setOnClickListener(new View.OnClickListener()
          {
          public void onClick(View v)
          {
           global.setTithilable("A\u00b8ff\u00bdf\u00c0\u00b9ff");
			global.setQuery("select * from Calendar where (Ctithi like '%%A\u00b8ff\u00bdf\u00c0\u00b9ff%%') or (Red_text like '%%A\u00b8ff\u00bdf\u00c0\u00b9ff%%') or (Blue_text like '%%A\u00b8ff\u00bdf\u00c0\u00b9ff%%')");
			pActivity
					.startChildActivity("Fivthtab", intent);
          }
          }); 
     
        Button but6 =(Button)findViewById(R.id.ButFestival);
        but6.setOnClickListener(new View.OnClickListener()
          {
          public void onClick(View v)
          {
           // Later matching conditions overwrite earlier queries, so pair filters win over single
           // ones, and the block for all three religions wins over the pairs.
           global.setTithilable("\u00c0f\u00aff"); 
            
           // Selects every row whose Festival is neither '1' nor empty when getSall returns null
           // or "yes"; the religion checks that follow may replace this query.
           if ((global.getSall())== null || (global.getSall())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and Festival != ''");
			}
           
          
            // The religion queries exclude only Festival '1' and drop the empty-Festival test, so
            // rows with an empty Festival and a matching Religion are listed too.
            if ((global.getShindu())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and Religion='Hindu'");
			}
            if ((global.getSmuslim())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and Religion='Muslim'");
        	}
            if ((global.getSjain())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and Religion='Jain'");
			}
			
			
			// For example, with Hindu and Jain set to "yes" and Muslim not, the query is written
			// three times: Hindu, then Jain, then the Hindu-or-Jain pair, and that pair is what
			// Tithi receives.
			if ((global.getShindu())== "yes"  &&  (global.getSmuslim())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and (Religion='Muslim' or Religion='Hindu')");
			}
			
			if ((global.getShindu())== "yes"  &&  (global.getSjain())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and (Religion='Jain' or Religion='Hindu')");
			}
			
			if ((global.getSjain())== "yes"  &&  (global.getSmuslim())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and (Religion='Muslim' or Religion='Jain')");
			}
			
			if ((global.getShindu())== "yes"  &&  (global.getSmuslim())== "yes"  &&  (global.getSjain())== "yes"){
				global.setQuery("SELECT * FROM Calendar WHERE  Festival != '1' and (Religion='Muslim' or Religion='Hindu' or Religion='Jain')");
			}
			
			// If no condition above matched, no query is written and Tithi runs whatever query
			// GlobalVariable held from before.
			pActivity
					.startChildActivity("Fivthtab",intent);
          }
          });
          
         
         
         
         
         
         //to return to month grid
         Button but8 =(Button)findViewById(R.id.button1gotomonthgrid);
        but8.setOnClickListener(new View.OnClickListener()
          {
          public void onClick(View v)
          {
        	  
             // Replaces the shared intent and shows MonthGrid under the "firsttab" id in the same
             // container instead of Tithi.
             intent = new Intent(ThitiView.this, MonthGrid.class);
             pActivity.startChildActivity("firsttab",intent);
        	  
          }
          });  
         
         
         
         //back link
         TextView back = (TextView)findViewById(R.id.textView1goback1more);
         
        		 
        		 back.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                    	 intent = new Intent(ThitiView.this, ThitiView.class);
                    	 pActivity.finishChildActivity(intent);
                     }
        });    
	}
	@Override
	public void onBackPressed() {
		// The system back key leaves the container flow: it starts MainActivity as a new activity
		// and finishes this one.
		Intent intent = new Intent(ThitiView.this,MainActivity.class);
		startActivity(intent);
		finish();
	}
}
