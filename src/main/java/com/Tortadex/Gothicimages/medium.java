package com.Tortadex.Gothicimages;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Screen listing eight linked entries. Every label and link id is read from the "montana"
 * preferences, so a missing key shows or uses the empty string.
 */
public class medium extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lands);
     
        // The dhevan button only closes this screen.
        final Button button1 = (Button) findViewById(R.id.dhevan);
button1.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		finish();
	}
});
        
orchestra = getSharedPreferences("montana", 0);
        
        
        // washing is the default for every lookup below, so an absent key gives "" rather than
        // null and the setText calls and string concatenations never see null.
        washing = "";
        
        
        orchestra = getSharedPreferences("montana", 0);
		
		// These cached values are read later: hague and activate are URI prefixes in institute,
		// planets is the preferred package, fraternity is passed to the AdManager checks and janice
		// is the share MIME type.
		sean = orchestra.getString("cultured", washing);
		fraternity = orchestra.getString("explosive", washing);
		hague = orchestra.getString("ruling", washing);
		activate = orchestra.getString("tended", washing);
		heating = orchestra.getString("alfa", washing);
		libs = orchestra.getString("olympia", washing);
		planets = orchestra.getString("suggesting", washing);
		
		janice = orchestra.getString("sterile", washing);
	
		assuming = orchestra.getString("charger", washing);
        
     
		//save some of strings to shared Preferences
		SharedPreferences.Editor authority;
		// Writes "cultured" into "moisture". olive.onResume reads this key back and compares it
		// with its own stored values to decide whether to stay open.
		authority = getSharedPreferences("montana", 0).edit();
		authority.putString("moisture",  sean);
		authority.apply();
		
		final TextView textViewToChange = (TextView) findViewById(R.id.mechanisms);
		textViewToChange.setText( orchestra.getString("hama", washing));

		final TextView tvchange = (TextView) findViewById(R.id.checking);
		tvchange.setText( orchestra.getString("admit", washing));

      //app image
        final ImageView imageview1 = (ImageView) findViewById(R.id.gaussian);
        // All eight caption views show the same "fridge" text; only the key holding each image's
        // link id differs.
        final TextView tvchange2 = (TextView) findViewById(R.id.ship);
		tvchange2.setText( orchestra.getString("fridge", washing));
		imageview1.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	// The id is read at click time, so a value stored after onCreate is still picked
	        	// up.
	        	String APP_ID = orchestra.getString("raghuram", washing);
	        	institute(medium.this, APP_ID);
	        }
	});

        // 2
        
      
        final TextView textViewToChange0 = (TextView) findViewById(R.id.exemption);
		textViewToChange0.setText( orchestra.getString("monks", washing));
		// app image
        final ImageView imageview12 = (ImageView) findViewById(R.id.artist);
        final TextView tvchange22 = (TextView) findViewById(R.id.ridiculous);
        tvchange22.setText( orchestra.getString("fridge", washing));
		imageview12.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = orchestra.getString("workout", washing);
	        	institute(medium.this, APP_ID);
	        }
	});
        // 3       
        final TextView textViewToChange1 = (TextView) findViewById(R.id.toledo);
		textViewToChange1.setText( orchestra.getString("linked", washing));
		
		// app image
        final ImageView imageview13 = (ImageView) findViewById(R.id.ezekiel);
        final TextView tvchange233 = (TextView) findViewById(R.id.falling);
        tvchange233.setText( orchestra.getString("fridge", washing));
		imageview13.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = orchestra.getString("marcia", washing);
	        	institute(medium.this, APP_ID);
	        }
	});
        
        //4
		final TextView textViewToChange3 = (TextView) findViewById(R.id.sanwariya);
		textViewToChange3.setText( orchestra.getString("irvine", washing));
		
		// app image
        final ImageView ima = (ImageView) findViewById(R.id.rankings);
        final TextView tvchanged = (TextView) findViewById(R.id.altered);
        tvchanged.setText( orchestra.getString("fridge", washing));
		ima.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = orchestra.getString("vir", washing);
	        	institute(medium.this, APP_ID);
	        }
	});
   //5      
		final TextView textViewToChange2 = (TextView) findViewById(R.id.liter);
		textViewToChange2.setText( orchestra.getString("sewer", washing));
		
		// app image
        final ImageView imageview15 = (ImageView) findViewById(R.id.warnings);
        final TextView tvchange235 = (TextView) findViewById(R.id.oasis);
        tvchange235.setText(orchestra.getString("fridge", washing));
		imageview15.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	       String APP_ID = orchestra.getString("limit", washing);
	        	institute(medium.this, APP_ID);
	        }
	});
        
        //6       
		final TextView textViewToChange4 = (TextView) findViewById(R.id.blogger);
		textViewToChange4.setText( orchestra.getString("repairing", washing));
		
		// app image
        final ImageView image6 = (ImageView) findViewById(R.id.darwin);
        final TextView change6 = (TextView) findViewById(R.id.coconut);
        change6.setText( orchestra.getString("fridge", washing));
		image6.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = orchestra.getString("seller", washing);
	        	institute(medium.this, APP_ID);
	        }
	});
		//7
		final TextView textViewToChange5 = (TextView) findViewById(R.id.rafat);
		textViewToChange5.setText( orchestra.getString("prahlad", washing));
		
		// app image
        final ImageView image7 = (ImageView) findViewById(R.id.kodak);
        final TextView change7 = (TextView) findViewById(R.id.rocker);
        change7.setText( orchestra.getString("fridge", washing));
		image7.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = orchestra.getString("auction", washing);
	        	institute(medium.this, APP_ID);
	        }
	});
		// 8
		final TextView textViewToChange6 = (TextView) findViewById(R.id.spherical);
		textViewToChange6.setText( orchestra.getString("cases", washing));
		
		
		// app image
        final ImageView image8 = (ImageView) findViewById(R.id.abhirath);
        final TextView change8 = (TextView) findViewById(R.id.features);
        change8.setText( orchestra.getString("fridge", washing));
		image8.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = orchestra.getString("tapan", washing);
	        	institute(medium.this, APP_ID);	        
	        	}
	});
	
		
	

	RelativeLayout rlmainLL = (RelativeLayout) findViewById(R.id.mainLL);  
	rlmainLL.setBackgroundColor(Color.rgb(0x00, 0x00, 0x00));
	/*  -This code can set the background colour the main layout  */

	Gson gson = new Gson(); 
	String json = orchestra.getString("sunglasses", "");
	// Precondition: "sunglasses" must already hold a serialized tapping object. Gson returns null
	// for an empty string, and obj is dereferenced next.
	tapping obj = gson.fromJson(json, tapping.class);
	
	// timor splits its argument, so a null field is replaced by "", which yields a timor with
	// every limit 0.
	if(obj.disputes41 == null)
		obj.disputes41 = "";
	
	AdManager.init(this);
	
	timor entry = new timor(obj.disputes41);
	
			// All three gates must hold: both AdManager counts for fraternity are below the parsed
			// limits, and "thick" is still 0. With an all-zero timor the block runs only if both
			// counts are negative.
			if(AdManager.getShownCount(this,fraternity) < entry.maxShown &&
					AdManager.getClickCount(this,fraternity) < entry.maxClicks &&
					orchestra.getLong("thick", 0)<1)
			{
	// "chintya" defaults to false, so nothing below runs until it has been stored as true.
	if(orchestra.getBoolean("chintya", false) &&
			AdManager.shouldShowAd(this, fraternity, entry.firstShow,entry.afterEvery, entry.maxPerDay))
	{	
		
		AdManager.setAdType(entry.adType);
	
		AdManager.loadAd(entry.appId,this, entry.interval,fraternity);				
		
	}
			}
    }
    
    /*  open your app ------------------    */
