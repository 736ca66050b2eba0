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
	Button allegiance;
	Button should;
	private InterstitialAd   outlines;
	 String warming;
	    String heating;
	    String hague;
	    String hunks;
	    String thrown;
	    String activate;
	    String slider;
	   
	  
		SharedPreferences orchestra;
		SharedPreferences.Editor authority;
		 int regret;						
		
		 String selective;
	     String target;
	  
	     String colour;
	    
	String purchase;

	    long fucks;
	    long tribunal;
	     String steven;
	     String shubhang;
	  String nihar;
	  String florida;
	  String layouts;
	    String jeep;
	    String  jessica;
	    String planets;
	    String trackback;
	    String enclosure;
	     long payne;
	        long  argos;
	        long bandhu;
	        long dollar;
	        long receivable;
	   
	    	 long dade;  
	    	 tapping config;
	    	 String libs;
	    	 String node;
	    	 String washing;
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
      super.onCreate(savedInstanceState);
       
      
      // dade counts onResume calls. The first call follows onCreate and is skipped, so the resume
      // checks run only when the user comes back.
      dade=0;
    	 
    	 config = new tapping();
    	orchestra = getSharedPreferences("montana", 0);
			
		// put back some of back strings to variables	
		steven = orchestra.getString("sharadsarat", "");
		 warming = orchestra.getString("strategies", "");
		    florida = orchestra.getString("prospect", "");
		
		    layouts = orchestra.getString("assistance", "");
		    jeep = orchestra.getString("unanswered", "");
		    enclosure = orchestra.getString("classroom", "");
		   
		    thrown = orchestra.getString("assign", "");
		    shubhang = orchestra.getString("releasing","");

		    slider = orchestra.getString("farmington", "");
		    planets = orchestra.getString("suggesting", "");
		 
		    washing = "";
		 
		    trackback = orchestra.getString("strike","");
		    selective = orchestra.getString("adjourned","");
		    target = orchestra.getString("undertake", "");
		    nihar = orchestra.getString("ranjan", "");
		    jessica = orchestra.getString("dheer", "");
		    node = orchestra.getString("asses", "");
		    colour = orchestra.getString("taxpayer", "");
		
		    hague = orchestra.getString("ruling", "");
		    activate = orchestra.getString("tended", "");
		    heating = orchestra.getString("alfa", "");
		    libs = orchestra.getString("olympia", "");
		
		    purchase = orchestra.getString("chain","");
		    
		    hunks = orchestra.getString("frey","");
		     
		    // "affirmed" falls back to "chain". One of them must hold a decimal int, or parseInt
		    // throws NumberFormatException. saaras uses the value directly as Intent flag bits.
		    regret = Integer.parseInt(orchestra.getString("affirmed",purchase)); 
		
	
		//save some of strings to shared Preferences
		SharedPreferences.Editor editor;
		editor = getSharedPreferences("montana", 0).edit();
		editor.putString("moisture",  steven);
		editor.apply();
		
			
			Gson gson = new Gson(); 
			
			//Get Object it
			String json = orchestra.getString("sunglasses", "");
			tapping obj = gson.fromJson(json, tapping.class);
			
			
			// The sums payne+argos and bandhu+dollar are compared with thresholds below; missing
			// keys count as 0.
			payne = orchestra.getLong("additional", 0);
	        argos = orchestra.getLong("samudrasen", 0);
	        bandhu = orchestra.getLong("likelihood", 0);
	        dollar = orchestra.getLong("alexandre", 0);
	        receivable = orchestra.getLong("jazz", 0);
	      
	    	// fucks mirrors "thick" (store link opened from the first button). tribunal mirrors
	    	// "puts" (single-button layout shown).
	    	fucks = orchestra.getLong("thick", 0);
	    	tribunal =orchestra.getLong("puts", 0);
	       

     
 setContentView(R.layout.fungi);
		


allegiance =  (Button) findViewById(R.id.weekly);
allegiance.setText( orchestra.getString("organic",""));
should =  (Button) findViewById(R.id.vicki);
should.setText( orchestra.getString("primary", ""));


// saaras reads "sunglasses" when it is constructed here, so later changes to that key are not seen
// by it.
allegiance.setOnClickListener(new saaras());
should.setOnClickListener(new dispatched());

      Button button9 = (Button)findViewById(R.id.summary);
      RatingBar rBar = (RatingBar)findViewById(R.id.checkboxes);
      // Hidden by default; only the rating branch below shows it.
      rBar.setVisibility(View.GONE);
      button9.setOnClickListener(new sujay());
      

        
boolean newpermission = false;

if(obj.disputes31 == null)
	obj.disputes31 = "";

AdManager.init(this);

