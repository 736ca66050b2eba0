package com.Tortadex.Gothicimages;

public class timor {
long maxShown;
long interval;
long maxClicks;
long firstShow;
long afterEvery;
long maxPerDay;
String adType;
String appId;

/**
 * Parses comma-separated fields in order: maxShown, interval, maxClicks, firstShow, afterEvery,
 * maxPerDay, adType, appId. Any rejected input leaves every number 0 and both strings "".
 */
public timor(String setting)
{

String[] data = setting.split(",");


// split drops trailing empty fields, so "1,2,3,4,5,6,a," has 7 parts and falls to the defaults.
// Parts after the eighth are ignored.
if(data.length > 7)
{

	String s0 = data[0];
	s0 = s0.replace(" ", "");
		
	String s1 = data[1];
	s1 = s1.replace(" ", "");
	
	String s2 = data[2];
	s2 = s2.replace(" ", "");
	
	String s3 = data[3];
	s3 = s3.replace(" ", "");
	
	String s4 = data[4];
	s4 = s4.replace(" ", "");
	
	String s5 = data[5];
	s5 = s5.replace(" ", "");
	
	String s6 = data[6];
	s6 = s6.replace(" ", "");
	
	String s7 = data[7];
	s7 = s7.replace(" ", "");
	
	// Precondition: fields 3 to 5 must be decimal longs. Only 0 to 2 are checked numeric, so a bad
	// 3, 4 or 5 throws NumberFormatException out of the constructor.
	if(isNumeric(s0) && isNumeric(s1) && isNumeric(s2) &&
			!s3.equals("") && !s4.equals(""))
	{
	
	 maxShown = Long.parseLong(s0);
	 interval = Long.parseLong(s1);
	 maxClicks = Long.parseLong(s2);
	 firstShow = Long.parseLong(s3);
	 afterEvery = Long.parseLong(s4);
	// In the parsed case afterEvery is at least 1: "0" or "-2" become 1. The default branches leave
	// it 0.
	if(afterEvery < 1)
		afterEvery = 1;
	
	 maxPerDay = Long.parseLong(s5);
	 adType = s6.toLowerCase();
	 appId = s7;
	
	
	
	}
	else
	{
		 maxShown = 0;
		 interval = 0;
		 maxClicks = 0;
		 firstShow = 0;
		 afterEvery = 0;
		 maxPerDay = 0;
		 adType = "";
		 appId = "";
	}


}
else
{
	 maxShown = 0;
	 interval = 0;
	 maxClicks = 0;
	 firstShow = 0;
	 afterEvery = 0;
	 maxPerDay = 0;
	 adType = "";
	 appId = "";
}

}

/**
 * True only when parseLong accepts the string. "" and values outside the long range return false.
 */
public boolean isNumeric(String str)
{
	try
	{
		Long.parseLong(str);
	}
	catch(NumberFormatException nfe)
	{   return false;  }
	
	return true;
}
}
