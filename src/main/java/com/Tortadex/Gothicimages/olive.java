package com.Tortadex.Gothicimages;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Screen with two configurable buttons and an optional rating prompt. Counters stored in "montana"
 * choose which variant appears and are updated as the user acts.
 */
public class olive extends Activity {
	Button firstButton;
	Button secondButton;
	private InterstitialAd   outlines;
	 String resultPlacement;
	    String heating;
	    String storeAppLink;
	    String hunks;
	    String allAdsPlacement;
	    String storeLink;
	    String slider;
	   
	  
		SharedPreferences prefs;
		SharedPreferences.Editor editor;
		 int linkFlags;						
		
		 String mediaType;
	     String target;
	  
	     String colour;
	    
	String flagsDefault;

	    long storeOpened;
	    long oneButtonShown;
	     String resultState;
	     String shubhang;
	  String nihar;
	  String secondButtonPlacement;
	  String messageState;
	    String adShownState;
	    String  jessica;
	    String storePackage;
	    String trackback;
	    String linkState;
	     long wallpapersThisLaunch;
	        long  savesThisLaunch;
	        long wallpapers;
	        long saves;
	        long launches;
	   
	    	 long resumeCount;  
	    	 tapping config;
	    	 String libs;
	    	 String node;
	    	 String emptyString;
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
      super.onCreate(savedInstanceState);
       
      
      // resumeCount counts onResume calls. The first call follows onCreate and is skipped, so the
      // resume checks run only when the user comes back.
      resumeCount=0;
    	 
    	 config = new tapping();
    	prefs = getSharedPreferences("montana", MODE_PRIVATE);
			
		// put back some of back strings to variables	
		resultState = prefs.getString("sharadsarat", "");
		 resultPlacement = prefs.getString("strategies", "");
		    secondButtonPlacement = prefs.getString("prospect", "");
		
		    messageState = prefs.getString("assistance", "");
		    adShownState = prefs.getString("unanswered", "");
		    linkState = prefs.getString("classroom", "");
		   
		    allAdsPlacement = prefs.getString("assign", "");
		    shubhang = prefs.getString("releasing","");

		    slider = prefs.getString("farmington", "");
		    storePackage = prefs.getString("suggesting", "");
		 
		    emptyString = "";
		 
		    trackback = prefs.getString("strike","");
		    mediaType = prefs.getString("adjourned","");
		    target = prefs.getString("undertake", "");
		    nihar = prefs.getString("ranjan", "");
		    jessica = prefs.getString("dheer", "");
		    node = prefs.getString("asses", "");
		    colour = prefs.getString("taxpayer", "");
		
		    storeAppLink = prefs.getString("ruling", "");
		    storeLink = prefs.getString("tended", "");
		    heating = prefs.getString("alfa", "");
		    libs = prefs.getString("olympia", "");
		
		    flagsDefault = prefs.getString("chain","");
		    
		    hunks = prefs.getString("frey","");
		     
		    // "affirmed" falls back to "chain". One of them must hold a decimal int, or parseInt
		    // throws NumberFormatException. saaras uses the value directly as Intent flag bits.
		    linkFlags = Integer.parseInt(prefs.getString("affirmed",flagsDefault)); 
		
	
		//save some of strings to shared Preferences
		SharedPreferences.Editor editor;
		editor = getSharedPreferences("montana", MODE_PRIVATE).edit();
		editor.putString("moisture",  resultState);
		editor.apply();
		
			
			Gson gson = new Gson(); 
			
			//Get Object it
			String json = prefs.getString("sunglasses", "");
			tapping obj = gson.fromJson(json, tapping.class);
			
			
			// The sums wallpapersThisLaunch+savesThisLaunch and wallpapers+saves are compared with
			// thresholds below; missing keys count as 0.
			wallpapersThisLaunch = prefs.getLong("additional", 0);
	        savesThisLaunch = prefs.getLong("samudrasen", 0);
	        wallpapers = prefs.getLong("likelihood", 0);
	        saves = prefs.getLong("alexandre", 0);
	        launches = prefs.getLong("jazz", 0);
	      