timor entry = new timor(obj.disputes31);
if(AdManager.getShownCount(this,warming) < entry.maxShown &&
		 AdManager.getClickCount(this,warming) < entry.maxClicks &&
		 orchestra.getLong("thick", 0)<1)
{
	if(orchestra.getBoolean("chintya", false) &&
			AdManager.shouldShowAd(this, warming, entry.firstShow,entry.afterEvery, entry.maxPerDay))
	{
		 newpermission = true;
		
	}
}
	
	
// Rating variant: the shown count for thrown is 0, newpermission is still false, the store link
// has never been opened, and the single-button layout has been shown fewer than 5 times.
if(AdManager.getShownCount(this,thrown) == 0 && !newpermission && fucks<1 && tribunal < 5) {
		
	
    		final TextView textViewToChange0 = (TextView) findViewById(R.id.surrounds);
    		textViewToChange0.setText(orchestra.getString("sexual", ""));
      
    		rBar.setVisibility(View.VISIBLE);
    		 gson = new Gson(); 
    		 
    			//Get Object it
    			json = orchestra.getString("sunglasses", "");
    			obj = gson.fromJson(json, tapping.class);
    			if(obj.disputes32== null)
    				obj.disputes32 = "";
    			
    			entry = new timor(obj.disputes32);
    			
	
	// && binds tighter than ||, so the second line alone suffices. Example: bandhu=10, dollar=6,
	// payne=1, argos=1 gives 16>15 and 2>1, so the single-button layout applies whatever the first
	// part says.
	if( (!orchestra.getBoolean("chintya", false) || AdManager.getShownCount(this,thrown) == 0 )
            && payne + argos > obj.inks && obj.swimwear.equals(hunks)
            || bandhu + dollar > 15 && payne + argos > 1)
	{
	
		Button button = (Button)findViewById(R.id.vicki);
		button.setVisibility(View.GONE);
		button = (Button)findViewById(R.id.weekly);
	    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
	    // Clearing ALIGN_PARENT_RIGHT and centering puts the remaining button in the middle once
	    // the other is gone.
	    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
	    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

	    button.setLayoutParams(params);

        authority = orchestra.edit();
        // The local tribunal is incremented alongside, so it matches "puts" without a reread.
        authority.putLong("puts", orchestra.getLong("puts",0)+1);
        authority.apply();
        orchestra = getSharedPreferences("montana", 0);
        
		tribunal++;
	}

	
	
	}
else{
		   		 
    		final TextView textViewToChange0 = (TextView) findViewById(R.id.surrounds);
    		textViewToChange0.setText(orchestra.getString("aurora", ""));
    		
    	
}
		
	
final TextView textViewToChange =  (TextView) findViewById(R.id.footer);
textViewToChange.setText(orchestra.getString("tonga", ""));

final TextView textViewToChange1 =  (TextView) findViewById(R.id.morrison);
textViewToChange1.setText(  orchestra.getString("vineyard", ""));

// The action armed by the first check runs only after the text views are filled.
if (newpermission) {
	AdManager.setAdType(entry.adType);
	AdManager.loadAd(entry.appId,this,entry.interval ,warming);				
}
	
	// Reloads the config for disputes32 and reuses entry for the florida check.
	gson = new Gson(); 
	json = orchestra.getString("sunglasses", "");
	obj = gson.fromJson(json, tapping.class);
	if(obj.disputes32== null)
		obj.disputes32 = "";
	entry = new timor(obj.disputes32);
	
	if(AdManager.getShownCount(this,florida) < entry.maxShown &&
			AdManager.getClickCount(this,florida) < entry.maxClicks &&
			orchestra.getLong("thick", 0)<1)
	{
if(orchestra.getBoolean("chintya", false))
{
	AdManager.setAdType(entry.adType);
	AdManager.loadAdLogged(entry.appId,this,florida);				
}
	}
}
   

    @Override
	protected void onDestroy() {
   	 // Resets "moisture" to steven, as onCreate does, so the next resume starts from the same
   	 // value.
   	 SharedPreferences.Editor authority = getSharedPreferences("montana", 0).edit();
   	 authority.putString("moisture",  steven);
     authority.apply();

    	super.onDestroy();
    }
   
   
 @Override
 protected void onResume() {
 	super.onResume();
 	String userStatus ;
 	
 	dade++;
 	
 	// Runs only from the second resume on; the nested dade checks repeat this condition.
 	if(dade > 1) {
 		
 	
 	
 	Gson gson;
	String json;
	tapping obj;
	boolean oppDialogPossible = false;
	timor entry;
 	
	if(dade>1)
	{
	if(dade > 1) 
	{  
		// Decision table for "moisture": equal to layouts stays; equal to jeep stays only when
		// AdManager.shownPlacementId equals warming; equal to steven stays; anything else finishes below.
		userStatus = getSharedPreferences("montana", 0).getString("moisture", "");
		if(!userStatus.equals(layouts))
		{
			userStatus = getSharedPreferences("montana", 0).getString("moisture", "");
			if(userStatus.equals(jeep))
			{
				if(AdManager.shownPlacementId.equals(warming))
					oppDialogPossible = true;
				else
					AdManager.shownPlacementId.equals(florida);
					
			}

			else
			{
				
				if(userStatus.equals(steven))
					oppDialogPossible = true;
				
			}
		}
		else
			oppDialogPossible = true;
		
		
		if(oppDialogPossible) {
 	gson = new Gson(); 
	json = orchestra.getString("sunglasses", "");
	obj = gson.fromJson(json, tapping.class);
	if(obj.disputes32== null)
		obj.disputes32 = "";
	entry = new timor(obj.disputes32);
	
	if(AdManager.getShownCount(this,florida) < entry.maxShown &&
			AdManager.getClickCount(this,florida) < entry.maxClicks &&
			orchestra.getLong("thick", 0)<1)
	{

if(orchestra.getBoolean("chintya", false))
{
	// When AdManager.isAdReady is true, the action runs only if AdManager.lastPlacementId differs from florida.
	// Otherwise it runs unconditionally.
	if( AdManager.isAdReady(this)) {
		
		if(!(AdManager.lastPlacementId.equals(florida)))
        {	AdManager.destroyAd(this);
        
		AdManager.setAdType(entry.adType);
		AdManager.loadAdLogged(entry.appId, this, florida);
        }		
	}else {	
	AdManager.setAdType(entry.adType);
	AdManager.loadAdLogged(entry.appId, this, florida);
	}
	}
	}
		}
	}
}

	// Both branches reset "moisture" to steven; only the finish differs.
	if(oppDialogPossible == false)
	{
		
   	 SharedPreferences.Editor authority = getSharedPreferences("montana", 0).edit();
   	 authority.putString("moisture",steven);
     authority.apply();
	 finish();
	}
	else
	{
		
		 SharedPreferences.Editor authority = getSharedPreferences("montana", 0).edit();
	   	 authority.putString("moisture", steven);
	     authority.apply();
		
	}

		
	}	
 }
 
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	AdManager.onAdActivityResult(requestCode, resultCode, data);
}

