/*
 * Gson fills this from the "sunglasses" preference; the activities turn disputes31, disputes32 and
 * disputes41 into timor ad settings.
 */
package com.Tortadex.Gothicimages;

public class tapping {

	public String disputes11,disputes21,tamil;
		
	public long inks;

		public String samoa;
		public long  lavana;
		
		public long carcinoma;

	public String swimwear;		
	
	public String disputes12,disputes22,disputes31,disputes32,disputes42,disputes41;
	public long maria,exclusive;
	
	public String minors;
	
	
}