public void institute(Context context, String APP_ID)
    {
    // First tries hague+APP_ID. If an activity from package planets handles it, that activity is
    // launched explicitly; otherwise activate+APP_ID goes to any handler.
    final Intent ourintent = new Intent("android.intent.action.VIEW", Uri.parse(hague+APP_ID));
    boolean ourflag = false;
    final PackageManager ourpm = context.getPackageManager();
    // Flags 0 lists every matching activity; only the first one whose package equals planets is
    // used.
    final List<ResolveInfo> ourapps = ourpm.queryIntentActivities(ourintent, 0);
    for (final ResolveInfo anapp : ourapps)
    {
    if (anapp.activityInfo.applicationInfo.packageName.equals(planets))
    { 
    final ComponentName ourcomp = new ComponentName(anapp.activityInfo.applicationInfo.packageName,
    anapp.activityInfo.name);
    // NEW_TASK starts the target in its own task. RESET_TASK_IF_NEEDED and CLEAR_TOP bring an
    // existing instance forward instead of stacking another.
    ourintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ourintent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    ourintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ourintent.setComponent(ourcomp);
    context.startActivity(ourintent);
    ourflag = true;
    break;
    }
    }
    if (!ourflag)
    {
    	// Throws ActivityNotFoundException when nothing handles the URI. Callers that must survive
    	// this catch it, as olive.saaras does.
    	context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(activate+APP_ID)));
    }
   
    }

	 
public void exits(View view) {
       finish();
   }

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.newsfeed, menu);
    return super.onCreateOptionsMenu(menu);
}


String fraternity;
String libs;


SharedPreferences orchestra;
SharedPreferences.Editor authority;
String planets;
String washing;
String activate;
String heating;
String sean;
String hague;
String  janice;

String assuming;
    

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    int id = item.getItemId();
    
    //noinspection SimplifiableIfStatement
    if (id == R.id.action_share) {
    	Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The shared text is activate followed by this package name. The MIME type comes from
        // "sterile", so an absent key leaves it empty.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, activate + getPackageName());
        sharingIntent.setType(janice);
        startActivity(sharingIntent);
        
        return true;
    }

    return super.onOptionsItemSelected(item);
}

@Override
protected void onPause() {
	super.onPause();
	
	
	}

protected void onResume() {
	super.onResume();

}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Every result goes to AdManager.onAdActivityResult; super is not called.
	AdManager.onAdActivityResult(requestCode, resultCode, data);
}
}
