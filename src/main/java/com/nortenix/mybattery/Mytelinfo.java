/*
 * Shows the battery charge as a percentage and a list of estimated remaining times for several
 * kinds of phone use. onCreate registers a receiver for battery-change broadcasts, and onDestroy
 * unregisters it. On each broadcast the receiver turns level and scale into a whole percent and
 * refills three parallel lists with one entry per row. It then rebuilds the list adapter and
 * updates the percent text and progress bar.
 */
package com.nortenix.mybattery;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wooboo.adlib_android.WoobooAdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Mytelinfo extends ListActivity {
	private TelephonyManager telMgr;
	
	private ProgressBar myProgressBar2;
	/**
	 * Row labels; index i here, in value and in imageId always describes the same list row.
	 */
	private List<String> item = new ArrayList<String>();
	private List<String> value = new ArrayList<String>();
	private List<Integer> imageId = new ArrayList<Integer>();
	private int intLevel;
	private int intScale;
	private TextView textView1,textView2;
	private ProgressBar myProgressBar;
	WoobooAdView ad;
	BaseAdapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
 	/*激活其广告窗口*/
		ad = (WoobooAdView) findViewById(R.id.ad);		
		
		myProgressBar2 = (ProgressBar) this.findViewById(R.id.batProgressBar);
		myProgressBar2.setProgressDrawable(getResources()
	    .getDrawable(R.drawable.myprogress));
	
		textView1=(TextView)findViewById(R.id.bat_text);
		
		// The sticky battery intent makes the first update arrive soon after registration, so the
		// list fills without waiting for a charge change.
		registerReceiver(mBatInfoReceiver, 
	            new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		
	}
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate so the receiver does not outlive the activity.
		unregisterReceiver(mBatInfoReceiver);
		super.onDestroy();
	}
	



	 private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
	        @Override
	        public void onReceive(Context context, Intent intent) {
	            String action = intent.getAction();
	            if (Intent.ACTION_BATTERY_CHANGED.equals(action))
	            { 
	            	// Level and scale default to 0 and 100 when the extras are absent; a scale of
	            	// 0 in the intent would make the integer division below throw
	            	// ArithmeticException.
	            	intLevel=intent.getIntExtra("level", 0);
	            	intScale=intent.getIntExtra("scale", 100);
	            	// Integer division truncates, e.g. level 45 and scale 50 give 4500/50 = 90.
	            	int percent=intLevel*100/intScale;
	            	// Cleared before refilling because every broadcast rebuilds all six rows;
	            	// without this the rows would pile up.
	            	imageId.clear();
	        		item.clear();
	        		value.clear();
	        		imageId.add(R.drawable.phone1);
	        		item.add(getResources().getText(R.string.twogtime).toString());
	        		
	        		// Minutes are 4 per percent: at 90% that is 360, shown as hour 6 and minute 0,
	        		// padded to "6：00"; at 10% it is 40, shown as "00：40".
	        		if(4*percent>=60){
	        		int hour=(4*percent)/60;
	        		int minute=(4*percent)%60;
	        		if(minute<10){
	        			String tempminute="0"+minute;
	        			value.add(hour+"："+tempminute);
	        		}
	        		else
	        			value.add(hour+"："+minute);
	        		}
	        		else{
	        			int minute=(4*percent)%60;
	        			if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add("00"+"："+tempminute);
		        		}
		        		else
		        			value.add("00"+"："+minute);
	        		}
	        		imageId.add(R.drawable.tg);
	        		item.add(getResources().getText(R.string.threegtime).toString());
	        		// 2.5 minutes per percent, rounded: 90% gives 225 minutes, shown as "3：45".
	        		if(2.5*percent>=60){
	            		int time =(int)Math.round(2.5*percent);
	            		int hour=time/60;
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add(hour+"："+tempminute);
		        		}
		        		else
		        			value.add(hour+"："+minute);
	            	}
	            	else{	
	            		int time =(int)Math.round(2.5*percent);
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add("00"+"："+tempminute);
		        		}
		        		else
		        			value.add("00"+"："+minute);
	            	}
	        		imageId.add(R.drawable.video);
	        		item.add(getResources().getText(R.string.vediotime).toString());
	            	// 3.2 minutes per percent: 90% gives 288, i.e. "4：48".
	            	if(3.2*percent>60){
	            		int time =(int)Math.round(3.2*percent);
	            		int hour=time/60;
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add(hour+"："+tempminute);
		        		}
		        		else
		        			value.add(hour+"："+minute);
	            	}
	            	else{	
	            		int time =(int)Math.round(3.2*percent);
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add("00"+"："+tempminute);
		        		}
		        		else
		        			value.add("00"+"："+minute);
	            	}
	            	imageId.add(R.drawable.music);
	        		item.add(getResources().getText(R.string.musictime).toString());
	            	// 6.1 minutes per percent: 90% gives 549, i.e. "9：09" after zero-padding.
	            	if(6.1*percent>60){
	            		int time =(int)Math.round(6.1*percent);
	            		int hour=time/60;
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add(hour+"："+tempminute);
		        		}
		        		else
		        			value.add(hour+"："+minute);
	            	}
	            	else{	
	            		int time =(int)Math.round(6.1*percent);
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add("00"+"："+tempminute);
		        		}
		        		else
		        			value.add("00"+"："+minute);
	            	}
	            	imageId.add(R.drawable.surface);
	        		item.add(getResources().getText(R.string.webtime).toString());
	            	// 4.1 minutes per percent: 90% gives 369, i.e. "6：09".
	            	if(4.1*percent>60){
	            		int time =(int)Math.round(4.1*percent);
	            		int hour=time/60;
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add(hour+"："+tempminute);
		        		}
		        		else
		        			value.add(hour+"："+minute);
	            	}
	            	else{	
	            		int time =(int)Math.round(4.1*percent);
	            		int minute=time%60;
	            		if(minute<10){
		        			String tempminute="0"+minute;
		        			value.add("00"+"："+tempminute);
		        		}
		        		else
		        			value.add("00"+"："+minute);
	            	}
	            	imageId.add(R.drawable.feixing);
	        		item.add(getResources().getText(R.string.idletime).toString());
	        		// Unlike the other rows, the 4*percent figure is printed before ": 00" with no
	        		// split into hours and minutes, e.g. 90% yields "360: 00".
	        		value.add(4*percent+": 00");
	            	// Runs after all six rows are added, so the adapter sees the three lists with
	            	// equal lengths.
	            	listResume();
	                onBatteryInfoReceiver(intLevel,intScale);
	            }
	        }  
	    };
	    
	public void listResume(){
		

		// A new adapter is built over the same list objects on every broadcast and replaces the
		// previous one.
		adapter =new MyAdapter(this, item, value, imageId);
		adapter.notifyDataSetChanged();
		this.setListAdapter(adapter);
	}
	private String[] fileSize(long Byte){
		String sizes="";
		long size=Byte;
		if(Byte>=1024){
			sizes="KB";
			size=Byte/1024;
			if(size>=1024){
				sizes="MB";
				size=size/1024;
			}
		}
		DecimalFormat formatter=new DecimalFormat();
		formatter.setGroupingSize(6);
		return new String[]{formatter.format(size),sizes};
	}



	/**
	 * Recomputes the percent from the same level and scale as the receiver, so the text and bar
	 * agree with the list values.
	 */
	public void onBatteryInfoReceiver(int intLevel,int intScale){

		String batValue = 
			String.valueOf((intLevel*100)/intScale) + "%";
		textView1.setText(getResources().getText(R.string.batValue)+batValue);
		// Uses the truncated percent, e.g. 90 for level 45 of scale 50.
		myProgressBar2.setProgress((intLevel*100)/intScale);		
	}
}
