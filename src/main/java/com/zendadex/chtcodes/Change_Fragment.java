/*
 * Three no-argument callbacks that an implementing class provides.
 */
package com.zendadex.chtcodes;

public interface Change_Fragment {
	void Select_Game_play();
	void Select_Map();
	void Select_Cheatcode();
}