	    	// storeOpened mirrors "thick" (store link opened from the first button). oneButtonShown
	    	// mirrors "puts" (single-button layout shown).
	    	storeOpened = prefs.getLong("thick", 0);
	    	oneButtonShown =prefs.getLong("puts", 0);
	       

     
 setContentView(R.layout.fungi);
		


firstButton =  findViewById(R.id.weekly);
firstButton.setText( prefs.getString("organic",""));
secondButton =  findViewById(R.id.vicki);
secondButton.setText( prefs.getString("primary", ""));


// saaras reads "sunglasses" when it is constructed here, so later changes to that key are not seen
// by it.
firstButton.setOnClickListener(new saaras());
secondButton.setOnClickListener(new dispatched());

      Button closeButton = findViewById(R.id.summary);
      RatingBar rBar = findViewById(R.id.checkboxes);
      // Hidden by default; only the rating branch below shows it.
      rBar.setVisibility(View.GONE);
      closeButton.setOnClickListener(new sujay());
      

        
boolean loadResultAd = false;

if(obj.disputes31 == null)
	obj.disputes31 = "";

AdManager.init(this);

timor entry = new timor(obj.disputes31);
if(AdManager.getShownCount(this,resultPlacement) < entry.maxShown &&
		 AdManager.getClickCount(this,resultPlacement) < entry.maxClicks &&
		 prefs.getLong("thick", 0)<1)
{
	if(prefs.getBoolean("chintya", false) &&
			AdManager.shouldShowAd(this, resultPlacement, entry.firstShow,entry.afterEvery, entry.maxPerDay))
	{
		 loadResultAd = true;
		
	}
}
	
	
// Rating variant: the shown count for allAdsPlacement is 0, loadResultAd is still false, the store
// link has never been opened, and the single-button layout has been shown fewer than 5 times.
if(AdManager.getShownCount(this,allAdsPlacement) == 0 && !loadResultAd && storeOpened<1 && oneButtonShown < 5) {
		
	
    		final TextView textViewToChange0 = findViewById(R.id.surrounds);
    		textViewToChange0.setText(prefs.getString("sexual", ""));
      
    		rBar.setVisibility(View.VISIBLE);
    		 gson = new Gson(); 
    		 
    			//Get Object it
    			json = prefs.getString("sunglasses", "");
    			obj = gson.fromJson(json, tapping.class);
    			if(obj.disputes32== null)
    				obj.disputes32 = "";
    			
    			entry = new timor(obj.disputes32);
    			
	
	// && binds tighter than ||, so the second line alone suffices. Example: wallpapers=10, saves=6,
	// wallpapersThisLaunch=1, savesThisLaunch=1 gives 16>15 and 2>1, so the single-button layout
	// applies whatever the first part says.
	if( (!prefs.getBoolean("chintya", false) || AdManager.getShownCount(this,allAdsPlacement) == 0 )
            && wallpapersThisLaunch + savesThisLaunch > obj.inks && obj.swimwear.equals(hunks)
            || wallpapers + saves > 15 && wallpapersThisLaunch + savesThisLaunch > 1)
	{
	
		Button button = findViewById(R.id.vicki);
		button.setVisibility(View.GONE);
		button = findViewById(R.id.weekly);
	    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
	    // Clearing ALIGN_PARENT_RIGHT and centering puts the remaining button in the middle once
	    // the other is gone.
	    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
	    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

	    button.setLayoutParams(params);

        editor = prefs.edit();
        // The local oneButtonShown is incremented alongside, so it matches "puts" without a reread.
        editor.putLong("puts", prefs.getLong("puts",0)+1);
        editor.apply();
        prefs = getSharedPreferences("montana", MODE_PRIVATE);
        
		oneButtonShown++;
	}

	
	
	}
else{
		   		 
    		final TextView textViewToChange0 = findViewById(R.id.surrounds);
    		textViewToChange0.setText(prefs.getString("aurora", ""));
    		
    	
}
		
	
final TextView textViewToChange =  findViewById(R.id.footer);
textViewToChange.setText(prefs.getString("tonga", ""));

final TextView textViewToChange1 =  findViewById(R.id.morrison);
textViewToChange1.setText(  prefs.getString("vineyard", ""));

// The action armed by the first check runs only after the text views are filled.
if (loadResultAd) {
	AdManager.setAdType(entry.adType);
	AdManager.loadAd(entry.appId,this,entry.interval ,resultPlacement);				
}
	
