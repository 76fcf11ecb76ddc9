/*
 * Shared static slots passing a page address and title between screens.
 */
package com.app.hihi2;

public class Global {
	
	public static String _URL = "";
	public static String _Title = "";
	
}
