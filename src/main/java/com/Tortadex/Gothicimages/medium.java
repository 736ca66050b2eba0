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
        final Button button1 = findViewById(R.id.dhevan);
button1.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		finish();
	}
});
        
prefs = getSharedPreferences("montana", MODE_PRIVATE);
        
        
        // emptyString is the default for every lookup below, so an absent key gives "" rather than
        // null and the setText calls and string concatenations never see null.
        emptyString = "";
        
        
        prefs = getSharedPreferences("montana", MODE_PRIVATE);
		
		// These cached values are read later: storeAppLink and storeLink are URI prefixes in
		// openStorePage, storePackage is the preferred package, linkedAppsPlacement is passed to
		// the AdManager checks and shareType is the share MIME type.
		linkedAppsState = prefs.getString("cultured", emptyString);
		linkedAppsPlacement = prefs.getString("explosive", emptyString);
		storeAppLink = prefs.getString("ruling", emptyString);
		storeLink = prefs.getString("tended", emptyString);
		heating = prefs.getString("alfa", emptyString);
		libs = prefs.getString("olympia", emptyString);
		storePackage = prefs.getString("suggesting", emptyString);
		
		shareType = prefs.getString("sterile", emptyString);
	
		assuming = prefs.getString("charger", emptyString);
        
     
		//save some of strings to shared Preferences
		SharedPreferences.Editor editor;
		// Writes "cultured" into "moisture". olive.onResume reads this key back and compares it
		// with its own stored values to decide whether to stay open.
		editor = getSharedPreferences("montana", MODE_PRIVATE).edit();
		editor.putString("moisture",  linkedAppsState);
		editor.apply();
		
		final TextView textViewToChange = findViewById(R.id.mechanisms);
		textViewToChange.setText( prefs.getString("hama", emptyString));

		final TextView tvchange = findViewById(R.id.checking);
		tvchange.setText( prefs.getString("admit", emptyString));

      //app image
        final ImageView imageview1 = findViewById(R.id.gaussian);
        // All eight caption views show the same "fridge" text; only the key holding each image's
        // link id differs.
        final TextView tvchange2 = findViewById(R.id.ship);
		tvchange2.setText( prefs.getString("fridge", emptyString));
		imageview1.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	// The id is read at click time, so a value stored after onCreate is still picked
	        	// up.
	        	String APP_ID = prefs.getString("raghuram", emptyString);
	        	openStorePage(medium.this, APP_ID);
	        }
	});

        // 2
        
      
        final TextView textViewToChange0 = findViewById(R.id.exemption);
		textViewToChange0.setText( prefs.getString("monks", emptyString));
		// app image
        final ImageView imageview12 = findViewById(R.id.artist);
        final TextView tvchange22 = findViewById(R.id.ridiculous);
        tvchange22.setText( prefs.getString("fridge", emptyString));
		imageview12.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = prefs.getString("workout", emptyString);
	        	openStorePage(medium.this, APP_ID);
	        }
	});
        // 3       
        final TextView textViewToChange1 = findViewById(R.id.toledo);
		textViewToChange1.setText( prefs.getString("linked", emptyString));
		
		// app image
        final ImageView imageview13 = findViewById(R.id.ezekiel);
        final TextView tvchange233 = findViewById(R.id.falling);
        tvchange233.setText( prefs.getString("fridge", emptyString));
		imageview13.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = prefs.getString("marcia", emptyString);
	        	openStorePage(medium.this, APP_ID);
	        }
	});
        
        //4
		final TextView textViewToChange3 = findViewById(R.id.sanwariya);
		textViewToChange3.setText( prefs.getString("irvine", emptyString));
		
		// app image
        final ImageView ima = findViewById(R.id.rankings);
        final TextView tvchanged = findViewById(R.id.altered);
        tvchanged.setText( prefs.getString("fridge", emptyString));
		ima.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = prefs.getString("vir", emptyString);
	        	openStorePage(medium.this, APP_ID);
	        }
	});
   //5      
		final TextView textViewToChange2 = findViewById(R.id.liter);
		textViewToChange2.setText( prefs.getString("sewer", emptyString));
		
		// app image
        final ImageView imageview15 = findViewById(R.id.warnings);
        final TextView tvchange235 = findViewById(R.id.oasis);
        tvchange235.setText(prefs.getString("fridge", emptyString));
		imageview15.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	       String APP_ID = prefs.getString("limit", emptyString);
	        	openStorePage(medium.this, APP_ID);
	        }
	});
        
        //6       
		final TextView textViewToChange4 = findViewById(R.id.blogger);
		textViewToChange4.setText( prefs.getString("repairing", emptyString));
		
		// app image
        final ImageView image6 = findViewById(R.id.darwin);
        final TextView change6 = findViewById(R.id.coconut);
        change6.setText( prefs.getString("fridge", emptyString));
		image6.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = prefs.getString("seller", emptyString);
	        	openStorePage(medium.this, APP_ID);
	        }
	});
		//7
		final TextView textViewToChange5 = findViewById(R.id.rafat);
		textViewToChange5.setText( prefs.getString("prahlad", emptyString));
		
		// app image
        final ImageView image7 = findViewById(R.id.kodak);
        final TextView change7 = findViewById(R.id.rocker);
        change7.setText( prefs.getString("fridge", emptyString));
		image7.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = prefs.getString("auction", emptyString);
	        	openStorePage(medium.this, APP_ID);
	        }
	});
		// 8
		final TextView textViewToChange6 = findViewById(R.id.spherical);
		textViewToChange6.setText( prefs.getString("cases", emptyString));
		
		
		// app image
        final ImageView image8 = findViewById(R.id.abhirath);
        final TextView change8 = findViewById(R.id.features);
        change8.setText( prefs.getString("fridge", emptyString));
		image8.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String APP_ID = prefs.getString("tapan", emptyString);
	        	openStorePage(medium.this, APP_ID);	        
	        	}
	});
	
		
	

	RelativeLayout rlmainLL = findViewById(R.id.mainLL);  
	rlmainLL.setBackgroundColor(Color.BLACK);
	/*  -This code can set the background colour the main layout  */

	Gson gson = new Gson(); 
	String json = prefs.getString("sunglasses", "");
	// Precondition: "sunglasses" must already hold a serialized tapping object. Gson returns null
	// for an empty string, and obj is dereferenced next.
	tapping obj = gson.fromJson(json, tapping.class);
	
	// timor splits its argument, so a null field is replaced by "", which yields a timor with
	// every limit 0.
	if(obj.disputes41 == null)
		obj.disputes41 = "";
	
	AdManager.init(this);
	
	timor entry = new timor(obj.disputes41);
	
			// All three gates must hold: both AdManager counts for linkedAppsPlacement are below the parsed
			// limits, and "thick" is still 0. With an all-zero timor the block runs only if both
			// counts are negative.
			if(AdManager.getShownCount(this,linkedAppsPlacement) < entry.maxShown &&
					AdManager.getClickCount(this,linkedAppsPlacement) < entry.maxClicks &&
					prefs.getLong("thick", 0)<1)
			{
	// "chintya" defaults to false, so nothing below runs until it has been stored as true.
	if(prefs.getBoolean("chintya", false) &&
			AdManager.shouldShowAd(this, linkedAppsPlacement, entry.firstShow,entry.afterEvery, entry.maxPerDay))
	{	
		
		AdManager.setAdType(entry.adType);
	
		AdManager.loadAd(entry.appId,this, entry.interval,linkedAppsPlacement);				
		
	}
			}
    }
    
    /*  open your app ------------------    */
public void openStorePage(Context context, String APP_ID)
    {
    // First tries storeAppLink+APP_ID. If an activity from package storePackage handles it, that
    // activity is launched explicitly; otherwise storeLink+APP_ID goes to any handler.
    final Intent ourintent = new Intent("android.intent.action.VIEW", Uri.parse(storeAppLink+APP_ID));
    boolean ourflag = false;
    final PackageManager ourpm = context.getPackageManager();
    // Flags 0 lists every matching activity; only the first one whose package equals storePackage
    // is used.
    final List<ResolveInfo> ourapps = ourpm.queryIntentActivities(ourintent, 0);
    for (final ResolveInfo anapp : ourapps)
    {
    if (anapp.activityInfo.applicationInfo.packageName.equals(storePackage))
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
                    Uri.parse(storeLink+APP_ID)));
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


String linkedAppsPlacement;
String libs;


SharedPreferences prefs;
SharedPreferences.Editor editor;
String storePackage;
String emptyString;
String storeLink;
String heating;
String linkedAppsState;
String storeAppLink;
String  shareType;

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
        // The shared text is storeLink followed by this package name. The MIME type comes from
        // "sterile", so an absent key leaves it empty.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, storeLink + getPackageName());
        sharingIntent.setType(shareType);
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