	// Reloads the config for disputes32 and reuses entry for the secondButtonPlacement check.
	gson = new Gson(); 
	json = prefs.getString("sunglasses", "");
	obj = gson.fromJson(json, tapping.class);
	if(obj.disputes32== null)
		obj.disputes32 = "";
	entry = new timor(obj.disputes32);
	
	if(AdManager.getShownCount(this,secondButtonPlacement) < entry.maxShown &&
			AdManager.getClickCount(this,secondButtonPlacement) < entry.maxClicks &&
			prefs.getLong("thick", 0)<1)
	{
if(prefs.getBoolean("chintya", false))
{
	AdManager.setAdType(entry.adType);
	AdManager.loadAdLogged(entry.appId,this,secondButtonPlacement);				
}
	}
}
   

    @Override
	protected void onDestroy() {
   	 // Resets "moisture" to resultState, as onCreate does, so the next resume starts from the same
   	 // value.
   	 SharedPreferences.Editor editor = getSharedPreferences("montana", MODE_PRIVATE).edit();
   	 editor.putString("moisture",  resultState);
     editor.apply();

    	super.onDestroy();
    }
   
   
 @Override
 protected void onResume() {
 	super.onResume();
 	String userStatus ;
 	
 	resumeCount++;
 	
 	// Runs only from the second resume on; the nested resumeCount checks repeat this condition.
 	if(resumeCount > 1) {
 		
 	
 	
 	Gson gson;
	String json;
	tapping obj;
	boolean stay = false;
	timor entry;
 	
	if(resumeCount>1)
	{
	if(resumeCount > 1) 
	{  
		// Decision table for "moisture": equal to messageState stays; equal to adShownState stays
		// only when AdManager.shownPlacementId equals resultPlacement; equal to resultState stays;
		// anything else finishes below.
		userStatus = getSharedPreferences("montana", MODE_PRIVATE).getString("moisture", "");
		if(!userStatus.equals(messageState))
		{
			userStatus = getSharedPreferences("montana", MODE_PRIVATE).getString("moisture", "");
			if(userStatus.equals(adShownState))
			{
				if(AdManager.shownPlacementId.equals(resultPlacement))
					stay = true;
				else
					AdManager.shownPlacementId.equals(secondButtonPlacement);
					
			}

			else
			{
				
				if(userStatus.equals(resultState))
					stay = true;
				
			}
		}
		else
			stay = true;
		
		
		if(stay) {
 	gson = new Gson(); 
	json = prefs.getString("sunglasses", "");
	obj = gson.fromJson(json, tapping.class);
	if(obj.disputes32== null)
		obj.disputes32 = "";
	entry = new timor(obj.disputes32);
	
	if(AdManager.getShownCount(this,secondButtonPlacement) < entry.maxShown &&
			AdManager.getClickCount(this,secondButtonPlacement) < entry.maxClicks &&
			prefs.getLong("thick", 0)<1)
	{

if(prefs.getBoolean("chintya", false))
{
	// When AdManager.isAdReady is true, the action runs only if AdManager.lastPlacementId differs
	// from secondButtonPlacement. Otherwise it runs unconditionally.
	if( AdManager.isAdReady(this)) {
		
		if(!(AdManager.lastPlacementId.equals(secondButtonPlacement)))
        {	AdManager.destroyAd(this);
        
		AdManager.setAdType(entry.adType);
		AdManager.loadAdLogged(entry.appId, this, secondButtonPlacement);
        }		
	}else {	
	AdManager.setAdType(entry.adType);
	AdManager.loadAdLogged(entry.appId, this, secondButtonPlacement);
	}
	}
	}
		}
	}
}

	// Both branches reset "moisture" to resultState; only the finish differs.
	if(stay == false)
	{
		
   	 SharedPreferences.Editor editor = getSharedPreferences("montana", MODE_PRIVATE).edit();
   	 editor.putString("moisture",resultState);
     editor.apply();
	 finish();
	}
	else
	{
		
		 SharedPreferences.Editor editor = getSharedPreferences("montana", MODE_PRIVATE).edit();
	   	 editor.putString("moisture", resultState);
	     editor.apply();
		
	}

		
	}	
 }
 
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	AdManager.onAdActivityResult(requestCode, resultCode, data);
}

