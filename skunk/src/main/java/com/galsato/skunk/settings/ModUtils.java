/*
 * Null-safe checks on strings and string arrays that return false instead of throwing. The split
 * and the case-insensitive compare are built on these checks.
 */
package com.galsato.skunk.settings;

public class ModUtils {

	
	public static boolean arrayExist(String[] value, int minLength) {
		
		if(value!=null && value.length>=minLength) {

			return true;
			
		}else {
			
			return false;
		}
	
	}
	
	public static boolean arrayExist(String[] value, int minLength, int maxLength) {
		
		if(value!=null && value.length>=minLength && value.length<=maxLength) {

			return true;
			
		}else {
			
			return false;
		}
	
	}	
	
	public static boolean stringExist(String value) {
		
		if(value!=null && value.length()>0) {

			return true;
			
		}else {
			
			return false;
		}
	
	}
	
	public static boolean stringContains(String value, String contain) {
		
		if(value!=null && value.length()>0 && contain!=null && contain.length()>0 && value.contains(contain)) {

			return true;
			
		}else {
			
			return false;
		}
	
	}
	
	/**
	 * Splits only when value is non-empty and literally contains regex, so "a,b" with "," gives
	 * {"a","b"} but "ab" with "," gives null rather than {"ab"}, and callers must handle null.
	 */
	public static String [] splitString(String value, String regex) {
		
		if(stringContains(value,regex)) {

			return value.split(regex);
			
		}else {
			
			return null;
		}
	
	}	
	
	/**
	 * A null or empty first value never matches, so stringEquals("", "") is false.
	 */
	public static boolean stringEquals(String value, String value2) {
		
		if(stringExist(value) && value.equalsIgnoreCase(value2)) {

			return true;
			
		}else {
			
			return false;
		}
	
	}	
	
	
}
