/*
 * Pairs a department name with a pinyin key that the constructor builds once, one character at a
 * time, so these objects can be sorted and grouped by letter. Ordering looks only at the key,
 * never at the name.
 */
package com.melnono.zwk.dao;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 部门名及其拼音(大写, 不带声调), 按拼音排序。
 */
public class BumenMingPinyin implements Comparable<BumenMingPinyin> {

	private String name;
	private String pinyin;

	public BumenMingPinyin(String name) {
		this.name = name;
		// Uppercase output without tones makes each key start with a letter from A to Z for
		// Chinese characters, matching the letters SideBar draws.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		for (char c : name.toCharArray()) {
			String[] duyin = null;
			try {
				duyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// After a format error duyin stays null, so the character is kept as it is, like a
				// non-Chinese character.
				e.printStackTrace();
			}
			// 非汉字保留原字符; 多音字取第一个读音
			sb.append(duyin == null ? String.valueOf(c).toUpperCase() : duyin[0]);
		}
		this.pinyin = sb.toString();
	}

	public String getName() {
		return name;
	}

	public String getPinyin() {
		return pinyin;
	}

	@Override
	public int compareTo(BumenMingPinyin another) {
		// Plain String comparison by char code, so two names with the same pinyin compare equal
		// and keep no further order.
		return pinyin.compareTo(another.pinyin);
	}
}