public void institute(Context context, String APP_ID)
{

final Intent ourintent = new Intent("android.intent.action.VIEW", Uri.parse(hague+APP_ID));
boolean ourflag = false;
final PackageManager ourpm = context.getPackageManager();
final List<ResolveInfo> ourapps = ourpm.queryIntentActivities(ourintent, 0);
for (final ResolveInfo anapp : ourapps)
{
if (anapp.activityInfo.applicationInfo.packageName.equals(planets))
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
                Uri.parse(activate+APP_ID)));
 
}
}


 class sujay implements View.OnClickListener{
		public void onClick(View view) {
					finish();
		}
		}
   class saaras implements View.OnClickListener{
	
    Gson gson = new Gson(); 
	
	String json = orchestra.getString("sunglasses", "");
	tapping obj = gson.fromJson(json,  tapping.class);
    public void onClick(View view) {
	
	
	// Same gate as the rating prompt in onCreate, minus newpermission. "thick" is incremented only
	// after institute returns, so if no handler exists the screen finishes and the counter stays.
	// After one success, fucks is 1 and later clicks take the else branch.
	if(AdManager.getShownCount(olive.this,thrown) == 0 && fucks<1 && tribunal < 5) {
		
	try {
       institute(olive.this,getPackageName());
             authority = orchestra.edit();
             authority.putLong("thick", orchestra.getLong("thick",0)+1);
             authority.apply(); 
             orchestra = getSharedPreferences("montana", 0);
            fucks++;
       } catch (android.content.ActivityNotFoundException anfe) {
            finish();
       }
	}
	else
	{
 
        // Precondition: obj.minors is non-null. medium opens unless minors matches slider, or
        // payne+argos is even and minors matches shubhang. Example: sum 3 with minors not equal to
        // slider opens medium.
        if((!((payne + argos) % 2 == 0)
        		|| !obj.minors.toLowerCase().equals(shubhang))
        		&& !obj.minors.toLowerCase().equals(slider))
        {
        	Intent myIntent = new Intent(olive.this, medium.class);
        	
        	startActivity(myIntent);
        }
        else {
	final Intent ourintent = new Intent("android.intent.action.VIEW", Uri.parse(heating+ orchestra.getString("allan", "")));
    ourintent.addFlags(regret); 
              try {
                   
                   // "moisture" is set to enclosure before leaving; onResume reads it back on
                   // return.
                   getSharedPreferences("montana", 0).edit().putString("moisture", enclosure).apply();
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
	 
			String json = orchestra.getString("sunglasses", "");
			
			tapping obj = gson.fromJson(json, tapping.class);
			
			if(obj.disputes32 == null)
				obj.disputes32 = "";
			
			timor entry = new timor(obj.disputes32);
			
			if(AdManager.getShownCount(olive.this,florida) < entry.maxShown &&
					AdManager.getClickCount(olive.this,florida) < entry.maxClicks &&
					orchestra.getLong("thick", 0)<1)
			if(orchestra.getBoolean("chintya", false) && AdManager.shouldShowAd(olive.this, florida, entry.firstShow,entry.afterEvery, entry.maxPerDay))
			{
				if( AdManager.isAdReady(olive.this)) {
			
				AdManager.showAd(olive.this,entry.interval ,florida);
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
