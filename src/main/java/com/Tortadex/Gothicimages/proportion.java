/*
 * Plain holder pairing one tapping instance with one long value.
 */
package com.Tortadex.Gothicimages;

public class proportion {
	public tapping rarely ;
	public  long rican;
	
	
}
