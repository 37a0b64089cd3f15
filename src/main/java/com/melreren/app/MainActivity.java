/*
 * Builds the main screen: a tab bar of five group activities plus a right-edge slide menu, and
 * publishes static state those groups share. onCreate sets backStacks and context before adding
 * tabs, because adding the first tab makes it current and starts its group activity, whose
 * onCreate pushes onto backStacks. The first position holds Activity4Group when firstCall is set
 * and FirstGroupActivity otherwise. Menu picks store the position in slideSelected, set fromSlide
 * and land on tab 4. Opening the drawer hides the tab bar and content, and closing it shows them
 * again.
 */
package com.melreren.app;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.telnotia.sliding.NavDrawerItem;
import com.telnotia.sliding.NavDrawerListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

@SuppressLint({ "SimpleDateFormat", "SetJavaScriptEnabled", "NewApi" })
public class MainActivity extends TabActivity
{
	public static TabWidget tabWidget;
	protected static final String TAG=null ;
	public static int monthTitalSize=26;
	TabHost.TabSpec tab1,tab2,tab3,tab4,tab5,tab6;
	public TabHost tabhost ;
	public static DrawerLayout mDrawerLayout;
    ImageView imgHamburger,imgBanner;
	private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
 
    // Static handle to the running instance; Activity4Group and FirstGroupActivity cast it to
    // TabActivity to switch tabs, so it must be assigned before the first tab is added.
    public static Context context;
	public static Typeface font,fontMonth;
	// A stack of Integer tab indexes shared by the group activities, where 6 marks the first
	// group and maps to tab 0. It is recreated in onCreate, so history is lost whenever this
	// activity is recreated.
	public static Stack<Integer> backStacks;
	// displayView sets it true and this class never clears it.
	public static boolean fromSlide=false;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	public static boolean moreTabOpen=false;
	public FrameLayout frameTab;
	public static int slideSelected=0;
	// True until the first onCreate in a process adds tab6. The exit dialogs and the drawer back
	// path set it true again, so the next onCreate starts on Activity4Group.
	public static boolean firstCall=true;
	public static List<Integer> menuArr=new ArrayList<Integer>();
	public static ArrayList<NavDrawerItem> navDrawerItems;
	public static NavDrawerListAdapter adapter;
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		// Created before addTab below starts the first group activity, which pushes its base
		// entries onto it.
		backStacks= new Stack<Integer>();
		font = Typeface.createFromAsset(getAssets(),"font/4cgandhi.ttf");
		fontMonth= Typeface.createFromAsset(getAssets(), "font/month.otf");
		// Initialize the tabhost
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		// Creating tab menu.
		tab1 = tabhost.newTabSpec("FirstTab");
		tab2 = tabhost.newTabSpec("SecondTab");
		tab3 = tabhost.newTabSpec("Thirdtab");
		tab4 = tabhost.newTabSpec("ForthTab");
		tab5 = tabhost.newTabSpec("Fivthtab");
		tab6 = tabhost.newTabSpec("sixthTab");
		tabWidget=tabhost.getTabWidget();
		
		context=this;
		
