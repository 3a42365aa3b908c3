package com.brilerex.c3church;

/**
 * Loads the church's video list for the Videos page.
 */
public class VimeoService {

	// True once MainActivity.vimeoArray holds the whole list.
	public static boolean gotAllVideoInfo;
}
