/*
 * Parallel static arrays, one entry per game, filled by MoreGameButton's config reader.
 */
package com.lanveria;

//请勿修改;下面是用来存放游戏列表的图片与名字。
public class MoreGameInfo {
	static String[] gameName;
	static String[] imgName;
	static String[] info;
	static String[] pahtName;
}