		frameTab = tabhost.getTabContentView();
		// Setting Tab 1 Title icon and function
		tab1.setIndicator("",getResources().getDrawable(R.drawable.tab1));
		ComponentName oneActivity = new ComponentName("com.melreren.app", "com.melreren.app.FirstGroupActivity");
		Intent i1 = new Intent().setComponent(oneActivity);
		i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    tab1.setContent(i1);
	  //Setting Tab 2 Title icon and function
		tab2.setIndicator("",getResources().getDrawable(R.drawable.tab2));	
	    tab2.setContent(new Intent(this,SecoundGroupActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	    // Setting Tab 3 Title icon and function	    
		tab3.setIndicator("",getResources().getDrawable(R.drawable.tab3));	    
	    tab3.setContent(new Intent(this,ThirdGroupActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	    // Setting Tab 4 Title icon and function
	    tab4.setIndicator("",getResources().getDrawable(R.drawable.tab4));	    
	    tab4.setContent(new Intent(this,RemindarGroupActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	    // Setting Tab 5 Title icon and function
	    tab5.setIndicator("",getResources().getDrawable(R.drawable.tab5));	    
	    tab5.setContent(new Intent(this,MoreGroupActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	    tab6.setIndicator("",getResources().getDrawable(R.drawable.tab1));	    
			ComponentName oneMoreActivity = new ComponentName("com.melreren.app", "com.melreren.app.Activity4Group");
			Intent i6=new Intent().setComponent(oneMoreActivity);
		    tab6.setContent(i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		    // Only one of tab6 and tab1 is added, so the first position is either Activity4Group
		    // or FirstGroupActivity; both use the tab1 icon.
		    if(firstCall)
			   {
				firstCall=false;
				tabhost.addTab(tab6);
			   }
			else
				tabhost.addTab(tab1);
		    tabhost.addTab(tab2);
		    tabhost.addTab(tab3);
		    tabhost.addTab(tab4);
		    tabhost.addTab(tab5);
	    
	    // The loop below replaces this color with the mycolor background on any tab view that has
	    // a title TextView.
	    tabhost.getTabWidget().getChildAt(0).setBackgroundColor(Color.BLUE);
	    // Tapping the first tab view rebuilds the bar with tab6 at position 0, so it returns to
	    // Activity4Group even when tab1 was the one added at startup.
	    tabWidget.getChildAt(0).setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
            	Log.d(TAG, "1"+tabhost.getCurrentTabTag());
               //to access current tab
            	tabhost.clearAllTabs();				   			   
			  	   tabhost.addTab(tab6);
	  		   
                   tabhost.addTab(tab2);
                   tabhost.addTab(tab3);
                   tabhost.addTab(tab4);
                   tabhost.addTab(tab5);
				
				for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
				{
					View v1=tabhost.getTabWidget().getChildAt(i); 
					TextView tv = (TextView) v1.findViewById(android.R.id.title); 
					if(tv == null)
					continue; 
					v1.setBackgroundResource(R.drawable.mycolor);
				}
            }
         });
	    
	    for(int i=0;i<tabWidget.getChildCount();i++)
		{
			View v=tabWidget.getChildAt(i); 
			TextView tv = (TextView) v.findViewById(android.R.id.title); 
			if(tv == null) 
			continue; 
			v.setBackgroundResource(R.drawable.mycolor);
		}
	    
	    // Each tab view gets a TabOnTouchListener, so a tap on the already selected tab is handled
	    // there.
	    int numberOfTabs = tabhost.getTabWidget().getChildCount();
	    for(int i=0;i<numberOfTabs ; i++){
	        View currentTab = tabhost.getTabWidget().getChildAt(i);
	        currentTab.setOnTouchListener(new TabOnTouchListener());
	    }
	      
	    imgBanner =(ImageView) findViewById(R.id.img_banner);
	    imgHamburger =(ImageView) findViewById(R.id.img_hamburger);
	    
        mTitle = mDrawerTitle = getTitle();
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
		
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[0]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[1]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[2]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[3]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[4]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[5]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[6]));
		// menuArr holds the Slide ids of these seven items, as Activity4's menu button fills it.
		menuArr.clear();
		for(int i=1;i<=7;i++)
			menuArr.add(i);
		navMenuIcons.recycle();
		adapter = new NavDrawerListAdapter(getApplicationContext(),navDrawerItems);
		mDrawerList.setAdapter(adapter);
		
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,R.drawable.ic_launcher,
                R.string.app_name,
                R.string.app_name)
		{
			public void onDrawerClosed(View view) {
                invalidateOptionsMenu();        
                tabWidget.setVisibility(View.VISIBLE);	                
                frameTab.setVisibility(View.VISIBLE);
            }
 
            // Hiding both the tab bar and the tab content while the drawer is open leaves only the
            // menu list on screen.
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
                tabWidget.setVisibility(View.GONE);	                
            	frameTab.setVisibility(View.GONE);
            } 
		};
		
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// Locked closed, the drawer cannot be swiped open; imgHamburger opens and closes it in
		// code, which the lock does not block.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		imgHamburger.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
				{
					mDrawerLayout.closeDrawers();
				}
				else
				{
					mDrawerLayout.openDrawer(Gravity.RIGHT);
				}				
			}
		});	    
	} // end of oncreate
	
	private class SlideMenuClickListener implements ListView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{			
			// displayView ignores its argument, so slideSelected is where the chosen position is
			// kept; for example, picking the third item stores 2 and shows tab 4.
			slideSelected=position;
			displayView(position);
		}

	}
	
	private void displayView(int position)
	{
		 fromSlide=true;
		 	TabActivity tab= (TabActivity) context;
			   // TabHost ignores setCurrentTab for the index already shown, so when tab 4 is
			   // current the code hops to tab 3 and back to force a real switch.
			   if(tab.getTabHost().getCurrentTab()==4)
			   {
				   tab.getTabHost().setCurrentTab(3);
				   tab.getTabHost().setCurrentTab(4);
			   }
			   else
			   {
				   tab.getTabHost().setCurrentTab(4);				   
			   }
	        if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
	        {
	        	mDrawerLayout.closeDrawers();
	        }
	}
	
	@Override
	public void setTitle(CharSequence title)
	{
		 // Only records the title; skipping super leaves the window title unchanged.
		 mTitle = title;    
	}
 
    @Override
    protected void onPostCreate(Bundle savedInstanceState){
        super.onPostCreate(savedInstanceState);// Sync the toggle state after onRestoreInstanceState has occurred.    
        mDrawerToggle.syncState();
    }
 
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);// Pass any configuration change to the drawer toggls    
    }
    @Override
	public void onBackPressed()
	{
    	super.onBackPressed();	
    	try
		{
    		// With the drawer open, back closes it and relaunches MainActivity with CLEAR_TOP.
    		// firstCall makes the new instance start on Activity4Group, and its onCreate creates a
    		// new, empty backStacks.
    		if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
    		{
				mDrawerLayout.closeDrawers();
				firstCall=true;
				Intent i= new Intent(getApplicationContext(), MainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
    		}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private class TabOnTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v , MotionEvent event) {
		// Only the finger-up event is checked, and returning false for other events leaves the tab
		// view's own handling in place.
		if(event.getAction() == MotionEvent.ACTION_UP){

		String currentSelectedTag = getTabHost().getCurrentTabTag();

		String currentTag = (String) v.getTag();
		Log.d(this.getClass().getSimpleName(), "currentSelectedTag: " + currentSelectedTag + " currentTag: " + currentTag);
		// equalsIgnoreCase returns false for a null tag, so untagged views fall through and return
		// false; a non-String tag makes the cast above throw ClassCastException.
		if(currentSelectedTag.equalsIgnoreCase(currentTag)){
		// re-select the already active tab and consume the touch
		getTabHost().setCurrentTabByTag(currentTag);
		return true;
		}

		}
		return false;
		}

		}
	
}