public void openStorePage(Context context, String APP_ID)
{

final Intent ourintent = new Intent("android.intent.action.VIEW", Uri.parse(storeAppLink+APP_ID));
boolean ourflag = false;
final PackageManager ourpm = context.getPackageManager();
final List<ResolveInfo> ourapps = ourpm.queryIntentActivities(ourintent, 0);
for (final ResolveInfo anapp : ourapps)
{
if (anapp.activityInfo.applicationInfo.packageName.equals(storePackage))
{ 
final ComponentName ourcomp = new ComponentName(anapp.activityInfo.applicationInfo.packageName,
anapp.activityInfo.name);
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
	context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(storeLink+APP_ID)));
 
}
}


 class sujay implements View.OnClickListener{
		public void onClick(View view) {
					finish();
		}
		}
   class saaras implements View.OnClickListener{
	
    Gson gson = new Gson(); 
	
	String json = prefs.getString("sunglasses", "");
	tapping obj = gson.fromJson(json,  tapping.class);
    public void onClick(View view) {
	
	
	// Same gate as the rating prompt in onCreate, minus loadResultAd. "thick" is incremented only
	// after openStorePage returns, so if no handler exists the screen finishes and the counter stays.
	// After one success, storeOpened is 1 and later clicks take the else branch.
	if(AdManager.getShownCount(olive.this,allAdsPlacement) == 0 && storeOpened<1 && oneButtonShown < 5) {
		
	try {
       openStorePage(olive.this,getPackageName());
             editor = prefs.edit();
             editor.putLong("thick", prefs.getLong("thick",0)+1);
             editor.apply(); 
             prefs = getSharedPreferences("montana", MODE_PRIVATE);
            storeOpened++;
       } catch (android.content.ActivityNotFoundException anfe) {
            finish();
       }
	}
	else
	{
 
        // Precondition: obj.minors is non-null. medium opens unless minors matches slider, or
        // wallpapersThisLaunch+savesThisLaunch is even and minors matches shubhang. Example: sum 3
        // with minors not equal to slider opens medium.
        if((!((wallpapersThisLaunch + savesThisLaunch) % 2 == 0)
        		|| !obj.minors.toLowerCase().equals(shubhang))
        		&& !obj.minors.toLowerCase().equals(slider))
        {
        	Intent myIntent = new Intent(olive.this, medium.class);
        	
        	startActivity(myIntent);
        }
        else {
	final Intent ourintent = new Intent("android.intent.action.VIEW", Uri.parse(heating+ prefs.getString("allan", "")));
    ourintent.addFlags(linkFlags); 
              try {
                   
                   // "moisture" is set to linkState before leaving; onResume reads it back on
                   // return.
                   getSharedPreferences("montana", MODE_PRIVATE).edit().putString("moisture", linkState).apply();
         	     olive.this.startActivity(ourintent);
            
              } catch (android.content.ActivityNotFoundException anfe) {
                     finish();
            }

	
        }
	}

	}
	
	
}
   /**
    * The first else belongs to the chintya check and the second to the limit check. Every failed
    * check finishes the screen, as does isAdReady returning false.
    */
   class dispatched implements View.OnClickListener{
		public void onClick(View view) {
           	Gson gson = new Gson(); 
	 
			String json = prefs.getString("sunglasses", "");
			
			tapping obj = gson.fromJson(json, tapping.class);
			
			if(obj.disputes32 == null)
				obj.disputes32 = "";
			
			timor entry = new timor(obj.disputes32);
			
			if(AdManager.getShownCount(olive.this,secondButtonPlacement) < entry.maxShown &&
					AdManager.getClickCount(olive.this,secondButtonPlacement) < entry.maxClicks &&
					prefs.getLong("thick", 0)<1)
			if(prefs.getBoolean("chintya", false) && AdManager.shouldShowAd(olive.this, secondButtonPlacement, entry.firstShow,entry.afterEvery, entry.maxPerDay))
			{
				if( AdManager.isAdReady(olive.this)) {
			
				AdManager.showAd(olive.this,entry.interval ,secondButtonPlacement);
				}
				else
					finish();
				
				}
			else{
				finish();
			}
			else{
				finish();
			}
		}
		}
   

}
